/*
 * Carries one card read's track, expiry, chip, holder and reader fields between processes through
 * an Android Parcel. writeToParcel writes the twelve fields in a fixed order. CREATOR and
 * readFromParcel read them back in that same order, so the three sequences must stay aligned. Each
 * boolean travels as a single byte.
 */
package com.renratra.sdkservice;

import android.os.Parcel;
import android.os.Parcelable;

public class CardMap implements Parcelable {

	private String track1;
	private String track3;
	private String expire;
	private boolean haveIC;
	private String country;
	private String sc;
	private String holder;
	private String atr;
	private String uuid;
	private String type;
	private String ats;
	private boolean isM1;

	public CardMap() {
	}

	/**
	 * Builds a fresh instance through the setters, reading values in the exact order writeToParcel
	 * writes them; reading one field out of place would shift every later value into the wrong
	 * field.
	 */
	public static final Parcelable.Creator<CardMap> CREATOR = new Parcelable.Creator<CardMap>() {
		@Override
		public CardMap createFromParcel(Parcel parcel) {
			CardMap cardMap = new CardMap();
			cardMap.setTrack1(parcel.readString());
			cardMap.setTrack3(parcel.readString());
			cardMap.setExpire(parcel.readString());
			// The writer stores 1 or 0, and here any nonzero byte becomes true.
			cardMap.setHaveIC(parcel.readByte() != 0);
			cardMap.setCountry(parcel.readString());
			cardMap.setSc(parcel.readString());
			cardMap.setHolder(parcel.readString());
			cardMap.setAtr(parcel.readString());
			cardMap.setUuid(parcel.readString());
			cardMap.setType(parcel.readString());
			cardMap.setAts(parcel.readString());
			cardMap.setM1(parcel.readByte() != 0);
			return cardMap;
		}

		@Override
		public CardMap[] newArray(int i) {
			return new CardMap[i];
		}
	};

	public String getAtr() {
		return atr;
	}

	public String getAts() {
		return ats;
	}

	public String getCountry() {
		return country;
	}

	public String getExpire() {
		return expire;
	}

	public String getHolder() {
		return holder;
	}

	public String getSc() {
		return sc;
	}

	public String getTrack1() {
		return track1;
	}

	public String getTrack3() {
		return track3;
	}

	public String getType() {
		return type;
	}

	public String getUuid() {
		return uuid;
	}

	public boolean isHaveIC() {
		return haveIC;
	}

	public boolean isM1() {
		return isM1;
	}

	/**
	 * Refills this existing instance in the same order as CREATOR. Unlike CREATOR, a boolean is
	 * true only when its byte is exactly 1, which matches the 1/0 bytes writeToParcel produces.
	 */
	public void readFromParcel(Parcel parcel) {
		this.track1 = parcel.readString();
		this.track3 = parcel.readString();
		this.expire = parcel.readString();
		this.haveIC = (parcel.readByte() == 1 ? true : false);
		this.country = parcel.readString();
		this.sc = parcel.readString();
		this.holder = parcel.readString();
		this.atr = parcel.readString();
		this.uuid = parcel.readString();
		this.type = parcel.readString();
		this.ats = parcel.readString();
		this.isM1 = parcel.readByte() == 1 ? true : false;
	}

	public void setAtr(String atr) {
		this.atr = atr;
	}

	public void setAts(String ats) {
		this.ats = ats;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setExpire(String expire) {
		this.expire = expire;
	}

	public void setHaveIC(boolean haveIC) {
		this.haveIC = haveIC;
	}

	public void setHolder(String holder) {
		this.holder = holder;
	}

	public void setM1(boolean m1) {
		isM1 = m1;
	}

	public void setSc(String sc) {
		this.sc = sc;
	}

	public void setTrack1(String track1) {
		this.track1 = track1;
	}

	public void setTrack3(String track3) {
		this.track3 = track3;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	/**
	 * Emits each field as name:value followed by a comma, the last one included, so a blank object
	 * gives "track1:null,...,isM1:false,".
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("track1:").append(track1).append(",");
		builder.append("track3:").append(track3).append(",");
		builder.append("expire:").append(expire).append(",");
		builder.append("haveIC:").append(haveIC).append(",");
		builder.append("country:").append(country).append(",");
		builder.append("sc:").append(sc).append(",");
		builder.append("holder:").append(holder).append(",");
		builder.append("atr:").append(atr).append(",");
		builder.append("uuid:").append(uuid).append(",");
		builder.append("type:").append(type).append(",");
		builder.append("ats:").append(ats).append(",");
		builder.append("isM1:").append(isM1).append(",");
		return builder.toString();
	}

	@Override
	public int describeContents() {
		// Zero means the flattened data holds no special objects such as file descriptors.
		return 0;
	}

	/**
	 * This write order is the wire format for both readers, so a new field needs the same position
	 * in all three places. The flags argument does not change the output.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.track1);
		dest.writeString(this.track3);
		dest.writeString(this.expire);
		// Encoded as 1 or 0 so both reader variants decode it the same way.
		dest.writeByte((byte) (haveIC ? 1 : 0));
		dest.writeString(this.country);
		dest.writeString(this.sc);
		dest.writeString(this.holder);
		dest.writeString(this.atr);
		dest.writeString(this.uuid);
		dest.writeString(this.type);
		dest.writeString(this.ats);
		dest.writeByte((byte) (isM1 ? 1 : 0));
	}
}
