/*
 * Encodes and decodes BER-TLV data. To encode, mapToTlv goes through getTlvByTagAndValue and
 * createTagLength and produces one hex string of tag, length and value. To decode,
 * tlvToByteArraysMap reads the bytes with getTag and getLength and then copies each value,
 * building one flat map keyed by the hex tag. Values of constructed tags are decoded again and
 * their children are merged into that map. Truncated input stops the parse, and the map keeps the
 * entries read so far.
 */
package com.pos.util;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class EmvTlvUtils {
    /**
     * Lengths up to 127 use one byte, for example 5 becomes hex "05". Larger lengths are written
     * as padded hex text, for example 300 gives "12C", which becomes "012C". The converted bytes
     * then follow a first byte of 0x80 ORed with their count.
     */
    private static byte[] createTagLength(int length) {
        if (length <= 127) {
            String lengthStr = Integer.toHexString(length).toUpperCase();
            if (lengthStr.length() % 2 != 0) {
                lengthStr = "0" + lengthStr;
            }
            return HexUtils.hexStringToByte(lengthStr);
        } else {
            String lengthStr = Integer.toHexString(length).toUpperCase();
            if (lengthStr.length() % 2 != 0) {
                lengthStr = "0" + lengthStr;
            }
            byte[] tmp = HexUtils.hexStringToByte(lengthStr);
            byte[] rlt = new byte[tmp.length + 1];
            rlt[0] = (byte) (0x80 | tmp.length);
            System.arraycopy(tmp, 0, rlt, 1, tmp.length);
            return rlt;
        }
    }

    /**
     * Returns the whole length field, including its first byte. When that byte's high bit is set,
     * its low seven bits give the number of bytes that follow, so 0x82 means three bytes in all.
     * If the field runs past the end, copyOfRange pads the result with zeros, and the caller
     * checks for this.
     */
    private static byte[] getLength(byte[] data, int offset) {
        byte b = data[offset];
        int lengthLength = 1, length = b;

        if ((((b >>> 7) & 1) == 1)) {
            length = b & 0x7F;
            lengthLength += length;
        }

        return Arrays.copyOfRange(data, offset, offset + lengthLength);
    }

    /**
     * A first byte whose low five bits are all 1 (for example 0x9F) means more tag bytes follow.
     * Each later byte with its high bit set and nonzero low bits continues the tag. So 9F 02 gives
     * two bytes and 5A gives one.
     */
    private static byte[] getTag(byte[] data, int offset) {
        int tagLength = 1;
        for (int i = offset; i < data.length; i++, tagLength++) {
            if (tagLength == 1 && ((data[i] & 0x1F) == 0x1F)) {
                continue;
            } else if (tagLength > 1 && ((((data[i] >>> 7) & 1) == 1) && (data[i] & 0x7F) != 0)) {
                continue;
            }
            break;
        }
        return Arrays.copyOfRange(data, offset, offset + tagLength);
    }

    /**
     * Returns null when checking is on and the tag is invalid. The tag text is copied exactly as
     * given in front of the encoded length and value.
     */
    private static String getTlvByTagAndValue(String t, byte[] v, boolean isCheckTag) {
        StringBuffer stringBuffer = new StringBuffer();
        if (isCheckTag && !EmvTlvUtils.isCorrectTag(HexUtils.hexStringToByte(t))) {
            return null;
        }
        byte[] lenBytes = EmvTlvUtils.createTagLength(v.length);
        stringBuffer.append(t).append(HexUtils.bcd2str(lenBytes)).append(HexUtils.bcd2str(v));
        return stringBuffer.toString();
    }

    /**
     * Bit 0x20 of the first byte marks a constructed tag whose value holds nested TLVs, for
     * example 0x70.
     */
    private static boolean isConstructedDataTag(byte[] tag) {
        return (((tag[0] >>> 5) & 1) == 1);
    }

    /**
     * A one-byte tag is valid only without the 0x1F marker. A longer tag needs the marker, with
     * the high bit set on every middle byte and clear on the last byte. So {9F,02} passes, while
     * {9F} and {5A,01} fail. Null or empty input returns false.
     */
    public static boolean isCorrectTag(byte[] tag) {
        if (tag != null && tag.length != 0) {
            int tagLength = tag.length;
            if (tagLength == 1) {
                if ((tag[0] & 0x1F) != 31) {
                    return true;
                } else {
                    System.out.println("tagLength : 1, but tag need next byte, false");
                    return false;
                }
            }
            if ((tag[0] & 0x1F) == 31) {
                for (int i = 1; i < tagLength; ++i) {
                    if (i == tagLength - 1) {
                        if ((tag[i] & 0x80) != 0x80) {
                            continue;
                        } else {
                            System.out.println("tag last, but tag need next byte, false");
                            return false;
                        }
                    } else {
                        if ((tag[i] & 0x80) == 0x80) {
                            continue;
                        } else {
                            System.out.println("tag middle, but tag doesn't need next byte, false");
                            return false;
                        }
                    }
                }
            } else {
                System.out.println("tagLength : " + tagLength + ", but tag doesn't need next byte, false");
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    public static String mapToTlv(Map<String, byte[]> map) {
        return mapToTlv(map, true);
    }

    /**
     * Output follows the map's iteration order, and entries rejected by the tag check are left out
     * without notice.
     */
    public static String mapToTlv(Map<String, byte[]> map, boolean isCheckTag) {
        StringBuffer stringBuffer = new StringBuffer();
        for (Map.Entry<String, byte[]> entry : map.entrySet()) {
            String tlv = getTlvByTagAndValue(entry.getKey(), entry.getValue(), isCheckTag);
            if (tlv == null) {
                continue;
            }
            stringBuffer.append(tlv);
        }
        return stringBuffer.toString();
    }

    public static Map<String, byte[]> tlvToByteArraysMap(byte[] data) {
        Map<String, byte[]> map = new HashMap<String, byte[]>();
        if (data == null) {
            return map;
        } else {
            for (int pos = 0; pos < data.length; ) {
                byte[] tag = EmvTlvUtils.getTag(data, pos);
                pos = pos + tag.length;
                // A tag that uses up the data, leaving no length byte, ends parsing.
                if (pos >= data.length) {
                    break;
                }
                byte[] lenByte = EmvTlvUtils.getLength(data, pos);
                pos = pos + lenByte.length;
                // A length field cut short by the end of data ends parsing.
                if (pos > data.length) {
                    break;
                }
                //10进制长度
                long tmp = 0;
                if (lenByte.length > 1) {
                    // Reads long-form length bytes in big-endian order, so 82 01 2C gives 300. It
                    // stops once the value exceeds the data size, which keeps extra length bytes
                    // from overflowing.
                    for (int i = 1; i < lenByte.length && tmp <= data.length; i++) {
                        tmp = (tmp << 8) | (lenByte[i] & 0xFF);
                    }
                } else {
                    tmp = lenByte[0] & 0xFF;
                }
                // A value longer than the bytes that remain ends parsing, and earlier entries are
                // kept.
                if (tmp > data.length - pos) {
                    break;
                }
                byte[] valueByte = Arrays.copyOfRange(data, pos, pos + (int) tmp);
                pos = pos + valueByte.length;
                System.out.println("tag:" + HexUtils.bcd2str(tag) + " length\uff1a" + HexUtils.bcd2str(lenByte) + " value:" + HexUtils.bcd2str(valueByte));
                // A repeated tag overwrites the earlier value.
                map.put(HexUtils.bcd2str(tag), valueByte);
                // The parent keeps its raw value bytes, and a nested tag with the same name
                // overwrites any earlier entry.
                if (EmvTlvUtils.isConstructedDataTag(tag)) {
                    Map<String, byte[]> innerTlvMap = tlvToByteArraysMap(valueByte);
                    map.putAll(innerTlvMap);
                }
            }
        }
        return map;
    }

    /**
     * Gives the same entries as tlvToByteArraysMap, with each value turned into hex text.
     */
    public static Map<String, String> tlvToStringMap(byte[] data) {
        Map<String, byte[]> tmp = EmvTlvUtils.tlvToByteArraysMap(data);
        Map<String, String> map = new HashMap<String, String>();
        for (Map.Entry<String, byte[]> entry : tmp.entrySet()) {
            map.put(entry.getKey(), HexUtils.bcd2str(entry.getValue()));
        }
        return map;
    }
}
