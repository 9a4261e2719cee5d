/*
 * Describes the LED hardware as fixed data: a count, per-ID blink support and a color code per ID,
 * using the index constants defined in LEDDeviceImpl.
 */
package com.meltatia.sdk.led.impl;

import com.meltatia.led.LEDDeviceSpec;

public class LEDDeviceSpecImpl implements LEDDeviceSpec {
	private static final int LED_COUNTS = 4;
	/**
	 * Each color is a one-byte array whose value is among those LEDDeviceImpl's color check
	 * accepts.
	 */
	private static final byte[] COLOR_RED = {0x01};
	private static final byte[] COLOR_GREEN = {0x04};
	private static final byte[] COLOR_BLUE = {0x08};
	private static final byte[] COLOR_YELLOW = {0x02};
	@Override
	public int getCounts() {
		return LEDDeviceSpecImpl.LED_COUNTS;
	}

	@Override
	public boolean canQuickBlink(int logicalID) {
		// True for IDs 0 through 4; any other ID, including negative ones, gives false.
		if(logicalID ==LEDDeviceImpl.LED_INDEX_0||logicalID ==LEDDeviceImpl.LED_INDEX_1||logicalID ==LEDDeviceImpl.LED_INDEX_2||logicalID ==LEDDeviceImpl.LED_INDEX_3||logicalID ==LEDDeviceImpl.LED_INDEX_4){
			return true;
		}
		return false;
		
	}

	@Override
	public boolean canSlowBlink(int logicalID) {
		if(logicalID ==LEDDeviceImpl.LED_INDEX_0||logicalID ==LEDDeviceImpl.LED_INDEX_1||logicalID ==LEDDeviceImpl.LED_INDEX_2||logicalID ==LEDDeviceImpl.LED_INDEX_3||logicalID ==LEDDeviceImpl.LED_INDEX_4){
			return true;
		}
		return false;
	}

	@Override
	public byte[] getColors(int logicalID) {
		// IDs 0 and 4 both return the same blue array, and any other ID returns null; callers
		// share these static arrays, so changing one alters later results.
		switch(logicalID){
			case LEDDeviceImpl.LED_INDEX_0:return COLOR_BLUE;
			case LEDDeviceImpl.LED_INDEX_1:return COLOR_YELLOW;
			case LEDDeviceImpl.LED_INDEX_2:return COLOR_GREEN;
			case LEDDeviceImpl.LED_INDEX_3:return COLOR_RED;
			case LEDDeviceImpl.LED_INDEX_4:return COLOR_BLUE;
		}
		return null;
	}

}
