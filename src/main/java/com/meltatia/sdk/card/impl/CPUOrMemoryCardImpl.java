package com.meltatia.sdk.card.impl;

import com.meltatia.DeviceException;
import com.meltatia.card.ATR;
import com.meltatia.card.CPUCard;
import com.meltatia.card.SLE4442Card;
import com.meltatia.sdk.smartcardreader.impl.SmartCardReaderDeviceImpl;
import com.meltatia.sdk.util.ByteConvert2;
import com.meltatia.sdk.util.Debug;

/**
 * One object serves both CPU (APDU) and SLE4442 memory-card calls on the contact reader. The
 * constructor ATR doubles as ID and IDInfo.
 */
public class CPUOrMemoryCardImpl implements CPUCard, SLE4442Card {

	private byte[] atr;
	private ATR atrValue;
	private SmartCardReaderDeviceImpl device;

	public CPUOrMemoryCardImpl(byte[] atr, SmartCardReaderDeviceImpl device) {
		this.atr = atr;
		this.device = device;
	}

	/**
	 * To power on the card. If connect successfully, return the ATR
	 * information of the card.
	 * @return ATR information of the card
	 * @throws DeviceException
	 *             Device error code
	 */
	@Override
	public ATR connect() throws DeviceException {
		Debug.level2("<<<<<CPUOrMemoryCard connect");
		byte[] bytes = device.powerOn();
		// Starts empty rather than null. When bytes[1] has a high nibble other than 6 or E, the
		// ATR keeps an empty historical-byte array, unlike the null used by CPUCardImpl.
		byte[] bytHensTemp = new byte[0];

		// Historical bytes are taken only for the TS values 0x3B/0x3F and only when the ATR length
		// minus the count in bytes[1]'s low nibble is 4 (high nibble 6) or 9 (high nibble E). E.g.
		// 0xE5 with 14 bytes takes bytes 9..13.
		if (bytes[0] == 0x3B || bytes[0] == 0x3F) {
			try {
				if ((bytes[1] & 0x0F0) == 0x060) {
					if ((bytes.length - (bytes[1] & 0x00F)) == 4)
						bytHensTemp = ByteConvert2.subByteArray(bytes,
								bytes.length - (bytes[1] & 0x00F),
								bytes[1] & 0x00F);
					else
						bytHensTemp = null;
				} else if ((bytes[1] & 0x0f0) == 0x0e0) {
					if (bytes.length - (bytes[1] & 0x00f) == 9)
						bytHensTemp = ByteConvert2.subByteArray(bytes,
								bytes.length - (bytes[1] & 0x00f),
								bytes[1] & 0x00f);
					else
						bytHensTemp = null;
				}
			} catch (Exception e) {
				bytHensTemp = null;
			}
		} else {
			bytHensTemp = null;
		}
		// Kept for getProtocol. Calling getProtocol before connect passes null to the reader.
		atrValue = new ATR(bytes, bytHensTemp);
		Debug.level2("CPUOrMemoryCard connect>>>>>");
		return atrValue;
	}

	@Override
	public int detectCardStatus() throws DeviceException {
		// Not supported; always throws -2.
		throw new DeviceException(DeviceException.NO_IMPLEMENT);
	}

	/**
	 * To power off the card.
	 * @throws DeviceException
	 *             Device error code
	 */
	@Override
	public void disconnect() throws DeviceException {
		Debug.level2("<<<<< CPUOrMemoryCard disconnect");
		device.powerOff();
		Debug.level2("CPUOrMemoryCard disconnect >>>>>");
	}

	/**
	 * To get the protocol of the inserted card.
	 *@return protocol
	 * @throws DeviceException
	 *             Device error code
	 */
	@Override
	public int getProtocol() throws DeviceException {
		Debug.level2("<<<<< CPUOrMemoryCard getProtocol");
		int result = device.getProtocol(atrValue);
		Debug.level2("CPUOrMemoryCard getProtocol >>>>>");
		return result;
	}

	/**
	 * Transmit the APDU command to cPU card.
	 *@param apdu APDU commands sent to the card
	 * @return card response
	 * @throws DeviceException Device error code
	 */
	@Override
	public byte[] transmit(byte[] apdu) throws DeviceException {
		Debug.level2("<<<<< CPUOrMemoryCard transmit");
		byte[] result = device.transmit(apdu);
		Debug.level2("CPUOrMemoryCard transmit >>>>>");
		return result;
	}

	/**
	 * Not supported.
	 * @param apdu APDU commands sent to the card
	 * @param sim simulation slot
	 * @return card response
	 * @throws DeviceException Device error code
	 */
	@Override
	public byte[] transmit(byte[] apdu, int sim) throws DeviceException {
		throw new DeviceException(DeviceException.NO_IMPLEMENT);
	}

	/**
	 * Get the card ID
	 */
	@Override
	public byte[] getID() throws DeviceException {
		device.checkNotOpened();
		// Returns the ATR given at construction, not the one produced by connect. getIDInfo
		// returns the same array.
		return atr;
	}

	/**
	 * Get the card IDInfo
	 */
	@Override
	public byte[] getIDInfo() throws DeviceException {
		device.checkNotOpened();
		return atr;
	}

	/**
	 * To check card is present or not.
	 * @return The card status
	 * @throws DeviceException the device exception
	 */
	@Override
	public int getCardStatus() throws DeviceException {
		Debug.level2("<<<<< CPUOrMemoryCard getCardStatus");
		return device.getCardStatus();
	}

	/**
	 * Read value from the memory card.
	 * @param secrityMode Security mode
	 * @param dataWordAddr Address of the data word
	 * @param dataWordCount Data word count to be read
	 * @return Data word read from memory card
	 * @throws DeviceException Device error code
	 */
	@Override
	public byte[] read(int secrityMode, int dataWordAddr, int dataWordCount)
			throws DeviceException {
		Debug.level2("<<<<< CPUOrMemoryCard read");
		// Arguments are forwarded unchanged; any range checks belong to the reader.
		byte[] result = device.read(secrityMode, dataWordAddr, dataWordCount);
		Debug.level2("CPUOrMemoryCard read >>>>>");
		return result;
	}

	/**
	 * Verify the key of the memory card.
	 * @param psc
	 *            Programmable Secret Code
	 * @return true If the key verifies success
	 * @throws DeviceException
	 *             Device error code
	 */
	@Override
	public boolean verify(byte[] psc) throws DeviceException {
		Debug.level2("<<<<< CPUOrMemoryCard verify");
		boolean result = device.verify(psc);
		Debug.level2("CPUOrMemoryCard verify >>>>>");
		return result;
	}

	/**
	 * Write value into the memory card.
	 * @param secrityMode Security mode
	 * @param dataWordAddr Address of the data word
	 * @param dataWord Data word to be written into memory card
	 * @throws DeviceException Device error code
	 */
	@Override
	public void write(int secrityMode, int dataWordAddr, byte[] dataWord)
			throws DeviceException {
		Debug.level2("<<<<< CPUOrMemoryCard write");
		device.write(secrityMode, dataWordAddr, dataWord);
		Debug.level2("CPUOrMemoryCard write >>>>>");

	}

}
