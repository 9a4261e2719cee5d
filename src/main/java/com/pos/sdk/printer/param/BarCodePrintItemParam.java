/*
 * Holds the content, size, type and alignment of one barcode print item and carries them across
 * Android process boundaries as a Parcelable. It is built either with the no-argument constructor
 * plus setters or with the four-argument constructor. writeToParcel and the Parcel constructor
 * must handle the same five fields in the same order: content, width, height, type, alignment.
 */
package com.pos.sdk.printer.param;

import android.os.Parcel;
import android.os.Parcelable;

public class BarCodePrintItemParam implements Parcelable {
    public static final Parcelable.Creator<BarCodePrintItemParam> CREATOR = new Parcelable.Creator<BarCodePrintItemParam>() {
        @Override // android.os.Parcelable.Creator
        public BarCodePrintItemParam createFromParcel(Parcel in) {
            return new BarCodePrintItemParam(in);
        }

        @Override // android.os.Parcelable.Creator
        public BarCodePrintItemParam[] newArray(int size) {
            return new BarCodePrintItemParam[size];
        }
    };
    private String barcodeContent;
    private int barcodeType;
    private int height;
    private int width;
    /**
     * Starts as LEFT, but the Parcel constructor and the four-argument constructor both overwrite
     * it, and either can store null.
     */
    private PrintItemAlign mItemAlign = PrintItemAlign.LEFT;

    protected BarCodePrintItemParam(Parcel in) {
        this.barcodeContent = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.barcodeType = in.readInt();
        // The alignment travels as its enum ordinal, with -1 standing for null; the ordinal maps
        // back correctly only if PrintItemAlign declares its constants in the same order on both
        // sides.
        int tmpItemAlign = in.readInt();
        this.mItemAlign = tmpItemAlign == -1 ? null : PrintItemAlign.values()[tmpItemAlign];
    }

    public BarCodePrintItemParam() {
    }

    /**
     * Leaves barcodeType at 0, so a caller that needs another type must call setBarcodeType
     * afterwards.
     */
    public BarCodePrintItemParam(String barcodeContent, int width, int height, PrintItemAlign align) {
        this.barcodeContent = barcodeContent;
        this.width = width;
        this.height = height;
        this.mItemAlign = align;
    }

    public String getBarcodeContent() {
        return this.barcodeContent;
    }

    public void setBarcodeContent(String barcodeContent) {
        this.barcodeContent = barcodeContent;
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public PrintItemAlign getItemAlign() {
        return this.mItemAlign;
    }

    public void setItemAlign(PrintItemAlign align) {
        this.mItemAlign = align;
    }

    public void setBarcodeType(int type) {
        this.barcodeType = type;
    }

    public int getBarcodeType() {
        return this.barcodeType;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.barcodeContent);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.barcodeType);
        // Mirrors the read order in the Parcel constructor; changing one order without the other
        // shifts every later field.
        dest.writeInt(this.mItemAlign == null ? -1 : this.mItemAlign.ordinal());
    }
}
