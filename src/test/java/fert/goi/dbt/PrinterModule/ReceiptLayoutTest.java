/*
 * Builds the same one-item sale report for 58 mm and 80 mm paper, strips the ESC/POS commands back
 * out of each result, and checks the printed text against fixed expected rows, rule lengths and a
 * line limit of 32 or 48 characters.
 */
package fert.goi.dbt.PrinterModule;

import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import fert.goi.dbt.Report.StockToday.SetDataStockTodayReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReceiptLayoutTest {

    /** The printed text lines, with the ESC/POS command bytes taken out. */
    private static List<String> printedLines(byte[] escPos) {
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        // Walks the bytes once, dropping each command together with its argument bytes and keeping
        // every other byte as text; the text is then split on newlines into lines.
        for (int i = 0; i < escPos.length; i++) {
            byte b = escPos[i];
            if (b == 0x1B) {
                byte c = escPos[i + 1];
                // With the loop's own i++, ESC (0x1B) followed by '@' or '2' skips 2 bytes in all,
                // and any other ESC command skips 3.
                i += (c == '@' || c == '2') ? 1 : 2;
            } else if (b == 0x1D) {
                // A GS (0x1D) followed by 'V' and 66 skips 4 bytes in all; any other GS command
                // skips 3.
                i += escPos[i + 1] == 'V' && escPos[i + 2] == 66 ? 3 : 2;
            } else {
                text.write(b);
            }
        }
        List<String> lines = new ArrayList<>();
        Collections.addAll(lines, new String(text.toByteArray()).split("\n"));
        return lines;
    }

    private static byte[] saleReport(ReceiptBuilder.PaperWidth width) {
        // Clears the static instance field before init, so each report is built by a manager
        // created here rather than one left over from an earlier call or test.
        ReflectionHelpers.setStaticField(PrinterManager.class, "instance", null);
        PrinterManager.init(RuntimeEnvironment.getApplication());
        PrinterManager.get().setPaperWidth(width);
        ReceiptFormatter.StockReportData d = new ReceiptFormatter.StockReportData();
        d.type = ReceiptFormatter.ReportType.fromTag("SaleDuringAPeriodReport");
        d.fromDate = "01-01-2025";
        d.toDate = "31-01-2025";
        // Only four fields are non-empty; the expected rows below show the product, the end of the
        // company name and 1250.5 taken from them.
        d.items = Collections.singletonList(new SetDataStockTodayReport("", "Indian Farmers Fertiliser Cooperative",
                "Di-Ammonium Phosphate", "Granular 50 Kg Bag", "", "1250.5", "", "", "", "", "", "", "", "", ""));
        return ReceiptFormatter.buildStockReport(d);
    }

    @Test
    public void receiptIsLaidOutForThePaperWidthChosen() {
        List<String> narrow = printedLines(saleReport(ReceiptBuilder.PaperWidth.MM_58));
        List<String> wide = printedLines(saleReport(ReceiptBuilder.PaperWidth.MM_80));

        // Product cut to 45 % of the width, company to 25 % (its right end kept), quantity right-aligned.
        assertTrue(narrow.contains("Di-Ammonium Phperative    1250.5"));
        // Worked width at 48 columns: all 21 product characters, the last 12 company characters ("
        // Cooperative"), then 1250.5 padded on the left to end at column 48; at 32 columns the
        // same rule gives 14, 8 and a 10-character quantity field.
        assertTrue(wide.contains("Di-Ammonium Phosphate Cooperative         1250.5"));
        // The rule line is exactly as long as the paper's character width.
        assertTrue(narrow.contains(repeat('-', 32)));
        assertTrue(wide.contains(repeat('-', 48)));
        assertTrue(wide.contains("From 01-01-2025 To 31-01-2025"));
        for (String line : narrow) assertTrue("too wide for 58 mm: " + line, line.length() <= 32);
        for (String line : wide) assertTrue("too wide for 80 mm: " + line, line.length() <= 48);
    }

    /**
     * Builds a string of n copies of c; an n of 0 or less gives an empty string.
     */
    private static String repeat(char c, int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(c);
        return sb.toString();
    }
}
