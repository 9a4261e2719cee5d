/*
 * Renders text as black on white bitmaps and serializes bitmaps into uncompressed 24-bit BMP file
 * bytes. Every bmpDrawText overload fills in defaults and ends in the eight-argument version:
 * 2-inch width, text size 22, left alignment, no bold, italic or underline, and the default
 * typeface. That version lays the text out with StaticLayout, draws it on an RGB_565 bitmap, and
 * stacks a 2-pixel white strip on top with mergeBitmap. bGetBmpFileData takes any bitmap, converts
 * it to RGB_565 if needed, and writes the header and pixel rows with the little-endian helpers at
 * the end of the class.
 */
package com.renratra.textimage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.io.IOException;
import java.nio.ByteBuffer;

public class TextGenerator {
    private static final int BMP_WIDTH_OF_TIMES = 4;
    private static final int BYTE_PER_PIXEL = 3;
    private static String TAG = "Text Generator";

    /**
     * Returns the complete BMP file as a byte array, or null when bmp is null or any step throws.
     * The size is 54 header bytes plus 3 bytes per pixel plus row padding; for example, 384 by 100
     * pixels needs no padding and gives 384 * 100 * 3 + 54 = 115254 bytes.
     */
    public static byte[] bGetBmpFileData(Bitmap bmp) {
        if (bmp == null) {
            return null;
        }

        // Bitmaps in other configs are first redrawn into RGB_565. If that conversion fails it
        // returns null, the first call inside the try then throws, and the method returns null.
        if (bmp.getConfig() != Bitmap.Config.RGB_565) {
            bmp = bmpConvertTo_24Bit(bmp);
        }

        int width;
        int height;
        int height2;
        boolean padRows;
        byte[] adjustBytes;
        int nAdjustedBytes;
        int nTotalBytes;
        int nAllPixels;
        int nAllPixels2;
        int[] pixels;
        ByteBuffer buffer;
        int nPixelOffset;
        int m;
        int n;

        try {
            width = bmp.getWidth();
            height = bmp.getHeight();
            height2 = height;
            padRows = isBmpWidthNot4Times(width);
            adjustBytes = null;
            nAdjustedBytes = 0;
            int diff = 0;
            int j;
            // Rows are padded only when width is not a multiple of 4, by (4 - width * 3 % 4)
            // bytes, all 0xFF. For example, width 5 gets 1 byte, so each row is 15 + 1 = 16
            // bytes, a multiple of 4 as BMP requires.
            if (padRows) {
                nAdjustedBytes = 4 - width * 3 % 4;
                adjustBytes = new byte[nAdjustedBytes];

                for (j = 0; j < nAdjustedBytes; ++j) {
                    adjustBytes[j] = -1;
                }

                diff = 1;
            }

            nAllPixels = width * height;
            nAllPixels2 = nAdjustedBytes * height;

            // The buffer is sized exactly, so every put below must add up to nTotalBytes; writing
            // past the end throws BufferOverflowException, which the catch turns into null.
            nTotalBytes = nAllPixels * 3 + nAllPixels2 + 54;
            pixels = new int[nAllPixels];
            width = bmp.getWidth();
            // getPixels yields one ARGB int per pixel, row by row from the top, with a stride
            // equal to width.
            bmp.getPixels(pixels, 0, width, 0, 0, width, bmp.getHeight());
            buffer = ByteBuffer.allocate(nTotalBytes);

            // The bytes 66 and 77 are the ASCII letters B and M that start a BMP file. The file
            // header is 14 bytes and the info header 40, hence the pixel offset of 54.
            buffer.put((byte)66);
            buffer.put((byte)77);
            buffer.put(writeInt(nTotalBytes));//bfSize
            buffer.put(writeShort((short)0));//bfReserved1
            buffer.put(writeShort((short)0));//bfReserved2
            nPixelOffset = 54;
            buffer.put(writeInt(nPixelOffset));//bfOffBits
            buffer.put(writeInt(40));//biSize
            buffer.put(writeInt(width));//biWidth

            buffer.put(writeInt(height2));//biHeight
            buffer.put(writeShort((short)1));//biPlanes
            buffer.put(writeShort((short)24));//biBitCount
            buffer.put(writeInt(0));//biCompression
            buffer.put(writeInt(nAllPixels2 + nAllPixels * 3));//biSizeImage
            buffer.put(writeInt(0));//biXPelsPerMeter
            buffer.put(writeInt(0));//biYPelsPerMeter
            buffer.put(writeInt(0));//biClrUsed
            buffer.put(writeInt(0));//BiCLRImportant

            // rows are written bottom-up, as BMP expects
            for(m = height2; m > 0; --m) {
                // Row m - 1 runs from index (m - 1) * width up to m * width - 1; with height 3,
                // the rows come out in the order 2, 1, 0.
                for(n = (m - 1) * width; n < m * width; ++n) {
                    buffer.put(write24BitForPixcel(pixels[n]));
                    // Padding goes after the last pixel of each row, and only when the width
                    // needed it.
                    if (diff != 0 && isBitmapWidthLastPixcel(width, n)) {
                        buffer.put(adjustBytes);
                    }
                }
            }

            return buffer.array();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Redraws the bitmap onto a new RGB_565 bitmap of the same size. A bitmap already in RGB_565
     * is returned as is, and null comes back if anything throws, including for a null input.
     */
    public static Bitmap bmpConvertTo_24Bit(Bitmap bitmap) {
        try {
            if (bitmap.getConfig() == Bitmap.Config.RGB_565) {
                return bitmap;
            } else {
                Bitmap converted = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(converted);
                Paint paint = new Paint();
                paint.setColor(Color.BLACK);
                canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
                return converted;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap bmpDrawText(ImageWidth width, String textData) {
        return bmpDrawText(width, textData, 22);
    }

    public static Bitmap bmpDrawText(ImageWidth width, String textData, int textSize) {
        return bmpDrawText(width, textData, textSize, Justify.ALIGN_LEFT);
    }

    public static Bitmap bmpDrawText(ImageWidth width, String textData, int textSize, Justify justify) {
        return bmpDrawText(width, textData, textSize, justify, false);
    }

    public static Bitmap bmpDrawText(ImageWidth width, String textData, int textSize, Justify justify, boolean fakeBoldText) {
        return bmpDrawText(width, textData, textSize, justify, fakeBoldText, false);
    }

    public static Bitmap bmpDrawText(ImageWidth width, String textData, int textSize, Justify justify, boolean fakeBoldText, boolean bItalic) {
        return bmpDrawText(width, textData, textSize, justify, fakeBoldText, bItalic, false);
    }

    public static Bitmap bmpDrawText(ImageWidth width, String textData, int textSize, Justify justify, boolean fakeBoldText, boolean bItalic, boolean underline) {
        return bmpDrawText(width, textData, textSize, justify, fakeBoldText, bItalic, underline, null);
    }

    public static Bitmap bmpDrawText(ImageWidth width, String textData, int textSize, Justify justify, boolean fakeBoldText, boolean bItalic, boolean underline, Typeface tf) {
        int widthPixels;
        // Only the two ImageWidth values are handled: 384 pixels for Inch_2 and 576 for Inch_3.
        // Any other value, including null, returns null before the text is checked.
        if(width == ImageWidth.Inch_2) {
            widthPixels = 384;
        } else {
            if(width != ImageWidth.Inch_3) {
                return null;
            }
            widthPixels = 576;
        }

        // Null or empty text throws IllegalArgumentException rather than returning null.
        if (textData != null && textData.length() != 0) {
            TextPaint textPaint = new TextPaint(Paint.LINEAR_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(textSize);
            if(fakeBoldText) {
                textPaint.setFakeBoldText(true);
            }

            if(bItalic) {
                // A negative horizontal skew slants the glyphs to imitate italics.
                textPaint.setTextSkewX(-0.25F);
            }

            if(underline) {
                textPaint.setUnderlineText(true);
            }

            if(tf != null) {
                textPaint.setTypeface(tf);
            }

            // A null justify keeps the default ALIGN_NORMAL, the same as ALIGN_LEFT.
            Layout.Alignment align = Layout.Alignment.ALIGN_NORMAL;
            if(justify == Justify.ALIGN_LEFT) {
                align = Layout.Alignment.ALIGN_NORMAL;
            } else if(justify == Justify.ALIGN_CENTER) {
                align = Layout.Alignment.ALIGN_CENTER;
            } else if(justify == Justify.ALIGN_RIGHT) {
                align = Layout.Alignment.ALIGN_OPPOSITE;
            }

            int reducedWidth = 0;
            // Right-aligned text is laid out 7 pixels narrower than the bitmap, which leaves a
            // 7-pixel margin at the right edge.
            if (align == Layout.Alignment.ALIGN_OPPOSITE) {
                reducedWidth = 7;
            }
            // Line spacing is 1.25 times the font spacing plus 1 pixel, and includepad true adds
            // room above and below for tall glyphs.
            StaticLayout sl = new StaticLayout(textData, textPaint, widthPixels - reducedWidth, align, 1.25F, 1.0F, true);
            int textHeight = sl.getHeight();
            // Odd layout heights are rounded up to even, so 45 becomes 46; with the 2-pixel strip
            // added later, the result is 48 rows tall.
            int bmpHeight = textHeight % 2 != 0 ? textHeight + 1 : textHeight;
            Bitmap bmp = Bitmap.createBitmap(widthPixels, bmpHeight, Bitmap.Config.RGB_565);

            Canvas canvas = new Canvas(bmp);
            Paint paint = new Paint(Paint.LINEAR_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            // Paints the background white before the black text is drawn.
            paint.setColor(Color.WHITE);
            canvas.drawPaint(paint);
            canvas.save();
            canvas.translate(0.0F, 0.0F);
            sl.draw(canvas);
            canvas.restore();

            // Reuses the white paint to fill a 2-pixel strip that mergeBitmap places above the
            // text, so the final height is bmpHeight + 2.
            Bitmap fillBmp = Bitmap.createBitmap(widthPixels, 2, Bitmap.Config.RGB_565);
            Canvas canvas1 = new Canvas(fillBmp);
            canvas1.drawPaint(paint);
            canvas1.save();
            canvas1.restore();
            return mergeBitmap(fillBmp, bmp);
        } else {
            throw new IllegalArgumentException(" Input stTextData is invalid ");
        }
    }

    public static Bitmap bmpDrawText(String textData) {
        return bmpDrawText(ImageWidth.Inch_2, textData, 22);
    }

    public static Bitmap bmpDrawText(String textData, int textSize) {
        return bmpDrawText(ImageWidth.Inch_2, textData, textSize, Justify.ALIGN_LEFT);
    }

    public static Bitmap bmpDrawText(String textData, int textSize, Justify justify) {
        return bmpDrawText(ImageWidth.Inch_2, textData, textSize, justify, false);
    }

    public static Bitmap bmpDrawText(String textData, int textSize, Justify justify, boolean fakeBoldText) {
        return bmpDrawText(ImageWidth.Inch_2, textData, textSize, justify, fakeBoldText, false);
    }

    public static Bitmap bmpDrawText(String textData, int textSize, Justify justify, boolean fakeBoldText, boolean bItalic) {
        return bmpDrawText(ImageWidth.Inch_2, textData, textSize, justify, fakeBoldText, bItalic, false);
    }

    public static Bitmap bmpDrawText(String textData, int textSize, Justify justify, boolean fakeBoldText, boolean bItalic, boolean underline) {
        return bmpDrawText(ImageWidth.Inch_2, textData, textSize, justify, fakeBoldText, bItalic, underline, null);
    }

    public static Bitmap bmpDrawText(String textData, int textSize, Justify justify, boolean fakeBoldText, boolean bItalic, boolean underline, Typeface tf) {
        return bmpDrawText(ImageWidth.Inch_2, textData, textSize, justify, fakeBoldText, bItalic, underline, tf);
    }

    /**
     * True for the last pixel of a row: with width 5, that is indices 4, 9, 14 and so on.
     */
    private static boolean isBitmapWidthLastPixcel(int nWidth, int n) {
        boolean b = false;
        if (n % nWidth == nWidth - 1) {
            b = true;
        }

        return b;
    }

    /**
     * True when width is not a multiple of 4, which is exactly when 3 * width bytes per row need
     * padding.
     */
    private static boolean isBmpWidthNot4Times(int width) {
        boolean ret = false;
        if (width % 4 > 0) {
            ret = true;
        }

        return ret;
    }

    public enum Justify {
        ALIGN_LEFT,
        ALIGN_CENTER,
        ALIGN_RIGHT
    }

    public enum ImageWidth {
        Inch_2,
        Inch_3
    }

    /**
     * Stacks bitmap1 above bitmap2 in a new RGB_565 bitmap as tall as both; returns null when
     * their widths differ.
     */
    public static Bitmap mergeBitmap(Bitmap bitmap1, Bitmap bitmap2) {
        Bitmap bitmap;
        int width;
        int height;

        if (bitmap1.getWidth() != bitmap2.getWidth()) {
            return null;
        } else {
            width = bitmap1.getWidth();
            height = bitmap1.getHeight() + bitmap2.getHeight();
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(bitmap1, 0.0F, 0.0F, null);
            canvas.drawBitmap(bitmap2, 0.0F, bitmap1.getHeight(), null);
            return bitmap;
        }
    }

    /**
     * Writes the low three bytes of an ARGB pixel in the blue, green, red order that 24-bit BMP
     * expects; alpha is dropped.
     */
    private static byte[] write24BitForPixcel(int pix) throws IOException {
        return new byte[] {(byte)(255 & pix), (byte)((65280 & pix) >> 8), (byte)((16711680 & pix) >> 16)};
    }

    /**
     * Little-endian: 54 becomes 36 00 00 00 in hex, low byte first.
     */
    private static byte[] writeInt(int i) throws IOException {
        byte[] bt = new byte[4];
        bt[0] = (byte)(i & 255);
        bt[1] = (byte)((65280 & i) >> 8);
        bt[2] = (byte)((16711680 & i) >> 16);
        bt[3] = (byte)((i & -16777216) >> 24);
        return bt;
    }

    /**
     * Little-endian two-byte form; for example, 24 becomes 18 00 in hex.
     */
    private static byte[] writeShort(short s) throws IOException {
        byte[] bt = new byte[2];
        bt[0] = (byte)(s & 255);
        bt[1] = (byte)((s & '\uff00') >> 8);
        return bt;
    }
}
