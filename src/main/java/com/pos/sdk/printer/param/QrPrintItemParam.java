/*
 * Describes a QR print item, made of the text to encode, a width, an error-correction level and an
 * alignment, and sends it across processes as a Parcelable. writeToParcel and the Parcel
 * constructor share the order: text, width, level, alignment.
 */
package com.pos.sdk.printer.param;

import android.os.Parcel;
import android.os.Parcelable;

public class QrPrintItemParam implements Parcelable {
    /**
     * The four constants number the L, M, Q and H correction levels from 1 to 4;
     * setErrorCorrectingLevel accepts any int and does not restrict it to these values.
     */
    public static final int ERROR_LEVEL_H = 4;
    public static final int ERROR_LEVEL_L = 1;
    public static final int ERROR_LEVEL_M = 2;
    public static final int ERROR_LEVEL_Q = 3;
    public static final Parcelable.Creator<QrPrintItemParam> CREATOR = new Parcelable.Creator<QrPrintItemParam>() {
        @Override // android.os.Parcelable.Creator
        public QrPrintItemParam createFromParcel(Parcel in) {
            return new QrPrintItemParam(in);
        }

        @Override // android.os.Parcelable.Creator
        public QrPrintItemParam[] newArray(int size) {
            return new QrPrintItemParam[size];
        }
    };
    private String mQRCode;
    private int mQrWidth;
    private PrintItemAlign mItemAlign = PrintItemAlign.LEFT;
    /**
     * 2 equals ERROR_LEVEL_M, the level kept when no setter or parcel supplies one.
     */
    private int mErrorCorrectingLevel = 2;

    protected QrPrintItemParam(Parcel in) {
        this.mQRCode = in.readString();
        this.mQrWidth = in.readInt();
        this.mErrorCorrectingLevel = in.readInt();
        int tmpItemAlign = in.readInt();
        // -1 restores a null alignment; any other value is an ordinal into PrintItemAlign.values()
        // and depends on the writer using the same enum order.
        this.mItemAlign = tmpItemAlign == -1 ? null : PrintItemAlign.values()[tmpItemAlign];
    }

    public QrPrintItemParam() {
    }

    public PrintItemAlign getItemAlign() {
        return this.mItemAlign;
    }

    public void setItemAlign(PrintItemAlign itemAlign) {
        this.mItemAlign = itemAlign;
    }

    public String getQRCode() {
        return this.mQRCode;
    }

    public void setQRCode(String qRCode) {
        this.mQRCode = qRCode;
    }

    public int getErrorCorrectingLevel() {
        return this.mErrorCorrectingLevel;
    }

    public void setErrorCorrectingLevel(int errorCorrectingLevel) {
        this.mErrorCorrectingLevel = errorCorrectingLevel;
    }

    public int getQrWidth() {
        return this.mQrWidth;
    }

    public void setQrWidth(int qrWidth) {
        this.mQrWidth = qrWidth;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mQRCode);
        dest.writeInt(this.mQrWidth);
        dest.writeInt(this.mErrorCorrectingLevel);
        // Must stay the last write, since the Parcel constructor reads the alignment last.
        dest.writeInt(this.mItemAlign == null ? -1 : this.mItemAlign.ordinal());
    }
}
