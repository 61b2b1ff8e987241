/*
 * Binds a DynamicItemView's child views to its fields, starting from a source view, and sets click
 * listeners on six of them. The constructor looks up each id under the source, casts it to the
 * field's type and stores it in the target. The six clickable views are also kept in this object's
 * own fields, so unbind can still detach their listeners after it has cleared the target's fields.
 * The binding holds the target until unbind. Unbind can run only once: a second call finds the
 * target null and throws.
 */
package com.raldaro.activity.widget;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class DynamicItemView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private DynamicItemView target;

  /**
   * Clickable views are held here as well as in the target, because unbind nulls the target's
   * fields before it removes the listeners.
   */
  private View flHeadClickView;

  private View llAgreeClickView;

  private View llChatClickView;

  private View ivReportClickView;

  private View itemViewClickView;

  private View btnChatClickView;

  /**
   * The target itself is the source, so every id is looked up inside the item view's own
   * hierarchy.
   */
  @UiThread
  public DynamicItemView_ViewBinding(DynamicItemView target) {
    this(target, target);
  }

  @UiThread
  public DynamicItemView_ViewBinding(final DynamicItemView target, View source) {
    this.target = target;

    View view;
    // Only the avatar uses the optional lookup, so a layout without iv_avatar leaves ivAvatar
    // null. The required lookups below fail the whole binding when their id is absent.
    target.ivAvatar = Utils.findOptionalViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", QMUIRadiusImageView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    // Each clickable view is found once as a plain View and then cast for the field, so one
    // instance gets both the typed field and the listener. The description string names the field
    // and the method for error messages.
    view = Utils.findRequiredView(source, R.id.fl_head, "field 'flHead' and method 'onClick'");
    target.flHead = Utils.castView(view, R.id.fl_head, "field 'flHead'", FrameLayout.class);
    flHeadClickView = view;
    // Each listener is built with this binding and the target.
    view.setOnClickListener(new DynamicItemViewOnClickDelegate(this, target));
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.sexlog = Utils.findRequiredViewAsType(source, R.id.sexlog, "field 'sexlog'", ImageView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.llSexBg = Utils.findRequiredViewAsType(source, R.id.ll_sex_bg, "field 'llSexBg'", QMUILinearLayout.class);
    target.rnrz = Utils.findRequiredViewAsType(source, R.id.rnrz, "field 'rnrz'", ImageView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvPhotp = Utils.findRequiredViewAsType(source, R.id.rv_photp, "field 'rvPhotp'", RecyclerView.class);
    target.rvTheme = Utils.findRequiredViewAsType(source, R.id.rv_theme, "field 'rvTheme'", RecyclerView.class);
    target.llChecking = Utils.findRequiredViewAsType(source, R.id.ll_checking, "field 'llChecking'", LinearLayout.class);
    target.tvPublicInfo = Utils.findRequiredViewAsType(source, R.id.tv_public_info, "field 'tvPublicInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_agree, "field 'llAgree' and method 'onClick'");
    target.llAgree = Utils.castView(view, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
    llAgreeClickView = view;
    view.setOnClickListener(new DynamicItemViewOnClickHandler(this, target));
    view = Utils.findRequiredView(source, R.id.ll_chat, "field 'llChat' and method 'onClick'");
    target.llChat = Utils.castView(view, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
    llChatClickView = view;
    view.setOnClickListener(new DynamicItemViewOnClickRelay(this, target));
    view = Utils.findRequiredView(source, R.id.iv_report, "field 'ivReport' and method 'onClick'");
    target.ivReport = Utils.castView(view, R.id.iv_report, "field 'ivReport'", ImageView.class);
    ivReportClickView = view;
    view.setOnClickListener(new DynamicItemViewOnClickTrigger(this, target));
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", QMUIRadiusImageView.class);
    target.flPhoto = Utils.findRequiredViewAsType(source, R.id.fl_photo, "field 'flPhoto'", FrameLayout.class);
    target.tvAggreNum = Utils.findRequiredViewAsType(source, R.id.tv_aggre_num, "field 'tvAggreNum'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvCheckStatus = Utils.findRequiredViewAsType(source, R.id.tv_check_status, "field 'tvCheckStatus'", TextView.class);
    target.flCheckStatus = Utils.findRequiredViewAsType(source, R.id.fl_check_status, "field 'flCheckStatus'", FrameLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.flReason = Utils.findRequiredViewAsType(source, R.id.fl_reason, "field 'flReason'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.item_view, "field 'itemView' and method 'onClick'");
    target.itemView = Utils.castView(view, R.id.item_view, "field 'itemView'", RelativeLayout.class);
    itemViewClickView = view;
    view.setOnClickListener(new DynamicItemViewOnClickDispatcher(this, target));
    target.video_style1 = Utils.findRequiredViewAsType(source, R.id.video_style1, "field 'video_style1'", FrameLayout.class);
    target.video_style2 = Utils.findRequiredViewAsType(source, R.id.video_style2, "field 'video_style2'", FrameLayout.class);
    // The id player1 fills the field player, while player2 fills player2.
    target.player = Utils.findRequiredViewAsType(source, R.id.player1, "field 'player'", HideProgressGSYVideoPlayer.class);
    target.player2 = Utils.findRequiredViewAsType(source, R.id.player2, "field 'player2'", HideProgressGSYVideoPlayer.class);
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComments'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_chat, "field 'btnChat' and method 'onClick'");
    target.btnChat = Utils.castView(view, R.id.btn_chat, "field 'btnChat'", Button.class);
    btnChatClickView = view;
    view.setOnClickListener(new DynamicItemViewOnClickAction(this, target));
    target.tv_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
  }

  /**
   * Reads and clears target first, so a repeated call throws IllegalStateException instead of
   * clearing twice. It then nulls every bound field, so the item no longer references its views,
   * and finally detaches the six listeners. Subclasses that override it must call through.
   */
  @Override
  @CallSuper
  public void unbind() {
    DynamicItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.ivSex = null;
    target.flHead = null;
    target.tvName = null;
    target.sexlog = null;
    target.age = null;
    target.llSexBg = null;
    target.rnrz = null;
    target.rlHead = null;
    target.tvContent = null;
    target.rvPhotp = null;
    target.rvTheme = null;
    target.llChecking = null;
    target.tvPublicInfo = null;
    target.llAgree = null;
    target.llChat = null;
    target.ivReport = null;
    target.ivPhoto = null;
    target.flPhoto = null;
    target.tvAggreNum = null;
    target.ivLike = null;
    target.tvCheckStatus = null;
    target.flCheckStatus = null;
    target.tvReason = null;
    target.flReason = null;
    target.itemView = null;
    target.video_style1 = null;
    target.video_style2 = null;
    target.player = null;
    target.player2 = null;
    target.tvComments = null;
    target.btnChat = null;
    target.tv_comment_num = null;

    // The listeners were built with this binding and the target; setting them to null stops clicks
    // from reaching them after unbinding.
    flHeadClickView.setOnClickListener(null);
    flHeadClickView = null;
    llAgreeClickView.setOnClickListener(null);
    llAgreeClickView = null;
    llChatClickView.setOnClickListener(null);
    llChatClickView = null;
    ivReportClickView.setOnClickListener(null);
    ivReportClickView = null;
    itemViewClickView.setOnClickListener(null);
    itemViewClickView = null;
    btnChatClickView.setOnClickListener(null);
    btnChatClickView = null;
  }
}
