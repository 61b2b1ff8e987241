/*
 * Restricts what can be typed into an amount field. Android calls filter on each edit, and the
 * returned text replaces the inserted source, so an empty string discards it. Input is kept to
 * digits and points, with no leading zero, at most two places after the point, and a total no
 * greater than maxAmount.
 */
package com.raldaro.activity.activity.wallet;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Accepts digits and a decimal point, at most two decimals, and no value above maxAmount.
class AmountInputFilter implements InputFilter {
    private static final int DECIMAL_DIGITS = 2;
    private static final String DECIMAL_POINT = ".";
    private static final String ZERO = "0";
    /**
     * Upper limit checked on every edit; WithDrawAccountCallback overwrites it with the available
     * amount.
     */
    public Double maxAmount = Double.valueOf(100000.0d);
    Pattern numberPattern = Pattern.compile("([0-9]|\\.)*");

    public AmountInputFilter() {
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceStr = source.toString();
        String destStr = dest.toString();
        if (TextUtils.isEmpty(sourceStr)) {
            return "";
        }
        Matcher matcher = this.numberPattern.matcher(source);
        if (destStr.contains(DECIMAL_POINT)) {
            if (!matcher.matches()) {
                return "";
            }
            if (DECIMAL_POINT.equals(source.toString())) {
                return "";
            }
            // Blocks typing more than two places past the point: for dest "12.34" the point is at
            // index 2 and the cursor at 5, and 5 - 2 = 3 > 2.
            if (dend - destStr.indexOf(DECIMAL_POINT) > DECIMAL_DIGITS) {
                // Returning the text being replaced leaves the field unchanged.
                return dest.subSequence(dstart, dend);
            }
        } else if (!matcher.matches()) {
            return "";
        } else {
            // A point cannot start an empty field.
            if (DECIMAL_POINT.equals(source.toString()) && TextUtils.isEmpty(destStr)) {
                return "";
            }
            // When the field holds just "0", only a point may follow, so "05" cannot form.
            if (!DECIMAL_POINT.equals(source.toString()) && "0".equals(destStr)) {
                return "";
            }
        }
        try {
            // The candidate appends source to the whole field, whatever the cursor position: "999"
            // plus "9" gives 9999, which is accepted under 100000, while pasting "1.5" into "2.3"
            // gives the unparsable "2.31.5" and is rejected.
            if (Double.parseDouble(destStr + sourceStr) > this.maxAmount.doubleValue()) {
                return dest.subSequence(dstart, dend);
            }
        } catch (NumberFormatException e) {
            return dest.subSequence(dstart, dend);
        }
        return dest.subSequence(dstart, dend) + sourceStr;
    }
}
