/*
 * Date wheel listener for AddFemaleBirthdayFragment. Turning the year, month or day wheel logs
 * which wheel moved and enables the fragment's next button. The step becomes submittable once the
 * picker has been touched, and nothing here disables the button again.
 */
package com.raldaro.activity.activity.profile.female;

import app.util.Logger;

import cn.addapp.pickers.picker.DatePicker;

class BirthdayPickerListener implements DatePicker.OnWheelListener {
    final AddFemaleBirthdayFragment fragment;

    BirthdayPickerListener(AddFemaleBirthdayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onYearWheeled(int index, String value) {
        Logger.log("选择年");
        fragment.next.setEnabled(true);
    }

    @Override
    public void onMonthWheeled(int index, String value) {
        Logger.log("选择月");
        fragment.next.setEnabled(true);
    }

    @Override
    public void onDayWheeled(int index, String value) {
        Logger.log("选择日");
        fragment.next.setEnabled(true);
    }
}
