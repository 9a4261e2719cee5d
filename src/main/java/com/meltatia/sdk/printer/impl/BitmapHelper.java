/*
 * Saves bitmaps as PNG files and writes byte streams or strings to files. The one-argument
 * saveBitmapToSDCard builds a time-of-day file name with the shared static format and passes it to
 * the two-argument overload. writeFile(File, byte[]) wraps the array in a stream and hands it to
 * the stream overload with append off. Bitmap saving reports an IOException by returning false,
 * while every writeFile overload rethrows it as a RuntimeException.
 */
package com.meltatia.sdk.printer.impl;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BitmapHelper{	
	
	/**
	 * Names carry only the time of day, such as 14-03-07-042.png, so a save at the same
	 * millisecond on a later day reuses the name and the new file replaces the old one.
	 */
	static SimpleDateFormat format = new SimpleDateFormat("HH-mm-ss-SSS");
	public static boolean saveBitmapToSDCard(final Bitmap bitmap){
		return saveBitmapToSDCard(bitmap, format.format(new Date())+".png");
	}
	public static boolean saveBitmapToSDCard(final Bitmap bitmap,String filename){
		String prex = Environment.getExternalStorageDirectory().getAbsolutePath();
		File dir = new File(prex+"/test/");
		// If the folder cannot be made, opening the stream throws FileNotFoundException, an
		// IOException, so the method returns false instead of throwing.
		if(!dir.exists()) dir.mkdirs();
		File file = new File(dir, filename);
		
		FileOutputStream fout;
		try {
			fout = new FileOutputStream(file);
			// PNG is lossless, so the quality argument of 100 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
			fout.flush();
			fout.close();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
	public static boolean writeFile(final File file, final InputStream is, final boolean append){
		OutputStream os  = null;
		try {
			// The file must have a parent directory in its path; missing parent directories are
			// created before writing.
			if(!file.getParentFile().exists()){
				file.getParentFile().mkdirs();
			}
			os = new FileOutputStream(file, append);
			byte[] buf = new byte[1024];
            int len;
            // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
            while ((len = is.read(buf)) != -1) {
                os.write(buf, 0, len);
            }
            os.flush();
            return true;
		} catch (FileNotFoundException e) {
			throw new RuntimeException("FileNotFoundException occurred. ", e);
		}catch (IOException e) {
			throw new RuntimeException("IOException occurred. ", e);
		}finally{
            // The input stream is closed here only once the output stream has opened, so the
            // method owns the closing of the caller's stream on that path.
            if (os != null) {
                try {
                    os.close();
                    is.close();
                } catch (IOException e) {
                    throw new RuntimeException("IOException occurred. ", e);
                }
            }
            
        }
	}
	
	public static boolean writeFile(final File file,final byte[] data){
		// Append is off, so any existing content of the file is replaced by the array.
		return writeFile(file, new ByteArrayInputStream(data), false);
	}
	
	/**
	 * Always overwrites the file at the path, and FileWriter encodes the text with the platform
	 * default charset.
	 */
	public static boolean writeFile(final String strFilePath, final String content){
		FileWriter fw = null;
		try {
			// true:追加; false:not append
			fw = new FileWriter(strFilePath, false);
			// 写入文件内容
			fw.write(content);
			fw.close();
			return true;
		} catch (IOException e) {
			throw new RuntimeException("IOException occurred. ", e);
		}
		finally{
            if (fw != null) {
                try {
                	fw.close();
                } catch (IOException e) {
                    throw new RuntimeException("IOException occurred. ", e);
                }
            }
            
        }
	}
}
