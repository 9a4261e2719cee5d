/*
 * Parcelable holder for one key's settings: the ints x, y, w, h, a keyFuc string, an optional
 * keyText, and text size, text colour, background colour, stroke colour and stroke width. Values
 * are set through the constructors or setters. The object crosses processes through writeToParcel
 * and CREATOR, which rebuilds it with the private Parcel constructor.
 */
package com.cylalix.tysecuritypin.customkeyboard.model;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

public class KeyInfo implements Parcelable {

    private int x, y, w, h;
    // 按键功能
    private String keyFuc;
    /**
     * keyText is not set by either public constructor and stays null until setKeyText. It is still
     * parcelled, and writeString and readString carry a null through unchanged.
     */
    private String keyText;
    private int txvSize;    // 按键文字大小
    private int txvColor;  // 按键文字颜色
    private int bgColor;    // 按键背景颜色
    private int strokeColor;  // 边框颜色
    private int strokeWidth;  // 边框宽度

    public KeyInfo(int x, int y, int w, int h, String keyFuc) {
        // The defaults are text size 24, black text on a white background, and a black stroke of
        // width 1.
        this(x, y, w, h, keyFuc, 24, Color.BLACK, Color.WHITE, Color.BLACK, 1);
    }

    public KeyInfo(int x, int y, int w, int h, String keyFuc, int txvSize, int txvColor, int bgColor, int strokeColor, int strokeWidth) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        this.keyFuc = keyFuc;
        this.txvSize = txvSize;
        this.txvColor = txvColor;
        this.bgColor = bgColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getH() {
        return h;
    }

    public String getKeyFuc() {
        return keyFuc;
    }

    public String getKeyText() {
        return keyText;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public int getTxvColor() {
        return txvColor;
    }

    public int getTxvSize() {
        return txvSize;
    }

    public int getW() {
        return w;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setH(int h) {
        this.h = h;
    }

    public void setKeyFuc(String keyFuc) {
        this.keyFuc = keyFuc;
    }

    public void setKeyText(String keyText) {
        this.keyText = keyText;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setTxvColor(int txvColor) {
        this.txvColor = txvColor;
    }

    public void setTxvSize(int txvSize) {
        this.txvSize = txvSize;
    }

    public void setW(int w) {
        this.w = w;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    @Override
    public String toString() {
        return "KeyInfo{" +
                "x=" + x +
                ", y=" + y +
                ", w=" + w +
                ", h=" + h +
                ", keyFuc='" + keyFuc + '\'' +
                ", keyText='" + keyText + '\'' +
                ", txvSize=" + txvSize +
                ", txvColor=" + txvColor +
                ", bgColor=" + bgColor +
                ", strokeColor=" + strokeColor +
                ", strokeWidth=" + strokeWidth +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format. The Parcel constructor must read the same
        // fields in the same order and types, or every value after the first mismatch lands in the
        // wrong field.
        dest.writeInt(x);
        dest.writeInt(y);
        dest.writeInt(w);
        dest.writeInt(h);
        dest.writeString(keyFuc);
        dest.writeString(keyText);
        dest.writeInt(txvSize);
        dest.writeInt(txvColor);
        dest.writeInt(bgColor);
        dest.writeInt(strokeColor);
        dest.writeInt(strokeWidth);
    }

    /**
     * Parcelable requires this field. The framework calls createFromParcel when unpacking and
     * newArray when building typed arrays.
     */
    public static final Parcelable.Creator<KeyInfo> CREATOR = new Parcelable.Creator<KeyInfo>() {

        @Override
        public KeyInfo createFromParcel(Parcel source) {
            return new KeyInfo(source);
        }

        @Override
        public KeyInfo[] newArray(int size) {
            return new KeyInfo[size];
        }

    };

    /**
     * The constructor is private, so parcels are read back through CREATOR, and it mirrors
     * writeToParcel field for field.
     */
    private KeyInfo(Parcel source) {
        x = source.readInt();
        y = source.readInt();
        w = source.readInt();
        h = source.readInt();
        keyFuc = source.readString();
        keyText = source.readString();
        txvSize = source.readInt();
        txvColor = source.readInt();
        bgColor = source.readInt();
        strokeColor = source.readInt();
        strokeWidth = source.readInt();
    }

}
