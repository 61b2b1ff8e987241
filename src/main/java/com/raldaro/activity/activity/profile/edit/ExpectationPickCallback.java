/*
 * Writes one picked "expectation" item into the female fragment's request. The field it fills
 * depends on which row opened the picker.
 */
package com.raldaro.activity.activity.profile.edit;

import cn.addapp.pickers.listeners.OnItemPickListener;

import com.raldaro.activity.widget.SimpleItemView;

class ExpectationPickCallback implements OnItemPickListener<String> {
    final EditFemaleFragment fragment;
    final SimpleItemView view;

    ExpectationPickCallback(EditFemaleFragment fragment, SimpleItemView view) {
        this.fragment = fragment;
        this.view = view;
    }
    @Override
    public void onItemPicked(int index, String item) {
        view.setRightText(item);
        if (view == fragment.expectWeight) {
            fragment.getRequest().ex_weight = item;
        } else if (view == fragment.exceptHeight) {
            fragment.getRequest().ex_height = item;
        } else if (view == fragment.exceptBodily) {
            fragment.getRequest().bodily = item;
        } else if (view == fragment.expectLove) {
            fragment.getRequest().ex_emotion = item;
        } else if (view == fragment.exceptEducation) {
            fragment.getRequest().ex_education = item;
        } else if (view == fragment.expectWork) {
            fragment.getRequest().ex_work = item;
        } else if (view == fragment.expectAge) {
            fragment.getRequest().ex_age = item;
        }
    }
}
