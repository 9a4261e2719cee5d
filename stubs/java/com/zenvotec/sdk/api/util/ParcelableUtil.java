package com.zenvotec.sdk.api.util;

import android.os.Parcel;

/**
 * Stand-in for the parcel helper of the Evolte AF930 SDK: a byte array (or null) written to and
 * read back from a Parcel.
 */
public class ParcelableUtil {
    public static void writeByteArray(Parcel dest, byte[] data) {
        dest.writeByteArray(data);
    }

    public static byte[] readByteArray(Parcel in) {
        return in.createByteArray();
    }
}
