/*
 * Binds HomeFragment's view fields to views in the inflated layout and attaches a click listener
 * to each view the fragment lists for onClick. The constructor looks up every required view, casts
 * it where a field needs a type, and keeps each clickable view in a field here. unbind reverses
 * this once: it nulls the fragment's fields and detaches the listeners.
 */
package com.raldaro.activity.activity.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the bindings as already
   * cleared.
   */
  private HomeFragment target;

  /**
   * Each of these view fields is kept only so unbind can remove the listener set on it.
   */
  private View viewHomeSearch;

  private View viewHomeSelect;

  private View viewInvite;

  private View viewLike;

  private View viewGiftPackage;

  private View viewSwitchNewText;

  private View viewSwitchNewIcon;

  private View viewHomeSearch1;

  private View viewCloseGift;

  /**
   * Runs on the UI thread after the layout is inflated. Each findRequired call throws if the id is
   * absent, and the cast helpers throw if the view has the wrong type; the quoted text names the
   * field or method in that error. A clickable view is found once and the same instance is cast
   * for the fragment field, stored here, and given a listener built with this binding and the
   * target.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SmartTabLayout.class);
    view = Utils.findRequiredView(source, R.id.home_search, "field 'homeSearch' and method 'onClick'");
    target.homeSearch = Utils.castView(view, R.id.home_search, "field 'homeSearch'", ImageView.class);
    viewHomeSearch = view;
    view.setOnClickListener(new HomeFragmentClickListener6(this, target));
    view = Utils.findRequiredView(source, R.id.ic_home_select, "field 'icHomeSelect' and method 'onClick'");
    target.icHomeSelect = Utils.castView(view, R.id.ic_home_select, "field 'icHomeSelect'", ImageView.class);
    viewHomeSelect = view;
    view.setOnClickListener(new HomeThirdClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_invite, "field 'ivInvite' and method 'onClick'");
    target.ivInvite = Utils.castView(view, R.id.iv_invite, "field 'ivInvite'", ImageView.class);
    viewInvite = view;
    view.setOnClickListener(new HomeFragmentClickListener3(this, target));
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llChannel = Utils.findRequiredViewAsType(source, R.id.ll_channel, "field 'llChannel'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_like, "field 'fl_like' and method 'onClick'");
    target.fl_like = Utils.castView(view, R.id.fl_like, "field 'fl_like'", FrameLayout.class);
    viewLike = view;
    view.setOnClickListener(new HomeFragmentClickListener2(this, target));
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.gift_get_package, "field 'gifImageView' and method 'onClick'");
    target.gifImageView = Utils.castView(view, R.id.gift_get_package, "field 'gifImageView'", ImageView.class);
    viewGiftPackage = view;
    view.setOnClickListener(new HomeFragmentClickListener5(this, target));
    target.fl_gift = Utils.findRequiredViewAsType(source, R.id.fl_gift, "field 'fl_gift'", FrameLayout.class);
    target.ll_new = Utils.findRequiredViewAsType(source, R.id.ll_new, "field 'll_new'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_switch_new, "field 'tv_switch_new' and method 'onClick'");
    target.tv_switch_new = Utils.castView(view, R.id.tv_switch_new, "field 'tv_switch_new'", TextView.class);
    viewSwitchNewText = view;
    view.setOnClickListener(new HomeSecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_switch_new, "field 'iv_switch_new' and method 'onClick'");
    target.iv_switch_new = Utils.castView(view, R.id.iv_switch_new, "field 'iv_switch_new'", ImageView.class);
    viewSwitchNewIcon = view;
    view.setOnClickListener(new HomeFragmentClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.home_search1, "field 'home_search1' and method 'onClick'");
    target.home_search1 = Utils.castView(view, R.id.home_search1, "field 'home_search1'", ImageView.class);
    viewHomeSearch1 = view;
    view.setOnClickListener(new HomeFragmentClickListener1(this, target));
    target.ll_location = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'll_location'", LinearLayout.class);
    target.tv_start_location = Utils.findRequiredViewAsType(source, R.id.tv_start_location, "field 'tv_start_location'", TextView.class);
    target.ivLocationClose = Utils.findRequiredViewAsType(source, R.id.iv_location_close, "field 'ivLocationClose'", ImageView.class);
    // The fragment has no field for this view. It is looked up only to attach a listener.
    view = Utils.findRequiredView(source, R.id.iv_close_gift, "method 'onClick'");
    viewCloseGift = view;
    view.setOnClickListener(new HomeFirstClickListener(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.homeSearch = null;
    target.icHomeSelect = null;
    target.ivInvite = null;
    target.viewpager = null;
    target.rvList = null;
    target.llChannel = null;
    target.fl_like = null;
    target.rl_title = null;
    target.gifImageView = null;
    target.fl_gift = null;
    target.ll_new = null;
    target.tv_switch_new = null;
    target.iv_switch_new = null;
    target.home_search1 = null;
    target.ll_location = null;
    target.tv_start_location = null;
    target.ivLocationClose = null;

    viewHomeSearch.setOnClickListener(null);
    viewHomeSearch = null;
    viewHomeSelect.setOnClickListener(null);
    viewHomeSelect = null;
    viewInvite.setOnClickListener(null);
    viewInvite = null;
    viewLike.setOnClickListener(null);
    viewLike = null;
    viewGiftPackage.setOnClickListener(null);
    viewGiftPackage = null;
    viewSwitchNewText.setOnClickListener(null);
    viewSwitchNewText = null;
    viewSwitchNewIcon.setOnClickListener(null);
    viewSwitchNewIcon = null;
    viewHomeSearch1.setOnClickListener(null);
    viewHomeSearch1 = null;
    viewCloseGift.setOnClickListener(null);
    viewCloseGift = null;
  }
}
