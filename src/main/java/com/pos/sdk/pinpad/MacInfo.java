/*
 * Holds the inputs for one MAC request (key index, method byte, encrypt-mode byte, data string,
 * random string and an open-ended extras map) and carries them across an Android Parcel.
 * writeToParcel and the Parcel constructor must handle the same six fields in the same order,
 * since a Parcel stores no field names. Data is accepted only when it is non-null and at most
 * 2*1024*1024 characters long. Otherwise the earlier value is kept, which is null for a new
 * object.
 */
package com.pos.sdk.pinpad;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class MacInfo implements Parcelable{
    private byte wkIndex;
    private byte methodType;
    private byte encryptMode;
    private String data = null;
    private String random = null;
    /**
     * Sent with writeMap, so its values must be types a Parcel can write. getMap hands out this
     * same instance, so callers can add entries in place and they travel with the object.
     */
    private HashMap<String, Object> map  = new HashMap<String, Object>();


    public MacInfo(){

    }
    public MacInfo(Parcel in){
        this.wkIndex = in.readByte();
        this.methodType = in.readByte();
        this.encryptMode = in.readByte();
        this.data = in.readString();
        this.random = in.readString();
        // Replaces the initial empty map with whatever the sender wrote. It is read last to match
        // writeToParcel.
        this.map = in.readHashMap(HashMap.class.getClassLoader());
    }

    public MacInfo(byte keyIndex, byte methodType, byte encryptMode, String data, String random) {
        this.wkIndex = keyIndex;
        this.methodType = methodType;
        this.encryptMode = encryptMode;
        // A longer string is dropped without an error and data stays null; for example, a
        // 3,000,000-character string is ignored.
        if (data != null && data.length()<= 1024 *1024*2){
            this.data = data;
        }
        this.random = random;
    }

    public String getData() {
        return data;
    }

    public byte getEncryptMode() {
        return encryptMode;
    }

    public HashMap<String, Object> getMap() {
        return map;
    }

    public byte getMethodType() {
        return methodType;
    }

    public String getRandom() {
        return random;
    }

    public byte getWkIndex() {
        return wkIndex;
    }

    public void setData(String data) {
        // Same limit as the constructor. A null or oversized value leaves the current data
        // unchanged rather than clearing it.
        if (data != null && data.length()<= 1024 *1024*2){
            this.data = data;
        }
    }

    public void setEncryptMode(byte encryptMode) {
        this.encryptMode = encryptMode;
    }

    public void setMap(HashMap<String, Object> map) {
        this.map = map;
    }

    public void setMethodType(byte methodType) {
        this.methodType = methodType;
    }

    public void setRandom(String random) {
        this.random = random;
    }

    public void setWkIndex(byte wkIndex) {
        this.wkIndex = wkIndex;
    }


    public static final Parcelable.Creator<MacInfo> CREATOR = new Creator<MacInfo>() {

        @Override
        public MacInfo[] newArray(int size) {
            return null;
        }

        @Override
        public MacInfo createFromParcel(Parcel in) {
            return new MacInfo(in);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.wkIndex);
        dest.writeByte(this.methodType);
        dest.writeByte(this.encryptMode);
        dest.writeString(this.data);
        dest.writeString(this.random);
        dest.writeMap(this.map);
    }
}
