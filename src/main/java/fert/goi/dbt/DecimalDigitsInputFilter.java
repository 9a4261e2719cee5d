/*
 * Accepts or rejects each edit by checking the whole text as it would read after the change.
 */
package fert.goi.dbt;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Accepts only numbers with at most digitsBeforeDecimal digits before and digitsAfterDecimal
 * digits after the decimal point.
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private final Pattern pattern;

    public DecimalDigitsInputFilter(int digitsBeforeDecimal, int digitsAfterDecimal) {
        // Both digit runs may be empty, so "", "." and ".5" all match.
        pattern = Pattern.compile("[0-9]{0," + digitsBeforeDecimal + "}(\\.[0-9]{0," + digitsAfterDecimal + "})?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Example with limits (5, 2): field "12.3" plus a typed "4" gives "12.34", which matches
        // and is kept; a further "5" gives "12.345" and is dropped.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        // Returning null keeps the edit as typed; returning "" replaces the inserted text with
        // nothing.
        return pattern.matcher(result).matches() ? null : "";
    }
}
