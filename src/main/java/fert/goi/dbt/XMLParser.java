package fert.goi.dbt;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads the result attributes of the Resp element of the PID XML returned by the RD service.
 * Missing values and unreadable XML give "".
 */
public class XMLParser {

    public static String getErrCode(String pidXml) {
        return respAttribute(pidXml, "errCode");
    }

    public static String getErrInfo(String pidXml) {
        return respAttribute(pidXml, "errInfo");
    }

    private static String respAttribute(String pidXml, String name) {
        try {
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            builder.setErrorHandler(new DefaultHandler());
            NodeList resp = builder.parse(new InputSource(new StringReader(pidXml))).getElementsByTagName("Resp");
            if (resp.getLength() > 0) {
                return ((Element) resp.item(0)).getAttribute(name);
            }
        } catch (Exception ignored) {
        }
        return "";
    }
}
