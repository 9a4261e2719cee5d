package com.pos.util;

/**
 * Hex text and bytes: "9F02" to {0x9F, 0x02} and back (upper case).
 */
public class HexUtils {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    public static byte[] hexStringToByte(String hex) {
        int len = hex.length() / 2;
        byte[] out = new byte[len];
        for (int i = 0; i < len; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }

    public static String bcd2str(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
        }
        return sb.toString();
    }
}
