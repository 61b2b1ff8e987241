/*
 * Converts between epoch milliseconds, Calendar, Date and formatted strings, all in the device's
 * default time zone and locale. Most formatting builds a new SimpleDateFormat on each call. The
 * fixed yyyy-MM-dd HH:mm:ss format is one shared instance, guarded by synchronizing on it because
 * SimpleDateFormat is not thread-safe.
 */
package app.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * @description 时间格式化工具类
 */

public final class DateUtils {

    private DateUtils() {}

    public static long getMillisFromDate(int year, int month, int day) {
        final Calendar c = Calendar.getInstance();
        // clear zeroes the time fields, so the result is local midnight of that date. month is
        // 1-based here and shifted to Calendar's 0-based months, so month 1 means January.
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    /**
     * 获取指定时间戳当天的最小时间（00:00:00）的时间戳
     *
     * @param timeStampMillis 时间戳
     * @return 指定时间戳当天的最小时间（00:00:00）的时间戳
     */
    public static long getStartOfDayMillis(long timeStampMillis) {
        final Calendar nowCalendar = toCalendar(timeStampMillis);
        final Calendar startCalendar = Calendar.getInstance();
        startCalendar.clear();
        // Copying only year, month and day into a cleared calendar drops the time of day, giving
        // local midnight of the same day.
        startCalendar.set(nowCalendar.get(Calendar.YEAR), nowCalendar.get(Calendar.MONTH), nowCalendar.get(Calendar.DAY_OF_MONTH));
        return startCalendar.getTimeInMillis();
    }

    @NonNull
    public static Calendar toCalendar(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.setTimeInMillis(timeMillis);
        return calendar;
    }

    @NonNull
    public static Date toDate(long timeMillis) {
        return new Date(timeMillis);
    }

    /**
     * @param dateTime 时间字符串
     * @param pattern 时间格式
     * @return 时间戳，毫秒
     */
    public static long parseToMillis(@Nullable String dateTime, @NonNull String pattern) {
        // Null text or text that does not parse gives 0, so a real time at the epoch itself cannot
        // be told apart from failure. Parsing starts at the beginning of the string and may leave
        // trailing text unused.
        if (dateTime == null) {
            return 0;
        }
        try {
            Date date = new SimpleDateFormat(pattern, Locale.getDefault()).parse(dateTime);
            return date.getTime();
        } catch (ParseException ignore) {}
        return 0;
    }

    /**
     * @param timeMillis 时间戳
     * @param pattern 时间格式
     * @return 时间字符串
     */
    @NonNull
    public static String formatMillis(long timeMillis, @NonNull String pattern) {
        Date date = toDate(timeMillis);
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Created once with the locale and time zone in effect at class load; every use must hold its
     * lock.
     */
    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /**
     * @param timeMillis 时间戳
     * @return yyyy-MM-dd HH:mm:ss 格式的时间字符串
     */
    public static @NonNull String formatDateTime(long timeMillis) {
        Date date = toDate(timeMillis);
        synchronized (dateTimeFormat) {
            return dateTimeFormat.format(date);
        }
    }

    /**
     * @return yyyy-MM-dd HH:mm:ss 格式的当前时间字符串
     */
    public static @NonNull String formatNow() {
        synchronized (dateTimeFormat) {
            return dateTimeFormat.format(new Date());
        }
    }

    public static long daysToMillis(int days) {
        // The long constants keep the product in long range: a day is 86,400,000 ms, and 30 days
        // gives 2,592,000,000, more than an int can hold.
        final long mills = 1000L;
        final long hoursOneDay = 24L;
        return mills * hoursOneDay * 60L * 60L * days;
    }

    /**
     * 计算给定时间字符串对应时间戳当天的最小时间（00:00:00）的时间戳
     *
     * @param dateTime 日期时间字符串 如：2222-01-02 12:13:14
     * @param pattern 日期格式 如：yyyy-MM-dd HH:mm:ss
     * @return 时间戳：当天的最小时间（00:00:00）
     */
    public static long parseToStartOfDayMillis(@Nullable String dateTime, @NonNull String pattern) {
        long timeMills = parseToMillis(dateTime, pattern);
        // A 0 from parseToMillis signals failure and is returned as is instead of being moved to
        // the start of a day.
        if (timeMills == 0L) {
            return 0;
        }
        return getStartOfDayMillis(timeMills);
    }

    public static final String date_yMdhm = "yyyy-MM-dd HH:mm";

    /**
     * date must not be null; it is formatted through formatMillis, which builds a new formatter on
     * each call.
     */
    public static String date2Str(Date date, String pattern) {
        return formatMillis(date.getTime(), pattern);
    }
}
