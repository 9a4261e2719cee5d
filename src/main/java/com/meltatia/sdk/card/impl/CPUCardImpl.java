package com.meltatia.sdk.card.impl;

import com.meltatia.DeviceException;
import com.meltatia.card.ATR;
import com.meltatia.card.CPUCard;
import com.meltatia.sdk.rfcardreader.impl.RFCardReaderDeviceImpl;
import com.meltatia.sdk.util.ByteConvert2;
import com.meltatia.sdk.util.Debug;

/**
 * The abstract interface of a Contact-less Smart Card device. Before reading
 * the card ID, you should call connect. And the atr information can be obtained
 * from ATR object returned by connect method. After communication with device,
 * you should call disconnect.
 */

public class CPUCardImpl implements CPUCard 
{
	
	/**
	 * Contactless CPU card found by RFCardReaderDeviceImpl. ID and IDInfo are the arrays given at
	 * construction, returned as is.
	 */
	private byte[] cardID;

	private byte[] cardIDInfo;
	private RFCardReaderDeviceImpl device;

	public CPUCardImpl(byte[] cardID, byte[] cardIDInfo,
			RFCardReaderDeviceImpl device) {
		this.cardID = cardID;
		this.cardIDInfo = cardIDInfo;
		this.device = device;
	}

	/**
	 * To power on the card. If connect successfully, return the ATR
	 * information of the card.
	 * 
	 * @return ATR information of the card
	 * @throws DeviceException
	 *             Device error code
	 */
	@Override
	public ATR connect() throws DeviceException 
	{
		Debug.debug("<<<<<CPUCard connect");
		byte[] bytes = device.attach();
		byte[] bytHensTemp = null;

		// 0x3B/0x3F are the ISO 7816-3 TS values. The low nibble of bytes[1] is the
		// historical-byte count. E.g. bytes[1]=0x64 with an 8-byte ATR gives 8-4=4, so bytes 4..7
		// are taken. An empty array throws here, outside the try.
		if (bytes[0] == 0x3B || bytes[0] == 0x3F) {
			try {
				if ((bytes[1] & 0x0F0) == 0x060) {
					if ((bytes.length - (bytes[1] & 0x00F)) == 4)
						bytHensTemp = ByteConvert2.subByteArray(bytes,
								bytes.length - (bytes[1] & 0x00F),
								bytes[1] & 0x00F);
				} else if ((bytes[1] & 0x0f0) == 0x0e0) {
					if (bytes.length - (bytes[1] & 0x00f) == 9)
						bytHensTemp = ByteConvert2.subByteArray(bytes,
								bytes.length - (bytes[1] & 0x00f),
								bytes[1] & 0x00f);
				}
			} catch (Exception e) {
				bytHensTemp = null;
			}
		}

		// Historical bytes are null whenever they were not extracted, including high nibbles other
		// than 6 or E.
		ATR atr = new ATR(bytes, bytHensTemp);
		Debug.debug("CPUCard connect>>>>>");
		return atr;
	}
	
	/** To detect the status of the card.
	 * @return return status of the card
	 * @throws DeviceException the device exception
	 */
	@Override
	public int detectCardStatus() throws DeviceException {
		Debug.debug("<<<<<CPUCard detectCardStatus");
		int status = device.detectCardStatus();
		Debug.debug("CPUCard detectCardStatus>>>>>");
		return status;
	}

	/**
	 * To power off the card.
	 * 
	 * @throws DeviceException
	 *             Device error code
	 */
	@Override
	public void disconnect() throws DeviceException {
		Debug.debug("<<<<< CPUCard disconnect");
		device.detach();
		Debug.debug(" CPUCard disconnect>>>>>");
	}

	/** To check card is present or not.
	 *@return The card status
	 * @throws DeviceException Device error code
	 */
	@Override
	public int getCardStatus() throws DeviceException {
		Debug.debug("<<<<< CPUCard getCardStatus");
		Debug.debug(" CPUCard getCardStatus>>>>>");
		return device.getCardStatus();
	}
	/** get card id.
	 * 
	 */
	@Override
	public byte[] getID() throws DeviceException {
		Debug.debug("<<<<<CPUCard getID");
		// The ID is available only while the reader is open.
		device.checkNotOpened();
		Debug.debug("CPUCard getID>>>>>");
		return cardID;
	}
	/** get card idinfo.
	 * 
	 */
	@Override
	public byte[] getIDInfo() throws DeviceException {
		Debug.debug("<<<<<CPUCard getIDInfo");
		device.checkNotOpened();
		Debug.debug("CPUCard getIDInfo>>>>>");
		return cardIDInfo;
	}
	
	/**
	 * To get the protocol of the inserted card.
	 * 
	 * @return protocol
	 * @throws DeviceException
	 *             Device error code
	 */
	@Override
	public int getProtocol() throws DeviceException {
		// Not supported; always throws -2.
		throw new DeviceException(DeviceException.NO_IMPLEMENT);
	}

	/**
	 * Transmit the APDU command to the card.
	 * 
	 * @param apdu
	 *            APDU commands sent to the card
	 * @return card response
	 * @throws DeviceException
	 *             Device error code
	 */
	@Override
	public byte[] transmit(byte[] apdu) throws DeviceException {
		Debug.debug("<<<<< CPUCard transmit");
		byte result[] = device.transmit(apdu);
		Debug.debug(" CPUCard transmit>>>>>");
		return result;
	}

	@Override
	public byte[] transmit(byte[] apdu, int sim) throws DeviceException {
		// Not supported; always throws -2. Use the one-argument transmit.
		throw new DeviceException(DeviceException.NO_IMPLEMENT);
	}
}
