/*
 * Binder for the cancellation form. Each edit text gets a text watcher, and the send-code and
 * submit views each get their own debounced click listener that ends in onClick. It keeps the
 * views and watchers it registered, because unbind must detach exactly those instances before
 * clearing the activity's fields. unbind works once and throws on a second call.
 */
package com.raldaro.activity.activity.main.setting;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.raldaro.activity.widget.TitleBar;
import com.qmuiteam.qmui.layout.QMUIButton;

public class ApplyLogoffActivity_ViewBinding implements Unbinder {
    private ApplyLogoffActivity target;
    private View phoneNumberView, passwordView;
    private View sendCodeView;
    private View dtsubmitView;
    private TextWatcher phoneNumberWatcher, passwordWatcher;

    @UiThread
    public ApplyLogoffActivity_ViewBinding(ApplyLogoffActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyLogoffActivity_ViewBinding(ApplyLogoffActivity target, View source) {
        this.target = target;

        // The title bar has no listener, so it is only looked up and cast.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleBar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.phone_number_edit_text, "field 'phoneNumberEditText' and method 'onChange'");
        target.phoneNumberEditText = Utils.castView(view, R.id.phone_number_edit_text, "field 'phoneNumberEditText'", EditText.class);
        phoneNumberView = view;
        // The watcher is stored in a field because removeTextChangedListener needs the same
        // instance during unbind.
        phoneNumberWatcher = new LogoffInputWatcher(this, target);
        ((TextView) view).addTextChangedListener(phoneNumberWatcher);
        view = Utils.findRequiredView(source, R.id.password_edit_text, "field 'passwordEditText' and method 'onCodeChange'");
        target.passwordEditText = Utils.castView(view, R.id.password_edit_text, "field 'passwordEditText'", EditText.class);
        passwordView = view;
        passwordWatcher = new ApplyLogoffTextWatcher(this, target);
        ((TextView) view).addTextChangedListener(passwordWatcher);
        view = Utils.findRequiredView(source, R.id.send_verification_code_view, "field 'sendVerificationCodeView' and method 'onClick'");
        target.sendVerificationCodeView = Utils.castView(view, R.id.send_verification_code_view, "field 'sendVerificationCodeView'", TextView.class);
        sendCodeView = view;
        // Both clickable views get separate listener instances, and both reach the same onClick
        // switch in the activity.
        view.setOnClickListener(new ApplyLogoffClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.dtsubmit, "field 'dtsubmit' and method 'onClick'");
        target.dtsubmit = Utils.castView(view, R.id.dtsubmit, "field 'dtsubmit'", QMUIButton.class);
        dtsubmitView = view;
        view.setOnClickListener(new ApplyLogoffClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyLogoffActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a repeated unbind hits the guard above.
        this.target = null;

        target.title = null;
        target.phoneNumberEditText = null;
        target.passwordEditText = null;
        target.sendVerificationCodeView = null;
        target.dtsubmit = null;

        ((TextView) this.phoneNumberView).removeTextChangedListener(this.phoneNumberWatcher);
        // The watcher was detached on the line above before its reference is dropped; nulling it
        // first would leave it attached with no way to remove it.
        phoneNumberWatcher = null;
        phoneNumberView = null;
        ((TextView) this.passwordView).removeTextChangedListener(this.passwordWatcher);
        passwordWatcher = null;
        passwordView = null;
        // Detaches the click listeners so the views no longer call into the unbound activity.
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        dtsubmitView.setOnClickListener(null);
        dtsubmitView = null;
    }
}
