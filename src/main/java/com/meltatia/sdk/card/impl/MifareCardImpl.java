/*
 * Wraps a detected Mifare card so that every card operation goes through the shared
 * RFCardReaderDeviceImpl. Each sector and block call logs its entry and exit via Debug, passes its
 * arguments unchanged to the reader and returns the reader's result. The ID arrays given at
 * construction are handed back only after the reader's checkNotOpened call returns without
 * throwing. Key verification uses key type 0 for key A and 1 for key B. getCardStatus and
 * getProtocol always throw NO_IMPLEMENT.
 */
package com.meltatia.sdk.card.impl;

import com.meltatia.DeviceException;
import com.meltatia.card.MifareCard;
import com.meltatia.card.MoneyValue;
import com.meltatia.sdk.rfcardreader.impl.RFCardReaderDeviceImpl;
import com.meltatia.sdk.util.Debug;

public class MifareCardImpl implements MifareCard{
	
	/**
	 * Assigned directly from the constructor argument, so getID returns this same array and any
	 * change a caller makes to it is seen by later calls.
	 */
	private byte[] cardID;
	private byte[] cardIDInfo;
	/**
	 * Reader that performs every operation on this card; getID and getIDInfo also depend on its
	 * checkNotOpened call.
	 */
	private RFCardReaderDeviceImpl device;
	
	public MifareCardImpl(byte[] cardID, byte[] cardIDInfo,RFCardReaderDeviceImpl device){
		this.cardID = cardID;
		this.cardIDInfo = cardIDInfo;
		this.device = device;
	}
	
	/**
	 * Returns the reader's success flag as is; the log records the sector and block but not the
	 * amount.
	 */
	public boolean decreaseValue(int sectorIndex, int blockOfSector, int value)
			throws DeviceException {
		Debug.debug("<<<<< MifareCardImpl decreaseValue"+",sectorIndex:"+sectorIndex+"blockOfSector:"+blockOfSector);
		boolean res = device.decreaseValue(sectorIndex, blockOfSector, value);
		Debug.debug("MifareCardImpl decreaseValue"+" >>>>>");
		return res;
	}


	public int getCardStatus() throws DeviceException {
		Debug.debug("<<<<< MifareCardImpl getCardStatus");
		throw new DeviceException(DeviceException.NO_IMPLEMENT);
	}


	public byte[] getID() throws DeviceException {
		Debug.debug("<<<<< MifareCardImpl getID");
		// Any DeviceException from the reader's check reaches the caller before the stored ID is
		// returned.
		device.checkNotOpened();
		Debug.debug("MifareCardImpl getID "+cardID+" >>>>>");
		return cardID;
	}


	public byte[] getIDInfo() throws DeviceException {
		Debug.debug("<<<<< MifareCardImpl getIDInfo");
		// Uses the same reader check as getID, so both ID getters succeed or fail together.
		device.checkNotOpened();
		Debug.debug("MifareCardImpl getIDInfo "+cardIDInfo+" >>>>>");
		return cardIDInfo;
	}


	public int getProtocol() throws DeviceException {
		Debug.debug("<<<<< MifareCardImpl getProtocol");
		throw new DeviceException(DeviceException.NO_IMPLEMENT);
	}


	public boolean increaseValue(int sectorIndex, int blockOfSector, int value)
			throws DeviceException {
		Debug.debug("<<<<< MifareCardImpl increaseValue"+",sectorIndex:"+sectorIndex+"blockOfSector:"+blockOfSector);
		// Same delegation as decreaseValue, but to the reader's increment.
		boolean res = device.increaseValue(sectorIndex, blockOfSector, value);			
		Debug.debug("MifareCardImpl increaseValue"+" >>>>>");
		return res;
	}


	public byte[] readBlock(int sectorIndex, int blockOfSector) throws DeviceException {
		Debug.debug("<<<<< MifareCardImpl readBlock"+",sectorIndex:"+sectorIndex+"blockOfSector:"+blockOfSector);
		// The block bytes come straight from the reader; their length is whatever the reader
		// returns.
		byte[] res = device.readBlock(sectorIndex, blockOfSector);
		Debug.debug("MifareCardImpl readBlock"+" >>>>>");
		return res;
	}


	public MoneyValue readValue(int sectorIndex, int blockOfSector)
			throws DeviceException {
		Debug.debug("<<<<< MifareCardImpl readValue"+",sectorIndex:"+sectorIndex+"blockOfSector:"+blockOfSector);
		// The reader builds the MoneyValue from the value block, and this method returns it
		// unchanged.
		MoneyValue res = device.readValue(sectorIndex, blockOfSector);
		Debug.debug("MifareCardImpl readValue"+" >>>>>");
		return res;
	}


	public byte[] transmit(byte[] commands, int type) throws DeviceException {
		Debug.debug("<<<<< MifareCardImpl transmit");
		// Sends the raw command bytes to the reader's transmit_level3, passing the type through
		// unchanged.
		byte[] res = device.transmit_level3(commands, type);
		Debug.debug(" MifareCardImpl transmit" + ">>>>>");
		return res;
	}


	public boolean verifyKeyA(int sectorIndex, byte[] keyA)
			throws DeviceException {
		Debug.debug("<<<<< MifareCardImpl verifyKeyA");
		// Key type 0 selects key A here; verifyKeyB passes 1 and the Ultralight card passes 2.
		boolean res = device.verify(0, sectorIndex, keyA);
		Debug.debug("MifareCardImpl verifyKeyA"+" >>>>>");
		return res;
	}


	public boolean verifyKeyB(int sectorIndex, byte[] keyB)
			throws DeviceException {
		Debug.debug("<<<<< MifareCardImpl verifyKeyB");
		boolean res = device.verify(1, sectorIndex, keyB);
		Debug.debug("MifareCardImpl verifyKeyB"+" >>>>>");
		return res;
	}


	/**
	 * Returns nothing, so a failed write can only show up as a DeviceException from the reader.
	 */
	public void writeBlock(int sectorIndex, int blockOfSector, byte[] data)
			throws DeviceException {
		Debug.debug("<<<<< MifareCardImpl writeBlock"+",sectorIndex:"+sectorIndex+"blockOfSector:"+blockOfSector);
		device.writeBlock(sectorIndex, blockOfSector, data);			
		Debug.debug("MifareCardImpl writeBlock"+" >>>>>");
	}


	public void writeValue(int sectorIndex, int blockOfSector, MoneyValue value)
			throws DeviceException {
		Debug.debug("<<<<< MifareCardImpl writeValue"+",sectorIndex:"+sectorIndex+"blockOfSector:"+blockOfSector);
    // Counterpart of readValue: the reader encodes the MoneyValue into the block.
    device.writeValue(sectorIndex, blockOfSector, value);			
		Debug.debug("MifareCardImpl writeValue"+" >>>>>");		
	}
}
