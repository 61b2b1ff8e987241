package com.raldaro.activity.activity.profile.edit;

import cn.addapp.pickers.picker.bpif;

class BirthDayPickCallback implements bpif.aJaU_2 {
    final EditBaseFragment fragment;
    BirthDayPickCallback(EditBaseFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void a3Os(String year, String month, String day) {
        String selectDay = year + "-" + month + "-" + day;
        fragment.birthDay.setRightText(selectDay);
        fragment.getRequest().birthday = selectDay;
        fragment.refreshProfile();
    }
}
