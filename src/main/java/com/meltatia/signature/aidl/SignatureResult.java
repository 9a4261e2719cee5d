/*
 * Parcelable that carries one signature outcome: a result code, the signature bytes, their length
 * and a bitmap. Only RESULT_SUCCESS writes the length and a Bundle holding the bytes and the
 * bitmap encoded as PNG bytes. For any other code only the code is sent, so on the receiving side
 * length stays 0 and signatureData and bitmap stay null. The receiving constructor mirrors
 * writeToParcel's order and decodes the PNG bytes back into a Bitmap.
 */
package com.meltatia.signature.aidl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.meltatia.sdk.util.Debug;

import java.io.ByteArrayOutputStream;

/**
 * 
 * 返回的签名结果信息
 *
 */
public class SignatureResult implements Parcelable {
    private static final String KEY_BITMAP = "key_bitmap";
    private static final String KEY_BUFFER = "key_buffer";
    /**
     * 取消签名
     */
    public static final int RESULT_CANCEL = 2;
    /**
     * 签名成功
     */
    public static final int RESULT_SUCCESS = 1;
    /**
     * 签名超时
     */
    public static final int RESULT_TIMEOUT = -4;

    /**
     * Used by the proxy in ISignatureService to rebuild the result from the reply parcel.
     */
    public final static Creator<SignatureResult> CREATOR = new Creator<SignatureResult>() {

        @Override
        public SignatureResult createFromParcel(Parcel source) {
            return new SignatureResult(source);
        }

        @Override
        public SignatureResult[] newArray(int size) {
            return new SignatureResult[size];
        }
    };

    Bitmap bitmap;

    int length;

    int resultCode;
    byte[] signatureData;

    /**
     * Stores the given array and bitmap references directly.
     */
    public SignatureResult(int resultCode, byte[] signatureData, int length, Bitmap bitmap) {
        super();
        this.resultCode = resultCode;
        this.signatureData = signatureData;
        this.length = length;
        this.bitmap = bitmap;
    }

    /**
     * The read order must mirror writeToParcel: code, then the length and Bundle only on success.
     */
    public SignatureResult(Parcel parcel) {
        resultCode = parcel.readInt();
        if (resultCode == RESULT_SUCCESS) {
            length = parcel.readInt();
            Bundle bundle = parcel.readBundle();
            signatureData = bundle.getByteArray(KEY_BUFFER);
            bitmap = convertBuffer2Bitmap(bundle.getByteArray(KEY_BITMAP));
        }
    }

    /**
     * Encodes as PNG, where the quality argument 100 has no effect because PNG is lossless. The
     * bitmap is recycled after encoding, so this object's bitmap cannot be drawn after it has been
     * written to a parcel.
     */
    private byte[] convertBitmap2Buffer(Bitmap bitmap) {
        byte[] buffer = null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bitmap.recycle();
            buffer = bos.toByteArray();
        } catch (Exception e) {
            // A null bitmap throws here and leaves buffer null, so the receiver ends up with a
            // null bitmap.
            Debug.level4(e.getMessage());
        } finally {
            try {
                bos.close();
            } catch (Exception e) {
                Debug.debug(e.getMessage());
            }
        }
        return buffer;
    }

    private Bitmap convertBuffer2Bitmap(byte[] bufferPng) {
        if (bufferPng == null) {
            return null;
        }
        // decodeByteArray returns null if the bytes cannot be decoded.
        return BitmapFactory.decodeByteArray(bufferPng, 0, bufferPng.length);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * 获取签名数据长度
     */
    public int getLength() {
        return length;
    }

    /**
     * 获取签名响应码
     */
    public int getResultCode() {
        return resultCode;
    }

    /**
     * 获取签名数据
     */
    public byte[] getSignatureData() {
        return signatureData;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        // For example RESULT_TIMEOUT (-4) or RESULT_CANCEL (2) writes only that int and nothing
        // else.
        if (resultCode == RESULT_SUCCESS) {
            dest.writeInt(length);
            Bundle bundle = new Bundle();
            bundle.putByteArray(KEY_BUFFER, signatureData);
            bundle.putByteArray(KEY_BITMAP, convertBitmap2Buffer(bitmap));
            dest.writeBundle(bundle);
        }
    }
}
