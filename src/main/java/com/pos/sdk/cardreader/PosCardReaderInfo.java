/*
 * Carries the description of one card reader device (category, card type, channel, serial number
 * and attribute bytes) across binder calls as a Parcelable. writeToParcel, readFromParcel and
 * CREATOR all use the same field order: three ints, then the two byte arrays. Changing the order
 * in one of them without the others would misread fields. The copy constructor and copyFrom
 * duplicate the arrays, while the field-wise constructor keeps the caller's arrays as given.
 */
package com.pos.sdk.cardreader;

import android.os.Parcel;
import android.os.Parcelable;

import com.pos.sdk.utils.PosUtils;

import java.util.Arrays;

/**
 * 卡设备基本信息的类
 */
public class PosCardReaderInfo implements Parcelable {
	/**
	 * 卡设备分类
	 */
	public int mCategory = 0;

	/**
	 * 卡设备的类型
	 */
	public int mCardType = 0;

	/**
	 * 卡设备的通道
	 */
	public int mCardChannel = 0;

	/**
	 * 用于卡设备的序列号
	 */
	public byte[] mSerialNum = null;

	/**
	 * 卡设备的属性值
	 */
	public byte[] mAttribute = null;
	
	public PosCardReaderInfo() {
		
	}
	
	/**
	 * 构造函数
	 *
	 * @param category 卡设备分类
	 * @param cardType 卡设备的类型
	 * @param cardChannel 卡设备通道
	 * @param serialNum 卡设备序列号
	 * @param attribute 卡设备属性
	 */
	public PosCardReaderInfo(int category, int cardType, int cardChannel, byte[] serialNum, byte[] attribute) {
		mCategory = category ;
		mCardType = cardType ;
		mCardChannel = cardChannel ;
		// The arrays are stored by reference, so later changes to the caller's arrays show through
		// this object.
		mSerialNum = serialNum ;
		mAttribute = attribute ;
	}

	/**
	 * 构造函数
	 *
	 * @param info
	 */
	public PosCardReaderInfo(PosCardReaderInfo info) {
		mCategory = info.mCategory ;
		mCardType = info.mCardType ;
		mCardChannel = info.mCardChannel ;
		if(null != info.mSerialNum) {
			mSerialNum = Arrays.copyOf(info.mSerialNum, info.mSerialNum.length) ;
		}
		
		if(null != info.mAttribute) {
			mAttribute = Arrays.copyOf(info.mAttribute, info.mAttribute.length) ;
		}
	}

	public void copyFrom(PosCardReaderInfo info) {
		mCategory = info.mCategory ;
		mCardType = info.mCardType ;
		mCardChannel = info.mCardChannel ;
		// A null source array leaves this object's current array unchanged rather than clearing
		// it, whereas in the copy constructor the field simply stays null.
		if(null != info.mSerialNum) {
			mSerialNum = Arrays.copyOf(info.mSerialNum, info.mSerialNum.length) ;
		}
		
		if(null != info.mAttribute) {
			mAttribute = Arrays.copyOf(info.mAttribute, info.mAttribute.length) ;
		}
	}

	@Override
	public int describeContents() {
		return 0 ;
	}

	public void readFromParcel(Parcel in) {
		mCategory = in.readInt() ;
		mCardType = in.readInt() ;
		mCardChannel = in.readInt() ;
		mSerialNum = in.createByteArray() ;
		mAttribute = in.createByteArray() ;
	}

	@Override
    public String toString() {
		String str1 = "mCategory= " + mCategory + ", " ;
		String str2 = "mCardType= " + mCardType + ", " ;
		String str3 = "mCardChannel= " + mCardChannel + ", " ;
		String str4 = "mSerialNum= " + PosUtils.bytesToHexString(mSerialNum) + ", " ;
		String str5 = "mAttribute= " + PosUtils.bytesToHexString(mAttribute) ;
		
		return "PosCardReaderInfo:" + str1 + str2 + str3 + str4 + str5;
    }

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(mCategory) ;
		dest.writeInt(mCardType) ;
		dest.writeInt(mCardChannel) ;
		dest.writeByteArray(mSerialNum) ;
		dest.writeByteArray(mAttribute) ;
	}

	public static final Creator<PosCardReaderInfo> CREATOR
    = new Creator<PosCardReaderInfo>() {
        public PosCardReaderInfo createFromParcel(Parcel in) {
        	// Java evaluates arguments left to right, so the three readInt calls and two
        	// createByteArray calls consume the parcel in the order writeToParcel wrote it.
        	return new PosCardReaderInfo(in.readInt(), in.readInt(), in.readInt(), in.createByteArray(), in.createByteArray());
        }

        public PosCardReaderInfo[] newArray(int size) {
            return new PosCardReaderInfo[size];
        }
    };
}
