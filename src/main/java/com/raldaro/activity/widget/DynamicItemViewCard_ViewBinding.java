/*
 * Connects a DynamicItemViewCard to its layout: the constructor finds each required view by id in
 * the source view, casts it to the declared type and stores it in the card's field. The four
 * clickable views also get a listener that forwards to the card's onClick. unbind reverses this by
 * clearing the card's fields and detaching the listeners, and can run only once.
 */
package com.raldaro.activity.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class DynamicItemViewCard_ViewBinding implements Unbinder {
  /**
   * Card being bound; cleared by unbind, which is how a second unbind is detected.
   */
  private DynamicItemViewCard target;

  /**
   * Kept only so unbind can remove the click listeners from these four views.
   */
  private View llAgreeView;
  private View llChatView;
  private View ivReportView;
  private View itemClickView;

  @UiThread
  public DynamicItemViewCard_ViewBinding(DynamicItemViewCard target) {
    // Uses the card itself as the view in which the ids are looked up.
    this(target, target);
  }

  @UiThread
  public DynamicItemViewCard_ViewBinding(DynamicItemViewCard target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvPhotp = Utils.findRequiredViewAsType(source, R.id.rv_photp, "field 'rvPhotp'", RecyclerView.class);
    target.rvTheme = Utils.findRequiredViewAsType(source, R.id.rv_theme, "field 'rvTheme'", RecyclerView.class);
    target.tvPublicInfo = Utils.findRequiredViewAsType(source, R.id.tv_public_info, "field 'tvPublicInfo'", TextView.class);
    View view;
    // Found first as a plain View so the same object can be both cast into the field and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.ll_agree, "field 'llAgree' and method 'onClick'");

    target.llAgree = Utils.castView(view, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
    llAgreeView = view;
    // DebouncingOnClickListener drops rapid repeated clicks and passes the rest to the card's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chat, "field 'llChat' and method 'onClick'");

    target.llChat = Utils.castView(view, R.id.ll_chat, "field 'llChat'", LinearLayout.class);
    llChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_report, "field 'ivReport' and method 'onClick'");

    target.ivReport = Utils.castView(view, R.id.iv_report, "field 'ivReport'", ImageView.class);
    ivReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", QMUIRadiusImageView.class);
    target.flPhoto = Utils.findRequiredViewAsType(source, R.id.fl_photo, "field 'flPhoto'", FrameLayout.class);
    target.tvAggreNum = Utils.findRequiredViewAsType(source, R.id.tv_aggre_num, "field 'tvAggreNum'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.item_view, "field 'itemView' and method 'onClick'");

    target.itemView = Utils.castView(view, R.id.item_view, "field 'itemView'", RelativeLayout.class);
    itemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.video_style1 = Utils.findRequiredViewAsType(source, R.id.video_style1, "field 'video_style1'", FrameLayout.class);
    target.video_style2 = Utils.findRequiredViewAsType(source, R.id.video_style2, "field 'video_style2'", FrameLayout.class);
    target.player = Utils.findRequiredViewAsType(source, R.id.player1, "field 'player'", HideProgressGSYVideoPlayer.class);
    target.player2 = Utils.findRequiredViewAsType(source, R.id.player2, "field 'player2'", HideProgressGSYVideoPlayer.class);
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComments'", TextView.class);
    target.tv_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    // Stored as a plain View because the card declares it as View, so no cast is needed.
    target.bootom_view = Utils.findRequiredView(source, R.id.bootom_view, "field 'bootom_view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicItemViewCard target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.rvPhotp = null;
    target.rvTheme = null;
    target.tvPublicInfo = null;
    target.llAgree = null;
    target.llChat = null;
    target.ivReport = null;
    target.ivPhoto = null;
    target.flPhoto = null;
    target.tvAggreNum = null;
    target.ivLike = null;
    target.itemView = null;
    target.video_style1 = null;
    target.video_style2 = null;
    target.player = null;
    target.player2 = null;
    target.tvComments = null;
    target.tv_comment_num = null;
    target.tv_day = null;
    target.tv_month = null;
    target.bootom_view = null;

    // Listeners are removed so the views no longer hold references back to the card.
    llAgreeView.setOnClickListener(null);
    llAgreeView = null;
    llChatView.setOnClickListener(null);
    llChatView = null;
    ivReportView.setOnClickListener(null);
    ivReportView = null;
    itemClickView.setOnClickListener(null);
    itemClickView = null;
  }
}
