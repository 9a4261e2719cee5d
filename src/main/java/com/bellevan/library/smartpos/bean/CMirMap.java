/*
 * Holds MIR parameter beans in a string-keyed map, with static helpers that serialize a map to
 * bytes and deserialize it back using standard Java object streams. The helpers are independent of
 * the instance's mMirMap. getMirMap and setCMirMap move maps between an instance and those
 * helpers.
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
 * MIR所使用的参数
 */

public class CMirMap implements Serializable {
    private HashMap<String, CMirBean> mMirMap = null;
    public CMirMap(){
        mMirMap = new HashMap<String, CMirBean>() { };
    }

    /**
     * Yields null rather than an exception when the bytes are empty, truncated or hold something
     * other than a HashMap; the cast does not check element types.
     */
    public static HashMap<String, CMirBean> readMirMap(byte[] pArrayAID) {
        HashMap<String, CMirBean> _AIDMAP = null;
        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(pArrayAID);
            ObjectInput in = new ObjectInputStream(bis);
            _AIDMAP = (HashMap<String, CMirBean>)in.readObject();
            bis.close();
            in.close();
        } catch(EOFException e) {
            System.out.println("EOFException:");
        } catch(Exception e) {
            System.out.println("readMirTransTableList" + e.getMessage());
            e.printStackTrace();
        }
        return _AIDMAP;
    }

    /**
     * A null result means serialization failed and the exception was printed.
     */
    public static byte[] writeMirMap(HashMap<String, CMirBean> AIDBeanTable) {
        byte[] _AIDARRAY =null;
        try{
            ByteArrayOutputStream bouts = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bouts);
            oos.writeObject(AIDBeanTable);
            _AIDARRAY = bouts.toByteArray();
            bouts.close();
            oos.close();
        }catch (Exception e) {
            System.out.println("writCMirMap"+ e.getMessage());
            e.printStackTrace();
        }
        return _AIDARRAY;
    }

    /**
     * 参数列表
     * @return 参数列表
     */
    public HashMap<String, CMirBean> getMirMap() {
        return mMirMap;
    }
    public void setCMirMap(HashMap<String, CMirBean> mirMap) {
        this.mMirMap = mirMap;
    }
}
