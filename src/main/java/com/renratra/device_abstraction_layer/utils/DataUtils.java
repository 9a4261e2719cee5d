/*
 * Static helpers for hex encoding, MD5, AES/CBC, random digit strings and a 16-byte XOR. Text
 * becomes bytes through getBytes with the platform default charset, bufferToHex writes those bytes
 * as uppercase hex, and hexToBuffer parses hex back to bytes. encrypt_decrypt and xor both go from
 * text to hex to raw bytes this way before working on the bytes. No state is kept between calls.
 */
package com.renratra.device_abstraction_layer.utils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@SuppressWarnings("ResultOfMethodCallIgnored")
public class DataUtils {

	public static int nibble;
	private static final char[] kHexChars = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

	public static String MD5(String data) throws Exception {
		MessageDigest digest = MessageDigest.getInstance("MD5");
		digest.update(data.getBytes());
		String digestResult;
		// Signum 1 makes the digest a positive number, but toString drops leading zeros; a digest
		// beginning 0x0A gives 31 hex chars, so the loop pads it back to 32.
		BigInteger digestBigInteger = new BigInteger(1, digest.digest());
		digestResult = digestBigInteger.toString(16);
		while (digestResult.length() < 32)
			digestResult = "0" + digestResult; // 0 padding in case hex digest string is too short
		return digestResult;
	}

	private static void appendHexPair(byte bVal, StringBuffer o){
		int loOrder = (bVal & 0xf);
		// Masking with 0xf0 first removes the sign extension of a negative byte; for 0xA7 this
		// gives hiOrder 10 ('A') and loOrder 7 ('7').
		int hiOrder = (bVal & 0xf0) >> 4;
		char loChar = kHexChars[loOrder];
		char hiChar = kHexChars[hiOrder];
		o.append(hiChar);
		o.append(loChar);
	}

	public static String bufferToHex(byte[] buf) {
		return bufferToHex(buf, 0, buf.length);
	}

	// "end" is the number of bytes to convert, starting at "start"
	public static String bufferToHex(byte[] buf, int start, int end) {
		StringBuffer result = new StringBuffer(2 * end);
		for (int i = start; i < start + end; i++)
			appendHexPair(buf[i], result);
		return result.toString();
	}

	// The key is the raw bytes of sourceKey; sourceText is hex-encoded data
	public static String encrypt_decrypt(String sourceKey, String sourceText, int opMode) throws Exception {

		// Turning the key into hex and straight back yields its raw bytes, which must be 16, 24 or
		// 32 bytes long, or AES init throws.
		String key_hex_string = stringToHex(sourceKey);

		byte[] rawKey;
		byte[] sokText;

		rawKey = hexToBuffer(key_hex_string);
		sokText = hexToBuffer(sourceText);
		SecretKeySpec secretKeySpec = new SecretKeySpec(rawKey, "AES");
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		byte[] result;

		if (opMode == 0) {// 0-encrypt
			// Both modes build the IV from getBlockSize() zero bytes, so decrypting with the same
			// key reverses encrypting; an opMode other than 0 or 1 returns null.
			cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, new IvParameterSpec(new byte[cipher.getBlockSize()]));
			result = cipher.doFinal(sokText);
		} else if (opMode == 1) {// 1-decrypt
			cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(new byte[cipher.getBlockSize()]));
			result = cipher.doFinal(sokText);
		} else
			return null;

		return (bufferToHex(result));
	}

	public static String getRandomNumber() {
        SecureRandom rnd = new SecureRandom();

        int len = 16;

        StringBuilder sb = new StringBuilder(len);
        for (int i = 0; i < len; i++) {
            // 48 is '0', so each char is a digit from '0' to '9', giving 16 decimal digits.
            sb.append((char) (48 + rnd.nextInt(10)));
        }
        return sb.toString();

  }

	public static byte[] hexToBuffer(String hexString) throws NumberFormatException {
		int length = hexString.length();
		byte[] buffer = new byte[(length + 1) / 2];
		boolean evenByte = true;
		byte nextByte = 0;
		int byteIndex = 0;
		int nibble;

		// An odd-length string acts as if it had a leading zero: "ABC" stores 0x0A first and then
		// 0xBC.
		if ((length % 2) == 1)
			evenByte = false;

		for (int i = 0; i < length; i++) {
			char c = hexString.charAt(i);

			if ((c >= '0') && (c <= '9'))
				nibble = c - '0';
			else if ((c >= 'A') && (c <= 'F'))
				nibble = c - 'A' + 0x0A;
			else if ((c >= 'a') && (c <= 'f'))
				nibble = c - 'a' + 0x0A;
			else
				throw new NumberFormatException("Invalid hex digit '" + c + "'.");

			if (evenByte) {
				nextByte = (byte) (nibble << 4);
			} else {
				// The compound assignment casts back to byte, so 0xB0 plus 0x0C still gives 0xBC
				// even though 0xB0 is negative as a byte.
				nextByte += (byte) nibble;
				buffer[byteIndex++] = nextByte;
			}

			evenByte = !evenByte;
		}
		return buffer;
	}

	public static String hexToString(String result) throws NumberFormatException {
		// The bytes are decoded with the platform default charset.
		return new String(hexToBuffer(result));
	}

	public static String stringToHex(String source) {
		return bufferToHex(source.getBytes());
	}

	public static String xor(String d1, String d2) {

		String plain_text_hex_string1 = stringToHex(d1);
		String plain_text_hex_string2 = stringToHex(d2);

		byte[] rawKey;
		byte[] sokText;

		sokText = hexToBuffer(plain_text_hex_string1);
		rawKey = hexToBuffer(plain_text_hex_string2);

		byte[] rawKey2 = new byte[16];

		if ((sokText != null) && (rawKey != null)) {
			// Only the first 16 bytes of each string's encoding are XORed, and the result is
			// always 32 hex chars; if either string encodes to fewer than 16 bytes, the method
			// returns null.
			if ((sokText.length >= 16) && (rawKey.length >= 16)) {
				for (int i = 0; i < 16; i++)
					rawKey2[i] = (byte) (sokText[i] ^ rawKey[i]);
				return bufferToHex(rawKey2);
			} else
				return null;
		} else
			return null;
	}

}
