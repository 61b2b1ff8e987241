/*
 * Click listener that shows LogoffDialog with the support fragment manager of the activity held by
 * the given AccountSafeCallback, so the dialog attaches to that activity.
 */
package com.raldaro.activity.activity.main.setting;

import android.view.View;

import com.raldaro.activity.activity.dynamic.LogoffDialog;

class LogoffDialogClickListener implements View.OnClickListener {
    final AccountSafeCallback fragment;
    LogoffDialogClickListener(AccountSafeCallback fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        LogoffDialog.Companion.show(fragment.activity.getSupportFragmentManager());
    }
}
