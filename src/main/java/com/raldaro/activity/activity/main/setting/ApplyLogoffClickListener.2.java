package com.raldaro.activity.activity.main.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApplyLogoffClickListener extends DebouncingOnClickListener {
    final ApplyLogoffActivity_ViewBinding binding;
    final ApplyLogoffActivity activity;
    ApplyLogoffClickListener(ApplyLogoffActivity_ViewBinding binding,ApplyLogoffActivity activity){
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
