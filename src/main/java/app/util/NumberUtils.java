/*
 * Parses trimmed text as an int. Null, empty, non-numeric or out-of-range input all give 0, the
 * same as a real zero.
 */
package app.util;

import android.text.TextUtils;

/**
 * 字符串转数字 (id, 地区 id, 身高体重, 计数文本等), 无法解析时返回 0
 */
public class NumberUtils {
    private NumberUtils() {
    }

    public static int toInt(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
