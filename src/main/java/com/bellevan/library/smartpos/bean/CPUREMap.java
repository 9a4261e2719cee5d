/*
 * Stores PURE parameter beans in a string-keyed map and converts such maps to Java-serialized
 * bytes and back with static helpers. Those helpers act only on their arguments, never on
 * AIDBeanMap. Saving an instance therefore means passing getPUREMap() to writeAIDMap, and loading
 * means giving readAIDMap's result to setPUREMap.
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
 * PURE所使用的参数
 */
public class CPUREMap implements Serializable {
    private HashMap<String, CPUREBean > AIDBeanMap = null;

    public CPUREMap(){
        AIDBeanMap = new HashMap<String, CPUREBean >() { };
    }

    /**
     * 参数存储
     * @param pArrayAID	存储AID参数列表的字节数组
     * @return	存储AID参数列表的MAP
     */
    public static HashMap<String, CPUREBean> readAIDMap(byte[] pArrayAID) {

        // Deserializes one object from the bytes. Empty or cut-off input hits EOFException, and
        // any other failure, such as an object that is not a HashMap, is printed; both cases
        // return null.
        HashMap<String, CPUREBean> _AIDMAP = null;
        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(pArrayAID);
            ObjectInput in = new ObjectInputStream(bis);
            _AIDMAP = (HashMap<String, CPUREBean>)in.readObject();
            bis.close();
            in.close();
        } catch(EOFException e) {
            System.out.println("EOFException:");
        } catch(Exception e) {
            System.out.println("readPURETransTableList" + e.getMessage());
            e.printStackTrace();
        }
        return _AIDMAP;
    }

    /**
     * Returns null after printing the exception when any key or value in the map cannot be
     * serialized.
     */
    public static byte[] writeAIDMap(HashMap<String, CPUREBean> AIDBeanTable) {
        byte[] _AIDARRAY =null;
        try{
            ByteArrayOutputStream bouts = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bouts);
            oos.writeObject(AIDBeanTable);
            _AIDARRAY = bouts.toByteArray();
            bouts.close();
            oos.close();
        }catch (Exception e) {
            System.out.println("writPUREMap"+ e.getMessage());
            e.printStackTrace();
        }
        return _AIDARRAY;
    }

    /**
     * 参数列表
     * @return 参数列表
     */
    public HashMap<String, CPUREBean> getPUREMap() {
        return AIDBeanMap;
    }
    public void setPUREMap(HashMap<String, CPUREBean> aidBeanMap) {
        this.AIDBeanMap = aidBeanMap;
    }
}
