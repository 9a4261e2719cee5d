/*
 * Drives a secondary display through the native SecondaryDisplayInterface, using one shared
 * instance obtained from getInstance. open(int) marks the device opened and records the logical
 * ID. beep, display, resetDisplay and setBackgroundColor each run the inherited open-state check,
 * call one native function and turn a negative result into an exception through
 * throwsExceptionByErrorResult. display first converts the bitmap to raw pixel bytes, then sends
 * them with the position and size.
 */
package com.meltatia.sdk.secondarydisplay.impl;

import android.graphics.Bitmap;

import com.meltatia.DeviceException;
import com.meltatia.jniinterface.SecondaryDisplayInterface;
import com.meltatia.sdk.impl.AbstractDevice;
import com.meltatia.sdk.util.Debug;
import com.meltatia.secondarydisplay.SecondaryDisplayDevice;

import java.nio.ByteBuffer;

public class SecondaryDisplayDeviceImpl extends AbstractDevice implements SecondaryDisplayDevice {
	private static SecondaryDisplayDevice instance;

	/**
	 * Sizes the buffer at 4 bytes per pixel, so a 100 x 50 bitmap gives 20000 bytes. array()
	 * returns the whole backing array whatever the flip did, so the length passed on is always
	 * width*height*4.
	 */
	public static byte[] Bitmap2Bytes(Bitmap bm) {
		ByteBuffer buffer = ByteBuffer.allocate(bm.getWidth()
				* bm.getHeight() * 4);
		bm.copyPixelsToBuffer(buffer);
		buffer.flip();
		
		return buffer.array();
	}

	protected SecondaryDisplayDeviceImpl() {

	}

	/**
	 * Creates the instance lazily. The method is synchronized so that two first callers cannot
	 * create two instances.
	 */
	public static synchronized SecondaryDisplayDevice getInstance() {
		if (instance == null)
			instance = new SecondaryDisplayDeviceImpl();
		return instance;
	}

	@Override
	public void open() throws DeviceException {
		open(0);
	}

	@Override
	public void open(int logicalID) throws DeviceException {
		synchronized (this) {
			Debug.debug("<<<<<secondarydisplay open:" + logicalID);
			checkOpened();
			checkDefaultID(logicalID);
			int result = SecondaryDisplayInterface.open();
			if (result < 0)
				throwsExceptionByErrorResult(result);
			else {
				// State changes only when the native open returns zero or more, so a failed open
				// leaves the device closed and currentID unchanged.
				isOpened = true;
				currentID = logicalID;
			}
			Debug.debug("secondarydisplay open>>>>>");
		}
	}

	@Override
	public void close() throws DeviceException {
		synchronized (this) {
			Debug.debug("<<<<<secondarydisplay close");
			checkNotOpened();
			int result = SecondaryDisplayInterface.close();

			// The flag is cleared before the result is checked, so the device counts as closed
			// even when the native close reports an error.
			isOpened = false;
			if (result < 0)
				throwsExceptionByErrorResult(result);
			Debug.debug("secondarydisplay close>>>>>");
		}
	}

	@Override
	public void cancelRequest() throws DeviceException {
		throw new DeviceException(DeviceException.NO_IMPLEMENT);
	}

	@Override
	public void beep() throws DeviceException {
		Debug.debug("<<<<<secondarydisplay beep");
		checkNotOpened();
		int result = SecondaryDisplayInterface.buzzerBeep();
		if (result < 0)
			throwsExceptionByErrorResult(result);
		Debug.debug("secondarydisplay beep>>>>>");
	}

	@Override
	public void display(Bitmap bitmap) throws DeviceException {
		display(bitmap, 0, 0);
	}

	@Override
	public void display(Bitmap bitmap, int xPosition, int yPosition) throws DeviceException {
		Debug.debug("<<<<<secondarydisplay display");
		checkNotOpened();
		checkIntLess0(yPosition);
		checkIntLess0(xPosition);
		checkNull(bitmap);
		// Both offsets and the bitmap are validated before conversion. The native call receives
		// the pixel dimensions as well as the byte count of the converted data.
		byte[] data = Bitmap2Bytes(bitmap);
		int result = SecondaryDisplayInterface.writePicture(xPosition, yPosition, bitmap.getWidth(), bitmap.getHeight(), data, data.length);
		if (result < 0) {
			throwsExceptionByErrorResult(result);		
		}
		Debug.debug("secondarydisplay display>>>>>");
	}

	@Override
	public void resetDisplay() throws DeviceException {
		Debug.debug("<<<<<secondarydisplay resetDisplay");
		checkNotOpened();
		int result = SecondaryDisplayInterface.displayDefaultScreen();
		if (result < 0)
			throwsExceptionByErrorResult(result);
		Debug.debug("secondarydisplay resetDisplay>>>>>");
	}

	@Override
	public void setBackgroundColor(int RGB) throws DeviceException {
		Debug.debug("<<<<<secondarydisplay setBackgroundColor");
		checkNotOpened();
		int result = SecondaryDisplayInterface.setBackground(RGB);
		if (result < 0)
			throwsExceptionByErrorResult(result);
		Debug.debug("secondarydisplay setBackgroundColor>>>>>");
	}
}
