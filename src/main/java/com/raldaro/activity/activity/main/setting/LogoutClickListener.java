/*
 * Butter Knife debounced click listener that calls SettingActivity.logout_simple_item_view on
 * click. The debouncing base class drops repeat taps that come in quick succession before doClick
 * runs.
 */
package com.raldaro.activity.activity.main.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LogoutClickListener extends DebouncingOnClickListener {
    final SettingActivity_ViewBinding binding;
    final SettingActivity activity;
    LogoutClickListener(SettingActivity_ViewBinding binding,SettingActivity activity){
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.logout_simple_item_view();
    }
}
