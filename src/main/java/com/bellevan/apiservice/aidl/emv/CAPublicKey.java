/*
 * Carries one key record of byte arrays and single bytes across a Binder call as a Parcelable,
 * with a plain getter and setter for each field. A Parcel holds no field names, so the Parcel
 * constructor must read the fields in exactly the order writeToParcel writes them. CREATOR is what
 * Parcel code uses to rebuild instances.
 */
package com.bellevan.apiservice.aidl.emv;

import android.os.Parcel;
import android.os.Parcelable;

public class CAPublicKey implements Parcelable {
  private byte[] mExponent;
  private byte[] mExpDate;
  private byte[] mDigest;
  private byte mDigestFlag;
  private byte mIndex;
  private byte[] mRid;
  private byte[] mPubKey;
  private byte mAlg;

  public CAPublicKey() {
  }

  /**
   * A null array written by writeByteArray comes back as null here, so unset array fields survive
   * a round trip as null. Unset byte fields travel as 0.
   */
  protected CAPublicKey(Parcel in) {
    mExponent = in.createByteArray();
    mExpDate = in.createByteArray();
    mDigest = in.createByteArray();
    mDigestFlag = in.readByte();
    mIndex = in.readByte();
    mRid = in.createByteArray();
    mPubKey = in.createByteArray();
    mAlg = in.readByte();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByteArray(mExponent);
    dest.writeByteArray(mExpDate);
    dest.writeByteArray(mDigest);
    dest.writeByte(mDigestFlag);
    dest.writeByte(mIndex);
    dest.writeByteArray(mRid);
    dest.writeByteArray(mPubKey);
    dest.writeByte(mAlg);
  }

  public static final Creator<CAPublicKey> CREATOR = new Creator<CAPublicKey>() {
    @Override
    public CAPublicKey createFromParcel(Parcel in) {
      return new CAPublicKey(in);
    }

    @Override
    public CAPublicKey[] newArray(int size) {
      return new CAPublicKey[size];
    }
  };

  public byte getAlg() {
    return mAlg;
  }

  public byte[] getDigest() {
    return mDigest;
  }

  public byte getDigestFlag() {
    return mDigestFlag;
  }

  public byte[] getExpDate() {
    return mExpDate;
  }

  public byte[] getExponent() {
    return mExponent;
  }

  public byte getIndex() {
    return mIndex;
  }

  /**
   * Getters return the held array itself, not a copy, and setters keep the caller's array. Later
   * edits to that array therefore show in this object.
   */
  public byte[] getPubKey() {
    return mPubKey;
  }

  public byte[] getRid() {
    return mRid;
  }

  public void setAlg(byte alg) {
    mAlg = alg;
  }

  public void setDigest(byte[] digest) {
    mDigest = digest;
  }

  public void setDigestFlag(byte digestFlag) {
    mDigestFlag = digestFlag;
  }

  public void setExpDate(byte[] expDate) {
    mExpDate = expDate;
  }

  public void setExponent(byte[] exponent) {
    mExponent = exponent;
  }

  public void setIndex(byte index) {
    mIndex = index;
  }

  public void setPubKey(byte[] pubKey) {
    mPubKey = pubKey;
  }

  public void setRid(byte[] rid) {
    mRid = rid;
  }
}
