/*
 * Builds a byte stream of ESC/POS printer commands and text for a receipt, all appended to one
 * in-memory buffer. Each fluent method writes through the EscPos helpers into that shared buffer
 * and returns the builder, so bytes land in the order the calls are chained. The text helpers lay
 * content out in a fixed column count taken from the paper width: they pad or truncate fields,
 * wrap long text, and end every line with a newline command. init() writes initialisation plus
 * default formatting commands. build() returns everything written so far.
 */
package fert.goi.dbt.PrinterModule;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ReceiptBuilder {
    public enum PaperWidth {
        MM_58(32),
        MM_80(48);
        public final int cols;
        PaperWidth(int cols) { this.cols = cols; }
    }

    /**
     * Shared by every append and never cleared, so one builder keeps accumulating across build()
     * calls.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final int cols;

    public ReceiptBuilder(PaperWidth width) {
        this.cols = width.cols;
    }

    /* ---------------- raw/commands ---------------- */
    public ReceiptBuilder raw(byte[] bytes) { EscPos.write(out, bytes); return this; }
    public ReceiptBuilder raw(String text)  { EscPos.write(out, EscPos.encode(text)); return this; }

    /**
     * Writes the init command first, then the line spacing, code page, character set, alignment,
     * size and bold defaults. Later calls therefore start from known formatting state.
     */
    public ReceiptBuilder init() {
        EscPos.write(out, EscPos.INIT);
        EscPos.write(out, EscPos.LINE_SPACING_DEFAULT);
        EscPos.write(out, EscPos.CODEPAGE_CP437);
        EscPos.write(out, EscPos.CHARSET_USA);
        EscPos.write(out, EscPos.ALIGN_LEFT);
        EscPos.write(out, EscPos.SIZE_NORMAL);
        EscPos.write(out, EscPos.BOLD_OFF);
        return this;
    }

    public ReceiptBuilder alignLeft()   { return raw(EscPos.ALIGN_LEFT); }
    public ReceiptBuilder alignCenter() { return raw(EscPos.ALIGN_CENTER); }
    public ReceiptBuilder alignRight()  { return raw(EscPos.ALIGN_RIGHT); }

    public ReceiptBuilder boldOn()      { return raw(EscPos.BOLD_ON); }
    public ReceiptBuilder boldOff()     { return raw(EscPos.BOLD_OFF); }

    public ReceiptBuilder sizeNormal()        { return raw(EscPos.SIZE_NORMAL); }
    public ReceiptBuilder sizeDoubleWidth()   { return raw(EscPos.SIZE_DOUBLE_WIDTH); }
    public ReceiptBuilder sizeDoubleHeight()  { return raw(EscPos.SIZE_DOUBLE_HEIGHT); }
    public ReceiptBuilder sizeDouble()        { return raw(EscPos.SIZE_DOUBLE); }

    public ReceiptBuilder feed(int lines)     { return raw(EscPos.feed(lines)); }
    public ReceiptBuilder newLine()           { return raw(EscPos.NEW_LINE); }

    public ReceiptBuilder cut()               { return raw(EscPos.CUT_PARTIAL); }
    public ReceiptBuilder feedAndCut(int n)   { return raw(EscPos.feedAndCut(n)); }

    /* ---------------- text helpers ---------------- */

    public ReceiptBuilder line(String s) {
        // A null or empty string still yields one blank line, because wrap returns a single empty
        // entry.
        List<String> wrapped = wrap(s == null ? "" : s, cols);
        for (String w : wrapped) raw(w).newLine();
        return this;
    }

    /**
     * Alignment is switched back to left afterwards, so the following lines are not centred too.
     */
    public ReceiptBuilder center(String s) { return alignCenter().line(s).alignLeft(); }
    public ReceiptBuilder centerBold(String s) { return alignCenter().boldOn().line(s).boldOff().alignLeft(); }
    public ReceiptBuilder bold(String s) { return boldOn().line(s).boldOff(); }

    public ReceiptBuilder separator() {
        StringBuilder sb = new StringBuilder(cols);
        for (int i = 0; i < cols; i++) sb.append('-');
        return line(sb.toString());
    }

    public ReceiptBuilder dottedSeparator() {
        StringBuilder sb = new StringBuilder(cols);
        for (int i = 0; i < cols; i++) sb.append('.');
        return line(sb.toString());
    }

    /** Left and right aligned text on one line, or on two lines if they don't fit. */
    public ReceiptBuilder row(String left, String right) {
        if (left == null) left = "";
        if (right == null) right = "";
        // With 32 columns, "Total" and "12.50" leave 22 spaces and fill the line exactly. A
        // 28-character left with a 5-character right gives -1, which takes the two-line branch.
        int space = cols - left.length() - right.length();
        if (space >= 1) {
            StringBuilder sb = new StringBuilder(cols);
            sb.append(left);
            for (int i = 0; i < space; i++) sb.append(' ');
            sb.append(right);
            return line(sb.toString());
        } else {
            // too long: print on separate lines
            line(left);
            StringBuilder sb = new StringBuilder(cols);
            // A right text longer than the width gets no padding and is wrapped by line().
            for (int i = 0, pad = Math.max(0, cols - right.length()); i < pad; i++) sb.append(' ');
            sb.append(right);
            return line(sb.toString());
        }
    }

    /** Label: value. */
    public ReceiptBuilder kv(String label, String value) {
        String l = label == null ? "" : label;
        String v = value == null ? "" : value;
        return line(l + ": " + v);
    }

    /** Three-column row: about 45% / 25% / remainder of the width. */
    public ReceiptBuilder threeCol(String c1, String c2, String c3) {
        // For 32 columns this gives widths 14, 8 and 10; for 48 columns it gives 21, 12 and 15.
        // The casts truncate, for example 48 × 0.45 = 21.6 becomes 21.
        int w1 = Math.max(6, (int)(cols * 0.45));
        int w2 = Math.max(5, (int)(cols * 0.25));
        int w3 = cols - w1 - w2; // remainder to right col
        String line = padRight(safe(c1), w1) + padLeft(safe(c2), w2) + padLeft(safe(c3), w3);
        return line(line);
    }

    public ReceiptBuilder fourCol(String c1, String c2, String c3, String c4) {
        // Gives four equal columns of 8 (or 12 on wide paper); only the last is right-aligned.
        int w1 = cols / 4, w2 = cols / 4, w3 = cols / 4, w4 = cols - w1 - w2 - w3;
        String line = padRight(safe(c1), w1) + padRight(safe(c2), w2) + padRight(safe(c3), w3) + padLeft(safe(c4), w4);
        return line(line);
    }

    /** Bullet list item: "* item" */
    public ReceiptBuilder bullet(String s) {
        return line("* " + safe(s));
    }

    /**
     * ByteArrayOutputStream returns a copy, so later appends do not change an array already
     * returned.
     */
    public byte[] build() { return out.toByteArray(); }

    /* ---------------- helpers ---------------- */

    private static String safe(String s) { return s == null ? "" : s; }

    private static String padRight(String s, int width) {
        if (s == null) s = "";
        // Over-long text keeps its leading characters.
        if (s.length() >= width) return s.substring(0, width);
        StringBuilder b = new StringBuilder(width);
        b.append(s);
        while (b.length() < width) b.append(' ');
        return b.toString();
    }

    private static String padLeft(String s, int width) {
        if (s == null) s = "";
        // Over-long text keeps its trailing characters, so "123456" at width 4 becomes "3456".
        // This keeps the low digits of right-aligned numbers.
        if (s.length() >= width) return s.substring(s.length() - width);
        StringBuilder b = new StringBuilder(width);
        int pad = width - s.length();
        for (int i = 0; i < pad; i++) b.append(' ');
        b.append(s);
        return b.toString();
    }

    private static List<String> wrap(String text, int width) {
        List<String> out = new ArrayList<>();
        if (text == null || width <= 0) { out.add(""); return out; }
        // The -1 limit keeps trailing empty pieces, so "a\n" prints "a" followed by a blank line.
        for (String line : text.split("\n", -1)) {
            if (line.length() <= width) out.add(line);
            else {
                int pos = 0;
                while (pos < line.length()) {
                    // Cuts at exactly width characters with no regard for word boundaries; a
                    // 40-character line at width 32 becomes 32 characters and then 8.
                    int end = Math.min(pos + width, line.length());
                    out.add(line.substring(pos, end));
                    pos = end;
                }
            }
        }
        return out;
    }
}
