package com.pos.sdk.magcard;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the POS terminal's magnetic track data (a parcelable): the bytes of tracks 1 to 3,
 * as the card reader service sends them to IMagCardListener.
 */
public class TrackData implements Parcelable {
    public static final Parcelable.Creator<TrackData> CREATOR = new Parcelable.Creator<TrackData>() {
        @Override
        public TrackData createFromParcel(Parcel in) {
            return new TrackData(in);
        }

        @Override
        public TrackData[] newArray(int size) {
            return new TrackData[size];
        }
    };

    private final byte[] track1;
    private final byte[] track2;
    private final byte[] track3;

    protected TrackData(Parcel in) {
        track1 = in.createByteArray();
        track2 = in.createByteArray();
        track3 = in.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(track1);
        dest.writeByteArray(track2);
        dest.writeByteArray(track3);
    }
}
