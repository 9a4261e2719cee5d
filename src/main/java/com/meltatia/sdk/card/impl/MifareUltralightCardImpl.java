/*
 * Wraps a Mifare Ultralight card over the shared RFCardReaderDeviceImpl. read and write address a
 * block number, always paired with the sectorIndex field, which stays 0. verifyKey and transmit
 * delegate to the reader. The ID getters run the reader check before returning the arrays stored
 * at construction, and status and protocol throw NO_IMPLEMENT.
 */
package com.meltatia.sdk.card.impl;

import com.meltatia.DeviceException;
import com.meltatia.card.MifareUltralightCard;
import com.meltatia.sdk.rfcardreader.impl.RFCardReaderDeviceImpl;
import com.meltatia.sdk.util.Debug;

public class MifareUltralightCardImpl implements MifareUltralightCard{
	private byte[] cardID;
	private byte[] cardIDInfo;
	private RFCardReaderDeviceImpl device;
	
	public MifareUltralightCardImpl(byte[] cardID, byte[] cardIDInfo,RFCardReaderDeviceImpl device){
		this.cardID = cardID;
		this.cardIDInfo = cardIDInfo;
		this.device = device;
	}
	
	

	public int getCardStatus() throws DeviceException {
		// Unlike getProtocol, this throw also passes a message string.
		throw new DeviceException(DeviceException.NO_IMPLEMENT,"NO_IMPLEMENT");
	}


	public byte[] getID() throws DeviceException {
		Debug.debug("<<<<< MifareUltralightCardImpl getID");
		device.checkNotOpened();
		Debug.debug(" MifareUltralightCardImpl getID"+ ">>>>>");
		return cardID;
	}


	public byte[] getIDInfo() throws DeviceException {
		Debug.debug("<<<<< MifareUltralightCardImpl getIDInfo");
		device.checkNotOpened();
		Debug.debug(" MifareUltralightCardImpl getIDInfo"+ ">>>>>");
		return cardIDInfo;
	}


	public int getProtocol() throws DeviceException {
		throw new DeviceException(DeviceException.NO_IMPLEMENT);
	}


	public byte[] read(int numBlock) throws DeviceException {
		Debug.debug("<<<<< MifareUltralightCardImpl read");
		// sectorIndex is never reassigned, so it is 0 here and numBlock is the only address the
		// caller controls.
		byte[] res = device.readUCBlock(sectorIndex, numBlock);
		Debug.debug(" MifareUltralightCardImpl read"+ ">>>>>");
		return res;
	}


	public byte[] transmit(byte[] commands, int type) throws DeviceException {
		Debug.debug("<<<<< MifareUltralightCardImpl transmit");
		byte[] res = device.transmit_level3(commands, type);
		Debug.debug(" MifareUltralightCardImpl transmit"+ ">>>>>");
		return res;
	}

	
	public boolean verifyKey(byte[] key) throws DeviceException {
		Debug.debug("<<<<< CPUOrMifareCardImpl verifyKey");
		// key type 2 selects the Ultralight key check
		boolean res = device.verify(2, 0, key);
		Debug.debug(" CPUOrMifareCardImpl verifyKey" + ">>>>>");
		return res;
	}



	public void write(int numBlock, byte[] data) throws DeviceException {
		Debug.debug("<<<<< MifareUltralightCardImpl write");
		// Uses the reader's general writeBlock, as the Mifare Classic class does, but with sector
		// 0.
		device.writeBlock(sectorIndex, numBlock, data);
		Debug.debug(" MifareUltralightCardImpl write"+ ">>>>>");
	}

   public static final int BLOCK_NUMBER = 16; 
	
	/**
	 * Field initialisers run before the constructor body, so this holds 0 from construction
	 * onward.
	 */
	private int sectorIndex = 0;


}
