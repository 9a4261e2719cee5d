package com.bellevan.apiservice.aidl.emv;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the POS terminal EMV service's parcelable of a card service id (offered to the
 * app through IEMVEventHandler.onServiceIDSelect).
 */
public class ServiceID implements Parcelable {
    public static final Parcelable.Creator<ServiceID> CREATOR = new Parcelable.Creator<ServiceID>() {
        @Override
        public ServiceID createFromParcel(Parcel in) {
            return new ServiceID(in.readString());
        }

        @Override
        public ServiceID[] newArray(int size) {
            return new ServiceID[size];
        }
    };

    private final String id;

    public ServiceID(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
    }
}
