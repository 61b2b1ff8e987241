/*
 * Shows the verification center and starts face verification. On open, mode 1 shows the account as
 * already verified, and the session user's isMale value picks the illustrations. When the face SDK
 * is initialized, the start button opens FaceMainActivity for a result. A returned "result" of
 * true marks the account verified and queues MSG_FINISH, which onHandleMessage turns into
 * finish(). Without an initialized SDK, the button shows a toast, finishes and kills the process
 * 500 ms later.
 */
package com.raldaro.activity.activity.auth;

import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.os.Process;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.core.analytics.Analytics;
import app.route.params.RouteParams;
import app.util.ThreadUtils;
import app.util.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.business.navigation.Router;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.BaseActivity;
import com.raldaro.activity.utils.TextSpanUtil;
import com.raldaro.activity.utils.UserSessionManager;
import com.raldaro.activity.widget.TitleBar;
import com.qmuiteam.qmui.layout.QMUIButton;

@Route(path = "/RouterPathConstants/FaceAuthActivity")
public class FaceAuthActivity extends BaseActivity {
    @BindView(R.id.title)
    TitleBar title;
    /**
     * Filled from the "name" extra by the ARouter injector; value 1 makes initData show the
     * verified state.
     */
    @Autowired(name = "name")
    int mode;
    /**
     * Filled from the "check" extra, and stays true when that extra is absent.
     */
    @Autowired(name = "check")
    boolean needCheck = true;
    @BindView(R.id.btn_start_confire)
    QMUIButton btnStartConfire;
    @BindView(R.id.tv_01)
    TextView tv01;
    @BindView(R.id.tv_02)
    TextView tv02;
    @BindView(R.id.tv_03)
    TextView tv03;
    @BindView(R.id.tv_04)
    TextView tv04;
    @BindView(R.id.iv_01)
    ImageView iv01;
    @BindView(R.id.iv_02)
    ImageView iv02;
    @BindView(R.id.iv_03)
    ImageView iv03;
    @BindView(R.id.iv_head_bg)
    ImageView ivHead;
    /**
     * onHandleMessage finishes the screen when it sees MSG_FINISH. REQUEST_FACE_MAIN is the
     * request code onActivityResult checks for the FaceMainActivity result.
     */
    private static final int MSG_FINISH = 2000;
    private static final int REQUEST_FACE_MAIN = 1000;


    /**
     * Updates the session store and the cached user info, then gives the button its verified label
     * and color and disables it, so verification cannot be started again.
     */
    private void markAuthenticated() {
        UserSessionManager.getInstance().setConfirmed(0);
        UserSessionManager.getInstance().getUserInfo().is_confirmed = 1;
        btnStartConfire.setText("已认证");
        btnStartConfire.setBackgroundColor(Color.parseColor("#E5E1FD"));
        btnStartConfire.setEnabled(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comfirm;
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        if (msg.what == MSG_FINISH) {
            finish();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Mode 1 switches to the verified state before the rest of the screen is set up.
        if (mode == 1) {
            markAuthenticated();
        }
        title.setCenterText("认证中心");
        title.setLeftIcon(R.drawable.ic_dialog_arrow, v -> finish());
        // Each branch sets all four images, so the header and the three tip images always come
        // from the same set.
        if (!UserSessionManager.getInstance().isMale()) {
            iv01.setImageResource(R.drawable.pic_rzzx_glasses1);
            iv02.setImageResource(R.drawable.pic_rzzx_face2);
            iv03.setImageResource(R.drawable.pic_rzzx_glasses3);
            ivHead.setImageResource(R.drawable.bg_rzzx_toutu);
        } else {
            iv01.setImageResource(R.drawable.pic_rzzx_glasses1_female);
            iv02.setImageResource(R.drawable.pic_rzzx_glasses2_female);
            iv03.setImageResource(R.drawable.pic_female_zrrz);
            ivHead.setImageResource(R.drawable.bg_rzzx_toutu_female);
        }
        // Each span bolds and colors a character range of its text, for example characters 20 to
        // 25 of the first tip.
        tv01.setText(TextSpanUtil.boldColorRange(getString(R.string.confire_tips1),
                new int[]{20, 25}, "#302E35"));
        tv02.setText(TextSpanUtil.boldColorRange(getString(R.string.confire_tips2),
                new int[]{16, 20}, "#302E35"));
        tv03.setText(TextSpanUtil.colorRange("真人认证标识，交流更真诚", new int[]{0, 6}, "#302E35"));
        tv04.setText(TextSpanUtil.colorRange("更多曝光推荐，提升配对数", new int[]{0, 6}, "#302E35"));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only an OK result whose data has "result" true counts. Null data or a false flag leaves
        // the screen unchanged, so the user can start again.
        if (resultCode == RESULT_OK && requestCode == REQUEST_FACE_MAIN && data != null) {
            if (data.getBooleanExtra("result", false)) {
                sendMessage(MSG_FINISH);
                markAuthenticated();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @OnClick(R.id.btn_start_confire)
    public void onClick() {
        if (FaceSDKManager.getInstance().isInitialized()) {
            RouteParams params = new RouteParams("/RouterPathConstants/FaceMainActivity");
            Router.navigateForResult(this, params, REQUEST_FACE_MAIN);
            Analytics.getInstance().trackClick("1901");
        } else {
            ToastUtils.showToast("当前人脸认证环境还未准备好，请重启应用再试");
            finish();
            // The kill runs on the main thread 500 ms after finish() and the toast have been
            // issued.
            ThreadUtils.runOnMainThreadDelayed(() -> Process.killProcess(Process.myPid()), 500L);
        }
    }

    @Override
    public String eventName() {
        return "1900";
    }

    @Override
    public boolean shouldInitModuleTwo() {
        return true;
    }
}
