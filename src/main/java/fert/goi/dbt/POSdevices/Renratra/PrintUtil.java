package fert.goi.dbt.POSdevices.Renratra;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Turns a bitmap into 1-bit raster rows for the printer: (width + 7) / 8 bytes a row, most
 * significant bit first, a set bit for a dark pixel.
 */
public class PrintUtil {

    public static byte[] getBitmapData(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int rowBytes = (width + 7) / 8;
        byte[] data = new byte[rowBytes * height];
        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                int c = row[x];
                int luminance = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
                if (Color.alpha(c) > 127 && luminance < 128) {
                    data[y * rowBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return data;
    }
}
