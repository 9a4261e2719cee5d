package fert.goi.dbt.POSdevices.Renratra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Environment;
import android.text.Layout.Alignment;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.View.MeasureSpec;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public class TextGenerator_leopos {

	private static final int BYTE_PER_PIXEL = 3;
	private static final int BMP_WIDTH_OF_TIMES = 4;
	private static String TAG = "Text Generator";

	/**
	 * Emits blue, green, red in that order, the byte order of a 24-bit BMP pixel; the alpha byte
	 * is dropped.
	 */
	private static byte[] write24BitForPixcel(int color) throws IOException {
		byte[] aTmpByte = new byte[3];
		aTmpByte[0] = (byte) (0x000000FF & color);

		aTmpByte[1] = (byte) ((0x0000FF00 & color) >> 8);

		aTmpByte[2] = (byte) ((0x00FF0000 & color) >> 16);
		return aTmpByte;
	}

	/**
	 * Little-endian, as BMP header fields are stored.
	 */
	private static byte[] writeInt(int value) throws IOException {
		byte[] iTmpByte = new byte[4];

		iTmpByte[0] = (byte) (0x000000FF & value);
		iTmpByte[1] = (byte) ((0x0000FF00 & value) >> 8);
		iTmpByte[2] = (byte) ((0x00FF0000 & value) >> 16);
		iTmpByte[3] = (byte) ((0xFF000000 & value) >> 24);

		return iTmpByte;
	}

	private static byte[] writeShort(short value) throws IOException {
		byte[] iTmpByte = new byte[2];

		iTmpByte[0] = (byte) (0x000000FF & value);
		iTmpByte[1] = (byte) ((0x0000FF00 & value) >> 8);

		return iTmpByte;
	}

	/**
	 * This function converts the Text String to Bitmap Image. Here the width of
	 * image is fixed for 2" format.
	 * 
	 * @param textdata
	 *            String to be converted to image
	 * @return Bitmap Bitmap of the text string.
	 */
	public static Bitmap bmpDrawText(String textdata) {
		return bmpDrawText(ImageWidth.Inch_2, textdata, 20);
	}

	public static Bitmap bmpDrawText(ImageWidth iPaperWidth, String textdata) {
		return bmpDrawText(iPaperWidth, textdata, 20);
	}

	public static Bitmap bmpDrawText(String textdata, int textSize) {
		return bmpDrawText(ImageWidth.Inch_2, textdata, textSize,
				Justify.ALIGN_LEFT);
	}

	public static Bitmap bmpDrawText(ImageWidth iPaperWidth, String textdata,
			int textSize) {
		return bmpDrawText(iPaperWidth, textdata, textSize, Justify.ALIGN_LEFT);
	}

	public static Bitmap bmpDrawText(String textdata, int textSize,
			Justify justify) {
		return bmpDrawText(ImageWidth.Inch_2, textdata, textSize, justify,
				false);
	}

	public static Bitmap bmpDrawText(ImageWidth iPaperWidth, String textdata,
			int textSize, Justify justify) {
		return bmpDrawText(iPaperWidth, textdata, textSize, justify, false);
	}

	public static Bitmap bmpDrawText(String textdata, int textSize,
			Justify justify, boolean bIsBold) {
		return bmpDrawText(ImageWidth.Inch_2, textdata, textSize, justify,
				bIsBold, false);
	}

	public static Bitmap bmpDrawText(ImageWidth iPaperWidth, String textdata,
			int textSize, Justify justify, boolean bIsBold) {
		return bmpDrawText(iPaperWidth, textdata, textSize, justify, bIsBold,
				false);
	}

	public static Bitmap bmpDrawText(String textdata, int textSize,
			Justify justify, boolean bIsBold, boolean bIsItalic) {
		return bmpDrawText(ImageWidth.Inch_2, textdata, textSize, justify,
				bIsBold, bIsItalic, false);
	}

	public static Bitmap bmpDrawText(ImageWidth iPaperWidth, String textdata,
			int textSize, Justify justify, boolean bIsBold, boolean bIsItalic) {
		return bmpDrawText(iPaperWidth, textdata, textSize, justify, bIsBold,
				bIsItalic, false);
	}

	public static Bitmap bmpDrawText(String textdata, int textSize,
			Justify justify, boolean bIsBold, boolean bIsItalic,
			boolean bIsUnderlined) {
		return bmpDrawText(ImageWidth.Inch_2, textdata, textSize, justify,
				bIsBold, bIsItalic, bIsUnderlined, null);
	}

	public static Bitmap bmpDrawText(ImageWidth iPaperWidth, String textdata,
			int textSize, Justify justify, boolean bIsBold, boolean bIsItalic,
			boolean bIsUnderlined) {
		return bmpDrawText(iPaperWidth, textdata, textSize, justify, bIsBold,
				bIsItalic, bIsUnderlined, null);
	}

	public static Bitmap bmpDrawText(String textdata, int textSize,
			Justify justify, boolean bIsBold, boolean bIsItalic,
			boolean bIsUnderlined, Typeface tf) {
		return bmpDrawText(ImageWidth.Inch_2, textdata, textSize, justify,
				bIsBold, bIsItalic, bIsUnderlined, tf);
	}

	/**
	 * This function converts the Text String to Bitmap Image. The width of
	 * image is given by the paper width (2" or 3").
	 * 
	 * 
	 * @param iPaperWidth
	 *            paper width of the image
	 * @param textdata
	 *            String to be converted to image
	 * @param textSize
	 *            text size for POS Print
	 * @param justify
	 *            justification(e.g. left, center, right)
	 * @param bIsBold
	 *            True if bold, otherwise False
	 * @param bIsItalic
	 *            True if italic, otherwise False
	 * @param bIsUnderlined
	 *            True if Underlined, otherwise False
	 * @param tf
	 *            not used; the text is always drawn in MONOSPACE
	 * @return Bitmap Bitmap of the text string.
	 */
	public static Bitmap bmpDrawText(ImageWidth iPaperWidth, String textdata,
			int textSize, Justify justify, boolean bIsBold, boolean bIsItalic,
			boolean bIsUnderlined, Typeface tf) {
		int iWidth = 0;
		Bitmap bitmap = null;
		if (iPaperWidth == ImageWidth.Inch_2)
			iWidth = 2 * 192;
		else if (iPaperWidth == ImageWidth.Inch_3)
			iWidth = 3 * 192;
		else
			return bitmap;

		if (textdata == null || textdata.length() == 0)
			throw new IllegalArgumentException("Input stTextData is invalid");

		TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG
				| Paint.LINEAR_TEXT_FLAG);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG
				| Paint.LINEAR_TEXT_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.WHITE);

		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setColor(Color.BLACK);
		textPaint.setTextSize(textSize);

		textPaint.setTypeface(Typeface.MONOSPACE);
		if (bIsBold)
			textPaint.setFakeBoldText(true);
		if (bIsItalic)
			textPaint.setTextSkewX(-0.25f);
		if (bIsUnderlined)
			textPaint.setUnderlineText(true);

		// A null justify falls through to left alignment.
		Alignment align = Alignment.ALIGN_NORMAL;
		if (justify == Justify.ALIGN_LEFT)
			align = Alignment.ALIGN_NORMAL;
		else if (justify == Justify.ALIGN_CENTER)
			align = Alignment.ALIGN_CENTER;
		else if (justify == Justify.ALIGN_RIGHT)
			align = Alignment.ALIGN_OPPOSITE;

		String strWrapFriendlyText = makeWrapFriendly(textdata);
		// For right alignment the layout is 7 pixels narrower but is still drawn at x = 0, so
		// right-aligned text stops 7 pixels short of the edge. Line spacing is 1.25 times the font
		// height.
		StaticLayout staticLayout = new StaticLayout(strWrapFriendlyText,
				textPaint, iWidth - (align == Alignment.ALIGN_OPPOSITE ? 7: 0), align, 1.25f, 1.0f,
				true);

		int iImgHeight = staticLayout.getHeight();
		// Rounds an odd height up to an even one, e.g. 61 becomes 62.
		if (iImgHeight % 2 != 0)
			iImgHeight += 1;

		bitmap = Bitmap.createBitmap(iWidth, iImgHeight, Config.RGB_565);
		Canvas canvas_text = new Canvas(bitmap);

		canvas_text.drawPaint(paint);

		canvas_text.save();
		canvas_text.translate(0, 0);
		staticLayout.draw(canvas_text);
		canvas_text.restore();
		
		// This 2-pixel white strip is stacked above the text, so the result is the even layout
		// height plus 2. Both bitmaps are iWidth wide, so mergeBitmap does not return null here.
		Bitmap bitmap_2px = Bitmap.createBitmap(iWidth, 2, Config.RGB_565);
		Canvas canvas_2px = new Canvas(bitmap_2px);
		canvas_2px.drawPaint(paint);
		canvas_2px.save();
		canvas_2px.restore();

		return mergeBitmap(bitmap_2px, bitmap);
	}

	// Inserts a zero-width space after each character so lines can break anywhere
	private static String makeWrapFriendly(String stStr) {
		StringBuilder sbTmp = new StringBuilder();
		char[] strCharArr = stStr.toCharArray();
		for (char c : strCharArr) {
			sbTmp.append(c);
			// This doubles the length: "ab" becomes "a", ZWSP, "b", ZWSP.
			sbTmp.append('\u200B');
		}

		return sbTmp.toString();
	}

	/**
	 * This function does the vertical merging of the input bitmap images.
	 * 
	 * 
	 * @param bitmap1
	 * @param bitmap2
	 * @return Bitmap the merged bitmap, or null if the widths differ
	 */
	public static Bitmap mergeBitmap(Bitmap bitmap1, Bitmap bitmap2) {
		// Images of different widths cannot be stacked, so callers must handle null.
		if (bitmap1.getWidth() != bitmap2.getWidth())
			return null;

		// bitmap1 goes on top and bitmap2 below it. The result is RGB_565, which has no alpha.
		Bitmap bitmap = Bitmap.createBitmap(bitmap1.getWidth(),
				bitmap1.getHeight() + bitmap2.getHeight(), Config.RGB_565);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawBitmap(bitmap1, 0, 0, null);
		canvas.drawBitmap(bitmap2, 0, bitmap1.getHeight(), null);
		return bitmap;
	}

	/**
	 * This function converts the input bitmap to 24-bit BMP format
	 * 
	 * 
	 * @param srcbitmap
	 *            bitmap to be converted
	 * @return Bitmap the 24-bit conversion of input bitmap
	 */
	public static Bitmap bmpConvertTo_24Bit(Bitmap srcbitmap) {
		// The result is RGB_565, or null on failure. bGetBmpFileData widens it to 24 bits per
		// pixel when writing.
		Bitmap bitmap = null;
		try 
		{
			if (srcbitmap.getConfig() == Config.RGB_565) 
			{
				// Returns the same instance when the source is already RGB_565, so recycling the
				// source also recycles the result.
				bitmap = srcbitmap;
			} else {
				bitmap = Bitmap.createBitmap(srcbitmap.getWidth(), srcbitmap.getHeight(), Config.RGB_565);
				Canvas canvas = new Canvas(bitmap);
				Paint paint = new Paint();
				paint.setColor(Color.BLACK);
				canvas.drawBitmap(srcbitmap, 0, 0, paint);		
			}

		} 
		
		catch (Exception e) 
		{
			e.printStackTrace();
			bitmap = null;
		}

		return bitmap;
	}

	/**
	 * This function converts the input bitmap to BMP byte-array
	 * 
	 * @param bitmap
	 *            bitmap to be converted
	 * @return byte[] BMP file format - byte-array
	 */
	public static byte[] bGetBmpFileData(Bitmap bitmap) {
		if (bitmap == null)
			return null;

		if (bitmap.getConfig() != Config.RGB_565)
			bitmap = bmpConvertTo_24Bit(bitmap);

		try 
		{
			int nWidth = bitmap.getWidth();
			int nHeight = bitmap.getHeight();
			int nPixelBufferSize = BYTE_PER_PIXEL * nWidth * nHeight;
			int[] aPixel = new int[nWidth * nHeight];
			// True when the width is not a multiple of 4, the only case that adds row padding.
			boolean bWidthNot4Times = isBmpWidthNot4Times(nWidth);
			byte[] aEmptyBytes = null;
			int iEmptyCnt = 0;
			if (bWidthNot4Times) 
			{
				// Pads each row with iEmptyCnt bytes of 0xFF up to a 4-byte boundary. For width
				// 385, a row is 1155 bytes and 385 % 4 = 1 byte follows it. The 384 and 576
				// widths from bmpDrawText get no padding.
				iEmptyCnt = nWidth % BMP_WIDTH_OF_TIMES;
				aEmptyBytes = new byte[iEmptyCnt];
				for (int i = 0; i < iEmptyCnt; i++)
					aEmptyBytes[i] = (byte) 0xFF;
			}

			int nSizeImageData = iEmptyCnt * nHeight + nPixelBufferSize;
			// File size is 54 header bytes (14 file plus 40 info) plus pixel and padding bytes. A
			// 384 x 50 image gives 57600 + 54 = 57654, and the writes below fill the buffer
			// exactly.
			int nSize = nPixelBufferSize + 54 + iEmptyCnt
					* nHeight;
			// getPixels yields 32-bit ARGB values, so RGB_565 pixels come back widened to 8 bits
			// per channel.
			bitmap.getPixels(aPixel, 0, nWidth, 0, 0, nWidth, nHeight);

			ByteBuffer byteBuffer = ByteBuffer.allocate(nSize);

			// Bitmap file header
			byteBuffer.put((byte) 'B');
			byteBuffer.put((byte) 'M');
			byteBuffer.put(writeInt(nSize));
			byteBuffer.put(writeShort((short) 0x00));
			byteBuffer.put(writeShort((short) 0x00));
			// Pixel data offset, 0x36 = 54, right after both headers.
			byteBuffer.put(writeInt(0x36));

			// Bitmap information header
			byteBuffer.put(writeInt(0x28));
			// A positive height means rows are stored bottom-up, so the loop below starts at the
			// last row.
			byteBuffer.put(writeInt(nWidth));
			byteBuffer.put(writeInt(nHeight));
			// One plane and 0x18 = 24 bits per pixel, then 0 for no compression.
			byteBuffer.put(writeShort((short) 0x01));
			byteBuffer.put(writeShort((short) 0x18));
			byteBuffer.put(writeInt(0x00));
			byteBuffer.put(writeInt(nSizeImageData));
			byteBuffer.put(writeInt(0x00));
			byteBuffer.put(writeInt(0x00));
			byteBuffer.put(writeInt(0x00));
			byteBuffer.put(writeInt(0x00));

			// Bitmap image data, rows written bottom-up
			int l = 0;
			int iIndex = 0;
			for (l = nHeight; l > 0; l--) 
			{
				int offset = (l - 1) * nWidth;
				for (iIndex = offset; iIndex <= offset + nWidth - 1; iIndex++) 
				{
					byteBuffer.put(write24BitForPixcel(aPixel[iIndex]));

					// iIndex indexes the whole pixel array, so this is true at the last pixel of
					// each row.
					if (bWidthNot4Times && isBitmapWidthLastPixcel(nWidth, iIndex))
						byteBuffer.put(aEmptyBytes);
				}

			}

			return byteBuffer.array();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	private static boolean isBitmapWidthLastPixcel(int iWidth, int iIndex) 
	{
		if ((iIndex + 1) % iWidth == 0x00)
			return true;

		return false;
	}

	private static boolean isBmpWidthNot4Times(int iBmpWidth) 
	{
		if (iBmpWidth % BMP_WIDTH_OF_TIMES > 0x00)
			return true;

		return false;
	}
	
	public static Bitmap loadBitmapFromView(Context context, View v) {

		   DisplayMetrics dm = context.getResources().getDisplayMetrics();

		   Log.d(TAG,"dm width : "+dm.widthPixels);
		   Log.d(TAG,"dm height : "+dm.heightPixels);

		   // Measures at the full screen size with EXACTLY, so the bitmap is screen-sized whatever
		   // the view's content.
		   v.measure(MeasureSpec.makeMeasureSpec(dm.widthPixels,
		     MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(
		     dm.heightPixels, MeasureSpec.EXACTLY));
		   Log.d(TAG,"v width : "+v.getMeasuredWidth());
		   Log.d(TAG,"v height : "+v.getMeasuredHeight());

		   v.layout(0, 0, v.getMeasuredWidth(),
		     v.getMeasuredHeight());

		   Bitmap returnedBitmap = Bitmap.createBitmap(v.getMeasuredWidth(),
		     v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

		   Canvas c = new Canvas(returnedBitmap);
		   v.draw(c);

		   return returnedBitmap;
		  }
	
	public static Bitmap scaleBitmap(Bitmap bitmap) {
        // 2--(max) inches print
		int w = bitmap.getWidth();
		// Keeps the aspect ratio at the 384-pixel, 2-inch width, so 768 x 200 becomes 384 x 100.
		int h = (int) (bitmap.getHeight() * (384f / w));

		Log.e(TAG, "w = " + w + ", h = " + h);
		// create a canvas where we can draw the bitmap
		Bitmap result = Bitmap.createBitmap(384, h,
				android.graphics.Bitmap.Config.ARGB_8888);

        float originalWidth = bitmap.getWidth();
        float originalHeight = bitmap.getHeight();
        Canvas canvas = new Canvas(result);
        float scale = 384f / originalWidth;
        float xTranslation = 0.0f;
        float yTranslation = (h - originalHeight * scale) / 2.0f;
        Matrix transformation = new Matrix();
        transformation.postTranslate(xTranslation, yTranslation);
        // preScale puts the scale before the translation, so pixels are scaled first and then
        // shifted. The shift is under half a pixel because h is the truncated scaled height.
        transformation.preScale(scale, scale);
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        canvas.drawBitmap(bitmap, transformation, paint);
        
      return result;
      }
	
	/**
	 * Writes newImage/images.png under the external storage directory and replaces that file on
	 * each call. PNG is lossless, so the quality value 90 is ignored.
	 */
	public String saveToInternalStorage(Bitmap bitmap){
		 //Save the image
        String filePath = Environment.getExternalStorageDirectory()+"/newImage";
        File dir_image = new File(filePath);

        if(!dir_image.exists())
        	dir_image.mkdirs();
        final String st = "success";
        try {
            File tmpFile = new File(dir_image,"images.png");
            FileOutputStream fos = new FileOutputStream(tmpFile);

            //Here u can chose JPEG,PNG
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);

            try {
                fos.close();

            } catch (IOException e) {
                e.printStackTrace();
            }


        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "failure";
        }
		return st;		
	}

	public enum ImageWidth {
		Inch_2, Inch_3
	};

	public enum Justify {
		ALIGN_LEFT, ALIGN_CENTER, ALIGN_RIGHT
	};



}
