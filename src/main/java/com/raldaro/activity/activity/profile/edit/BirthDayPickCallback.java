/*
 * Builds a "year-month-day" string from a date picker pick, shows it on the birthday row, stores
 * it in the request, then refreshes the profile.
 */
package com.raldaro.activity.activity.profile.edit;

import cn.addapp.pickers.picker.DatePicker;

class BirthDayPickCallback implements DatePicker.OnYearMonthDayPickListener {
    final EditBaseFragment fragment;
    BirthDayPickCallback(EditBaseFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onDatePicked(String year, String month, String day) {
        // The picker's strings are joined as they come, so "1990", "05" and "12" give
        // "1990-05-12".
        String selectDay = year + "-" + month + "-" + day;
        fragment.birthDay.setRightText(selectDay);
        fragment.getRequest().birthday = selectDay;
        fragment.refreshProfile();
    }
}
