/*
 * Wraps a string-keyed map of JCB parameter beans and provides static helpers that turn such a map
 * into Java-serialized bytes and back. The helpers work only on the map passed to them and never
 * on the instance field. Storing an instance's map therefore means passing getCJCBMap() to
 * writeAIDMap, and restoring it means handing readAIDMap's result to setCJCBMap.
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

public class CJCBMap implements Serializable {
    private HashMap<String, CJCBBean > AIDBeanMap = null;

    public CJCBMap(){
        AIDBeanMap = new HashMap<String, CJCBBean>() { };
    }

    /**
     * 参数存储
     * @param pArrayAID	存储AID参数列表的字节数组
     * @return	存储AID参数列表的MAP
     */
    public static HashMap<String, CJCBBean> readAIDMap(byte[] pArrayAID) {
        // Returns null instead of throwing when the bytes are empty or truncated (EOFException),
        // are not a serialized HashMap, or cannot be read. The cast checks only that the object is
        // a HashMap, so wrong key or value types surface later, when they are used.
        HashMap<String, CJCBBean> _AIDMAP = null;
        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(pArrayAID);
            ObjectInput in = new ObjectInputStream(bis);
            _AIDMAP = (HashMap<String, CJCBBean>)in.readObject();
            bis.close();
            in.close();
        } catch(EOFException e) {
            System.out.println("EOFException:");
        } catch(Exception e) {
            System.out.println("readJCBTransTableList" + e.getMessage());
            e.printStackTrace();
        }
        return _AIDMAP;
    }

    /**
     * Returns null after printing the exception when any key or value in the map cannot be
     * serialized.
     */
    public static byte[] writeAIDMap(HashMap<String, CJCBBean> AIDBeanTable) {
        byte[] _AIDARRAY =null;
        try{
            ByteArrayOutputStream bouts = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bouts);
            oos.writeObject(AIDBeanTable);
            _AIDARRAY = bouts.toByteArray();
            bouts.close();
            oos.close();
        }catch (Exception e) {
            System.out.println("writJCBMap"+ e.getMessage());
            e.printStackTrace();
        }
        return _AIDARRAY;
    }

    /**
     * 参数列表
     * @return 参数列表
     */
    public HashMap<String, CJCBBean> getCJCBMap() {
        return AIDBeanMap;
    }
    public void setCJCBMap(HashMap<String, CJCBBean> aidBeanMap) {
        this.AIDBeanMap = aidBeanMap;
    }
}
