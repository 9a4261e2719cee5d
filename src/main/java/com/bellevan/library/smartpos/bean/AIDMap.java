/*
 * Holds a String-keyed map of CEmvAidBean entries and converts such maps to and from byte arrays
 * with standard Java object serialization. The static readAIDMap and writeAIDMap work only on the
 * map passed to them and never touch an instance's field. An instance just keeps one map behind a
 * getter and setter.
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

public class AIDMap implements Serializable {

    private HashMap<String, CEmvAidBean> AIDBeanMap = null;

    public AIDMap() {
        // The empty braces create an anonymous HashMap subclass, so the stored map's runtime class
        // is not plain HashMap.
        this.AIDBeanMap = new HashMap<String, CEmvAidBean>() {
        };

    }

    public static HashMap<String, CEmvAidBean> readAIDMap(byte[] data) {
        HashMap<String, CEmvAidBean> map = null;
        try {
            ByteArrayInputStream exception = new ByteArrayInputStream(data);
            ObjectInput ois = new ObjectInputStream(exception);
            // Generic types are erased, so this cast checks only that the decoded object is a
            // HashMap; the value types are not verified here.
            map = (HashMap<String, CEmvAidBean>) ois.readObject();
            exception.close();
            ois.close();
            return map;
        } catch (EOFException e) {
            // On truncated or empty input, and on any other failure below, the error is printed
            // and null is returned.
            System.out.println("EOFException:");
        } catch (Exception e) {
            System.out.println("readAMEXTransTableList" + e.getMessage());
            e.printStackTrace();
        }
        return map;
    }

    public static byte[] writeAIDMap(HashMap<String, CEmvAidBean> map) {
        byte[] bytes = null;
        try {
            final ByteArrayOutputStream exception = new ByteArrayOutputStream();
            final ObjectOutputStream oos = new ObjectOutputStream(exception);
            oos.writeObject(map);
            // The bytes are copied out before the streams are closed; if any step throws, null is
            // returned instead.
            bytes = exception.toByteArray();
            exception.close();
            oos.close();
        } catch (Exception e) {
            System.out.println("writCLAIDMap" + e.getMessage());
            e.printStackTrace();
        }
        return bytes;
    }

    public HashMap<String, CEmvAidBean> getAIDBeanMap() {
        return this.AIDBeanMap;
    }

    public void setAIDBeanMap(HashMap<String, CEmvAidBean> map) {
        this.AIDBeanMap = map;
    }
}
