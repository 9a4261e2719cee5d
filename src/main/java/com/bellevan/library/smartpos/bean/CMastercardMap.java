/*
 * Keeps the PayPass parameter beans in a string-keyed map and converts such maps to and from
 * Java-serialization bytes. The static read and write methods take and return maps directly and
 * never touch mMastercardMap. Persisting an instance therefore goes through getMastercardMap, and
 * restoring it goes through setMastercardMap.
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
 * PayPass所使用的参数
 */
public class CMastercardMap implements Serializable {
    private HashMap<String, CMastercardBean> mMastercardMap = null;
    public CMastercardMap() {
        mMastercardMap = new HashMap<String, CMastercardBean>() { };
    }
    /**
     * Every read failure, including empty input that ends in EOFException, is swallowed and
     * reported as null, so callers must check the result before using it.
     */
    public static HashMap<String, CMastercardBean> readMastercardMap(byte[] pArrayAID) {
        HashMap<String, CMastercardBean> _AIDMAP = null;
        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(pArrayAID);
            ObjectInput in = new ObjectInputStream(bis);
            _AIDMAP = (HashMap<String, CMastercardBean>)in.readObject();
            bis.close();
            in.close();
        } catch(EOFException e) {
            System.out.println("EOFException:");
        } catch(Exception e) {
            System.out.println("readMastercardTransTableList" + e.getMessage());
            e.printStackTrace();
        }
        return _AIDMAP;
    }

    /**
     * Serializes the whole map in one object stream. If writing fails, for instance because a
     * value is not serializable, the error is printed and null is returned.
     */
    public static byte[] writeMastercardMap(HashMap<String, CMastercardBean> AIDBeanTable) {
        byte[] _AIDARRAY =null;
        try{
            ByteArrayOutputStream bouts = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bouts);
            oos.writeObject(AIDBeanTable);
            _AIDARRAY = bouts.toByteArray();
            bouts.close();
            oos.close();
        }catch (Exception e) {
            System.out.println("writCMastercardMap"+ e.getMessage());
            e.printStackTrace();
        }
        return _AIDARRAY;
    }

    /**
     * 参数列表
     * @return 参数列表
     */
    public HashMap<String, CMastercardBean> getMastercardMap() {
        return mMastercardMap;
    }
    public void setMastercardMap(HashMap<String, CMastercardBean> mMastercardMap) {
        this.mMastercardMap = mMastercardMap;
    }
}
