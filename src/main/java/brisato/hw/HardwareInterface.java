/*
 * Takes an HWType and Context; Init, given a UsbManager and UsbDevice, may throw ReaderHwException
 * and returns false; Close does nothing.
 */
package brisato.hw;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

public class HardwareInterface {
	
	public HardwareInterface(HWType type, Context context)
	{
		
	}
	
	public boolean Init(UsbManager manager, UsbDevice device) throws ReaderHwException
	{
		return false;
	}
	
	public void Close()
	{
		
	}
}
