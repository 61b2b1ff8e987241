package com.raldaro.activity.activity.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View tagView;

  private View meEditView;

  private View llMyCoinView;

  private View tagRightView;

  private View ivCloseView;

  private View tvMoreTaskView;

  private View meHomeView;

  private View flImageView;

  private View btnUpdateNowView;

  private View tvUpdateNowView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", QMUIRadiusImageView.class);
    view = Utils.findRequiredView(source, R.id.tag, "field 'tag' and method 'onClick'");
    target.tag = Utils.castView(view, R.id.tag, "field 'tag'", ImageView.class);
    tagView = view;
    view.setOnClickListener(new MineTagListener(this, target));
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.me_edit, "field 'meEdit' and method 'onClick'");
    target.meEdit = Utils.castView(view, R.id.me_edit, "field 'meEdit'", ImageView.class);
    meEditView = view;
    view.setOnClickListener(new MineFragmentClickListener(this, target));
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_coin, "field 'llMyCoin' and method 'onClick'");
    target.llMyCoin = Utils.castView(view, R.id.ll_my_coin, "field 'llMyCoin'", LinearLayout.class);
    llMyCoinView = view;
    view.setOnClickListener(new MineFragmentClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.tagRight, "field 'tagRight' and method 'onClick'");
    target.tagRight = Utils.castView(view, R.id.tagRight, "field 'tagRight'", LinearLayout.class);
    tagRightView = view;
    view.setOnClickListener(new MineTagRightListener(this, target));
    target.tvLeftCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_card_title, "field 'tvLeftCardTitle'", TextView.class);
    target.tvRightCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_card_title, "field 'tvRightCardTitle'", TextView.class);
    target.tvRightCardSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_card_sub_title, "field 'tvRightCardSubTitle'", TextView.class);
    target.shstatus = Utils.findRequiredViewAsType(source, R.id.shstatus, "field 'shstatus'", TextView.class);
    target.imageMasker = Utils.findRequiredViewAsType(source, R.id.image_masker, "field 'imageMasker'", QMUIRadiusImageView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mineRefreshLayout, "field 'smartRefreshLayout'", SwipeRefreshLayout.class);
    target.flAvatarTips = Utils.findRequiredViewAsType(source, R.id.fl_avatar_tips, "field 'flAvatarTips'", FrameLayout.class);
    target.flUpdateInfo = Utils.findRequiredViewAsType(source, R.id.fl_update_info, "field 'flUpdateInfo'", FrameLayout.class);
    target.flCheckFail = Utils.findRequiredViewAsType(source, R.id.fl_check_fail, "field 'flCheckFail'", FrameLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new MineFragmentClickListener4(this, target));
    target.ivPoint = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'ivPoint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_task, "field 'tvMoreTask' and method 'onClick'");
    target.tvMoreTask = Utils.castView(view, R.id.tv_more_task, "field 'tvMoreTask'", TextView.class);
    tvMoreTaskView = view;
    view.setOnClickListener(new MineMoreTaskListener(this, target));
    target.llTask = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'llTask'", ShapeConstraintLayout.class);
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.task_title, "field 'tvTaskTitle'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.tvTask = Utils.findRequiredViewAsType(source, R.id.btn_task, "field 'tvTask'", TextView.class);
    target.tvCoinBalance = Utils.findRequiredViewAsType(source, R.id.tv_left_card_sub_title, "field 'tvCoinBalance'", TextView.class);
    target.tvInfoProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress_info, "field 'tvInfoProgress'", TextView.class);
    target.ivZrrz = Utils.findRequiredViewAsType(source, R.id.iv_zrrz, "field 'ivZrrz'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.me_home, "method 'onClick'");
    meHomeView = view;
    view.setOnClickListener(new MineHomeListener(this, target));
    view = Utils.findRequiredView(source, R.id.fl_image, "method 'onClick'");
    flImageView = view;
    view.setOnClickListener(new MineImageListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_update_now, "method 'onClick'");
    btnUpdateNowView = view;
    view.setOnClickListener(new MineUpdateNowListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_update_now, "method 'onClick'");
    tvUpdateNowView = view;
    view.setOnClickListener(new MineFragmentClickListener3(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickname = null;
    target.image = null;
    target.tag = null;
    target.llTitle = null;
    target.meEdit = null;
    target.recyclerView = null;
    target.llMyCoin = null;
    target.tagRight = null;
    target.tvLeftCardTitle = null;
    target.tvRightCardTitle = null;
    target.tvRightCardSubTitle = null;
    target.shstatus = null;
    target.imageMasker = null;
    target.smartRefreshLayout = null;
    target.flAvatarTips = null;
    target.flUpdateInfo = null;
    target.flCheckFail = null;
    target.tvContent = null;
    target.tvTitle = null;
    target.tvMsg = null;
    target.ivClose = null;
    target.ivPoint = null;
    target.tvMoreTask = null;
    target.llTask = null;
    target.tvTaskTitle = null;
    target.tvCoin = null;
    target.tvTask = null;
    target.tvCoinBalance = null;
    target.tvInfoProgress = null;
    target.ivZrrz = null;

    tagView.setOnClickListener(null);
    tagView = null;
    meEditView.setOnClickListener(null);
    meEditView = null;
    llMyCoinView.setOnClickListener(null);
    llMyCoinView = null;
    tagRightView.setOnClickListener(null);
    tagRightView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvMoreTaskView.setOnClickListener(null);
    tvMoreTaskView = null;
    meHomeView.setOnClickListener(null);
    meHomeView = null;
    flImageView.setOnClickListener(null);
    flImageView = null;
    btnUpdateNowView.setOnClickListener(null);
    btnUpdateNowView = null;
    tvUpdateNowView.setOnClickListener(null);
    tvUpdateNowView = null;
  }
}
