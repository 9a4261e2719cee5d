/*
 * Renders a one-dimensional barcode as an Android Bitmap, optionally with the encoded text printed
 * under the bars. generateBarCodeBitmap gets its settings from buildBarCodeBean, which reads the
 * Format parameters. It then reserves a text band, has buildBitMatrix encode the bars with the
 * writer chosen by the type number, and copies the matrix into a bitmap pixel by pixel. That
 * bitmap is centred on a white canvas, and the text is drawn below it. A failed encode gives null,
 * and other failures are logged.
 */
package com.meltatia.sdk.printer.utils;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetrics;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.meltatia.printer.Format;
import com.meltatia.sdk.printer.bean.BarCodeBean;
import com.meltatia.sdk.util.Debug;
import com.brarovik.sdkzxing.BarcodeFormat;
import com.brarovik.sdkzxing.EncodeHintType;
import com.brarovik.sdkzxing.common.BitMatrix;
import com.brarovik.sdkzxing.oned.CodaBarWriter;
import com.brarovik.sdkzxing.oned.Code128Writer;
import com.brarovik.sdkzxing.oned.Code39Writer;
import com.brarovik.sdkzxing.oned.Code93Writer;
import com.brarovik.sdkzxing.oned.EAN13Writer;
import com.brarovik.sdkzxing.oned.EAN8Writer;
import com.brarovik.sdkzxing.oned.ITFWriter;
import com.brarovik.sdkzxing.oned.UPCAWriter;
import com.brarovik.sdkzxing.oned.UPCEWriter;

import java.util.HashMap;
import java.util.Map;

public class BarCodeUtil {
	public static final String DEFAULT_CHARACTER = "UTF-8";
	/**
	 * Upper limit on the output width: generateBarCodeBitmap cuts a larger requested width down to
	 * 384 with Math.min.
	 */
	public static final int DEFAULT_BITMAP_WIDTH = 384;
	/**
	 * Upper limit on the output height, applied the same way as the width limit.
	 */
	public static final int DEFAULT_BITMAP_MAX_HEIGHT = 384;
	public static final int DEFAULT_BITMAP_HEIGHT = 120;
	public static final int DEFAULT_TEXT_MARGIN_TOP = 6;
	public static final float DEFAULT_TEXT_SIZE = 22.0f;

	/**
	 * Each key changes the bean only when the format is non-null and the value is non-empty.
	 * Parsing stops at the first NumberFormatException: for example, a width of "abc" throws
	 * before the height is read, so the height, margin, size, visibility, bold and charset keep
	 * the bean's own values.
	 */
	private static BarCodeBean buildBarCodeBean(Format format) {
		BarCodeBean barCodeBean = new BarCodeBean();
		try {
			if (format != null&&(!TextUtils.isEmpty(format.getParameter("FORMAT_BARCODE_BITMAP_WIDTH")))) {
				barCodeBean.setWidth(Integer.parseInt(format.getParameter("FORMAT_BARCODE_BITMAP_WIDTH")));
				Debug.debug("barcode bitmap custom width : " + barCodeBean.getWidth());
			}

			if (format != null&&(!TextUtils.isEmpty(format.getParameter("FORMAT_BARCODE_BITMAP_HEIGHT")))) {
				barCodeBean.setHeight(Integer.parseInt(format.getParameter("FORMAT_BARCODE_BITMAP_HEIGHT")));
				Debug.debug("barcode bitmap custom height : " + barCodeBean.getHeight());
			}

			if (format != null&&(!TextUtils.isEmpty(format.getParameter("FORMAT_BARCODE_BITMAP_TEXT_MARGIN_TOP")))) {
				barCodeBean.setTextMarginTop(Integer.parseInt(format.getParameter("FORMAT_BARCODE_BITMAP_TEXT_MARGIN_TOP")));
				Debug.debug("barcode bitmap text margin top : " + barCodeBean.getTextMarginTop());
			}

			if (format != null&&(!TextUtils.isEmpty(format.getParameter("FORMAT_BARCODE_BITMAP_TEXT_SIZE")))) {
				barCodeBean.setTextSize(Float.parseFloat(format.getParameter("FORMAT_BARCODE_BITMAP_TEXT_SIZE")));
				Debug.debug("barcode bitmap text size : " + barCodeBean.getTextSize());
			}

			if (format != null && (!TextUtils.isEmpty(format.getParameter("FORMAT_BARCODE_BITMAP_TEXT_VISIBLE")))) {
				String textVisible = format.getParameter("FORMAT_BARCODE_BITMAP_TEXT_VISIBLE");
				// Matched without regard to case, so "TRUE" switches the text on, while any other
				// word such as "yes" leaves the setting unchanged.
				if (textVisible.equalsIgnoreCase("true")) {
					barCodeBean.setShowText(true);
				} else if (textVisible.equalsIgnoreCase("false")) {
					barCodeBean.setShowText(false);
				}
				Debug.debug("barcode bitmap textVisible : " + barCodeBean.isShowText());
			}

			if (format != null && (!TextUtils.isEmpty(format.getParameter("FORMAT_BARCODE_BITMAP_TEXT_BOLD")))) {
				String textBold = format.getParameter("FORMAT_BARCODE_BITMAP_TEXT_BOLD");
				if (textBold.equalsIgnoreCase("true")) {
					barCodeBean.setTextBold(true);
				} else if (textBold.equalsIgnoreCase("false")) {
					barCodeBean.setTextBold(false);
				}
				Debug.debug("barcode bitmap text bold : " + barCodeBean.isTextBold());
			}

			if (format != null&&(!TextUtils.isEmpty(format.getParameter("FORMAT_BARCODE_BITMAP_CHARACTER")))) {
				barCodeBean.setCharacter(format.getParameter("FORMAT_BARCODE_BITMAP_CHARACTER"));
				Debug.debug("barcode bitmap characterStr : " + barCodeBean.getCharacter());
			}
		} catch (NumberFormatException e) {
			Debug.level4(e.getMessage());
		}
		return barCodeBean;
	}

