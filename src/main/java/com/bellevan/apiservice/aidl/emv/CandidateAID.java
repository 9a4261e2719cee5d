/*
 * Holds one entry of the list passed to onAppSelect, made of six byte arrays and one byte, and
 * moves it across Binder as a Parcelable. writeToParcel and the Parcel constructor walk the same
 * seven fields in the same order. A field added or moved on one side only would shift every later
 * read. getCREATOR exposes the same static CREATOR that the Stub passes to createTypedArrayList.
 */
package com.bellevan.apiservice.aidl.emv;

import android.os.Parcel;
import android.os.Parcelable;

public class CandidateAID implements Parcelable {
  private byte[] appname_tag9F12;
  private byte[] API_tag87;
  private byte[] ppse_ASRPD_tag9F0A;
  private byte[] ADF_ASRPD_tagxxxx;
  private byte codeTableIndex_tag9F11;
  private byte[] applicationLabel_tag50;
  private byte[] DFName_tag84;

  public CandidateAID() {
  }

  /**
   * Fields are read in this order: appname, API, ppse, ADF, the single code-table byte, label,
   * DFName. A null array sent by writeToParcel comes back null.
   */
  protected CandidateAID(Parcel in) {
    appname_tag9F12 = in.createByteArray();
    API_tag87 = in.createByteArray();
    ppse_ASRPD_tag9F0A = in.createByteArray();
    ADF_ASRPD_tagxxxx = in.createByteArray();
    codeTableIndex_tag9F11 = in.readByte();
    applicationLabel_tag50 = in.createByteArray();
    DFName_tag84 = in.createByteArray();
  }

  public static final Creator<CandidateAID> CREATOR = new Creator<CandidateAID>() {
    @Override
    public CandidateAID createFromParcel(Parcel in) {
      return new CandidateAID(in);
    }

    @Override
    public CandidateAID[] newArray(int size) {
      return new CandidateAID[size];
    }
  };

  public static Creator<CandidateAID> getCREATOR() {
    return CREATOR;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Getters hand out the stored array, not a copy, and setters keep the caller's array reference.
   */
  public byte[] getADF_ASRPD_tagxxxx() {
    return ADF_ASRPD_tagxxxx;
  }

  public byte[] getAPI_tag87() {
    return API_tag87;
  }

  public byte[] getApplicationLabel_tag50() {
    return applicationLabel_tag50;
  }

  public byte[] getAppname_tag9F12() {
    return appname_tag9F12;
  }

  public byte getCodeTableIndex_tag9F11() {
    return codeTableIndex_tag9F11;
  }

  public byte[] getDFName_tag84() {
    return DFName_tag84;
  }

  public byte[] getPpse_ASRPD_tag9F0A() {
    return ppse_ASRPD_tag9F0A;
  }

  public void setADF_ASRPD_tagxxxx(byte[] ADF_ASRPD_tagxxxx) {
    this.ADF_ASRPD_tagxxxx = ADF_ASRPD_tagxxxx;
  }

  public void setAPI_tag87(byte[] API_tag87) {
    this.API_tag87 = API_tag87;
  }

  public void setApplicationLabel_tag50(byte[] applicationLabel_tag50) {
    this.applicationLabel_tag50 = applicationLabel_tag50;
  }

  public void setAppname_tag9F12(byte[] appname_tag9F12) {
    this.appname_tag9F12 = appname_tag9F12;
  }

  public void setCodeTableIndex_tag9F11(byte codeTableIndex_tag9F11) {
    this.codeTableIndex_tag9F11 = codeTableIndex_tag9F11;
  }

  public void setDFName_tag84(byte[] DFName_tag84) {
    this.DFName_tag84 = DFName_tag84;
  }

  public void setPpse_ASRPD_tag9F0A(byte[] ppse_ASRPD_tag9F0A) {
    this.ppse_ASRPD_tag9F0A = ppse_ASRPD_tag9F0A;
  }

  /**
   * This must stay in step with the Parcel constructor. The one byte field sits fifth, between
   * ADF_ASRPD_tagxxxx and applicationLabel_tag50.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeByteArray(appname_tag9F12);
    dest.writeByteArray(API_tag87);
    dest.writeByteArray(ppse_ASRPD_tag9F0A);
    dest.writeByteArray(ADF_ASRPD_tagxxxx);
    dest.writeByte(codeTableIndex_tag9F11);
    dest.writeByteArray(applicationLabel_tag50);
    dest.writeByteArray(DFName_tag84);
  }
}
