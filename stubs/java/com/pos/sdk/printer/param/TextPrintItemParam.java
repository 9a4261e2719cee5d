package com.pos.sdk.printer.param;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the POS printer SDK's text print item (a parcelable).
 */
public class TextPrintItemParam implements BaseTextPrintItemParam, Parcelable {
    public static final Parcelable.Creator<TextPrintItemParam> CREATOR = new Parcelable.Creator<TextPrintItemParam>() {
        @Override
        public TextPrintItemParam createFromParcel(Parcel in) {
            return new TextPrintItemParam(in);
        }

        @Override
        public TextPrintItemParam[] newArray(int size) {
            return new TextPrintItemParam[size];
        }
    };

    private String content;
    private int textSize;
    private boolean bold;
    private PrintItemAlign itemAlign = PrintItemAlign.LEFT;

    public TextPrintItemParam() {
    }

    protected TextPrintItemParam(Parcel in) {
        content = in.readString();
        textSize = in.readInt();
        bold = in.readByte() != 0;
        itemAlign = PrintItemAlign.values()[in.readInt()];
    }

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public void setTextSize(int textSize) { this.textSize = textSize; }
    public void setBold(boolean bold) { this.bold = bold; }
    public void setItemAlign(PrintItemAlign itemAlign) { this.itemAlign = itemAlign; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeInt(textSize);
        dest.writeByte((byte) (bold ? 1 : 0));
        dest.writeInt(itemAlign.ordinal());
    }
}
