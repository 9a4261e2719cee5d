/*
 * A Felica card handle bound to the RF reader that created it. The ID and ID info are fixed when
 * the handle is built and returned after a state check on the reader. Status queries and commands
 * go to the reader, and the protocol query is not supported.
 */
package com.meltatia.sdk.card.impl;

import com.meltatia.DeviceException;
import com.meltatia.card.FelicaCard;
import com.meltatia.sdk.rfcardreader.impl.RFCardReaderDeviceImpl;
import com.meltatia.sdk.util.Debug;

public class FelicaCardImpl implements FelicaCard {
	private byte []cardID;
	private byte []cardIDInfo;
	private RFCardReaderDeviceImpl device;

	public FelicaCardImpl(byte []cardID, byte []cardIDInfo,
					RFCardReaderDeviceImpl device) {
		this.cardID = cardID;
		this.cardIDInfo = cardIDInfo;
		this.device = device;
	}
/** To check card is present or not.
 *@return The card status
 * @throws DeviceException Device error code
 */
	@Override
	public int getCardStatus() throws DeviceException {
		Debug.debug("<<<<< FelicaCard getCardStatus");
		Debug.debug(" FelicaCard getCardStatus>>>>>");
		return device.getCardStatus();
	}
/** get card id.
 * 
 */
	@Override
	public byte[] getID() throws DeviceException {
		Debug.debug("<<<<< FelicaCardImpl getID");
		// The reader check runs first, so a failing check throws instead of returning the stored
		// ID.
		device.checkNotOpened();
		Debug.debug(" FelicaCardImpl getID>>>>>");
		return cardID;
	}
/** get card idinfo.
 * 
 */
	@Override
	public byte[] getIDInfo() throws DeviceException {
		Debug.debug("<<<<< FelicaCardImpl getIDInfo");
		device.checkNotOpened();
		Debug.debug(" FelicaCardImpl getIDInfo>>>>>");
		return cardIDInfo;
	}

	@Override
	public int getProtocol() throws DeviceException {
		throw new DeviceException(DeviceException.NO_IMPLEMENT);
	}
/**
 * Transmit the command to the card.
 * */
	@Override
	public byte[] transmit(byte[] apdu) throws DeviceException 
	{
		Debug.debug("<<<<< FelicaCard transmit");
		// The command goes to the reader unchanged, and the reader's response array is returned as
		// it is.
		byte result[] =  device.transmit(apdu);
		Debug.debug(" FelicaCard transmit>>>>>");
		return result;
	}

}
