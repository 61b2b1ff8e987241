/*
 * Binds MaleRecommendFragment's views by id and routes clicks on both the tips banner and the
 * confirm button to listeners that are given the fragment. unbind clears every bound field and
 * both listeners, and throws if it is called a second time.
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

public class MaleRecommendFragment_ViewBinding implements Unbinder {
  private MaleRecommendFragment target;

  private View tipsView;

  private View confirmView;

  @UiThread
  public MaleRecommendFragment_ViewBinding(final MaleRecommendFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type; the string names
    // the field in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.empty_recycler_view, "field 'recyclerView'", EmptyRecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", DutaSmartRefreshLayout.class);
    // The banner is looked up once as a plain View and then cast, so the same view serves as both
    // the field and the click source. It is kept in tipsView so its listener can be cleared in
    // unbind.
    view = Utils.findRequiredView(source, R.id.ll_tips_top, "field 'll_tips_top' and method 'onTipsClick'");
    target.ll_tips_top = Utils.castView(view, R.id.ll_tips_top, "field 'll_tips_top'", LinearLayout.class);
    tipsView = view;
    view.setOnClickListener(new MaleRecommendTipsClickListener(this, target));
    target.tv_confirm_tips = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_confirm_tips'", TextView.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onTipsClick'");
    confirmView = view;
    view.setOnClickListener(new MaleRecommendConfirmClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MaleRecommendFragment target = this.target;
    // A cleared target means unbind already ran, so a second call fails here instead of running on
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smart = null;
    target.ll_tips_top = null;
    target.tv_confirm_tips = null;
    target.ivLoading = null;
    target.tvLoading = null;

    // Clearing the listeners drops the fragment references held by the listener objects.
    tipsView.setOnClickListener(null);
    tipsView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
