/*
 * Enumerates four LED colors, each with an inner code, and marshals them across Binder as their
 * ordinal.
 */
package com.pos.sdk.led;

import android.os.Parcel;
import android.os.Parcelable;

public enum LedColor implements Parcelable {
    BLUE(0), YELLOW(1), GREEN(2), RED(3);

    /**
     * As listed, innerType equals the ordinal for every constant, but parcels carry the ordinal,
     * so the two drift apart if constants are reordered or codes changed.
     */
    private int innerType;
    public static final Creator<LedColor> CREATOR = new Creator<LedColor>() {
        @Override
        public LedColor createFromParcel(Parcel in) {
            // Indexes values() by the int read, so 2 gives GREEN; an int outside 0 to 3 throws
            // ArrayIndexOutOfBoundsException.
            return LedColor.values()[in.readInt()];
        }

        @Override
        public LedColor[] newArray(int size) {
            return new LedColor[size];
        }
    };

    LedColor(int code) {
        innerType = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getInnerType() {
        return innerType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }
}
