/*
 * Date picker wheel listener that turns on the fragment's next button as soon as the user turns
 * the year, month or day wheel, and logs which wheel moved.
 */
package com.raldaro.activity.activity.profile.male;

import app.util.Logger;

import cn.addapp.pickers.picker.DatePicker;

class AddBirthdayPickerListener implements DatePicker.OnWheelListener {
    final AddBirthdayFragment fragment;

    AddBirthdayPickerListener(AddBirthdayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onYearWheeled(int index, String itemText) {
        Logger.log("选择年");
        // The index and item text are ignored, because turning a wheel is enough. No method here
        // disables the button again.
        this.fragment.next.setEnabled(true);
    }

    @Override
    public void onMonthWheeled(int index, String itemText) {
        Logger.log("选择月");
        this.fragment.next.setEnabled(true);
    }

    @Override
    public void onDayWheeled(int index, String itemText) {
        Logger.log("选择日");
        this.fragment.next.setEnabled(true);
    }
}
