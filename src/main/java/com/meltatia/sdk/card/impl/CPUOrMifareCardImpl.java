package com.meltatia.sdk.card.impl;

import com.meltatia.DeviceException;
import com.meltatia.card.ATR;
import com.meltatia.card.CPUCard;
import com.meltatia.card.MifareCard;
import com.meltatia.card.MoneyValue;
import com.meltatia.sdk.rfcardreader.impl.RFCardReaderDeviceImpl;
import com.meltatia.sdk.util.ByteConvert2;
import com.meltatia.sdk.util.Debug;

/**
 * Contactless card usable both for APDUs and for Mifare sector/block and value operations. Each
 * call forwards to RFCardReaderDeviceImpl with arguments unchanged.
 */
public class CPUOrMifareCardImpl implements CPUCard, MifareCard {
	private byte []cardID;
	private byte []cardIDInfo;
	private RFCardReaderDeviceImpl device;

	public CPUOrMifareCardImpl(byte[] cardID, byte[] cardIDInfo,
			RFCardReaderDeviceImpl device) {
		this.cardID = cardID;
		this.cardIDInfo = cardIDInfo;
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
		Debug.debug("<<<<<CPUOrMifareCardImpl connect");
		byte[] bytes = device.attach();
		// Starts empty rather than null. A high nibble in bytes[1] other than 6 or E leaves an
		// empty historical-byte array, while other non-matching cases set null.
		byte[] bytHensTemp = new byte[0];

		// TS must be 0x3B or 0x3F. The low nibble of bytes[1] is the historical-byte count. E.g.
		// 0x64 on an 8-byte ATR selects bytes 4..7, and 0xE5 on a 14-byte ATR selects bytes 9..13.
		// Any other length difference gives null.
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
		ATR atr = new ATR(bytes, bytHensTemp);
		Debug.debug("CPUOrMifareCardImpl connect>>>>>");
		return atr;
	}

