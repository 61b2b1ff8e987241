/*
 * Text watcher that acts only in onTextChanged, calling FeedBackActivity.textChange after every
 * edit. The activity receives no change details and reads the field itself.
 */
package com.raldaro.activity.activity.main.setting;

import android.text.Editable;
import android.text.TextWatcher;

class FeedBackTextWatcher implements TextWatcher {

    final FeedBackActivity_ViewBinding binding;
    final FeedBackActivity activity;

    FeedBackTextWatcher(final FeedBackActivity_ViewBinding binding, final FeedBackActivity activity) {

        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        activity.textChange();
    }
}
