/*
 * Colours, and optionally bolds, ranges of a string given as pairs in an int array. The four
 * public methods differ only in the flags they pass to span: the default or a given colour, bold
 * or not, and whether the second value of each pair is an end index or a length.
 */
package com.raldaro.activity.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * 文字高亮: 给文本中指定区间上色 (可加粗).
 * 区间数组按两个一组: {start, end, start, end ...} 或 (ByLength) {start, length, ...}.
 */
public final class TextSpanUtil {
    private static final String DEFAULT_COLOR = "#780DF2";

    private TextSpanUtil() {
    }

    public static CharSequence colorRange(String text, int[] range) {
        return colorRange(text, range, DEFAULT_COLOR);
    }

    public static CharSequence colorRange(String text, int[] range, String color) {
        return span(text, range, color, false, false);
    }

    public static CharSequence boldColorRange(String text, int[] range, String color) {
        return span(text, range, color, true, false);
    }

    public static CharSequence colorRangeByLength(String text, int[] range, String color) {
        return span(text, range, color, false, true);
    }

    private static CharSequence span(String text, int[] range, String color, boolean bold, boolean byLength) {
        // Null or empty text yields an empty String rather than a spannable.
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // With no complete pair, the text comes back unstyled.
        if (range == null || range.length < 2) {
            return builder;
        }
        int textColor;
        try {
            textColor = Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            // An unparseable colour falls back to the default colour instead of failing.
            textColor = Color.parseColor(DEFAULT_COLOR);
        }
        // A trailing unpaired value is skipped by the i + 1 bound.
        for (int i = 0; i + 1 < range.length; i += 2) {
            int start = Math.max(0, range[i]);
            // In length mode the raw start is used before clamping, so {-2, 5} gives start 0 and
            // end 3. Without length mode, {6, 5} gives end 5, which is below start 6, so the pair
            // is skipped. A start past the text's end is also skipped, because the end is clamped
            // below it.
            int end = byLength ? range[i] + range[i + 1] : range[i + 1];
            end = Math.min(text.length(), end);
            if (start >= end) {
                continue;
            }
            builder.setSpan(new ForegroundColorSpan(textColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (bold) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }
}
