/*
 * Holds a string-keyed map whose values are typed as CRupayMap and offers static helpers that
 * serialize such a map to bytes and restore it using Java object streams. The helpers never read
 * AIDBeanMap. getPUREMap and setRupayMap pass maps between an instance and the helpers.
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
 * Rupay所使用的参数
 */
public class CRupayMap implements Serializable {
    private HashMap<String, CRupayMap > AIDBeanMap = null;
    public CRupayMap(){
        AIDBeanMap = new HashMap<String, CRupayMap > () { };
    }
    /**
     * Returns null for empty, truncated or unreadable input and for objects that are not a
     * HashMap, after printing the cause; the generic value types are not checked here.
     */
    public static HashMap<String, CRupayMap> readRupayMap(byte[] pArrayAID) {
        HashMap<String, CRupayMap> _AIDMAP = null;
        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(pArrayAID);
            ObjectInput in = new ObjectInputStream(bis);
            _AIDMAP = (HashMap<String, CRupayMap>)in.readObject();
            bis.close();
            in.close();
        } catch(EOFException e) {
            System.out.println("EOFException:");
        } catch(Exception e) {
            System.out.println("readRupayTransTableList" + e.getMessage());
            e.printStackTrace();
        }
        return _AIDMAP;
    }


    /**
     * Writes the map as one serialized object. On failure the exception is printed and null comes
     * back, so the caller must check the result before storing the bytes.
     */
    public static byte[] writeRupayMap(HashMap<String, CRupayMap> AIDBeanTable) {
        byte[] _AIDARRAY =null;
        try{
            ByteArrayOutputStream bouts = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bouts);
            oos.writeObject(AIDBeanTable);
            _AIDARRAY = bouts.toByteArray();
            bouts.close();
            oos.close();
        }catch (Exception e) {
            System.out.println("writRupayMap"+ e.getMessage());
            e.printStackTrace();
        }
        return _AIDARRAY;
    }

    /**
     * 参数列表
     * @return 参数列表
     */
    public HashMap<String, CRupayMap> getPUREMap() {
        return AIDBeanMap;
    }
    public void setRupayMap(HashMap<String, CRupayMap> aidBeanMap) {
        this.AIDBeanMap = aidBeanMap;
    }
}
