package com.pos.util;

/**
 * Stand-in for the POS terminal SDK's hex helper: hex text and bytes, "9F02" to {0x9F, 0x02} and
 * back (upper case), and a short as two bytes, high byte first.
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

    public static byte[] shortToBytesHigh(short value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }
}
