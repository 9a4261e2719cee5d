/*
 * Keeps a string-keyed map whose values are declared as CPRmacqMap itself and provides static
 * helpers that write such a map to Java-serialization bytes and read it back. The helpers do not
 * use the instance's PRmacqBeanMap. getCPRmacqMap and setCPRmacqMap carry a map between an
 * instance and the helpers.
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

/**
 * 这是一个PRmacq参数的容器类。
 */

public class CPRmacqMap implements Serializable {
    private HashMap<String, CPRmacqMap> PRmacqBeanMap = null;

    public CPRmacqMap() {
        PRmacqBeanMap = new HashMap<String, CPRmacqMap>() {
        };
    }

    /**
     * 参数存储
     *
     * @param pArrayAID 存储PRmacq参数列表的字节数组
     * @return PRmacq参数列表的MAP
     */
    public static HashMap<String, CPRmacqMap> readPRmacqMap(byte[] pArrayAID) {
        // Null is returned when the input is empty or truncated, is not a serialized HashMap, or
        // fails to read. Because the cast is unchecked for generics, a value of another type is
        // detected only when it is used.
        HashMap<String, CPRmacqMap> _AIDMAP = null;
        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(pArrayAID);
            ObjectInput in = new ObjectInputStream(bis);
            _AIDMAP = (HashMap<String, CPRmacqMap>) in.readObject();
            bis.close();
            in.close();
        } catch (EOFException e) {
            System.out.println("EOFException:");
        } catch (Exception e) {
            System.out.println("readPRmacqTableList" + e.getMessage());
            e.printStackTrace();
        }
        return _AIDMAP;
    }

    /**
     * Produces the serialized bytes of the whole map, or null after printing the exception if
     * serialization fails.
     */
    public static byte[] writePRmacqMap(HashMap<String, CPRmacqMap> ayidBeanTable) {
        byte[] _AIDARRAY = null;
        try {
            ByteArrayOutputStream bouts = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bouts);
            oos.writeObject(ayidBeanTable);
            _AIDARRAY = bouts.toByteArray();
            bouts.close();
            oos.close();
        } catch (Exception e) {
            System.out.println("writPRmacqMap" + e.getMessage());
            e.printStackTrace();
        }
        return _AIDARRAY;
    }

    /**
     * 参数列表
     *
     * @return 参数列表
     */
    public HashMap<String, CPRmacqMap> getCPRmacqMap() {
        return PRmacqBeanMap;
    }

    public void setCPRmacqMap(HashMap<String, CPRmacqMap> aidBeanMap) {
        this.PRmacqBeanMap = aidBeanMap;
    }
}
