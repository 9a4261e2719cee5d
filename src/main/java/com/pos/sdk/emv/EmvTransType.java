/*
 * Lists transaction types, each carrying a fixed integer code read through getInnerType, and makes
 * the enum parcelable by writing and reading its constant name.
 */
package com.pos.sdk.emv;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 交易类型
 *
 */
public enum EmvTransType implements Parcelable {

    SALE_GOODS(0x01), SALE_GOODS_SERVICES(0x02), CASH(0x03), CASH_BACK(0x04),
    QUERY(0x05), TRANSFER(0x06), MANAGEMENT(0x07), DEPOSIT(0x08),
    PAYMENT(0x09), AUTH(0x0C), CANCEL(0x12), REFUND(0x13), BILL_PAYMENT(0x15),
    GET_DATA(0x18), PUT_DATA(0x19), OTHER(0x1A), SPECIAL(0xEE);

    private int innerType;

    EmvTransType(int innerType) {
        this.innerType = innerType;
    }

    /**
     * Get integer type
     *
     * @return integer type
     */
    public int getInnerType() {
        return innerType;
    }

    public static final Creator<EmvTransType> CREATOR = new Creator<EmvTransType>() {

        @Override
        public EmvTransType createFromParcel(Parcel parcel) {
            // Rebuilds the constant from the name that writeToParcel wrote. A name this enum does
            // not define makes valueOf throw IllegalArgumentException.
            return EmvTransType.valueOf(parcel.readString());
        }

        @Override
        public EmvTransType[] newArray(int size) {
            return new EmvTransType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the name rather than the ordinal or the code, so reordering constants leaves
        // parcels decodable, while renaming a constant does not.
        dest.writeString(name());
    }
}
