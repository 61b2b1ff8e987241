/*
 * Binds the views of ChatBuyCountActivity's layout into the activity's fields and wires six of
 * them to click handling. The constructor finds each view by id under the given root, casts it to
 * the field's type and assigns it to the target. For the six clickable views it also keeps the
 * view in a field of its own and attaches a ChatBuyCountClickListener built from this binding and
 * the target. unbind later clears every target field, detaches those six listeners and drops the
 * kept views, so a binding can be released only once.
 */
package com.raldaro.activity.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.qmuiteam.qmui.layout.QMUIButton;

public class ChatBuyCountActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private ChatBuyCountActivity target;

  /**
   * This and the five view fields below hold the clickable views only so unbind can remove their
   * listeners. Each is non-null from construction until unbind.
   */
  private View viewBuyTwo;

  private View viewBuyOne;

  private View viewWechatPay;

  private View viewAliPay;

  private View viewYue;

  private View viewLjopen;

  @UiThread
  public ChatBuyCountActivity_ViewBinding(ChatBuyCountActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a repeated call sees null
    // and throws instead of clearing the fields twice.
    ChatBuyCountActivity chatBuyCountActivity = this.target;
    if (chatBuyCountActivity != null) {
      this.target = null;
      chatBuyCountActivity.ivBuyTwo = null;
      chatBuyCountActivity.tvCountTwo = null;
      chatBuyCountActivity.ivGif = null;
      chatBuyCountActivity.chatText = null;
      chatBuyCountActivity.tvCount = null;
      chatBuyCountActivity.ivBuyOne = null;
      chatBuyCountActivity.tvCountOne = null;
      chatBuyCountActivity.tvPriceOne = null;
      chatBuyCountActivity.tvPriceTwo = null;
      chatBuyCountActivity.wxPay = null;
      chatBuyCountActivity.wechatPay = null;
      chatBuyCountActivity.alPay = null;
      chatBuyCountActivity.aliPay = null;
      chatBuyCountActivity.linearLayout3 = null;
      chatBuyCountActivity.tvBalance = null;
      chatBuyCountActivity.yue = null;
      chatBuyCountActivity.textView8 = null;
      chatBuyCountActivity.textView9 = null;
      chatBuyCountActivity.guideline2 = null;
      chatBuyCountActivity.ljopen = null;
      chatBuyCountActivity.ivBack = null;
      chatBuyCountActivity.yueBg = null;
      // Each listener is detached before its view reference is dropped, so the views stop holding
      // listeners that point back to this binding and the activity.
      this.viewBuyTwo.setOnClickListener(null);
      this.viewBuyTwo = null;
      this.viewBuyOne.setOnClickListener(null);
      this.viewBuyOne = null;
      this.viewWechatPay.setOnClickListener(null);
      this.viewWechatPay = null;
      this.viewAliPay.setOnClickListener(null);
      this.viewAliPay = null;
      this.viewYue.setOnClickListener(null);
      this.viewYue = null;
      this.viewLjopen.setOnClickListener(null);
      this.viewLjopen = null;
      return;
    }
    // Reached only when target is already null, which means unbind has already run once.
    throw new IllegalStateException("Bindings already cleared.");
  }

  @UiThread
  public ChatBuyCountActivity_ViewBinding(ChatBuyCountActivity target, View source) {
    this.target = target;
    // findRequiredView throws if source has no view with this id. The description string names the
    // field and the method in that error.
    View buyTwoView = Utils.findRequiredView(source, R.id.iv_buy_two, "field 'ivBuyTwo' and method 'onClick'");
    // castView checks the found view against ImageView and throws with the same description if it
    // is some other type.
    target.ivBuyTwo = Utils.castView(buyTwoView, R.id.iv_buy_two, "field 'ivBuyTwo'", ImageView.class);
    this.viewBuyTwo = buyTwoView;
    // Each clickable view gets its own listener instance, and all six are built from the same
    // binding and target.
    buyTwoView.setOnClickListener(new ChatBuyCountClickListener(this, target));
    // Views without click handling are found and cast in one step and are not kept by the binding,
    // so unbind only nulls the target field for them.
    target.tvCountTwo = Utils.findRequiredViewAsType(source, R.id.tv_count_two, "field 'tvCountTwo'", TextView.class);
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'ivGif'", ImageView.class);
    target.chatText = Utils.findRequiredViewAsType(source, R.id.chat_text, "field 'chatText'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    View buyOneView = Utils.findRequiredView(source, R.id.iv_buy_one, "field 'ivBuyOne' and method 'onClick'");
    target.ivBuyOne = Utils.castView(buyOneView, R.id.iv_buy_one, "field 'ivBuyOne'", ImageView.class);
    this.viewBuyOne = buyOneView;
    buyOneView.setOnClickListener(new ChatBuyCountClickListener(this, target));
    target.tvCountOne = Utils.findRequiredViewAsType(source, R.id.tv_count_one, "field 'tvCountOne'", TextView.class);
    target.tvPriceOne = Utils.findRequiredViewAsType(source, R.id.tv_price_one, "field 'tvPriceOne'", TextView.class);
    target.tvPriceTwo = Utils.findRequiredViewAsType(source, R.id.tv_price_two, "field 'tvPriceTwo'", TextView.class);
    target.wxPay = Utils.findRequiredViewAsType(source, R.id.wxPay, "field 'wxPay'", ImageView.class);
    View wechatPayView = Utils.findRequiredView(source, R.id.wechatPay, "field 'wechatPay' and method 'onClick'");
    target.wechatPay = Utils.castView(wechatPayView, R.id.wechatPay, "field 'wechatPay'", LinearLayout.class);
    this.viewWechatPay = wechatPayView;
    wechatPayView.setOnClickListener(new ChatBuyCountClickListener(this, target));
    target.alPay = Utils.findRequiredViewAsType(source, R.id.alPay, "field 'alPay'", ImageView.class);
    View aliPayView = Utils.findRequiredView(source, R.id.aliPay, "field 'aliPay' and method 'onClick'");
    target.aliPay = Utils.castView(aliPayView, R.id.aliPay, "field 'aliPay'", LinearLayout.class);
    this.viewAliPay = aliPayView;
    aliPayView.setOnClickListener(new ChatBuyCountClickListener(this, target));
    target.linearLayout3 = Utils.findRequiredViewAsType(source, R.id.linearLayout3, "field 'linearLayout3'", LinearLayout.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    View yueView = Utils.findRequiredView(source, R.id.yue, "field 'yue' and method 'onClick'");
    target.yue = Utils.castView(yueView, R.id.yue, "field 'yue'", LinearLayout.class);
    this.viewYue = yueView;
    yueView.setOnClickListener(new ChatBuyCountClickListener(this, target));
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.textView9 = Utils.findRequiredViewAsType(source, R.id.textView9, "field 'textView9'", TextView.class);
    target.guideline2 = Utils.findRequiredViewAsType(source, R.id.guideline2, "field 'guideline2'", Guideline.class);
    View ljopenView = Utils.findRequiredView(source, R.id.ljopen, "field 'ljopen' and method 'onClick'");
    // The view with the ljopen id must be a QMUIButton or a subclass, or the cast check throws
    // while binding.
    target.ljopen = Utils.castView(ljopenView, R.id.ljopen, "field 'ljopen'", QMUIButton.class);
    this.viewLjopen = ljopenView;
    ljopenView.setOnClickListener(new ChatBuyCountClickListener(this, target));
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.yueBg = Utils.findRequiredViewAsType(source, R.id.yueBg, "field 'yueBg'", ImageView.class);
  }
}
