/*
 * Collects the parameters for one PIN entry and moves them across an Android Parcel. These are the
 * key index, input mode, card number, amount, length bounds, random data, encryption and cancel
 * settings, UI flags and an extras map. writeToParcel writes every field in a fixed order and the
 * Parcel constructor reads them back in that order, checking the remaining bytes so it can accept
 * senders that wrote fewer trailing flags. getCardno derives the card-number string from cardno
 * according to cardNoDealType. Timeout, length filter and extras message are kept as map entries
 * rather than fields, so they ride along with writeMap.
 */
package com.pos.sdk.pinpad;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;

public class PinInfo implements Parcelable {
    private byte wkIndex;
    private byte pinInputMode;
    private String cardno;
    private String amount;
    private String random;
    private byte encryMode;
    private byte needCardCalc;
    private byte inputTimes;
    private byte cancleType;
    private byte wMode;
    /**
     * Defaults to 1 on objects built with the public constructors. A parceled object takes the
     * sender's value instead.
     */
    private int cardNoDealType = 1;
    /**
     * The 0 and 12 defaults apply only until a constructor or setter assigns the bounds; the
     * Parcel constructor always overwrites them.
     */
    private int minLenth = 0;
    private int maxLenth = 12;
    private boolean isShowInputBox;
    private boolean isRandomKeybord;
    private boolean isBeep;
    private boolean isCanclable;
    private boolean isV8Mask;
    private String extrasMessage;
    /**
     * Map keys for the timeout and the length filter. Keeping these values in the map lets them
     * travel without changing the fixed field order of the parcel.
     */
    private static String PIN_LENGTH_FILTER = "PIN_LENGTH_FILTER";
    private static String PIN_TIMEOUT = "PIN_TIMEOUT";
    private HashMap<String, Object> map  = new HashMap<String, Object>();
    public static final Parcelable.Creator<PinInfo> CREATOR = new Creator<PinInfo>() {

        @Override
        public PinInfo[] newArray(int size) {
            return null;
        }

        @Override
        public PinInfo createFromParcel(Parcel in) {
            return new PinInfo(in);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public PinInfo(){
        // Both public constructors seed a 60000 ms timeout. The Parcel constructor takes the
        // timeout from the sender's map instead.
        map.put(PIN_TIMEOUT, 1000*60);
    }

    public PinInfo(Parcel in){
        this.wkIndex = in.readByte();
        this.pinInputMode = in.readByte();
        this.cardno = in.readString();
        this.amount = in.readString();
        this.minLenth = in.readInt();
        this.maxLenth = in.readInt();
        this.random = in.readString();
        this.encryMode = in.readByte();
        this.needCardCalc = in.readByte();
        this.inputTimes = in.readByte();
        // The booleans are written with writeValue, so each read consumes a type tag plus the
        // value. Each read must stay at the exact position writeToParcel uses.
        this.isCanclable = (boolean) in.readValue(Boolean.class.getClassLoader());
        this.isBeep = (boolean) in.readValue(Boolean.class.getClassLoader());
        this.cancleType = in.readByte();
        this.wMode = in.readByte();
        this.cardNoDealType = in.readInt();

        // Remaining-bytes threshold used to tell which optional flags the sender wrote
        String[] supportABIS = android.os.Build.SUPPORTED_ABIS;
        int arch = 16;
        for(String supportABI : supportABIS){
            if ("arm64-v8a".equals(supportABI)){
                arch = 24;
                break;
            }
        }
        // Remaining bytes are measured right after cardNoDealType. For example, a sender that
        // wrote none of the three flags and an empty map leaves only the 4-byte map size, which is
        // within either threshold, so the defaults branch is taken.
        int dataPosition = in.dataPosition();
        int dataSize = in.dataSize();
        int dataA = dataSize - dataPosition;
        Log.d("lhw2","dataA:" + dataA);
        // Up to arch bytes left means no flags were sent, so the defaults are used. At least 28
        // bytes, the three 8-byte flags plus the map's 4-byte size, means all three are read.
        // Anything in between means two are read and isV8Mask defaults to true.
        if (dataA <= arch){
            this.isShowInputBox =true;
            this.isRandomKeybord =false;
            this.isV8Mask = true;
        }else if (dataA >= 28){
            this.isShowInputBox = (boolean) in.readValue(Boolean.class.getClassLoader());
            this.isRandomKeybord = (boolean) in.readValue(Boolean.class.getClassLoader());
            this.isV8Mask = (boolean) in.readValue(Boolean.class.getClassLoader());
        }else {
            this.isShowInputBox = (boolean) in.readValue(Boolean.class.getClassLoader());
            this.isRandomKeybord = (boolean) in.readValue(Boolean.class.getClassLoader());
            this.isV8Mask = true;
        }
        // Replaces the map seeded by the other constructors. If the sender's map has no
        // PIN_TIMEOUT entry, getTimeout falls back to 60000 ms.
        this.map = in.readHashMap(HashMap.class.getClassLoader());
    }

    public PinInfo(byte keyIndex, byte pinInputMode, String cardno, String amount, int minLenth, int maxLenth, String random,
                    byte encryMode, byte needCardCalc, byte inputTimes) {
        // The timeout default is seeded here as in the no-argument constructor; setTimeout can
        // override it later.
        map.put(PIN_TIMEOUT, 1000*60);
        this.wkIndex = keyIndex;
        this.pinInputMode = pinInputMode;
        this.cardno = cardno;
        this.amount = amount;
        this.minLenth = minLenth;
        this.maxLenth = maxLenth;
        this.random = random;
        this.encryMode = encryMode;
        this.needCardCalc = needCardCalc;
        this.inputTimes = inputTimes;
    }

    public String getAmount() {
        return amount;
    }

    public byte getCancleType() {
        return cancleType;
    }

    public String getCardno() {
        // A null or empty card number yields sixteen zeros, whatever the deal type.
        if(TextUtils.isEmpty(cardno)){
            return "0000000000000000";
        }

        // 1: last 12 digits before the check digit, 2: card number as is,
        // 0: digits 4-15 after padding with 'F', others: all zeros
        if(cardNoDealType == 1){
            // Example for type 1: "12345" is shorter than 13, so 8 zeros are prepended to reach 13
            // characters. The 12 characters before the last are "000000001234", giving
            // "0000000000001234". The pad count uses the space-stripped length, and spaces are
            // removed from the padded string afterwards.
            if(cardno.replaceAll(" ",  "").trim().length()<13){
                String pre = "0000000000000";
                cardno = pre.substring(0, 13 - cardno.replaceAll(" ",  "").length())+cardno;
            }
            // The stripped and padded value is written back to cardno, so later calls and
            // writeToParcel see that form. Example: "1234567890123456789" gives substring(6, 18) =
            // "789012345678" and the result "0000789012345678".
            cardno = cardno.replaceAll(" ",  "");
            int len = cardno.length();
            String card = cardno.substring(len - 13, len - 1);
            return "0000" + card;
        }else if(cardNoDealType == 2){
            // Type 2 skips space removal, so the stored string is returned exactly as set.
            return cardno;
        }else if(cardNoDealType == 0){
            cardno = cardno.replaceAll(" ",  "");
            // Example: "12345" is padded to "12345FFFFFFFFFFF", and characters 3 to 14 give
            // "45FFFFFFFFFF", so the result is "000045FFFFFFFFFF". Numbers of 16 or more
            // characters are not padded, and only characters 3 to 14 are used. The stripped and
            // padded value is also written back to cardno.
            while (cardno.length() < 16)
            {
                cardno = cardno + 'F';
            }

            String card = cardno.substring(3, 15);
            return "0000" + card;
        }else {
            return "0000000000000000";
        }
    }

    public String getExtrasMessage() {
        // Reads the map entry that setExtrasMessage stores, not the extrasMessage field. A
        // non-String value under that key would fail the cast.
        return (String)map.get("extrasMessage");
    }

    public byte getEncryMode() {
        return encryMode;
    }

    public byte getInputTimes() {
        return inputTimes;
    }

    public HashMap<String, Object> getMap() {
        return map;
    }

    public int getMaxLenth() {
        return maxLenth;
    }

    public int getMinLenth() {
        return minLenth;
    }

    public byte getNeedCardCalc() {
        return needCardCalc;
    }

    public byte getPinInputMode() {
        return pinInputMode;
    }

    public String getRandom() {
        return random;
    }

    public byte getWkIndex() {
        return wkIndex;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCanclable(boolean canclable) {
        isCanclable = canclable;
    }

    public void setCancleType(byte cancleType) {
        this.cancleType = cancleType;
    }

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    public void setEncryMode(byte encryMode) {
        this.encryMode = encryMode;
    }

    public void setExtrasMessage(String extrasMessage) {
        this.map.put("extrasMessage", extrasMessage);
    }

    public void setInputTimes(byte inputTimes) {
        this.inputTimes = inputTimes;
    }

    public void setMap(HashMap<String, Object> map) {
        this.map = map;
    }

    public void setMaxLenth(int maxLenth) {
        this.maxLenth = maxLenth;
    }

    public void setMinLenth(int minLenth) {
        this.minLenth = minLenth;
    }

    public void setNeedCardCalc(byte needCardCalc) {
        this.needCardCalc = needCardCalc;
    }

    public void setPinInputMode(byte pinInputMode) {
        this.pinInputMode = pinInputMode;
    }

    public void setRandom(String random) {
        this.random = random;
    }

    public void setWkIndex(byte wkIndex) {
        this.wkIndex = wkIndex;
    }

    public byte getwMode() {
        return wMode;
    }

    public void setwMode(byte wMode) {
        this.wMode = wMode;
    }

    public boolean isBeep() {
        return isBeep;
    }

    public void isBeep(boolean beep) {
        isBeep = beep;
    }

    public boolean isCanclable() {
        return isCanclable;
    }

    public int getCardNoDealType() {
        return cardNoDealType;
    }

    public void setCardNoDealType(int cardNoDealType) {
        this.cardNoDealType = cardNoDealType;
    }


    public boolean isShowInputBox() {
        return isShowInputBox;
    }

    public void setShowInputBox(boolean showInputBox) {
        isShowInputBox = showInputBox;
    }

    public boolean isRandomKeybord() {
        return isRandomKeybord;
    }

    public void setRandomKeybord(boolean randomKeybord) {
        isRandomKeybord = randomKeybord;
    }

    public boolean isV8Mask() {
        return isV8Mask;
    }

    public void setV8Mask(boolean v8Mask) {
        isV8Mask = v8Mask;
    }

    public void setTimeout(int timeoutMS){
        // The map can be null after setMap(null), so it is recreated here before the entry is
        // stored.
        if(map == null){
            map = new HashMap<>();
        }
        map.put(PIN_TIMEOUT, timeoutMS);
    }

    public int getTimeout(){
        if(this.map!=null && this.map.containsKey(PIN_TIMEOUT)){
            // The stored value must be an Integer, which setTimeout guarantees. A map from a
            // parcel holds whatever the sender put under this key.
            int timeout = (int)this.map.get(PIN_TIMEOUT);
            return timeout;
        }
        return 1000*60;
    }

    public void setPinLengthFilter(byte[] lengthArray){
        if(map == null){
            map = new HashMap<>();
        }
        map.put(PIN_LENGTH_FILTER, lengthArray);
    }

    public byte[] getPinLengthFilter(){
        if(this.map!=null && this.map.containsKey(PIN_LENGTH_FILTER)){
            // Returns the stored array itself, not a copy, or null when no filter was set.
            byte[] lengthArray = (byte[])this.map.get(PIN_LENGTH_FILTER);
            return lengthArray;
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.wkIndex);
        dest.writeByte(this.pinInputMode);
        dest.writeString(this.cardno);
        dest.writeString(this.amount);
        dest.writeInt(this.minLenth);
        dest.writeInt(this.maxLenth);
        dest.writeString(this.random);
        dest.writeByte(this.encryMode);
        dest.writeByte(this.needCardCalc);
        dest.writeByte(this.inputTimes);
        // This order defines the parcel layout the Parcel constructor expects. The three UI flags
        // sit just before the map, so a sender that omits them still ends with the map, which the
        // remaining-bytes check depends on.
        dest.writeValue(this.isCanclable);
        dest.writeValue(this.isBeep);
        dest.writeByte(this.cancleType);
        dest.writeByte(this.wMode);
        dest.writeInt(this.cardNoDealType);
        dest.writeValue(this.isShowInputBox);
        dest.writeValue(this.isRandomKeybord);
        dest.writeValue(this.isV8Mask);
        dest.writeMap(this.map);
    }
}
