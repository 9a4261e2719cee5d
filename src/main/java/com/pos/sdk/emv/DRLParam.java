/*
 * Holds one set of contactless reader limit parameters and moves it between a 49-byte binary
 * record, an Android Parcel and field accessors. The byte[] constructor and getCmd use one field
 * order: the 16-byte program id, its length byte, four flag bytes, then three groups of a check
 * byte with a 6-byte limit (the last check byte is followed by two 6-byte limits), and finally
 * limit_active as two bytes, high byte first. writeToParcel and the Parcel constructor use the
 * same order. Any added field must go into all four paths at the same position.
 */
package com.pos.sdk.emv;

import android.os.Parcel;
import android.os.Parcelable;

import com.pos.util.HexUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class DRLParam implements Parcelable {

    /**
     * This is a fixed 16-byte buffer that both constructors fill in place, so its size decides how
     * many bytes each parsing path consumes.
     */
    private byte[] appProgramId = new byte[16];
    /**
     * This is carried as its own byte next to the 16-byte buffer, and nothing here checks it
     * against the buffer.
     */
    private byte appProgramIdLength;
    private byte stausCheck;
    private byte zeroAmountCheck; // Zero Amount Check Flag
    private byte zeroAmountOption; // Zero Amount Option
    private byte contactlessTransLimitCheck;
    /**
     * Like every other limit array it starts at 6 bytes. Both constructors fill it in place, while
     * a setter may swap in an array of another length, which changes the size of the getCmd
     * output.
     */
    private byte[] contactlessTransLimit = new byte[6];
    private byte CVMRequireLimitCheck;
    private byte[] CVMRequiredLimit = new byte[6];
    private byte contactlessFloorLimtiCheck;
    private byte[] readerContactlessFloorLimit = new byte[6];
    private byte[] terminaFloorLimit = new byte[6];
    /**
     * This is serialized as two bytes, high byte first, on both the binary and the Parcel path.
     */
    private short limit_active;


    public DRLParam(byte[] param) {
        // Null or any other length leaves every field at its initial value: zero bytes and
        // zero-filled arrays of the default sizes. A 48-byte input, for example, is ignored
        // entirely.
        if(param != null && param.length == 49){
            ByteArrayInputStream in = new ByteArrayInputStream(param);
            // Because exactly 49 bytes are available, each read gets every byte it asks for and
            // the offsets stay aligned: 16 + 5 + 6 + 1 + 6 + 1 + 6 + 6 + 2 = 49.
            in.read(appProgramId, 0, appProgramId.length);
            // in.read() returns 0..255 as an int, and casting back to byte restores the signed
            // value, so 0xFF becomes -1.
            appProgramIdLength = (byte) in.read();
            stausCheck = (byte) in.read();
            zeroAmountCheck = (byte) in.read();
            zeroAmountOption = (byte) in.read();
            contactlessTransLimitCheck = (byte) in.read();
            in.read(contactlessTransLimit, 0, contactlessTransLimit.length);
            CVMRequireLimitCheck = (byte) in.read();
            in.read(CVMRequiredLimit, 0, CVMRequiredLimit.length);
            contactlessFloorLimtiCheck = (byte) in.read();
            in.read(readerContactlessFloorLimit, 0, readerContactlessFloorLimit.length);
            in.read(terminaFloorLimit, 0, terminaFloorLimit.length);
            // The trailer bytes are read back into limit_active.
            byte[] trailer = new byte[2];
            in.read(trailer, 0, 2);
            limit_active = bytesToLimitActive(trailer);

            try {
                // Closing a ByteArrayInputStream has no effect; the try block is there only
                // because close() declares IOException.
                in.close();
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * All fields keep their defaults, and getCmd on such an object still returns a 49-byte record.
     */
    public DRLParam() {

    }

    private DRLParam(Parcel source) {
        // Reads must follow writeToParcel's order exactly. readByteArray fills the existing array
        // and Parcel rejects a stored length that differs from it, so the sender's arrays must be
        // 16 and 6 bytes long and the trailer 2.
        source.readByteArray(appProgramId);
        appProgramIdLength = source.readByte();
        stausCheck = source.readByte();
        zeroAmountCheck = source.readByte();
        zeroAmountOption = source.readByte();
        contactlessTransLimitCheck = source.readByte();
        source.readByteArray(contactlessTransLimit);
        CVMRequireLimitCheck = source.readByte();
        source.readByteArray(CVMRequiredLimit);
        contactlessFloorLimtiCheck = source.readByte();
        source.readByteArray(readerContactlessFloorLimit);
        source.readByteArray(terminaFloorLimit);
        // The two limit_active bytes are read back into limit_active.
        byte[] trailer = new byte[2];
        source.readByteArray(trailer);
        limit_active = bytesToLimitActive(trailer);
    }

    /**
     * Inverse of HexUtils.shortToBytesHigh: the high byte first.
     */
    private static short bytesToLimitActive(byte[] b) {
        // The masks stop sign extension. The bytes 0x01 0x02 give 0x0102 = 258, while 0x80 0x01
        // give 0x8001, which the short cast turns into -32767.
        return (short) (((b[0] & 0xFF) << 8) | (b[1] & 0xFF));
    }

    /**
     * @return the appProgramId
     */
    public byte[] getAppProgramId() {
        return appProgramId;
    }

    /**
     * @return the appProgramIdLength
     */
    public byte getAppProgramIdLength() {
        return appProgramIdLength;
    }

    /**
     * @return the cVMRequireLimitCheck
     */
    public byte getCVMRequireLimitCheck() {
        return CVMRequireLimitCheck;
    }

    /**
     * @return the cVMRequiredLimit
     */
    public byte[] getCVMRequiredLimit() {
        return CVMRequiredLimit;
    }

    /**
     * Writes the fields in the byte[] constructor's order. With the default array sizes the result
     * is 49 bytes, and passing it back to DRLParam(byte[]) reproduces the same fields.
     */
    public byte[] getCmd() {

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(appProgramId, 0, appProgramId.length);
        out.write(appProgramIdLength);
        out.write(stausCheck);
        out.write(zeroAmountCheck);
        out.write(zeroAmountOption);
        out.write(contactlessTransLimitCheck);
        out.write(contactlessTransLimit, 0, contactlessTransLimit.length);
        out.write(CVMRequireLimitCheck);
        out.write(CVMRequiredLimit, 0, CVMRequiredLimit.length);
        out.write(contactlessFloorLimtiCheck);
        out.write(readerContactlessFloorLimit, 0, readerContactlessFloorLimit.length);
        out.write(terminaFloorLimit, 0, terminaFloorLimit.length);
        // Exactly two bytes of the helper's output are written, matching what bytesToLimitActive
        // reads back.
        out.write(HexUtils.shortToBytesHigh(limit_active), 0, 2);

        return out.toByteArray();
    }

    /**
     * @return the contactlessFloorLimtiCheck
     */
    public byte getContactlessFloorLimtiCheck() {
        return contactlessFloorLimtiCheck;
    }

    /**
     * @return the contactlessTransLimit
     */
    public byte[] getContactlessTransLimit() {
        return contactlessTransLimit;
    }

    /**
     * @return the contactlessTransLimitCheck
     */
    public byte getContactlessTransLimitCheck() {
        return contactlessTransLimitCheck;
    }

    /**
     * @return the limit_active
     */
    public short getLimit_active() {
        return limit_active;
    }

    /**
     * @return the readerContactlessFloorLimit
     */
    public byte[] getReaderContactlessFloorLimit() {
        return readerContactlessFloorLimit;
    }

    /**
     * @return the stausCheck
     */
    public byte getStausCheck() {
        return stausCheck;
    }

    /**
     * @return the terminaFloorLimit
     */
    public byte[] getTerminaFloorLimit() {
        return terminaFloorLimit;
    }

    /**
     * @return the zeroAmountCheck
     */
    public byte getZeroAmountCheck() {
        return zeroAmountCheck;
    }

    /**
     * @return the zeroAmountOption
     */
    public byte getZeroAmountOption() {
        return zeroAmountOption;
    }

    /**
     * @param appProgramId the appProgramId to set
     */
    public void setAppProgramId(byte[] appProgramId) {
        // The caller's array is stored by reference, so later changes to it show up in getCmd and
        // writeToParcel.
        this.appProgramId = appProgramId;
    }

    /**
     * @param appProgramIdLength the appProgramIdLength to set
     */
    public void setAppProgramIdLength(byte appProgramIdLength) {
        this.appProgramIdLength = appProgramIdLength;
    }

    /**
     * @param cVMRequireLimitCheck the cVMRequireLimitCheck to set
     */
    public void setCVMRequireLimitCheck(byte cVMRequireLimitCheck) {
        CVMRequireLimitCheck = cVMRequireLimitCheck;
    }

    /**
     * @param cVMRequiredLimit the cVMRequiredLimit to set
     */
    public void setCVMRequiredLimit(byte[] cVMRequiredLimit) {
        CVMRequiredLimit = cVMRequiredLimit;
    }

    /**
     * @param contactlessFloorLimtiCheck the contactlessFloorLimtiCheck to set
     */
    public void setContactlessFloorLimtiCheck(byte contactlessFloorLimtiCheck) {
        this.contactlessFloorLimtiCheck = contactlessFloorLimtiCheck;
    }

    /**
     * @param contactlessTransLimit the contactlessTransLimit to set
     */
    public void setContactlessTransLimit(byte[] contactlessTransLimit) {
        this.contactlessTransLimit = contactlessTransLimit;
    }

    /**
     * @param contactlessTransLimitCheck the contactlessTransLimitCheck to set
     */
    public void setContactlessTransLimitCheck(byte contactlessTransLimitCheck) {
        this.contactlessTransLimitCheck = contactlessTransLimitCheck;
    }

    /**
     * @param limit_active the limit_active to set
     */
    public void setLimit_active(short limit_active) {
        this.limit_active = limit_active;
    }

    /**
     * @param readerContactlessFloorLimit the readerContactlessFloorLimit to set
     */
    public void setReaderContactlessFloorLimit(byte[] readerContactlessFloorLimit) {
        this.readerContactlessFloorLimit = readerContactlessFloorLimit;
    }

    /**
     * @param stausCheck the stausCheck to set
     */
    public void setStausCheck(byte stausCheck) {
        this.stausCheck = stausCheck;
    }

    /**
     * @param terminaFloorLimit the terminaFloorLimit to set
     */
    public void setTerminaFloorLimit(byte[] terminaFloorLimit) {
        this.terminaFloorLimit = terminaFloorLimit;
    }

    /**
     * @param zeroAmountCheck the zeroAmountCheck to set
     */
    public void setZeroAmountCheck(byte zeroAmountCheck) {
        this.zeroAmountCheck = zeroAmountCheck;
    }

    /**
     * @param zeroAmountOption the zeroAmountOption to set
     */
    public void setZeroAmountOption(byte zeroAmountOption) {
        this.zeroAmountOption = zeroAmountOption;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeByteArray records the array length before its contents, and the private Parcel
        // constructor checks that length against its preallocated arrays.
        dest.writeByteArray(appProgramId);
        dest.writeByte(appProgramIdLength);
        dest.writeByte(stausCheck);
        dest.writeByte(zeroAmountCheck);
        dest.writeByte(zeroAmountOption);
        dest.writeByte(contactlessTransLimitCheck);
        dest.writeByteArray(contactlessTransLimit);
        dest.writeByte(CVMRequireLimitCheck);
        dest.writeByteArray(CVMRequiredLimit);
        dest.writeByte(contactlessFloorLimtiCheck);
        dest.writeByteArray(readerContactlessFloorLimit);
        dest.writeByteArray(terminaFloorLimit);
        // limit_active goes out as a two-byte array rather than as a short or int, so the reader
        // must take it into a 2-byte buffer.
        dest.writeByteArray(HexUtils.shortToBytesHigh(limit_active));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable unmarshalling goes through this creator to the private Parcel constructor;
     * newArray only allocates slots, which stay null.
     */
    public static final Creator<DRLParam> CREATOR = new Creator<DRLParam>() {
        @Override
        public DRLParam createFromParcel(Parcel source) {
            return new DRLParam(source);
        }

        @Override
        public DRLParam[] newArray(int size) {
            return new DRLParam[size];
        }
    };
}
