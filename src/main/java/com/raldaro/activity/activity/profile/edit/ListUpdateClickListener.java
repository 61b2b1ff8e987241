/*
 * On each click, replaces the about activity's adapter list with whatever initModuleTwo returns at
 * that moment.
 */
package com.raldaro.activity.activity.profile.edit;

import android.view.View;

class ListUpdateClickListener implements View.OnClickListener {
    final AboutActivity activity;
    ListUpdateClickListener(AboutActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.adapter.setList(activity.initModuleTwo());
    }
}
