/*
 * Turns text into a black-and-white Bitmap of a CODE_128 barcode or a QR code using ZXing's
 * MultiFormatWriter. encodeAsBitmap picks the format from a flag, adds a UTF-8 character-set hint
 * only when some character is above 0xFF, then copies the encoder's bit matrix into an ARGB_8888
 * bitmap pixel by pixel. Null input and any encoding failure give null rather than an exception.
 */
package com.rentevan.mTerminal100.zxing.qrscanner;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

public class BarcodeCustom {
    private static final int WHITE = Color.WHITE;
    private static final int BLACK = Color.BLACK;

    private void setImage() {
        try {
            encodeAsBitmap("123456",true,600,300);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Width and height are the requested size; the returned bitmap takes its size from the matrix
     * ZXing hands back.
     */
    public Bitmap encodeAsBitmap(String contentsToEncode, boolean isBarcode, int barcodeWidth, int barcodeHeight) throws Exception {
        if (contentsToEncode == null) {
            return null;
        }
        Bitmap bitmap = null;
        try {
            Map<EncodeHintType, Object> hints = null;
            // Null when no character needs more than one byte, in which case no character-set hint
            // is passed at all.
            String encoding = guessAppropriateEncoding(contentsToEncode);
            if (encoding != null) {
                hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
                hints.put(EncodeHintType.CHARACTER_SET, encoding);
            }
            MultiFormatWriter writer = new MultiFormatWriter();
            BitMatrix result;
            try {
                if (isBarcode) {
                    result = writer.encode(contentsToEncode, BarcodeFormat.CODE_128, barcodeWidth, barcodeHeight, hints);
                } else {
                    result = writer.encode(contentsToEncode, BarcodeFormat.QR_CODE, barcodeWidth, barcodeHeight, hints);
                }
            } catch (IllegalArgumentException iae) {
                // Unsupported format
                return null;
            }
            int width = result.getWidth();
            int height = result.getHeight();
            // Row-major layout: pixel (x, y) sits at y*width + x, e.g. with width 600 the pixel at
            // column 5, row 2 goes to index 1205.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
                }
            }

            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Stride equals width, matching the row-major layout the loop built.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    /**
     * Returns UTF-8 as soon as a char above 0xFF appears, e.g. "é" (0xE9) alone gives null but "€"
     * (0x20AC) gives UTF-8; empty input gives null.
     */
    private static String guessAppropriateEncoding(CharSequence contents) {
        for (int i = 0; i < contents.length(); i++) {
            try {
                if (contents.charAt(i) > 0xFF) {
                    return "UTF-8";
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }
}
