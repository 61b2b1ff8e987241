package com.raldaro.activity.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.util.ToastUtil;

import com.business.base.RootActivity;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.dialog.LoadingDialogFragment;
import com.raldaro.activity.network.netstate.NetworkStateStore;
import com.raldaro.activity.network.netstate.ConnectedState;
import com.qincis.slideback.agyp_2;
import com.qincis.slideback.bnJb_2;

public class BaseActivity extends RootActivity {
	protected LoadingDialogFragment loadingDialog;

	public void initImmersive() {
		if (loadingDialog == null) {
			return;
		}
		loadingDialog.dismissAllowingStateLoss();
		loadingDialog = null;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		agyp_2.a3Os()
		.a3Os(new bnJb_2(this))
		.a3Os(this);
		NetworkStateStore.Companion.getInstanceLazy().getStateLiveData().observe(this, this::onNetworkState);
	}

	@Override
	public void overridePendingTransition(int enterAnim, int exitAnim) {
		super.overridePendingTransition(R.anim.fade_left_in, R.anim.fade_right_out);
	}

	public void onNetworkState(ConnectedState networkState) {
		if (!networkState.isConnected()) {
			ToastUtil.showToast("当前网络已断开");
		}
	}

	public String initModuleThree(){return "";}
	public void showLoading(boolean outsideCancelable, boolean backCancelable){
		if(loadingDialog != null) return;
		loadingDialog = LoadingDialogFragment.show7(getSupportFragmentManager(),outsideCancelable,backCancelable);
		loadingDialog.setMessage(initModuleThree());
	}
}
