/*
 * Sets WithDrawActivity's view fields from views found by id under a root view, adds a text
 * watcher to edit, and attaches click listeners to alltixian and btn_withdraw. Views that are both
 * fields and event targets are looked up once, cast for the field, and also kept here along with
 * the watcher. Keeping them lets unbind detach exactly what was attached. unbind nulls every bound
 * field and clears the target, so only the first call succeeds and a second throws.
 */
package com.raldaro.activity.activity.wallet;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.raldaro.activity.widget.SimpleItemView;
import com.raldaro.activity.widget.TitleBar;
import com.qmuiteam.qmui.layout.QMUIButton;

public class WithDrawActivity_ViewBinding implements Unbinder {
  private WithDrawActivity target;

  private View editView;

  private TextWatcher editTextWatcher;

  private View allWithdrawView;

  private View withdrawButtonView;

  @UiThread
  public WithDrawActivity_ViewBinding(WithDrawActivity target) {
    // With the decor view as root, the layout must be set first, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.ivCoin = Utils.findRequiredViewAsType(source, R.id.iv_coin, "field 'ivCoin'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.iconType = Utils.findRequiredViewAsType(source, R.id.iconType, "field 'iconType'", ImageView.class);
    // One lookup serves both the edit field and the watcher; castView checks that the view is an
    // EditText.
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onTextChange'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", EditText.class);
    editView = view;
    // Stored because removing a text watcher requires the same instance that was added.
    editTextWatcher = new WithDrawTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(editTextWatcher);
    view = Utils.findRequiredView(source, R.id.alltixian, "field 'alltixian' and method 'onClick'");
    target.alltixian = Utils.castView(view, R.id.alltixian, "field 'alltixian'", TextView.class);
    allWithdrawView = view;
    // Each clickable view gets its own listener object, built with this binding and the target and
    // kept so unbind can clear it.
    view.setOnClickListener(new WithDrawOnClickListener(this, target));
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onClick'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", QMUIButton.class);
    withdrawButtonView = view;
    view.setOnClickListener(new WithDrawViewClickListener(this, target));
    target.ll01 = Utils.findRequiredViewAsType(source, R.id.ll01, "field 'll01'", LinearLayout.class);
    target.itemTips = Utils.findRequiredViewAsType(source, R.id.item_tips, "field 'itemTips'", SimpleItemView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawActivity target = this.target;
    // The target is cleared before anything else, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later access from the activity sees
    // no views.
    target.titleBar = null;
    target.ivCoin = null;
    target.tvMoney = null;
    target.iconType = null;
    target.edit = null;
    target.alltixian = null;
    target.tvAccountName = null;
    target.btnWithdraw = null;
    target.ll01 = null;
    target.itemTips = null;
    target.tvTips = null;

    ((TextView) editView).removeTextChangedListener(editTextWatcher);
    // The watcher is removed before the references are dropped; after nulling, the exact instance
    // could not be found again.
    editTextWatcher = null;
    editView = null;
    allWithdrawView.setOnClickListener(null);
    allWithdrawView = null;
    withdrawButtonView.setOnClickListener(null);
    withdrawButtonView = null;
  }
}
