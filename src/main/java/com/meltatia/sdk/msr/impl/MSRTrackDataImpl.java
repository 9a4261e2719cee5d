/*
 * Holds the raw bytes and raw status of each magnetic track, filled by MSRDeviceImpl through the
 * protected setters, and turns a stored status into a result tag when getTrackError is asked. Only
 * indices 0 to 2 are accepted by the getters.
 */
package com.meltatia.sdk.msr.impl;

import com.meltatia.jniinterface.MSRInterface;
import com.meltatia.msr.MSRTrackData;
import com.meltatia.sdk.util.Debug;
import com.meltatia.sdk.util.ErrorCode;

public class MSRTrackDataImpl implements MSRTrackData {

	/**
	 * These are compared against the value returned by ErrorCode.transfer2HardWareErrorCode, not
	 * against the raw track status.
	 */
	private static final int HARD_ERROR_LRC = -83;// 0xAD
	private static final int HARD_ERROR_PARITY = -84;// 0xAC

	private static final int HARD_ERROR_NO_STRIPE = -85;// 0xAB

	private final static int[] HARD_ERROR_READ = { -64, -65, -66, -67, -68,
			-69, -70, -81, -82 };

	private byte[][] trackData = new byte[MSRInterface.TRACK_COUNT][];
	/**
	 * Entries stay 0 for tracks whose data was stored, because MSRDeviceImpl calls setTrackError
	 * only for tracks without data.
	 */
	private int[] trackError = new int[MSRInterface.TRACK_COUNT];

	private boolean isContains(int[] array, int val) {
		for (int i = 0; i < array.length; i++) {
			if (array[i] == val)
				return true;
		}
		return false;
	}

	public byte[] getTrackData(int index) {
		if (index == 0 || index == 1 || index == 2) {
			return trackData[index];
		}
		return null;
	}

	/**
	 * A non-negative status gives 1; a negative one is converted to a hardware code and mapped to
	 * 6 for LRC, 5 for parity, 4 for any code in HARD_ERROR_READ, 8 for no stripe and 2 otherwise;
	 * an index outside 0 to 2 gives 3.
	 */
	public int getTrackError(int index) {
		Debug.level2("<<<<< MSRTrackDataImpl getTrackError");
		if (index == 0 || index == 1 || index == 2) {
			int status = trackError[index];
			int errorTag;
			if (status >= 0) {
				errorTag = 1;
			} else {
				errorTag = ErrorCode.transfer2HardWareErrorCode(status);
				if(errorTag == HARD_ERROR_LRC){
					errorTag = 6;	
				}else if(errorTag == HARD_ERROR_PARITY){
					errorTag = 5;
				}else if(isContains(HARD_ERROR_READ, errorTag)){
					errorTag = 4;
				}else if(errorTag == HARD_ERROR_NO_STRIPE){
					errorTag = 8;	
				}else{
					errorTag = 2;
				}
			}
			Debug.level2(" MSRTrackDataImpl getTrackError"+">>>>>");
			return errorTag;
		}
		Debug.level2(" MSRTrackDataImpl getTrackError"+">>>>>");
		return 3;
	}

	protected void setTrackData(int index, byte[] data) {
		trackData[index] = data;
	}

	protected void setTrackError(int index, int status) {
		trackError[index] = status;
	}

}
