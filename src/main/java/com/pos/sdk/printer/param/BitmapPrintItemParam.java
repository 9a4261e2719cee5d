/*
 * Carries a bitmap print item, made of raw image bytes with an alignment, width and height,
 * through a Parcel. writeToParcel and the Parcel constructor share the field order: bytes,
 * alignment, width, height. Outside unparceling, it is built with the no-argument constructor and
 * setters.
 */
package com.pos.sdk.printer.param;

import android.os.Parcel;
import android.os.Parcelable;

public class BitmapPrintItemParam implements Parcelable {
    public static final Parcelable.Creator<BitmapPrintItemParam> CREATOR = new Parcelable.Creator<BitmapPrintItemParam>() {
        @Override // android.os.Parcelable.Creator
        public BitmapPrintItemParam createFromParcel(Parcel in) {
            return new BitmapPrintItemParam(in);
        }

        @Override // android.os.Parcelable.Creator
        public BitmapPrintItemParam[] newArray(int size) {
            return new BitmapPrintItemParam[size];
        }
    };
    private byte[] mBitmap;
    private PrintItemAlign mItemAlign = PrintItemAlign.LEFT;
    private int mWidth;
    private int mHeight;

    protected BitmapPrintItemParam(Parcel in) {
        // A null array written by writeByteArray comes back as null here, so getBitmap may return
        // null after a round trip.
        this.mBitmap = in.createByteArray();
        int tmpItemAlign = in.readInt();
        // -1 marks a null alignment; any other value indexes PrintItemAlign.values() and relies on
        // the writer using the same enum order.
        this.mItemAlign = tmpItemAlign == -1 ? null : PrintItemAlign.values()[tmpItemAlign];
        this.mWidth = in.readInt();
        this.mHeight = in.readInt();
    }

    public BitmapPrintItemParam() {
    }

    public byte[] getBitmap() {
        return this.mBitmap;
    }

    public void setBitmap(byte[] bitmap) {
        this.mBitmap = bitmap;
    }

    public PrintItemAlign getItemAlign() {
        return this.mItemAlign;
    }

    public void setItemAlign(PrintItemAlign itemAlign) {
        this.mItemAlign = itemAlign;
    }

    public int getWidth() {
        return this.mWidth;
    }

    public void setWidth(int width) {
        this.mWidth = width;
    }

    public int getHeight() {
        return this.mHeight;
    }

    public void setHeight(int height) {
        this.mHeight = height;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        // setBitmap stores the caller's array reference without copying, so edits the caller makes
        // to that array before this call change what gets parceled.
        dest.writeByteArray(this.mBitmap);
        dest.writeInt(this.mItemAlign == null ? -1 : this.mItemAlign.ordinal());
        dest.writeInt(this.mWidth);
        dest.writeInt(this.mHeight);
    }
}
