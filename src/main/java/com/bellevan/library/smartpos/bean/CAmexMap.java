/*
 * Holds a String-keyed map of CAmexBean entries and converts such maps to and from byte arrays
 * with standard Java object serialization. The static readAIDMap and writeAIDMap work only on the
 * map passed to them, not on an instance's field. An instance just keeps one map behind getAmexMap
 * and setAmexMap.
 */
package com.bellevan.library.smartpos.bean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;

public class CAmexMap implements Serializable {

    private HashMap<String, CAmexBean> AIDBeanMap = null;

    public CAmexMap() {
        // The empty braces create an anonymous HashMap subclass, so the stored map's runtime class
        // is not plain HashMap.
        this.AIDBeanMap = new HashMap<String, CAmexBean>() {
        };

    }

    public static HashMap<String, CAmexBean> readAIDMap(byte[] data) {
        HashMap<String, CAmexBean> map = null;
        try {
            ByteArrayInputStream exception = new ByteArrayInputStream(data);
            ObjectInput ois = new ObjectInputStream(exception);
            // Generic types are erased, so this cast checks only that the decoded object is a
            // HashMap, not its value types.
            map = (HashMap<String, CAmexBean>) ois.readObject();
            exception.close();
            ois.close();
            return map;
        } catch (EOFException e) {
            // Empty or truncated input lands here, and other failures in the next handler; both
            // print and return null.
            System.out.println("EOFException:");
        } catch (Exception e) {
            System.out.println("readAMEXTransTableList" + e.getMessage());
            e.printStackTrace();
        }
        return map;
    }

    public static byte[] writeAIDMap(HashMap<String, CAmexBean> map) {
        byte[] bytes = null;
        try {
            final ByteArrayOutputStream exception = new ByteArrayOutputStream();
            final ObjectOutputStream oos = new ObjectOutputStream(exception);
            oos.writeObject(map);
            // The bytes are copied out before the streams are closed; on any exception null is
            // returned.
            bytes = exception.toByteArray();
            exception.close();
            oos.close();
        } catch (Exception e) {
            System.out.println("writCAmexMap" + e.getMessage());
            e.printStackTrace();
        }
        return bytes;
    }

    public HashMap<String, CAmexBean> getAmexMap() {
        return this.AIDBeanMap;
    }

    public void setAmexMap(HashMap<String, CAmexBean> map) {
        this.AIDBeanMap = map;
    }
}
