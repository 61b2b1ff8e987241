/*
 * Caps the input activity's field length when its inputType is "2", cutting longer text and
 * showing a counter such as "7/10". Other input types pass through untouched.
 */
package com.raldaro.activity.activity.profile.edit;

import android.text.TextUtils;

import com.business.widget.SwtichTextOrEditView;

class InputLimitWatcher implements SwtichTextOrEditView.TextChangedListener {
    final InputActivity activity;
    InputLimitWatcher(InputActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // input type "2" is capped at 10 characters
        if (TextUtils.equals(activity.inputType, "2")) {
            // For example, 12 typed characters are cut back to the first 10.
            if (s.length() > 10)
                activity.input.setText(s.toString().substring(0, 10));
            activity.input.setRightText(s.length() + "/" + 10);
        }
    }
}
