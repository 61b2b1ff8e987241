/*
 * Binds the views of the fragment's layout to its fields and attaches click listeners to the tips
 * bar and the confirm button. unbind undoes all of this so the fragment no longer holds detached
 * views. It can run only once per binding.
 */
package com.raldaro.activity.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.raldaro.activity.widget.DutaSmartRefreshLayout;
import com.raldaro.activity.widget.EmptyRecyclerView;

public class FemaleRecommendFragment_ViewBinding implements Unbinder {
  private FemaleRecommendFragment target;

  private View viewTipsTop;

  private View viewBtnConfirm;

  @UiThread
  public FemaleRecommendFragment_ViewBinding(final FemaleRecommendFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, so a layout change fails here rather than later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.empty_recycler_view, "field 'recyclerView'", EmptyRecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", DutaSmartRefreshLayout.class);
    // The tips bar is looked up once as a plain View, so the same object serves as both the field
    // and the click target.
    View view = Utils.findRequiredView(source, R.id.ll_tips_top, "field 'll_tips_top' and method 'onTipsClick'");
    target.ll_tips_top = Utils.castView(view, R.id.ll_tips_top, "field 'll_tips_top'", LinearLayout.class);
    // Kept so unbind can remove the listener.
    viewTipsTop = view;
    view.setOnClickListener(new FemaleRecommendTipsClickListener(this, target));
    target.tv_confirm_tips = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_confirm_tips'", TextView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    viewBtnConfirm = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onTipsClick'");
    viewBtnConfirm.setOnClickListener(new FemaleRecommendConfirmClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    FemaleRecommendFragment target = this.target;
    // A second call to unbind fails here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smart = null;
    target.ll_tips_top = null;
    target.tv_confirm_tips = null;
    target.ivLoading = null;
    target.tvLoading = null;

    // Removing the listeners stops the views from keeping this binding and the fragment reachable
    // through them.
    viewTipsTop.setOnClickListener(null);
    viewTipsTop = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
