/*
 * Binds the views of a UsePermissionDialog's layout into the dialog's fields and attaches click
 * listeners. It treats every view as optional, so one binding fits layouts that hold only some of
 * them. Each lookup either casts a found view or stores null. Clickable views are also kept in
 * this class's own fields so unbind can detach their listeners. unbind clears both the dialog's
 * fields and these references, and it may run only once per binding.
 */
package com.raldaro.activity.activity.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldaro.activity.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class UsePermissionDialog_ViewBinding implements Unbinder {

	private UsePermissionDialog target;

	/**
	 * Clickable views are kept separately because unbind nulls the dialog's fields first and still
	 * needs these to remove listeners. Each one stays null when its view is missing from the
	 * layout.
	 */
	private View btnSecondView;
	private View llFirstBtnView;
	private View ivCloseView;
	private View tvCopyView;
	private View btnGoView;
	private View btn1View;
	private View rlShareView;

	@UiThread
	public UsePermissionDialog_ViewBinding(UsePermissionDialog target, View source) {
		this.target = target;

		View view;
		// findOptionalViewAsType yields null instead of throwing when the layout has no such id,
		// so the dialog has to null-check these fields before use.
		target.ivBg = Utils.findOptionalViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
		target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvSubTitle = Utils.findOptionalViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
		// Clickable views go through findViewById and then castView, so one possibly-null result
		// fills the dialog field and also decides whether a listener is attached. castView passes
		// null through and throws if the view has the wrong type.
		view = source.findViewById(R.id.btn_second);
		target.btnSecond = Utils.castView(view, R.id.btn_second, "field 'btnSecond'", QMUIRoundButton.class);
		if (view != null) {
			btnSecondView = view;
			// Each clickable view gets its own listener instance that holds this binding and the
			// dialog.
			view.setOnClickListener(new UsePermissionClickListenerTwo(this, target));
		}
		target.ivBtnLeftIcon = Utils.findOptionalViewAsType(source, R.id.iv_btn_left_icon, "field 'ivBtnLeftIcon'", ImageView.class);
		view = source.findViewById(R.id.ll_first_btn);
		target.llFirstBtn = Utils.castView(view, R.id.ll_first_btn, "field 'llFirstBtn'", QMUILinearLayout.class);
		if (view != null) {
			llFirstBtnView = view;
			view.setOnClickListener(new UsePermissionClickListener(this, target));
		}
		view = source.findViewById(R.id.iv_close);
		target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
		if (view != null) {
			ivCloseView = view;
			view.setOnClickListener(new UsePermissionClickListenerThree(this, target));
		}
		target.tvVip = Utils.findOptionalViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
		target.ivIconCat = Utils.findOptionalViewAsType(source, R.id.iv_icon_cat, "field 'ivIconCat'", ImageView.class);
		target.tvWechat = Utils.findOptionalViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
		view = source.findViewById(R.id.tv_copy);
		target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
		if (view != null) {
			tvCopyView = view;
			// The copy, btn_1 and share listeners all call the dialog's onClick with the view, so
			// the dialog tells them apart by the view it receives.
			view.setOnClickListener(new UsePermissionCopyClickListener(this, target));
		}
		target.llCopyWechat = Utils.findOptionalViewAsType(source, R.id.ll_copy_wechat, "field 'llCopyWechat'", QMUILinearLayout.class);
		view = source.findViewById(R.id.btn_go);
		target.btnGo = Utils.castView(view, R.id.btn_go, "field 'btnGo'", QMUIRoundButton.class);
		if (view != null) {
			btnGoView = view;
			view.setOnClickListener(new UsePermissionClickListenerFour(this, target));
		}
		view = source.findViewById(R.id.btn_1);
		target.btn1 = Utils.castView(view, R.id.btn_1, "field 'btn1'", QMUIRoundButton.class);
		if (view != null) {
			btn1View = view;
			view.setOnClickListener(new UsePermissionBtnOneClickListener(this, target));
		}
		view = source.findViewById(R.id.rl_share);
		target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
		if (view != null) {
			rlShareView = view;
			view.setOnClickListener(new UsePermissionShareClickListener(this, target));
		}
		target.tvShareText = Utils.findOptionalViewAsType(source, R.id.tv_share_text, "field 'tvShareText'", TextView.class);
		target.ivHead = Utils.findOptionalViewAsType(source, R.id.iv_head, "field 'ivHead'", QMUIRadiusImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// Reads target into a local before clearing the field, so the rest of unbind can still
		// null the dialog's views while a repeat call sees null and throws.
		UsePermissionDialog target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Dropping these references means the dialog object no longer holds its layout's views
		// after unbinding.
		target.ivBg = null;
		target.tvTitle = null;
		target.tvSubTitle = null;
		target.btnSecond = null;
		target.ivBtnLeftIcon = null;
		target.llFirstBtn = null;
		target.ivClose = null;
		target.tvVip = null;
		target.ivIconCat = null;
		target.tvWechat = null;
		target.tvCopy = null;
		target.llCopyWechat = null;
		target.btnGo = null;
		target.btn1 = null;
		target.rlShare = null;
		target.tvShareText = null;
		target.ivHead = null;

		// Each check is needed because any optional clickable view may have been absent at bind
		// time, which leaves its reference null.
		if (btnSecondView != null) {
			btnSecondView.setOnClickListener(null);
			btnSecondView = null;
		}
		if (llFirstBtnView != null) {
			llFirstBtnView.setOnClickListener(null);
			llFirstBtnView = null;
		}
		if (ivCloseView != null) {
			ivCloseView.setOnClickListener(null);
			ivCloseView = null;
		}
		if (tvCopyView != null) {
			tvCopyView.setOnClickListener(null);
			tvCopyView = null;
		}
		if (btnGoView != null) {
			btnGoView.setOnClickListener(null);
			btnGoView = null;
		}
		if (btn1View != null) {
			btn1View.setOnClickListener(null);
			btn1View = null;
		}
		if (rlShareView != null) {
			rlShareView.setOnClickListener(null);
			rlShareView = null;
		}
	}
}
