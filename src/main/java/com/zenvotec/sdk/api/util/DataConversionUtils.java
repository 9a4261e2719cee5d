/*
 * Static helpers that validate and convert between integers, hex strings, byte arrays and
 * character arrays, and format bytes as hex text for display. Checks apply regular expressions to
 * the decimal or character form of the input. Conversions treat each char as one byte and each
 * byte as an unsigned value from 0 to 255, and no method keeps state between calls.
 */
package com.zenvotec.sdk.api.util;

import android.os.Build;

import java.util.regex.Pattern;

public class DataConversionUtils {
    private static final String TAG = "DataConversionUtils";

    /**
     * The pattern is matched against the decimal string, so only 2 through 10 pass: 1 and 11 fail,
     * and negative numbers fail on the minus sign.
     */
    public static boolean checkKeyIndex(int index) {
        return Pattern.compile("^(10|[2-9])$").matcher(Integer.toString(index)).matches();
    }

    /**
     * Passes only 0, 1 and 2.
     */
    public static boolean checkCardType(int type) {
        return Pattern.compile("^[0-2]$").matcher(Integer.toString(type)).matches();
    }

    /**
     * Each pair of characters is parsed as one base-16 byte, e.g. "0AFF" gives {0x0A, (byte)
     * 0xFF}. An odd length returns null, and a non-hex pair throws NumberFormatException.
     */
    public static byte[] hexString2ByteArray(String hex) {
        int length = hex.length();
        if (length % 2 != 0) {
            return null;
        }
        byte[] bytes = new byte[(length / 2)];
        for (int i = 0; i < length; i += 2) {
            bytes[i / 2] = (byte) Integer.parseInt(hex.substring(i, i + 2), 16);
        }
        return bytes;
    }

    /**
     * Tests one character at a time against the non-hex class; an empty string returns true.
     */
    public static boolean checkHexStr(String hex) {
        Pattern pattern = Pattern.compile("[^0-9a-fA-F]");
        for (char c : hex.toCharArray()) {
            if (pattern.matcher("" + c).find()) {
                return false;
            }
        }
        return true;
    }

    public static char[] ByteToCharArray(byte[] bytes) {
        char[] chars = new char[bytes.length];
        for (int i = 0; i < chars.length; i++) {
            chars[i] = byte2char(bytes[i]);
        }
        return chars;
    }

    /**
     * Masking with 255 keeps the byte unsigned, so (byte) -1 becomes char 255 rather than 0xFFFF.
     */
    public static char byte2char(byte b) {
        return (char) (b & 255);
    }

    public static char[] StringToASCIIArray(String text) {
        return text == null ? new char[0] : text.toCharArray();
    }

    /**
     * Keeps only the low 8 bits of each char, so characters above 255 lose their high bits.
     */
    public static byte[] StringToByteArray(String text) {
        byte[] bytes = new byte[text.length()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) text.charAt(i);
        }
        return bytes;
    }

    /**
     * Allows 12 to 19 characters of plain digits, or 13 to 20 when the last character is F or f;
     * the pattern then needs digits everywhere except the final character, which may also be F.
     * For "1234567890123F" the length 14 passes and \d{11,13}[\dFf] matches. An empty string
     * throws from isLastCharacterF.
     */
    public static boolean containsBankCardNumber(String text) {
        int maxLength;
        int minLength;
        // A trailing F pad allows one more character than a plain number
        if (isLastCharacterF(text)) {
            minLength = 13;
            maxLength = 20;
        } else {
            minLength = 12;
            maxLength = 19;
        }
        if (text.length() < minLength || text.length() > maxLength) {
            return false;
        }
        return Pattern.compile("\\d{11," + (text.length() - 1) + "}[\\dFf]").matcher(text).matches();
    }

    private static boolean isLastCharacterF(String text) {
        return String.valueOf(text.charAt(text.length() - 1)).equalsIgnoreCase("F");
    }

    public static String getCustomerType() {
        try {
            // Second-to-last underscore-separated field of the build display id
            String[] parts = Build.DISPLAY.split("_");
            // A DISPLAY with no underscore splits into one part, so index -1 throws and the catch
            // returns an empty string; "A_B_C" gives "B".
            return parts[parts.length - 2];
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Formats the bytes from offset up to offset+count-1 as two uppercase hex digits each, with no
     * separator. %X treats a negative Byte as unsigned, so -1 gives "FF". Indexes past the end of
     * the array throw.
     */
    public static String toHexCode(byte[] bytes, int offset, int count) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int index = offset; index < offset + count; index++) {
            sb.append(String.format("%02X", Byte.valueOf(bytes[index])).toUpperCase());
        }
        return sb.toString();
    }

    /**
     * Integer.toHexString sign-extends negative bytes, so -1 gives "ffffffff" and only its last
     * two digits are kept, while single digits get a leading zero. Each byte becomes a lowercase
     * "0x.." followed by a space, e.g. {5, -1} gives "0x05 0xff ".
     */
    public static String showResult0xStr(byte[] bytes) {
        String result = "";
        for (byte b : bytes) {
            String hexString = Integer.toHexString(b);
            int length = hexString.length();
            StringBuilder sb = new StringBuilder();
            sb.append(result);
            sb.append(length > 2 ? "0x" + hexString.substring(length - 2) : length == 1 ? "0x0" + hexString : "0x" + hexString).append(" ");
            result = sb.toString();
        }
        return result;
    }

    /**
     * Pads and trims digits the same way as showResult0xStr but uses uppercase with no prefix or
     * separator, e.g. {0x0A, -1} gives "0AFF"; null returns an empty string.
     */
    public static String showResult16Str(byte[] bytes) {
        String result = "";
        if (bytes == null) {
            return "";
        }
        for (byte b : bytes) {
            String hexString = Integer.toHexString(b);
            int length = hexString.length();
            StringBuilder sb = new StringBuilder();
            sb.append(result);
            if (length > 2) {
                hexString = hexString.substring(length - 2).toUpperCase();
            } else if (length == 1) {
                hexString = "0" + hexString.toUpperCase();
            } else {
                hexString = hexString.toUpperCase();
            }
            sb.append(hexString);
            result = sb.toString();
        }
        return result;
    }
}
