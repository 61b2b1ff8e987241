package com.raldaro.activity.activity.profile.edit;

import picker.view.wheel.listener.ItemPickCallback;

class IncomePickCallback implements ItemPickCallback<String> {
    final EditFemaleFragment fragment;

    IncomePickCallback(EditFemaleFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onItemPicked(int index, String item) {
        fragment.getRequest().income = item;
        fragment.nsr.setRightText(item);
        fragment.nsr.setRightTextleftDrawable(0);
        fragment.refreshProfile();
    }
}
