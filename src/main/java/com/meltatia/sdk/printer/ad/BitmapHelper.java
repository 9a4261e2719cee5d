/*
 * Prepares a bitmap for printing by sharpening it with strength 4, raising contrast by 1.05 on the
 * GPU through ImageProcessor, then converting it to grayscale and Floyd-Steinberg dithering it to
 * two levels, 0 and 250. The result is a new ARGB_8888 bitmap of the same size whose pixels are
 * all gray.
 */
package com.meltatia.sdk.printer.ad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Arrays;

public class BitmapHelper {
	
	
	public static Bitmap generateProcessBitmap(Context context,Bitmap image){
		Bitmap sharpenImage=ImageProcessor.sharpenImage(image,
				4f, context);
		Bitmap enhanceImage=ImageProcessor.enhanceContrast(sharpenImage,1.05f,context);
		return processByFloydSteinbergDithering(enhanceImage);
	}
	
	private static Bitmap processByFloydSteinbergDithering(Bitmap bitmap) {
		// Only two output levels exist, so every pixel ends as 0 or 250 before any diffused error
		// changes it.
		int[] PALETTE = new int[] { 0, 250 };

		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		int[][] gray = new int[height][width];

		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int pixel = bitmap.getPixel(x, y);
				// Luminance weights of 0.3, 0.59 and 0.11; pure red gives (int)76.5 = 76.
				int grayValue = (int) (0.3 * Color.red(pixel) + 0.59
						* Color.green(pixel) + 0.11 * Color.blue(pixel));
				gray[y][x] = grayValue;
			}
		}

		Arrays.sort(PALETTE);

		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int oldPixel = gray[y][x];
				// Pixels are visited left to right, top to bottom, so each value here already
				// includes the error pushed onto it by earlier pixels.
				int newPixel = findNearestLevel(oldPixel, PALETTE);
				gray[y][x] = newPixel;
				// The error goes 7/16 to the right, 3/16 below left, 5/16 below and 1/16 below
				// right; if 200 becomes 250 the error is -50 and a right neighbour at 100 becomes
				// (int)(100 - 21.875) = 78, since the compound assignment truncates.
				int err = oldPixel - newPixel;

				if (x + 1 < width) {
					gray[y][x + 1] += 7.0 * err / 16;
				}
				if (x - 1 >= 0 && y + 1 < height) {
					gray[y + 1][x - 1] += 3.0 * err / 16;
				}
				if (y + 1 < height) {
					gray[y + 1][x] += 5.0 * err / 16;
				}
				if (x + 1 < width && y + 1 < height) {
					gray[y + 1][x + 1] += 1.0 * err / 16;
				}
			}
		}

		Bitmap processedBitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int grayValue = gray[y][x];
				// Diffused error can push values below 0 or above 255, so they are clamped before
				// being packed into a color.
				int clampedValue = Math.min(Math.max(grayValue, 0), 255);
				int newPixel = Color.rgb(clampedValue, clampedValue,
						clampedValue);
				processedBitmap.setPixel(x, y, newPixel);
			}
		}

		return processedBitmap;
	}
	
	private static void distributeError(int[][] grayArray, int width, int height, int x, int y,
            int oldR, int oldG, int oldB, double factor) {
		if (x < 0 || x >= width || y < 0 || y >= height) {
			return;
		}
		int pixel = grayArray[y][x];
		int r = Color.red(pixel);
		r = (int) (r + oldR * factor);
		r = Math.min(Math.max(r, 0), 255);
		int g = Color.green(pixel);
		g = (int) (g + oldG * factor);
		g = Math.min(Math.max(g, 0), 255);
		int b = Color.blue(pixel);
		b = (int) (b + oldB * factor);
		b = Math.min(Math.max(b, 0), 255);
		grayArray[y][x] = Color.rgb(r, g, b);
	}
	
	
	/**
	 * Ties keep the earlier level because the comparison is strict, so 125 maps to 0 rather than
	 * 250; levels must not be empty.
	 */
	private static int findNearestLevel(int value, int[] levels) {
		int nearestLevel = levels[0];
		for (int level : levels) {
			if (Math.abs(level - value) < Math.abs(nearestLevel - value)) {
				nearestLevel = level;
			}
		}
		return nearestLevel;
	}

}
