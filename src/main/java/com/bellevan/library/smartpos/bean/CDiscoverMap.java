/*
 * Holds a string-keyed map of CDiscoverBean objects and converts such maps to and from Java
 * serialization bytes. Bytes from writeAIDMap are meant to be passed back to readAIDMap to rebuild
 * the map. Neither static method throws: each catches every exception, prints it, and returns null
 * instead. The getter and setter share one map reference with callers and make no copy.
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
 * discover卡账户及AID管理类
 *
 */
public class CDiscoverMap implements Serializable
{

    private HashMap<String, CDiscoverBean> AIDBeanMap = null;

    public CDiscoverMap()
    {
        // Begins empty, so a new instance never hands out null until setDiscoverMap is given null.
        AIDBeanMap = new HashMap<String, CDiscoverBean>()
        {

        };
    }

    /**
     * 读取discover账户表对象,反序列化
     * @param in 序列化后的字节数组
     * @return 反序列化得到的账户表,失败时为null
     */
    public static HashMap<String, CDiscoverBean> readAIDMap(byte[] in)
    {
        HashMap<String, CDiscoverBean> AIDBeanMap = null;
        try
        {
            ByteArrayInputStream bis = new ByteArrayInputStream(in);
            ObjectInput oi = new ObjectInputStream(bis);
            // Generic types are erased, so this cast checks only that the object is a HashMap, not
            // its key or value types.
            AIDBeanMap = (HashMap<String, CDiscoverBean>) oi.readObject();
            bis.close();
            oi.close();
        } catch (EOFException e)
        {
            System.out.println("EOFException:");
        } catch (Exception e)
        {
            System.out.println("readDiscoverTransTableList"+ e.getMessage());
            e.printStackTrace();
        }
        return AIDBeanMap;
    }

    /**
     * 将discover账户表序列化为字节数组
     * @param AIDBeanMap 待序列化的账户表
     * @return 序列化后的字节数组,失败时为null
     */
    public static byte[] writeAIDMap(HashMap<String, CDiscoverBean> AIDBeanMap)
    {
        byte[] ama = null;
        try
        {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(buf);
            out.writeObject(AIDBeanMap);
            ama = buf.toByteArray();
            buf.close();
            out.close();
        } catch (Exception e)
        {
            System.out.println("writDiscoverMap"+ e.getMessage());
            e.printStackTrace();
        }
        return ama;
    }

    /**
     * Returns the live map, so edits made through it change this object's state.
     */
    public HashMap<String, CDiscoverBean> getDiscoverMap()
    {
        return AIDBeanMap;
    }

    public void setDiscoverMap(HashMap<String, CDiscoverBean> AIDBeanMap)
    {
        this.AIDBeanMap = AIDBeanMap;
    }
}
