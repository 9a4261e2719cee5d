/*
 * Groups several text print items with a float array named scale and parcels both, writing scale
 * first and then the items as a typed array. The items are rebuilt through
 * TextPrintItemParam.CREATOR. Neither array is checked, so either may be null or the two may
 * differ in length.
 */
package com.pos.sdk.printer.param;

import android.os.Parcel;
import android.os.Parcelable;

public class MultipleTextPrintItemParam implements BaseTextPrintItemParam, Parcelable {
    public static final Parcelable.Creator<MultipleTextPrintItemParam> CREATOR = new Parcelable.Creator<MultipleTextPrintItemParam>() {
        @Override // android.os.Parcelable.Creator
        public MultipleTextPrintItemParam createFromParcel(Parcel in) {
            return new MultipleTextPrintItemParam(in);
        }

        @Override // android.os.Parcelable.Creator
        public MultipleTextPrintItemParam[] newArray(int size) {
            return new MultipleTextPrintItemParam[size];
        }
    };
    private TextPrintItemParam[] mTextPrintItemParam;
    private float[] scale;

    protected MultipleTextPrintItemParam(Parcel in) {
        this.scale = in.createFloatArray();
        // Reads must follow the write order in writeToParcel; swapping these two calls would parse
        // the float data as the typed-array header.
        this.mTextPrintItemParam = in.createTypedArray(TextPrintItemParam.CREATOR);
    }

    public MultipleTextPrintItemParam(float[] scale, TextPrintItemParam[] printItems) {
        this.scale = scale;
        this.mTextPrintItemParam = printItems;
    }

    public MultipleTextPrintItemParam() {
    }

    public float[] getScale() {
        return this.scale;
    }

    public void setScale(float[] scale) {
        this.scale = scale;
    }

    public TextPrintItemParam[] getTextPrintItemParam() {
        return this.mTextPrintItemParam;
    }

    public void setTextPrintItemParam(TextPrintItemParam[] textPrintItemParam) {
        this.mTextPrintItemParam = textPrintItemParam;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloatArray(this.scale);
        // Each element is written by its own writeToParcel, with the same flags passed through.
        dest.writeTypedArray(this.mTextPrintItemParam, flags);
    }
}