	/**
	 * To decrease the value at specified sector and block of the card.
	 * @param sector
	 *            The sector number to be operated
	 * @param block
	 *            The block number to be operated
	 * @param decreaseValue Decrease value
	 * @return true If the "decrease" operation success
	 * @throws DeviceException
	 *             Device error code
	 */
	@Override
	public boolean decreaseValue(int sector, int block, int decreaseValue) throws DeviceException {
		Debug.debug("<<<<< CPUOrMifareCardImpl decreaseValue");
		// No local check on sector, block or amount; the reader decides validity and the boolean
		// result.
		boolean result = device.decreaseValue(sector, block, decreaseValue);
		Debug.debug(" CPUOrMifareCardImpl decreaseValue>>>>>");
		return result;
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
	 *@throws DeviceException
	 *             Device error code
	 */
	@Override
	public void disconnect() throws DeviceException {
		Debug.debug("<<<<< CPUOrMifareCardImpl disconnect");
		device.detach();
		Debug.debug(" CPUOrMifareCardImpl disconnect>>>>>");
	}

	/** To check card is present or not.
	 *@return The card status
	 * @throws DeviceException Device error code
	 */
	@Override
	public int getCardStatus() throws DeviceException {
		Debug.debug("<<<<< CPUOrMifareCardImpl getCardStatus");
		Debug.debug(" CPUOrMifareCardImpl getCardStatus>>>>>");
		return device.getCardStatus();
	}
	/** get card id.
	 * 
	 */
	@Override
	public byte[] getID() throws DeviceException {
		Debug.debug("<<<<< CPUOrMifareCardImpl getID");
		// The ID is readable only while the reader is open. The stored array itself is returned.
		device.checkNotOpened();
		Debug.debug(" CPUOrMifareCardImpl getID>>>>>");
		return cardID;
	}
	/** get card idinfo.
	 * 
	 */
	@Override
	public byte[] getIDInfo() throws DeviceException {
		Debug.debug("<<<<< CPUOrMifareCardImpl getIDInfo");
		device.checkNotOpened();
		Debug.debug(" CPUOrMifareCardImpl getIDInfo>>>>>");
		return cardIDInfo;
	}
	
	/**
	 * To get the protocol of the inserted card.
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
	 * To increase the value at specified sector and block of the card.
	 * @param sector
	 *            The sector to be operated
	 * @param block
	 *            The block to be operated
	 * @param increaseValue Increase value
	 * @return true If the "increase" operation success
	 * @throws DeviceException Device error code
	 */
	@Override
	public boolean increaseValue(int sector, int block, int increaseValue) throws DeviceException {
		Debug.debug("<<<<< CPUOrMifareCardImpl increaseValue");
		boolean result = device.increaseValue(sector, block, increaseValue);
		Debug.debug(" CPUOrMifareCardImpl increaseValue>>>>>");
		return result;
	}

	/**
	 * Read the data at specified sector and block.
	 * @param sector
	 *            The sector to be read
	 * @param block
	 *            The block to be read
	 * @return data read from the specified sector and block.
	 * @throws DeviceException Device error code
	 */
	@Override
	public byte[] readBlock(int sector, int block) throws DeviceException {
		Debug.debug("<<<<< CPUOrMifareCardImpl readBlock");
		byte[] result = device.readBlock(sector, block);
		Debug.debug(" CPUOrMifareCardImpl readBlock>>>>>");
		return result;
	}

	/**
	 * Read the value at specified sector and block.
	 * @param sector
	 *            The sector to be read
	 * @param block
	 *            The block to be read
	 * @return MoneyValue object with the value read
	 * @throws DeviceException reader exception
	 */
	@Override
	public MoneyValue readValue(int sector, int block) throws DeviceException {
		Debug.debug("<<<<< CPUOrMifareCardImpl readValue");
		MoneyValue result = device.readValue(sector, block);
		Debug.debug(" CPUOrMifareCardImpl readValue>>>>>");
		return result;
	}

	/**
	 * Transmit the APDU command to cPU card.
	 * @param apdu APDU commands sent to the card
	 * @return card response
	 * @throws DeviceException Device error code
	 */
	@Override
	public byte[] transmit(byte[] apdu) throws DeviceException {
		Debug.debug("<<<<< CPUOrMifareCardImpl transmit");
		byte[] result = device.transmit(apdu);
		Debug.debug(" CPUOrMifareCardImpl transmit>>>>>");
		return result;
	}
/**
 * Transmit the APDU command through the reader's level-3 transmit.
 * */
	@Override
	public byte[] transmit(byte[] apdu, int sim) throws DeviceException {
		// The sim argument goes to the reader's level-3 transmit. The one-argument overload uses
		// the plain transmit instead.
		Debug.debug("<<<<< CPUOrMifareCardImpl transmit_level3");
		byte[] result = device.transmit_level3(apdu, sim);
		Debug.debug(" CPUOrMifareCardImpl transmit_level3>>>>>");
		return result;
	}

	/**
	 * Verify the key A of specified sector.
	 * 
	 * @param sector
	 *            The sector to be verified
	 * @param keyA
	 *            The key A of the sector to be verified
	 * @return true only if the key A verifies success.
	 * @throws DeviceException Device error code
	 */
	@Override
	public boolean verifyKeyA(int sector, byte[] keyA) throws DeviceException {
		Debug.debug("<<<<< CPUOrMifareCardImpl verifyKeyA");
		// A first argument of 0 selects key A in the reader's verify; verifyKeyB passes 1.
		boolean result = device.verify(0, sector, keyA);
		Debug.debug(" CPUOrMifareCardImpl verifyKeyA>>>>>");
		return result;
	}

	/**
	 * Verify the key B of specified sector.
	 *@param sector
	 *            The sector to be verified
	 * @param keyB
	 *            The key B of the sector to be verified
	 * @return true only if the key B verifies success.
	 * @throws DeviceException Device error code
	 */
	@Override
	public boolean verifyKeyB(int sector, byte[] keyB) throws DeviceException {
		Debug.debug("<<<<< CPUOrMifareCardImpl verifyKeyB");
		// A first argument of 1 selects key B; key A uses 0.
		boolean result = device.verify(1, sector, keyB);
		Debug.debug(" CPUOrMifareCardImpl verifyKeyB>>>>>");
		return result;
	}

	/**
	 * Write data to the specified sector and block.
	 * @param sector
	 *            The sector to be written
	 * @param block
	 *            The block to be written
	 * @param data
	 *            data is to be written
	 * @throws DeviceException Device error code
	 */
	@Override
	public void writeBlock(int sector, int block, byte[] data) throws DeviceException {
		Debug.debug("<<<<< CPUOrMifareCardImpl writeBlock");
		// The data length is not checked here and is passed to the reader as given.
		device.writeBlock(sector, block, data);
		Debug.debug(" CPUOrMifareCardImpl writeBlock>>>>>");
	}

	/**
	 * Write the value to the specified sector and block.
	 * @param sector
	 *            The sector to be written
	 * @param block
	 *            The block to be written
	 * @param value
	 *            MoneyValue object which contains money amount
	 * @throws DeviceException Device error code
	 */
	@Override
	public void writeValue(int sector, int block, MoneyValue value) throws DeviceException {
		Debug.debug("<<<<< CPUOrMifareCardImpl writeValue");
		device.writeValue(sector, block, value);
		Debug.debug(" CPUOrMifareCardImpl writeValue>>>>>");
	}
}