	/**
	 * The text band is taken off the height, so the bars get height minus textHeight; for example,
	 * 120 - 32 gives bars 88 tall. If encoding throws, null is returned,
	 * so the caller can report the failure.
	 */
	private static BitMatrix buildBitMatrix(String barCodeStr, int barCodeType, int width, int height, int textHeight,
			Map<EncodeHintType, Object> hints) {
		BitMatrix bitMatrix = new BitMatrix(width, height);

		try {
			// Type numbers 0 to 7 choose a specific symbology; every other value, including
			// negative ones, falls through to Code 128.
			switch (barCodeType) {
				case 0:// UPCA 无OCR的UPCA 这里没有区分是否带OCR
					bitMatrix = new UPCAWriter().encode(barCodeStr, BarcodeFormat.UPC_A, width, (height - textHeight),
							hints);
					break;
				case 1:// UPCE 定长8位 这里没有区分是否带OCR
					bitMatrix = new UPCEWriter().encode(barCodeStr, BarcodeFormat.UPC_E, width, (height - textHeight),
							hints);
					break;
				case 2:// JAN13(EAN13)
					bitMatrix = new EAN13Writer().encode(barCodeStr, BarcodeFormat.EAN_13, width, (height - textHeight),
							hints);
					break;
				case 3:// JAN8(EAN8)
					bitMatrix = new EAN8Writer().encode(barCodeStr, BarcodeFormat.EAN_8, width, (height - textHeight),
							hints);
					break;
				case 4:// CODE39
					bitMatrix = new Code39Writer().encode(barCodeStr, BarcodeFormat.CODE_39, width, (height - textHeight),
							hints);
					break;
				case 5:// ITF
					bitMatrix = new ITFWriter().encode(barCodeStr, BarcodeFormat.ITF, width, (height - textHeight), hints);
					break;
				case 6:// CODABAR
					bitMatrix = new CodaBarWriter().encode(barCodeStr, BarcodeFormat.CODABAR, width, (height - textHeight),
							hints);
					break;
				case 7:// CODE93
					bitMatrix = new Code93Writer().encode(barCodeStr, BarcodeFormat.CODE_93, width, (height - textHeight),
							hints);
					break;
				default:// CODE128 since the CODE128 can generate all characters are included, if the barCodeType is not
						// valid, use CODE128
					bitMatrix = new Code128Writer().encode(barCodeStr, BarcodeFormat.CODE_128, width, (height - textHeight),
							hints);
					break;
			}
		} catch (Exception e) {
			Debug.level4(e.getMessage());
			return null;
		}
		return bitMatrix;
	}

