/*
 * Moves a result code and a needOnline int through a Parcel. Both are written as plain ints, ret
 * then needOnline, and the protected constructor, which CREATOR calls, reads them back in that
 * order.
 */
package com.zenvotec.sdk.api.emv;

import android.os.Parcel;
import android.os.Parcelable;

public class NeedOnlineParam implements Parcelable {
    private int ret;
    private int needOnline;

    public NeedOnlineParam() {
    }

    protected NeedOnlineParam(Parcel in) {
        ret = in.readInt();
        needOnline = in.readInt();
    }

    /**
     * CREATOR is the static field the Android Parcelable mechanism looks up to rebuild instances
     * and arrays of this type.
     */
    public static final Creator<NeedOnlineParam> CREATOR = new Creator<NeedOnlineParam>() {
        @Override
        public NeedOnlineParam createFromParcel(Parcel in) {
            return new NeedOnlineParam(in);
        }

        @Override
        public NeedOnlineParam[] newArray(int size) {
            return new NeedOnlineParam[size];
        }
    };

    public int getNeedOnline() {
        return needOnline;
    }

    public int getRet() {
        return ret;
    }

    public void setNeedOnline(int needOnline) {
        this.needOnline = needOnline;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ret);
        dest.writeInt(needOnline);
    }
}
