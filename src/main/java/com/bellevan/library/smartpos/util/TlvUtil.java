/*
 * Parses and builds BER-TLV style byte data, turning each tag id into an ITag through PaymentTags.
 * The parsers follow the same steps over a ByteArrayInputStream. They skip 0x00/0xFF padding, read
 * the tag id with readTagIdBytes, and measure the length field by marking, calling readTagLength
 * and resetting. Then they copy the raw length bytes, read the value and skip trailing padding.
 * getNextTLV reads one element and backs the recursive searches getValue and getlistTLV, while
 * getTLVMap and getTLVs walk a whole buffer at one level. Hex helpers convert between uppercase
 * hex text and bytes for getTagValue and getTlvString, and encodeLength produces the length field
 * that readTagLength decodes.
 */
package com.bellevan.library.smartpos.util;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TlvUtil {
    private static final String TAG = "TlvUtil";
    private static final boolean DEBUG = false;
    static List<String> CUSTOM_TAGS = new ArrayList<>();
    /**
     * Uppercase hex digits indexed by nibble value; bytesToHex indexes it and charToByte searches
     * the same digit sequence, so both sides work in uppercase only.
     */
    private static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();

    private TlvUtil() {
    }

    /**
     * Emits two uppercase hex digits per byte, high nibble first, e.g. {0x9F, 0x02} gives "9F02";
     * an empty array gives an empty string.
     */
    private static String bytesToHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        int index = 0;
        for (byte b : bytes) {
            // Masking with 0xF after the shift drops the sign extension of bytes at or above 0x80,
            // so 0x9F yields index 9 rather than a negative index.
            chars[index++] = HEX_CHARS[(b >> 4) & 0xF];
            chars[index++] = HEX_CHARS[b & 0xF];
        }
        return new String(chars);
    }

    /**
     * Returns the character's position in the uppercase digit string, so lowercase letters are not
     * found; hexStringToBytes uppercases its input before calling this.
     */
    private static byte charToByte(char c) {
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    /**
     * Builds the BER length field that readTagLength decodes: short form for 0 to 127, otherwise a
     * 0x81 to 0x84 prefix giving the count of big-endian bytes that follow. For example 200 gives
     * {0x81, 0xC8} and 300 gives {0x82, 0x01, 0x2C}.
     */
    public static byte[] encodeLength(int len) throws IllegalArgumentException {
        if (len < 0) {
            throw new IllegalArgumentException("Length must be >= 0.");
        }
        if (len <= 127) {
            return new byte[]{(byte) len};
        } else if (len <= 255) {
            return new byte[]{(byte) 0x81, (byte) len};
        } else if (len <= 65535) {
            return new byte[]{(byte) 0x82, (byte) (len >>> 8), (byte) len};
        } else if (len <= 16777215) {//0x00ffffff
            return new byte[]{(byte) 0x83, (byte) (len >>> 16), (byte) (len >>> 8), (byte) len};
        } else {
            return new byte[]{(byte) 0x84, (byte) (len >>> 24), (byte) (len >>> 16), (byte) (len >>> 8), (byte) len};
        }
    }

    /**
     * Adds up the lengths in a list such as parseTagAndLength returns, e.g. two entries of 6 give
     * 12; a null or empty list gives 0.
     */
    public static int getLength(List<TagAndLength> tagAndLengthList) {
        int total = 0;
        if (tagAndLengthList != null) {
            for (TagAndLength tl : tagAndLengthList) {
                total += tl.getLength();
            }
        }
        return total;
    }

    /**
     * Reads one TLV from the stream's current position and leaves the stream after it and any
     * trailing padding, so repeated calls walk sibling elements. Throws TlvException when fewer
     * than two bytes remain, when the length field spans more than four bytes, or when the value
     * is cut short.
     */
    public static TLV getNextTLV(ByteArrayInputStream buffer) {
        if (buffer.available() < 2) {
            throw new TlvException("Error parsing data. Available bytes < 2 . Length=" + buffer.available());
        }
        //read padding bytes
        int read;
        byte b;
        // Marking before each read makes the reset below land on the first byte that is neither
        // 0x00 nor 0xFF (0xFF reads as -1 once cast to byte), or on the end of the stream.
        do {
            buffer.mark(0);
            read = buffer.read();
            b = (byte) read;
        } while (read != -1 && (b == -1 || b == 0));
        buffer.reset();
        //if padding bytes remove length of stream less than 2 bytes for TLV Data
        if (buffer.available() < 2) {
            throw new TlvException("Error parsing data. Available bytes < 2 . Length=" + buffer.available());
        }
        // The tag is read before the mark below is set, since readTagIdBytes may set the stream's
        // mark itself.
        final byte[] tagIdBytes = readTagIdBytes(buffer);
        buffer.mark(0);
        int startAvailableBytes = buffer.available();
        // readTagLength is called here only to count how many bytes the length field spans; the
        // reset rewinds so those raw bytes can be copied into tagLengthBytes for the TLV.
        int length = readTagLength(buffer);
        int endAvailableBytes = buffer.available();
        buffer.reset();
        int numLengthBytes = startAvailableBytes - endAvailableBytes;
        byte[] tagLengthBytes = new byte[numLengthBytes];

        // The count includes the first length byte, so forms up to 0x83 with three following bytes
        // pass and 0x84 or longer forms are rejected.
        if (numLengthBytes < 1 || numLengthBytes > 4) {
            String msg = "Number of length bytes must be from 1 to 4. Found " + numLengthBytes;
            Log.e(TAG, msg);
            throw new TlvException(msg);
        }
        buffer.read(tagLengthBytes, 0, numLengthBytes);
        int len = BytesUtils.byteArrayToInt(tagLengthBytes);
        final ITag tag = searchTagById(tagIdBytes);
        final byte[] value;

        // The indefinite form is taken when the raw length bytes, converted by
        // BytesUtils.byteArrayToInt, equal 0x80; the value then runs up to the first two
        // consecutive zero bytes.
        if (len == 0x80) {//indefinite length
            buffer.mark(0);
            //search for 0000 sequence while increasing the size of stream
            boolean lastByteBufferIs0 = false;
            int rawLength = 0;
            do {
                int nextByte = buffer.read();
                rawLength++;
                if (nextByte < 0) {
                    TlvException exc = new TlvException("Error parsing data. TLV length byte indicated indefinite length, but EOS was reached before 0x0000 was found" + buffer.available());
                    Log.e(TAG, "Error parsing tlv", exc);
                    throw exc;
                }
                if ((nextByte == 0) && (lastByteBufferIs0 == true)) {
                    break;//found the required 0000 sequence
                }
                lastByteBufferIs0 = (nextByte == 0);//if this was 0, we check next byte; if not 0, we continue reading until we find 0
            } while (true);
            //rawLength now contains the length of the tlv data definition with this indefinite length
            rawLength -= 2;//exclude the terminating 0x0000
            // Example: value bytes 01 02 00 00 make the loop count 4, leaving a value length of 2.
            // The terminator stays in the stream and is consumed by the trailing padding skip,
            // because zeros count as padding.
            value = new byte[rawLength];
            buffer.reset();//back to beginning of tlv data
            buffer.read(value, 0, rawLength);// read value bytes
            // length is overwritten so the TLV records the measured value size instead of the 0x80
            // marker.
            length = rawLength;
        } else {
            // The whole value must be present before anything is read; the error message names the
            // tag resolved through searchTagById.
            if (buffer.available() < length) {
                String msg = String.format(
                        "Tag %s(0x%s) : Length byte(s) indicated 0x%x value bytes, but only 0x%x available",
                        tag.getName(),
                        BytesUtils.bytesToStringNoSpace(tag.getTagBytes()),
                        length,
                        buffer.available()
                );
                TlvException exc = new TlvException(msg);
                Log.e(TAG, "Error parsing tlv", exc);
                throw exc;
            }
            value = new byte[length];
            buffer.read(value, 0, length);//specific length
        }
        //read padding bytes
        do {
            // Skipping trailing padding here means the next call, or a caller's available() check,
            // sees only real data or the end of the stream.
            buffer.mark(0);
            read = buffer.read();
            b = (byte) read;
        } while (read != -1 && (b == -1 || b == 0));
        buffer.reset();
        return new TLV(tag, length, tagLengthBytes, value);
    }

    public static String getSafePrintChars(byte[] byteArray) {
        // Null gives an empty string; otherwise the whole array is rendered.
        return byteArray == null ? "" : getSafePrintChars(byteArray, 0, byteArray.length);
    }

    /**
     * Build a string replacing non-printable chars from byte array with '.'
     *
     * @return String containing each printable char in byteArray as char or '.' if non-printable
     */
    public static String getSafePrintChars(byte[] byteArray, int startPos, int length) {
        if (byteArray == null) {
            return "";
        }
        if (byteArray.length < startPos + length) {
            throw new IllegalArgumentException("startPos(" + startPos + ")+length(" + length + ") > byteArray.length(" + byteArray.length + ")");
        }
        StringBuilder strB = new StringBuilder();
        for (int i = startPos; i < length + startPos; i++) {
            // Only bytes 32 to 126 are printed as characters. Java bytes are signed, so 0x80 and
            // above are negative and also become '.'; e.g. {0x41, 0x00, 0xC3} gives "A..".
            if (byteArray[i] >= 32 && byteArray[i] < 127) {
                strB.append((char) byteArray[i]);
            } else {
                strB.append(".");
            }
        }
        return strB.toString();
    }

    /**
     * Parses every top-level TLV into a map keyed by the resolved tag, without descending into
     * constructed values. Returns null for null input or fewer than two bytes. A tag that appears
     * more than once keeps only its last TLV, per the keys' equality.
     */
    public static Map<ITag, TLV> getTLVMap(final byte[] encodedTlvData) {
        if (encodedTlvData == null) return null;
        final ByteArrayInputStream buffer = new ByteArrayInputStream(encodedTlvData);
        if (buffer.available() < 2)
            return null;
        final Map<ITag, TLV> result = new HashMap<ITag, TLV>();
        byte[] tagId = null;
        //read padding bytes
        int read;
        byte b;
        do {
            buffer.mark(0);
            read = buffer.read();
            b = (byte) read;
        } while (read != -1 && (b == -1 || b == 0));
        buffer.reset();
        //if padding bytes remove length of stream less than 2 bytes for TLV Data
        if (buffer.available() < 2) {
            // tagId is still null at this point, so this message always reports UNKNOWN; it is
            // reached when only one byte is left after leading padding.
            TlvException exc = new TlvException("Error parsing data. Available bytes < 2, where length="
                    + buffer.available() + " Last tagId read: " + (tagId != null ? BytesUtils.bytesToStringNoSpace(tagId) : "UNKNOWN"));
            Log.e(TAG, "Error parsing tlv", exc);
            throw exc;
        }
        do {
            tagId = readTagIdBytes(buffer);
            buffer.mark(0);
            final int initAvailableBytes = buffer.available();
            final int length = readTagLength(buffer);
            final int endAvailableBytes = buffer.available();
            buffer.reset();
            int numLengthBytes = initAvailableBytes - endAvailableBytes;
            byte[] tagLengthBytes = new byte[numLengthBytes];
            if (numLengthBytes < 1 || numLengthBytes > 4) {
                TlvException exc = new TlvException("Number of length bytes must be from 1 to 4. Found " + numLengthBytes);
                Log.e(TAG, "Error parsing tlv", exc);
                throw exc;
            }
            buffer.read(tagLengthBytes, 0, numLengthBytes);
            int len = BytesUtils.byteArrayToInt(tagLengthBytes);
            final ITag tag2 = searchTagById(tagId);
            // There is no indefinite-length branch here: readTagLength returns 0x80 for that form,
            // so it is read as 128 value bytes.
            int rawLength = length;
            if (buffer.available() >= length) {
                byte[] value = new byte[rawLength];

                buffer.read(value, 0, rawLength);
                //read padding bytes
                do {
                    buffer.mark(0);
                    read = buffer.read();
                    b = (byte) read;
                } while (read != -1 && (b == -1 || b == 0));
                buffer.reset();

                TLV newTLV = new TLV(tag2, length, tagLengthBytes, value);
                result.put(tag2, newTLV);
            } else {
                // A value that is cut short ends the parse with a warning instead of an exception,
                // so the map keeps every TLV read before it.
                Log.w(TAG, String.format(
                        "Length byte(s) indicated 0x%x value bytes, but only 0x%x available",
                        length,
                        buffer.available()
                ));
                break;
            }
            // A single leftover byte cannot start another TLV, so it is dropped and the loop ends.
            if (buffer.available() < 2) {
                break;
            }
        } while (true);
        return result;
    }


    /**
     * Like getTLVMap, but keeps every top-level TLV in input order, duplicates included, and
     * throws TlvException on a truncated value instead of stopping. Returns null when the input
     * has fewer than two bytes.
     */
    public static List<TLV> getTLVs(final byte[] encodedTlvData) {
        final ByteArrayInputStream buffer = new ByteArrayInputStream(encodedTlvData);
        if (buffer.available() < 2)
            return null;
        final List<TLV> result = new ArrayList<TLV>();
        byte[] tagId = null;
        do {
            //read padding bytes
            int read;
            byte b;
            // On later passes the trailing padding skip below has already run, so this loop mainly
            // removes padding before the first TLV.
            do {
                buffer.mark(0);
                read = buffer.read();
                b = (byte) read;
            } while (read != -1 && (b == -1 || b == 0));
            buffer.reset();
            //if padding bytes remove length of stream less than 2 bytes for TLV Data
            if (buffer.available() < 2) {
                // Input such as 00 00 9F passes the two-byte check above but leaves one byte after
                // padding, so it throws here rather than returning null.
                TlvException exc = new TlvException("Error parsing data. Available bytes < 2 . Length=" + buffer.available());
                Log.e(TAG, "Error parsing tlv", exc);
                throw exc;
            }
            tagId = readTagIdBytes(buffer);
            buffer.mark(0);
            final int initAvailableBytes = buffer.available();
            final int length = readTagLength(buffer);
            final int endAvailableBytes = buffer.available();
            buffer.reset();
            int numLengthBytes = initAvailableBytes - endAvailableBytes;
            byte[] tagLengthBytes = new byte[numLengthBytes];
            if (numLengthBytes < 1 || numLengthBytes > 4) {
                TlvException exc = new TlvException("Number of length bytes must be from 1 to 4. Found " + numLengthBytes + " for tag (" + BytesUtils.bytesToStringNoSpace(tagId) + ")");
                Log.e(TAG, "Error parsing tlv", exc);
                throw exc;
            }
            buffer.read(tagLengthBytes, 0, numLengthBytes);
            int len = BytesUtils.byteArrayToInt(tagLengthBytes);
            final ITag tag2 = searchTagById(tagId);
            if (buffer.available() >= length) {
                byte[] value = new byte[length];

                buffer.read(value, 0, length);
                //read padding bytes
                do {
                    buffer.mark(0);
                    read = buffer.read();
                    b = (byte) read;
                } while (read != -1 && (b == -1 || b == 0));
                buffer.reset();

                TLV newTLV = new TLV(tag2, length, tagLengthBytes, value);
                result.add(newTLV);
            } else {
                TlvException exc = new TlvException(String.format(
                        "Length byte(s) indicated 0x%x value bytes, but only 0x%x available",
                        length,
                        buffer.available()
                ));
                Log.e(TAG, "Error parsing tlv", exc);
                throw exc;
            }
            if (buffer.available() < 2) {
                return result;
            }
        } while (true);
    }

    /**
     * Decodes the hex string, parses its top-level TLVs with getTLVMap and returns the matching
     * tag's value as uppercase hex. The tag argument must be uppercase hex without spaces, e.g.
     * "9F02", because the keys are built by bytesToHex. Returns null for null or empty data, data
     * shorter than two bytes, an absent tag, or a TlvException during parsing.
     */
    public static String getTagValue(String tlvData, String tag) {
        String result = null;
        Map<ITag, TLV> tlvMap = null;
        byte[] bytes = hexStringToBytes(tlvData);

        try {
            tlvMap = getTLVMap(bytes);
            Map<String, String> map = new HashMap<>();
            if (tlvMap != null) {
                for (Map.Entry<ITag, TLV> item : tlvMap.entrySet()) {
                    TLV tlv = item.getValue();
                    String value = bytesToHex(tlv.getValueBytes());
                    map.put(bytesToHex(tlv.getTag().getTagBytes()), value);
                }
                // Tags nested inside constructed values never become keys here, so only top-level
                // tags can be found.
                result = map.get(tag);
            }
        } catch (TlvException e) {
        }

        return result;
    }

    /**
     * Renders a value by the tag's value type: MIXED as '=' plus printable characters, TEXT as '='
     * plus the bytes decoded with the platform default charset, NUMERIC and BINARY as their type
     * names only, and DOL as an empty string.
     */
    private static String getTagValueAsString(ITag iTag, byte[] value) {
        StringBuilder content = new StringBuilder();
        switch (iTag.getTagValueType()) {
            case MIXED:
                content.append("=");
                content.append(getSafePrintChars(value));
                break;
            case NUMERIC:
                content.append("NUMERIC");
                break;
            case TEXT:
                content.append("=");
                content.append(new String(value));
                break;
            case BINARY:
                content.append("BINARY");
                break;
            case DOL:

                break;
        }
        return content.toString();
    }

    /**
     * Re-encodes each TLV through toBytes and concatenates the hex in the map's iteration order,
     * which for the HashMap built by getTLVMap is not the input order. On TlvException or
     * IOException the hex gathered so far is returned.
     */
    public static String getTlvString(Map<ITag, TLV> map) {
        StringBuilder sb = new StringBuilder();
        try {
            if (map != null) {
                for (Map.Entry<ITag, TLV> next : map.entrySet()) {
                    Log.d("%s", next.getValue().toString());
                    sb.append(bytesToHex(next.getValue().toBytes()));
                }
            }
        } catch (TlvException e) {
            Log.e(TAG, "unpack failed for:" + BytesUtils.bytesToStringNoSpace("map".getBytes()));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Depth-first search that returns the value of the first TLV whose tag matches tagToRead,
     * descending into each constructed TLV in turn. Returns null when nothing matches or the input
     * is null. Malformed data throws TlvException from getNextTLV.
     */
    public static byte[] getValue(final byte[] encodedTlvData, final ITag tagToRead) {
        byte[] result = null;
        if (encodedTlvData != null) {
            final ByteArrayInputStream buffer = new ByteArrayInputStream(encodedTlvData);
            while (buffer.available() > 0) {
                final TLV tlv = getNextTLV(buffer);
                // The comparison is by reference, so tagToRead must be the same instance that
                // PaymentTags.getNotNull returns for that id.
                if (tlv.getTag() == tagToRead) {
                    result = tlv.getValueBytes();
                    break;
                } else if (tlv.getTag().isConstructed()) {
                    result = getValue(tlv.getValueBytes(), tagToRead);
                    if (result != null)
                        break;
                }
            }
        }
        return result;
    }

    /**
     * With status true, returns every TLV at this level without descending. With status false,
     * primitive TLVs are skipped and constructed ones are searched: each constructed tag equal by
     * reference to tagToRead contributes all its direct children, and any other constructed tag is
     * searched deeper. Example: E1 holding 9F02 and 70, where 70 holds 5A, with tagToRead 70
     * returns only the 5A TLV.
     */
    public static List<TLV> getlistTLV(final byte[] encodedTlvData, final ITag tagToRead, boolean status) {
        List<TLV> listTLV = new ArrayList<>();
        final ByteArrayInputStream buffer = new ByteArrayInputStream(encodedTlvData);
        while (buffer.available() > 0) {
            final TLV tlv = getNextTLV(buffer);
            if ((status == true)) {
                listTLV.add(tlv);
            } else if (tlv.getTag().isConstructed()) {
                if (tlv.getTag() == tagToRead) {
                    listTLV.addAll(getlistTLV(tlv.getValueBytes(), tagToRead, true));
                } else {
                    listTLV.addAll(getlistTLV(tlv.getValueBytes(), tagToRead, false));
                }
            }
        }
        return listTLV;
    }

    /**
     * Converts hex text into bytes two characters at a time after uppercasing, e.g. "9f02" gives
     * {0x9F, 0x02}. Null or empty input returns null, and an odd final character is ignored.
     */
    private static byte[] hexStringToBytes(String hexString) {

        if (hexString == null || hexString.equals("")) {
            return null;
        }
        hexString = hexString.toUpperCase();
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }
        return d;
    }

    /**
     * Check if the first byte of a tag indicates an extended tag.
     *
     * @param firstOctet The first octet of the tag to be checked.
     * @return Whether the byte indicates an extended tag.
     */
    private static boolean isExtendedTlvFirstOctet(byte firstOctet) {
        // Both sides are promoted to sign-extended ints, so the byte casts keep the comparisons
        // valid for octets at or above 0x80. Taken together, the tests accept 0x3F, 0x7F, 0xBF,
        // 0xCF, 0xDF and 0xE0 through 0xFF.
        return ((firstOctet & ~0x20) == (byte) 0xDF) ||
                ((firstOctet & ~0x30) == (byte) 0xCF) ||
                ((firstOctet & ~0x10) == (byte) 0xEF) ||
                ((firstOctet & ~0x1F) == (byte) 0xE0) ||
                ((firstOctet & 0x3F) == 0x3F);
    }

    /**
     * Check whether the tag bytes read so far form a complete extended tag
     */
    private static boolean isExtendedTlvTag(ByteArrayOutputStream tagBytes) {
        // Matches the hex of the bytes gathered so far against fixed prefix and size pairs: EF, E0
        // and other DF tags end at two bytes; DF81, DF83, 3F80 and 3F81 at three; DFFF and CFFF at
        // four. For example DF 81 is incomplete at two bytes, but DF 81 23 is complete.
        String hexStringValue = BytesUtils.bytesToStringNoSpace(tagBytes.toByteArray());
        if (hexStringValue != null && hexStringValue.length() > 0) {
            if (hexStringValue.startsWith("EF") && tagBytes.size() == 2) {// Context-specific TAGS : ALWAYS 1 byte (after EF)
                return true;
            }
            if (hexStringValue.startsWith("DFFF") && tagBytes.size() == 4) {
                return true;
            }
            if (hexStringValue.startsWith("DF81") && tagBytes.size() == 3) {
                //3 bytes tags
                return true;
            }
            if (hexStringValue.startsWith("3F80") && tagBytes.size() == 3) {
                //3 bytes tags
                return true;
            }
            if (hexStringValue.startsWith("3F81") && tagBytes.size() == 3) {
                //3 bytes tags
                return true;
            }
            if (hexStringValue.startsWith("DF83") && tagBytes.size() == 3) {
                return true;
            }
            // The DF prefixes that have their own sizes are excluded so that DF 81 or DF FF is not
            // taken as a finished two-byte tag.
            if (hexStringValue.startsWith("DF") && !hexStringValue.startsWith("DFFF")
                    && !hexStringValue.startsWith("DF81") && !hexStringValue.startsWith("DF83")
                    && tagBytes.size() == 2) {
                return true;
            }
            if (hexStringValue.startsWith("E0") && tagBytes.size() == 2) {
                return true;
            }
            if (hexStringValue.startsWith("CFFF") && tagBytes.size() == 4) {
                return true;
            }
        }
        return false;
    }

    /**
     * Parses a run of tag and length pairs with no values between them, e.g. 9F02 06 9F03 06 gives
     * two entries of length 6. Null input gives an empty list, and a single leftover byte throws
     * TlvException.
     */
    public static List<TagAndLength> parseTagAndLength(final byte[] encodedTagAndLengthData) {
        final List<TagAndLength> result = new ArrayList<TagAndLength>();
        if (encodedTagAndLengthData != null) {
            final ByteArrayInputStream buffer = new ByteArrayInputStream(encodedTagAndLengthData);
            while (buffer.available() > 0) {

                if (buffer.available() >= 2) {
                    final byte[] tagBytes = readTagIdBytes(buffer);

                    // Unlike the TLV parsers, no padding is skipped here, and a 0x80 length byte
                    // is kept as 128.
                    final int length = readTagLength(buffer);
                    final ITag tag = searchTagById(tagBytes);
                    result.add(new TagAndLength(tag, length));
                } else {
                    throw new TlvException("Data length < 2 : " + buffer.available());
                }
            }
        }
        return result;
    }

    /**
     * Reads a tag id with the extended-tag rules enabled.
     */
    public static byte[] readTagIdBytes(ByteArrayInputStream buffer) {
        return readTagIdBytes(buffer, true);
    }

    /**
     * Returns the tag id bytes and leaves the stream just after them. When parseForTagCat is set
     * and the first byte passes isExtendedTlvFirstOctet, up to four bytes are read while looking
     * for a known extended tag. If none is recognized, the stream and the byte buffer are rewound
     * and the standard BER rule is applied to the first byte.
     */
    public static byte[] readTagIdBytes(ByteArrayInputStream buffer, boolean parseForTagCat) {
        /*
         * BER-TLV tag decoding:
         * b8-b7 : class, b6 : primitive/constructed, b5-b1 : tag number.
         * If b5-b1 are all set, the tag continues in the following bytes;
         * each following byte with b8 set is followed by another tag byte.
         */
        final ByteArrayOutputStream tagBytes = new ByteArrayOutputStream();
        // read tag 1st byte
        byte nextByte = (byte) buffer.read();

        // The first read is not checked for end of stream; the parsers in this class make sure at
        // least two bytes remain before calling.
        tagBytes.write(nextByte);
        boolean extended = false;
        // Check whether tag is extended
        if (parseForTagCat && isExtendedTlvFirstOctet(nextByte)) {
            // Read bytes until a known extended tag length is reached, the longest known extended
            // tag size is passed, or the stream ends; otherwise rewind and use the standard rule
            buffer.mark(0);
            // The mark set just above replaces any mark the caller had, which is why callers set
            // their own mark only after this method returns.
            do {
                int read = buffer.read();
                if (read < 0) {
                    break;
                }
                tagBytes.write((byte) read);
            }
            while (!isExtendedTlvTag(tagBytes) && tagBytes.size() < 4);
            // Example: E0 05 is taken as a two-byte extended tag, whereas the standard rule would
            // stop at E0 because its low five bits are not all set.
            extended = isExtendedTlvTag(tagBytes);
            if (!extended) {
                // Rewinding to the byte after the first one and refilling tagBytes with that first
                // byte lets the fallback start as if no lookahead had happened.
                buffer.reset();
                tagBytes.reset();
                tagBytes.write(nextByte);
            }
        }
        // Example: 9F 02 reads 02 and stops because b8 of 02 is clear, giving 9F02; DF 81 23 on
        // this path reads 81, continues, then stops after 23.
        if (!extended && (nextByte & 0x1F) == 0x1F) {
            // Multi-byte tag: keep reading while b8 of the last byte is set
            do {
                int read = buffer.read();
                if (read < 0) {
                    break;
                }
                nextByte = (byte) read;
                tagBytes.write(nextByte);
                String nextByteStringValue = BytesUtils.bytesToStringNoSpace(new byte[]{nextByte});
                String totalByteStringValue = BytesUtils.bytesToStringNoSpace(tagBytes.toByteArray());
            } while (BytesUtils.matchBitByBitIndex(nextByte, 7) &&
                    (!BytesUtils.matchBitByBitIndex(nextByte, 7) || ((nextByte & 0x7F) != 0)));
        }
        return tagBytes.toByteArray();
    }

    /**
     * Decodes a BER length field and leaves the stream after it: 05 gives 5, 81 C8 gives 200 and
     * 82 01 2C gives 300. A lone 0x80 is returned as 128 unchanged, so callers that handle the
     * indefinite form check the raw byte, as getNextTLV does.
     */
    public static int readTagLength(ByteArrayInputStream buffer) {
        int length;

        final int firstLenByte = buffer.read();

        // If bit 8 is 0 the byte itself is the length (0x80 marks indefinite length);
        // otherwise bits 7 to 1 give the number of following length bytes
        if (firstLenByte < 0) {
            // read() returns -1 only at the end of the stream, so this reports a missing length
            // field.
            throw new TlvException("Negative length: " + firstLenByte);
        } else if ((firstLenByte <= 0x7F) || (firstLenByte == 0x80)) {
            length = firstLenByte;
        } else {
            final int numLenBytes = firstLenByte & 0x7F;
            length = 0;
            for (int i = 0; i < numLenBytes; i++) {
                int oneByte = buffer.read();
                if (oneByte < 0) {
                    throw new TlvException("EOS when reading length bytes");
                }
                // Bytes are shifted in big-endian order, e.g. 01 then 2C gives 0x012C.
                length = (length << 8) | oneByte;
            }
        }
        return length;
    }


    /**
     * Consumes the tag id from the given stream, leaving it just after the id, then resolves it
     * like the overload below.
     */
    private static ITag searchTagById(final ByteArrayInputStream tagBytes) {
        byte[] tagIdBytes = readTagIdBytes(tagBytes);
        return searchTagById(tagIdBytes);
    }

    /**
     * Every tag lookup in this class ends here, passing the raw id bytes to
     * PaymentTags.getNotNull.
     */
    private static ITag searchTagById(final byte[] tagIdBytes) {
        return PaymentTags.getNotNull(tagIdBytes);
    }

}