	/**
	 * A null format leaves every setting at the BarCodeBean values. The result is null when
	 * encoding fails.
	 */
	public static Bitmap generateBarCodeBitmap(Format format, int barCodeType, String barCodeStr) {
		Bitmap bitmap = null;
		try {
			BarCodeBean barCodeBean = buildBarCodeBean(format);
			Debug.debug("barCodeBean : " + barCodeBean.toString());

			// 设置条形码参数
			Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
			// 设置编码字符集
			hints.put(EncodeHintType.CHARACTER_SET, barCodeBean.getCharacter());

			// 生成一维码图片的宽和高
			int width = Math.min(barCodeBean.getWidth(), DEFAULT_BITMAP_WIDTH);
			int height = Math.min(barCodeBean.getHeight(), DEFAULT_BITMAP_MAX_HEIGHT);
			float paintTestHeight = 0;
			Paint paint = new Paint();
			if (barCodeBean.isShowText()) {
				paint.setColor(Color.BLACK);
				paint.setTextSize(barCodeBean.getTextSize());
				paint.setAntiAlias(true);
				paint.setTextAlign(Align.CENTER);
				paint.setTypeface(barCodeBean.isTextBold() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
				FontMetrics fontMetrics = paint.getFontMetrics();
				// Ascent is negative above the baseline and descent positive below it, so the
				// difference is the full line height; an ascent of -20 and a descent of 6 give 26.
				paintTestHeight = fontMetrics.descent - fontMetrics.ascent;
				Debug.debug("barcode bitmap paintTextHeight : " + paintTestHeight);
			}
			int textHeight = (int) paintTestHeight;
			// The margin is added only when text is shown, so with text hidden textHeight stays 0
			// and the bars get the full height.
			if (paintTestHeight > 0) {
				textHeight = textHeight + barCodeBean.getTextMarginTop();
			}

			BitMatrix bitMatrix = buildBitMatrix(barCodeStr, barCodeType, width, height, textHeight, hints);
			if (bitMatrix == null) {
				return null;
			}

			int matrixWidth = bitMatrix.getWidth();
			int matrixHeight = bitMatrix.getHeight();
			
			Debug.debug(
					"barcode bitmap bitMatrix width : " + matrixWidth + " height: " + matrixHeight 
					+" textHeight: "+ textHeight + " paintTextHeight: "+ paintTestHeight);

			// 将矩阵逐点画到条形码图片上
			Bitmap barCodeBitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Config.ARGB_8888);
			int color = Color.BLACK;
			
			// Every module is painted black or white, so the bar bitmap has no unpainted pixels.
			for (int x = 0; x < matrixWidth; x++) {
				for (int y = 0; y < matrixHeight; y++) {
					color = Color.BLACK;
					if (!bitMatrix.get(x, y)) {
						color = Color.WHITE;						
					}
					barCodeBitmap.setPixel(x, y, color);
				}
			}
			// 生成条形码图片的宽度
			bitmap = Bitmap.createBitmap(width, height, Config.ARGB_8888);
			// The canvas draws onto the output bitmap, whose size is the clamped width and height
			// rather than the matrix size.
			Canvas canvas = new Canvas(bitmap);

			// 这句必须要
			canvas.drawColor(Color.WHITE);
			// 将条形码图片画在空白图片上（居中）
			canvas.drawBitmap(barCodeBitmap, (width - matrixWidth) / 2, 0, null);
			// 将条形码文字画上去
			if (barCodeStr != null && barCodeStr.length() > 0) {
				// Text bounds measure the real glyphs of this string, which can be smaller than
				// the font-metric height used to reserve the band.
				Rect rect = new Rect();
				paint.getTextBounds(barCodeStr, 0, barCodeStr.length(), rect);
		        int textHeight1 = rect.height();
		        float x = width/2f;
		        // The baseline sits at the bar bottom plus glyph height plus margin; with
		        // matrixHeight 88, glyph height 16 and margin 6, the baseline is at y = 110.
		        float y = matrixHeight+textHeight1+barCodeBean.getTextMarginTop();
		        // The paint was set up with size, colour and centre alignment only in the showText
		        // branch above, so text is drawn only in that case.
		        if(barCodeBean.isShowText()){
		        	canvas.drawText(barCodeStr, x, y, paint);
		        }
				}
		} catch (Exception e) {
			// Returns whatever bitmap was created before the failure, or null if the failure came
			// before the output bitmap was created.
			Debug.level4(e.getMessage());
		}
		return bitmap;
	}

}
