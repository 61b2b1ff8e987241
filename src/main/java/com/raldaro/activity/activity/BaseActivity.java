/*
 * Base screen that opens at most one loading dialog, adds a slide-back gesture, forces one pair of
 * transition animations and shows a toast when the network drops. showLoading does nothing while a
 * dialog is already held, so each call needs a matching hideLoadingDialog. Subclasses may override
 * loadingMessage to set the dialog text.
 */
package com.raldaro.activity.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.util.ToastUtils;

import com.business.base.RootActivity;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.dialog.LoadingDialogFragment;
import com.raldaro.activity.network.netstate.NetworkStateStore;
import com.raldaro.activity.network.netstate.ConnectedState;
import com.qincis.slideback.SlideBack;

public class BaseActivity extends RootActivity {
	protected LoadingDialogFragment loadingDialog;

	public void hideLoadingDialog() {
		if (loadingDialog == null) {
			return;
		}
		loadingDialog.dismissAllowingStateLoss();
		// Clearing the field lets the next showLoading open a new dialog.
		loadingDialog = null;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SlideBack.create()
		.callBack(this::onBackPressed)
		.register(this);
		// The observer is bound to this activity's lifecycle, so updates stop once it is
		// destroyed.
		NetworkStateStore.Companion.getStore().getStateLiveData().observe(this, this::onNetworkState);
	}

	@Override
	public void overridePendingTransition(int enterAnim, int exitAnim) {
		// Both arguments are ignored, so every transition uses the fade pair.
		super.overridePendingTransition(R.anim.fade_left_in, R.anim.fade_right_out);
	}

	public void onNetworkState(ConnectedState networkState) {
		if (!networkState.getConnected()) {
			ToastUtils.showToast("当前网络已断开");
		}
	}

	public String loadingMessage(){return "";}
	public void showLoading(boolean outsideCancelable, boolean backCancelable){
		if(loadingDialog != null) return;
		loadingDialog = LoadingDialogFragment.showLoading(getSupportFragmentManager(),outsideCancelable,backCancelable);
		loadingDialog.setMessage(loadingMessage());
	}
}
