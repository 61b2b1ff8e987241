// Stand-in for the addapp pickers' cn.addapp.pickers.picker.DatePicker (with its base DateTimePicker's listener; not
// served by any registry): only the members Duta calls. Year, month and day wheels within a range; the day wheel follows
// the month's length; submit hands zero-padded strings to the OnYearMonthDayPickListener.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DatePicker extends WheelPicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    private OnWheelListener onWheelListener;
    private int startYear = 2010, startMonth = 1, startDay = 1;
    private int endYear = 2030, endMonth = 12, endDay = 31;
    private int selectedYear, selectedMonth, selectedDay;
    private OnYearMonthDayPickListener onDatePickListener;
    private NumberPicker yearWheel, monthWheel, dayWheel;

    public DatePicker(Activity activity) {
        super(activity);
        Calendar now = Calendar.getInstance();
        selectedYear = now.get(Calendar.YEAR);
        selectedMonth = now.get(Calendar.MONTH) + 1;
        selectedDay = now.get(Calendar.DAY_OF_MONTH);
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.onDatePickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        this.onWheelListener = listener;
    }

    public String getSelectedYear() {
        readWheels();
        return String.valueOf(selectedYear);
    }

    public String getSelectedMonth() {
        readWheels();
        return pad(selectedMonth);
    }

    public String getSelectedDay() {
        readWheels();
        return pad(selectedDay);
    }

    @Override
    protected View makeCenterView() {
        clampSelection();
        LinearLayout row = makeWheelRow();
        yearWheel = makeWheel(row, numbers(startYear, endYear), selectedYear - startYear);
        monthWheel = makeWheel(row, numbers(firstMonth(selectedYear), lastMonth(selectedYear)),
                selectedMonth - firstMonth(selectedYear));
        dayWheel = makeWheel(row, numbers(firstDay(selectedYear, selectedMonth), lastDay(selectedYear, selectedMonth)),
                selectedDay - firstDay(selectedYear, selectedMonth));
        yearWheel.setOnValueChangedListener((picker, oldValue, newValue) -> {
            refreshMonths();
            if (onWheelListener != null) {
                onWheelListener.onYearWheeled(newValue, String.valueOf(selectedYear));
            }
        });
        monthWheel.setOnValueChangedListener((picker, oldValue, newValue) -> {
            refreshDays();
            if (onWheelListener != null) {
                onWheelListener.onMonthWheeled(newValue, pad(selectedMonth));
            }
        });
        dayWheel.setOnValueChangedListener((picker, oldValue, newValue) -> {
            if (onWheelListener != null) {
                onWheelListener.onDayWheeled(newValue, pad(firstDay(selectedYear, selectedMonth) + newValue));
            }
        });
        return row;
    }

    @Override
    protected void onSubmit() {
        readWheels();
        if (onDatePickListener != null) {
            onDatePickListener.onDatePicked(String.valueOf(selectedYear), pad(selectedMonth), pad(selectedDay));
        }
    }

    private void refreshMonths() {
        readWheels();
        clampSelection();
        setWheelValues(monthWheel, numbers(firstMonth(selectedYear), lastMonth(selectedYear)),
                selectedMonth - firstMonth(selectedYear));
        refreshDays();
    }

    private void refreshDays() {
        readWheels();
        clampSelection();
        setWheelValues(dayWheel, numbers(firstDay(selectedYear, selectedMonth), lastDay(selectedYear, selectedMonth)),
                selectedDay - firstDay(selectedYear, selectedMonth));
    }

    private void readWheels() {
        if (yearWheel == null) {
            return;
        }
        selectedYear = startYear + yearWheel.getValue();
        selectedMonth = firstMonth(selectedYear) + monthWheel.getValue();
        selectedDay = firstDay(selectedYear, selectedMonth) + dayWheel.getValue();
    }

    private void clampSelection() {
        selectedYear = Math.max(startYear, Math.min(endYear, selectedYear));
        selectedMonth = Math.max(firstMonth(selectedYear), Math.min(lastMonth(selectedYear), selectedMonth));
        selectedDay = Math.max(firstDay(selectedYear, selectedMonth), Math.min(lastDay(selectedYear, selectedMonth), selectedDay));
    }

    private int firstMonth(int year) {
        return year == startYear ? startMonth : 1;
    }

    private int lastMonth(int year) {
        return year == endYear ? endMonth : 12;
    }

    private int firstDay(int year, int month) {
        return year == startYear && month == startMonth ? startDay : 1;
    }

    private int lastDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        return year == endYear && month == endMonth ? Math.min(endDay, days) : days;
    }

    private static List<String> numbers(int from, int to) {
        List<String> values = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            values.add(String.valueOf(i));
        }
        return values;
    }

    private static String pad(int value) {
        return String.format(Locale.US, "%02d", value);
    }
}
