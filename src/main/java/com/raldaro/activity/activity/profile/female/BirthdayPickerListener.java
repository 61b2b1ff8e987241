package com.raldaro.activity.activity.profile.female;

import app.util.Logger;

import cn.addapp.pickers.picker.bpif.bnJb_2;

class BirthdayPickerListener implements bnJb_2 {
    final AddFemaleBirthdayFragment fragment;

    BirthdayPickerListener(AddFemaleBirthdayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bnJb(int index, String value) {
        Logger.log("选择年");
        fragment.next.setEnabled(true);
    }

    @Override
    public void bBOE(int index, String value) {
        Logger.log("选择月");
        fragment.next.setEnabled(true);
    }

    @Override
    public void a3Os(int index, String value) {
        Logger.log("选择日");
        fragment.next.setEnabled(true);
    }
}
