/*
 * Holds a String-keyed map of CCertRevokeListBean entries and converts such maps to and from byte
 * arrays with standard Java object serialization. The static readRIDBeanMap and writeRIDBeanMap
 * work only on the map passed to them and are independent of the instance field. Because the bean
 * implements equals and hashCode by value, revocation entries that come back from a round trip
 * still compare equal to the originals.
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

public class CCertRevokeListMap implements Serializable {


    private HashMap<String, CCertRevokeListBean> RIDBeanMap = null;

    public CCertRevokeListMap() {
        // The empty braces create an anonymous HashMap subclass, so the stored map's runtime class
        // is not plain HashMap.
        this.RIDBeanMap = new HashMap<String, CCertRevokeListBean>() {
        };
    }

    public static HashMap<String, CCertRevokeListBean> readRIDBeanMap(byte[] data){
        HashMap<String, CCertRevokeListBean> map = null;

        try {
            ByteArrayInputStream exception = new ByteArrayInputStream(data);
            ObjectInput ois = new ObjectInputStream(exception);
            // Generic types are erased, so this cast checks only that the decoded object is a
            // HashMap.
            map = (HashMap<String, CCertRevokeListBean>) ois.readObject();
            exception.close();
            ois.close();
            return map;
        } catch (EOFException e) {
            // Empty or truncated input lands here, and other failures in the next handler; both
            // print the error and return null.
            System.out.println("EOFException:");
        } catch (Exception e) {
            System.out.println("readCCertRevokeListMap" + e.getMessage());
            e.printStackTrace();
        }
        return map;
    }

    public static byte[] writeRIDBeanMap(HashMap<String, CCertRevokeListBean> map) {
        byte[] bytes = null;

        try {
            final ByteArrayOutputStream exception = new ByteArrayOutputStream();
            final ObjectOutputStream oos = new ObjectOutputStream(exception);
            oos.writeObject(map);
            // The bytes are copied out before the streams are closed; if any step throws, null is
            // returned.
            bytes = exception.toByteArray();
            exception.close();
            oos.close();
        } catch (Exception e) {
            System.out.println("writCCertRevokeListMap" + e.getMessage());
            e.printStackTrace();
        }
        return bytes;
    }

    public HashMap<String, CCertRevokeListBean> getCertRevokeListMap() {
        return RIDBeanMap;
    }

    public void setCertRevokeListMap(HashMap<String, CCertRevokeListBean> map) {
        RIDBeanMap = map;
    }
}
