/*
 * Attaches a text watcher to the view with id edit under MyWalletCoinChangeActivity's root, and
 * removes it on unbind. No activity fields are set. The view and watcher are both kept so unbind
 * removes exactly the watcher that was added, and a second unbind throws.
 */
package com.raldaro.activity.activity.wallet;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;

public final class MyWalletCoinChangeActivity_ViewBinding implements Unbinder {
    private MyWalletCoinChangeActivity target;

    private View editView;

    private TextWatcher editTextWatcher;

    @UiThread
    public MyWalletCoinChangeActivity_ViewBinding(MyWalletCoinChangeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyWalletCoinChangeActivity_ViewBinding(final MyWalletCoinChangeActivity target, View source) {
        this.target = target;

        View view;
        // Looked up as a plain View and cast to TextView when the watcher is added, so the edit id
        // must belong to a TextView.
        view = Utils.findRequiredView(source, R.id.edit, "method 'onTextChange'");
        editView = view;
        // The same watcher instance has to be passed to removeTextChangedListener, which is why it
        // is stored.
        editTextWatcher = new CoinChangeTextWatcher(this, target);
        ((TextView) view).addTextChangedListener(editTextWatcher);
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        ((TextView) editView).removeTextChangedListener(editTextWatcher);
        editTextWatcher = null;
        editView = null;
    }
}
