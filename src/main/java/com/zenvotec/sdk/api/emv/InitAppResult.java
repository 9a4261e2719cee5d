/*
 * Holds two ints, ret and path, so they can cross Android process boundaries as a Parcelable.
 * writeToParcel and the Parcel constructor move them in one fixed order, so changing that order on
 * either side would swap the values.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

public class InitAppResult implements Parcelable {
    private int ret;
    private int path;

    public InitAppResult() {
    }

    protected InitAppResult(Parcel in) {
        // Reads ret before path, mirroring writeToParcel.
        ret = in.readInt();
        path = in.readInt();
    }

    public static final Creator<InitAppResult> CREATOR = new Creator<InitAppResult>() {
        @Override
        public InitAppResult createFromParcel(Parcel in) {
            return new InitAppResult(in);
        }

        @Override
        public InitAppResult[] newArray(int size) {
            return new InitAppResult[size];
        }
    };

    public int getPath() {
        return path;
    }

    public int getRet() {
        return ret;
    }

    public void setPath(int path) {
        this.path = path;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    @Override
    public int describeContents() {
        // No file descriptors are flattened, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ret);
        dest.writeInt(path);
    }
}
