/*
 * Converts between hex strings of BER-TLV-style data and parsed entries. builderTlvList and
 * builderTlvMap walk the string from the start, taking a tag with getTag, then a length with
 * getLengthAndPosition, then twice that many characters as the value, until the index lands
 * exactly on the end. The list keeps tag and value strings, while the map keys each entry on the
 * tag's numeric value and stores the value as bytes. The packet methods and packetTlvList go the
 * other way and append tag, encoded length and hex value.
 */
package com.cylalix.smartpos.tysmartposapi.utils.tlv;

import com.cylalix.smartpos.tysmartposapi.utils.GPMethods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class TlvUtils {

    /**
     * 将tlv串解析为Tlv列表
     */
    public static List<Tlv> builderTlvList(String tlvStr) {
        List<Tlv> tlvList = new ArrayList<Tlv>();
        int index = 0;
        // The input must be an exact run of whole entries; a truncated entry makes substring throw
        // StringIndexOutOfBoundsException.
        while (index != tlvStr.length()) {
            String tag = getTag(tlvStr, index);
            index += tag.length();
            // 解析长度域
            LPositon lengthAndPosition = getLengthAndPosition(tlvStr, index);
            int length = lengthAndPosition.get_vL();
            int position = lengthAndPosition.get_position();
            // 长度之后的下标 直接截取到 长度 * 2 的长度
            String value = tlvStr.substring(position, position + length * 2);
            index = position + value.length();
            tlvList.add(new Tlv(tag, length, value));
        }
        return tlvList;
    }

    public static Map<Integer, byte[]> builderTlvMap(String tlvStr) {
        Map<Integer, byte[]> map = new HashMap<>();
        int index = 0;
        while (index != tlvStr.length()) {
            String tag = getTag(tlvStr, index);
            index += tag.length();
            // 解析长度域
            LPositon lengthAndPosition = getLengthAndPosition(tlvStr, index);
            String lenStr = tlvStr.substring(index, lengthAndPosition.get_position());
            int length = lengthAndPosition.get_vL();
            int position = lengthAndPosition.get_position();
            // 长度之后的下标 直接截取到 长度 * 2 的长度
            String value = tlvStr.substring(position, position + length * 2);
            index = position + value.length();
            int tagId;
            try {
                // The tag is read as a hex number, e.g. "9F02" becomes 0x9F02. If that fails, the
                // whole result is null rather than a partial map.
                tagId = Integer.valueOf(tag, 16);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            map.put(tagId, GPMethods.str2bytes(value));
        }
        return map;
    }

    /**
     * 获取长度及value的起始下标
     */
    private static LPositon getLengthAndPosition(String tlvStr, int position) {
        String ll = tlvStr.substring(position, position + 2);
        int value = Integer.parseInt(ll, 16);
        position += 2;

        // With bit 7 of the first length byte clear, the byte is the length itself, e.g. "10"
        // gives 16. With bit 7 set, the low 7 bits count the length bytes that follow, e.g. "8190"
        // reads one more byte and gives 144. Either way, the returned position is where the value
        // starts.
        int b8 = value >>> 7 & 0x01; // 取最高位
        String lengthHex = null;
        if (b8 == 0) {
            lengthHex = tlvStr.substring(position - 2, position);
        } else {
            int b7n = value & 0x7f; // 取后7位
            lengthHex = tlvStr.substring(position, position + b7n * 2);
            position += lengthHex.length();
        }
        int vL = Integer.parseInt(lengthHex, 16);
        return new LPositon(vL, position);
    }

    /**
     * 获取tag
     */
    private static String getTag(String tlvStr, int index) {
        int tagByte = Integer.parseInt(tlvStr.substring(index, index + 2),
                16); // 获取tag第一个字节
        // Low 5 bits all set mean another tag byte follows. For "9F02", 0x9F has them set and 0x02
        // has bit 7 clear, so the tag is 4 characters. A second byte with bit 7 set adds a third
        // byte, and no tag is read past 3 bytes.
        if ((tagByte & 0x1f) == 0x1f) { // 取低5位
            String tagNStr = tlvStr.substring(index + 2, index + 4);
            int tagN = Integer.parseInt(tagNStr, 16);
            if ((tagN & 0x80) == 0x80) { // 后面还有一个tag字节
                return tlvStr.substring(index, index + 6);
            } else {
                return tlvStr.substring(index, index + 4);
            }
        } else {
            return tlvStr.substring(index, index + 2);
        }
    }

    /**
     * tag+长度+value封包
     */
    public static String packet(String tag, String value) {
        // A null or empty tag or value gives an empty string instead of an entry with zero length.
        if (tag == null || tag.length() == 0 || value == null) {
            return "";
        }
        if (value.length() == 0) {
            return "";
        }
        // An odd-length value gets a leading zero so it splits into whole bytes, e.g. "ABC"
        // becomes "0ABC" with length 2.
        if (value.length() % 2 != 0) {
            value = "0" + value;
        }

        //长度
        String lenStr = "";
        int len = value.length() / 2;
        // Lengths below 128 use the one-byte form; up to 255 they take the prefix 81 plus one
        // length byte; from 256 they take 82 plus a width-4 field. These are the forms
        // getLengthAndPosition reads back.
        if (len < 128) {
            lenStr = GPMethods.Int2HexStr(len, 2);
        } else if (len >= 128 && len < 256) {
            lenStr = "81" + GPMethods.Int2HexStr(len, 2);
        } else if (len >= 256) {
            lenStr = "82" + GPMethods.Int2HexStr(len, 4);
        }
        return new StringBuilder().append(tag).append(lenStr).append(value)
                .toString();
    }

    /**
     * data to tlv 封包方法
     */
    public static String packet(String tag, byte[] value) {
        if (tag == null || tag.length() == 0 || value == null) {
            return "";
        }
        if (value.length == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();

        //长度
        String lenStr = "";
        int len = value.length;
        if (len < 128) {
            lenStr = GPMethods.Int2HexStr(len, 2);
        } else if (len >= 128 && len < 256) {
            lenStr = "81" + GPMethods.Int2HexStr(len, 2);
        } else if (len >= 256) {
            lenStr = "82" + GPMethods.Int2HexStr(len, 4);
        }

        // The length counts bytes directly, so no padding step is needed before the bytes are
        // hex-encoded by GPMethods.bytesToHexString.
        return builder.append(tag).append(lenStr).append(GPMethods.bytesToHexString(value)).toString();
    }

    /**
     * 组装tlv包
     *
     * @param tlvMap 装载（tag–>value值）
     */
    public static String packetTlvList(Map<String, String> tlvMap) {
        // Entries are written in the map's key iteration order. Entries with a null or empty tag
        // or value are skipped, and padding and length encoding follow packet(String, String).
        Set<String> tlvTags = tlvMap.keySet();
        StringBuilder builder = new StringBuilder();
        for (String tlvTag : tlvTags) {
            String tlvValue = tlvMap.get(tlvTag);
            //有可能存在为null的情况
            if (tlvTag == null || tlvTag.length() == 0 || tlvValue == null || tlvValue.length() == 0) {
                continue;
            } else {
                String tl = "";
                if (tlvValue.length() % 2 != 0) {
                    tlvValue = "0" + tlvValue;
                }
                int tlvLen = tlvValue.length() / 2;
                if (tlvLen < 128) {
                    tl = GPMethods.Int2HexStr(tlvLen, 2);
                } else if (tlvLen >= 128 && tlvLen < 256) {
                    tl = "81" + GPMethods.Int2HexStr(tlvLen, 2);
                } else if (tlvLen >= 256) {
                    tl = "82" + GPMethods.Int2HexStr(tlvLen, 4);
                }
                builder.append(tlvTag + tl + tlvValue);
            }
        }

        return builder.toString();
    }

}
