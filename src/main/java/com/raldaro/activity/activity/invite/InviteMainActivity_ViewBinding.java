/*
 * Connects InviteMainActivity's view fields to views in its layout and attaches four debounced
 * click listeners, each forwarding to the activity's onClick. Every lookup is required, so the
 * layout must already be set when the constructor runs on the UI thread. unbind reverses the work:
 * it nulls the activity's view fields and detaches the listeners. A second call to unbind throws.
 */
package com.raldaro.activity.activity.invite;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;

public class InviteMainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the sign that the bindings are
   * already cleared.
   */
  private InviteMainActivity activity;

  /**
   * This field and the next three keep the views that got listeners, so unbind can detach them.
   */
  private View sharePosterView;

  private View inviteDetailView;

  private View inviteListView;

  private View shareRecommendView;

  @UiThread
  public InviteMainActivity_ViewBinding(InviteMainActivity activity) {
    // Looks views up from the window's decor view, which covers the whole activity layout.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public InviteMainActivity_ViewBinding(final InviteMainActivity activity, View source) {
    this.activity = activity;
    // Each required lookup throws if the id is missing or has the wrong type; the quoted text
    // names the field in that error.
    activity.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    activity.tvMale = Utils.findRequiredViewAsType(source, R.id.tv_male, "field 'tvMale'", TextView.class);
    activity.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    activity.tvProportion = Utils.findRequiredViewAsType(source, R.id.tv_proportion, "field 'tvProportion'", TextView.class);
    activity.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    activity.llMyRecommond = Utils.findRequiredViewAsType(source, R.id.ll_my_recommond, "field 'llMyRecommond'", LinearLayout.class);
    activity.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    activity.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    activity.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    activity.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    activity.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    activity.rlMyCommend = Utils.findRequiredViewAsType(source, R.id.rl_my_commend, "field 'rlMyCommend'", RelativeLayout.class);
    activity.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    activity.tvTotalPerson = Utils.findRequiredViewAsType(source, R.id.tv_total_person, "field 'tvTotalPerson'", TextView.class);
    activity.llRecommendMoney = Utils.findRequiredViewAsType(source, R.id.ll_recommend_money, "field 'llRecommendMoney'", LinearLayout.class);
    activity.ivJlgz = Utils.findRequiredViewAsType(source, R.id.iv_jlgz, "field 'ivJlgz'", ImageView.class);
    activity.tvJlgz = Utils.findRequiredViewAsType(source, R.id.tv_jlgz, "field 'tvJlgz'", TextView.class);
    activity.ivHdgz = Utils.findRequiredViewAsType(source, R.id.iv_hdgz, "field 'ivHdgz'", ImageView.class);
    // This view needs both a typed field and a listener, so it is found untyped, then cast, and
    // the raw view is kept for unbind.
    View view = Utils.findRequiredView(source, R.id.iv_share_recommend, "field 'ivShareRecommend' and method 'onClick'");
    activity.ivShareRecommend = Utils.castView(view, R.id.iv_share_recommend, "field 'ivShareRecommend'", ImageView.class);
    shareRecommendView = view;
    // Each listener keeps the activity and passes clicks to its onClick.
    view.setOnClickListener(new ShareRecommendClickListener(this, activity));
    activity.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    activity.tvHdgz = Utils.findRequiredViewAsType(source, R.id.tv_hdgz, "field 'tvHdgz'", TextView.class);
    // The next three views have no activity field; only the raw view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.ll_invite_detail, "method 'onClick'");
    inviteDetailView = view;
    view.setOnClickListener(new InviteDetailClickListener(this, activity));
    view = Utils.findRequiredView(source, R.id.ll_invite_list, "method 'onClick'");
    inviteListView = view;
    view.setOnClickListener(new InviteListClickListener(this, activity));
    view = Utils.findRequiredView(source, R.id.iv_share_recommend_poster, "method 'onClick'");
    sharePosterView = view;
    view.setOnClickListener(new SharePosterClickListener(this, activity));
  }

  /**
   * Must be called once, after the constructor; views and listeners are released so they no longer
   * point at the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    InviteMainActivity inviteMainActivity = activity;
    if (inviteMainActivity != null) {
      // Cleared before anything else, so any later call sees null and throws.
      activity = null;
      inviteMainActivity.tvTitle2 = null;
      inviteMainActivity.tvMale = null;
      inviteMainActivity.tvTitle1 = null;
      inviteMainActivity.tvProportion = null;
      inviteMainActivity.rlHead = null;
      inviteMainActivity.llMyRecommond = null;
      inviteMainActivity.tvLevel = null;
      inviteMainActivity.tvPerson = null;
      inviteMainActivity.tvMoney = null;
      inviteMainActivity.llDate = null;
      inviteMainActivity.tvDate = null;
      inviteMainActivity.rlMyCommend = null;
      inviteMainActivity.tvTotalMoney = null;
      inviteMainActivity.tvTotalPerson = null;
      inviteMainActivity.llRecommendMoney = null;
      inviteMainActivity.ivJlgz = null;
      inviteMainActivity.tvJlgz = null;
      inviteMainActivity.ivHdgz = null;
      inviteMainActivity.ivShareRecommend = null;
      inviteMainActivity.ivClose = null;
      inviteMainActivity.tvHdgz = null;
      // Detaching listeners drops each view's link to a listener, which holds the binding and the
      // activity.
      shareRecommendView.setOnClickListener(null);
      shareRecommendView = null;
      inviteDetailView.setOnClickListener(null);
      inviteDetailView = null;
      inviteListView.setOnClickListener(null);
      inviteListView = null;
      sharePosterView.setOnClickListener(null);
      sharePosterView = null;
      return;
    } 
    // Reached only when unbind runs again after a successful unbind.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
