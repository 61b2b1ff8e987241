package com.raldaro.activity.activity.profile.male;

import app.util.Logger;

import cn.addapp.pickers.picker.bpif;

class AddBirthdayPickerListener implements bpif.bnJb_2 {
    final AddBirthdayFragment fragment;

    AddBirthdayPickerListener(AddBirthdayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bnJb(int index, String itemText) {
        Logger.log("选择年");
        this.fragment.next.setEnabled(true);
    }

    @Override
    public void bBOE(int index, String itemText) {
        Logger.log("选择月");
        this.fragment.next.setEnabled(true);
    }

    @Override
    public void a3Os(int index, String itemText) {
        Logger.log("选择日");
        this.fragment.next.setEnabled(true);
    }
}
