/*
 * Holds a string-keyed map of CDRLBean objects and turns such maps into Java serialization bytes
 * and back. The static writeAIDMap and readAIDMap form that round trip and work apart from any
 * instance. Both report failure only by printing a message and returning null, so callers must
 * check the result for null.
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
 * DRL账户及AID管理类
 *
 */
public class CDRLMap implements Serializable
{
    private HashMap<String, CDRLBean> AIDBeanMap = null;

    public CDRLMap()
    {
        // Starts with an empty map so getCDRLMap returns a non-null map until setCDRLMap replaces
        // it.
        AIDBeanMap = new HashMap<String, CDRLBean>()
        {

        };
    }

    /**
     * 读取DRL账户表对象,反序列化
     * @param in 序列化后的字节数组
     * @return 反序列化得到的账户表,失败时为null
     */
    public static HashMap<String, CDRLBean> readAIDMap(byte[] in)
    {
        HashMap<String, CDRLBean> AIDBeanMap = null;
        try
        {
            ByteArrayInputStream bis = new ByteArrayInputStream(in);
            ObjectInput oi = new ObjectInputStream(bis);
            // The cast is unchecked because of generic erasure, so entries of another type pass
            // here and fail only when they are used.
            AIDBeanMap = (HashMap<String, CDRLBean>) oi.readObject();
            bis.close();
            oi.close();
        } catch (EOFException e)
        {
            System.out.println("EOFException:");
        } catch (Exception e)
        {
            System.out.println("readAMEXTransTableList"+ e.getMessage());
            e.printStackTrace();
        }
        return AIDBeanMap;
    }

    /**
     * 将DRL账户表序列化为字节数组
     * @param AIDBeanMap 待序列化的账户表
     * @return 序列化后的字节数组,失败时为null
     */
    public static byte[] writeAIDMap(HashMap<String, CDRLBean> AIDBeanMap)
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
            System.out.println("writDRLMap"+ e.getMessage());
            e.printStackTrace();
        }
        return ama;
    }

    public HashMap<String, CDRLBean> getCDRLMap()
    {
        return AIDBeanMap;
    }

    /**
     * Keeps the caller's map by reference, so later changes on either side are shared; null is
     * accepted.
     */
    public void setCDRLMap(HashMap<String, CDRLBean> AIDBeanMap)
    {
        this.AIDBeanMap = AIDBeanMap;
    }
}
