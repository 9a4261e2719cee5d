/*
 * Holds ready-made ESC/POS byte sequences built from the ESC (0x1B) and GS (0x1D) prefixes, plus
 * small helpers that encode text and build feed and cut commands. Callers append these to one
 * ByteArrayOutputStream to form a print job.
 */
package fert.goi.dbt.PrinterModule;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/**
 * ESC/POS command bytes used by {@link ReceiptBuilder}.
 */
public final class EscPos {

    private static final byte ESC = 0x1B;
    private static final byte GS = 0x1D;

    public static final byte[] INIT = {ESC, '@'};
    public static final byte[] LINE_SPACING_DEFAULT = {ESC, '2'};
    public static final byte[] CODEPAGE_CP437 = {ESC, 't', 0};
    public static final byte[] CHARSET_USA = {ESC, 'R', 0};
    public static final byte[] ALIGN_LEFT = {ESC, 'a', 0};
    public static final byte[] ALIGN_CENTER = {ESC, 'a', 1};
    public static final byte[] ALIGN_RIGHT = {ESC, 'a', 2};
    public static final byte[] BOLD_ON = {ESC, 'E', 1};
    public static final byte[] BOLD_OFF = {ESC, 'E', 0};
    public static final byte[] SIZE_NORMAL = {GS, '!', 0x00};
    public static final byte[] SIZE_DOUBLE_WIDTH = {GS, '!', 0x10};
    public static final byte[] SIZE_DOUBLE_HEIGHT = {GS, '!', 0x01};
    public static final byte[] SIZE_DOUBLE = {GS, '!', 0x11};
    public static final byte[] NEW_LINE = {'\n'};
    public static final byte[] CUT_PARTIAL = {GS, 'V', 1};

    /**
     * Text is encoded in IBM437 when the runtime supports it, matching CODEPAGE_CP437, and in
     * US-ASCII otherwise; characters the charset cannot map become its replacement byte.
     */
    private static final Charset CP437 = Charset.isSupported("IBM437") ? Charset.forName("IBM437") : Charset.forName("US-ASCII");

    private EscPos() {
    }

    public static void write(ByteArrayOutputStream out, byte[] bytes) {
        out.write(bytes, 0, bytes.length);
    }

    /**
     * Null is encoded as an empty array.
     */
    public static byte[] encode(String text) {
        return (text == null ? "" : text).getBytes(CP437);
    }

    /** ESC d n: print and feed n lines. */
    public static byte[] feed(int lines) {
        // The count is clamped to 0..255 before the byte cast, so feed(300) sends 255 (byte 0xFF)
        // and feed(-2) sends 0.
        return new byte[]{ESC, 'd', (byte) Math.max(0, Math.min(255, lines))};
    }

    /** GS V 66 n: feed n lines and cut partially. */
    public static byte[] feedAndCut(int lines) {
        return new byte[]{GS, 'V', 66, (byte) Math.max(0, Math.min(255, lines))};
    }
}
