/*
 * Wraps a single byte so it can cross a Binder call as a Parcelable; it is the argument passed to
 * onCardHolderVerify in the event handler.
 */
package com.bellevan.apiservice.aidl.emv;

import android.os.Parcel;
import android.os.Parcelable;

public class CVMMethod implements Parcelable {
  private byte mCVM;

  public CVMMethod() {

  }

  /**
   * Reads the one byte that writeToParcel writes. An object made with the empty constructor holds
   * 0.
   */
  protected CVMMethod(Parcel in) {
    mCVM = in.readByte();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByte(mCVM);
  }

  public static final Creator<CVMMethod> CREATOR = new Creator<CVMMethod>() {
    @Override
    public CVMMethod createFromParcel(Parcel in) {
      return new CVMMethod(in);
    }

    @Override
    public CVMMethod[] newArray(int size) {
      return new CVMMethod[size];
    }
  };

  public byte getCVM() {
    return mCVM;
  }

  public void setCVM(byte CVM) {
    mCVM = CVM;
  }
}
