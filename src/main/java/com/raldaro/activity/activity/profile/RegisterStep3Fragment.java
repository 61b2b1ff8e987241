/*
 * Step 2 of the profile flow, which asks for a WeChat ID and a visibility choice. Tapping either
 * visibility row selects its icon and sets visitType to 1 or 2, and typing enables the next
 * button. next() tracks a click, and the base flow then calls prepareStep, which validates the
 * input; when it passes, prepareStep copies wechat and visitType into the shared request and sets
 * wechatSaved, which commitStep returns. The skip button clears the input, sets wechatSaved and
 * goes straight to the base next().
 */
package com.raldaro.activity.activity.profile;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.analytics.Analytics;
import app.util.ToastUtils;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.raldaro.activity.R;
import com.raldaro.activity.network.reqeust.CompleteDataRequest;
import com.raldaro.activity.network.response.LoginResponse;
import com.raldaro.activity.utils.UserSessionManager;
import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class RegisterStep3Fragment extends ProfileBaseFragment {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.ll_wechat_tips)
    LinearLayout llWechatTips;
    @BindView(R.id.input_nickname)
    EditText inputWechat;
    @BindView(R.id.rl_visible_all)
    RelativeLayout rlVisibleAll;
    @BindView(R.id.iv_state)
    ImageView iv_state;
    @BindView(R.id.rl_visible_agree)
    RelativeLayout rlVisibleAgree;
    @BindView(R.id.iv_state1)
    ImageView iv_state1;
    @BindView(R.id.add_head_image)
    TextView addHeadImage;
    @BindView(R.id.next)
    QMUIButton next;
    @BindView(R.id.skip)
    QMUIRoundButton skip;

    /**
     * Once true it stays true, so later prepareStep calls skip validation and commitStep keeps
     * returning true.
     */
    private boolean wechatSaved = false;
    /**
     * 0 means no choice has been made yet; the row listeners set 1 or 2.
     */
    private int visitType = 0;

    @Override
    protected boolean fillRequest(LoginResponse loginResponse, CompleteDataRequest completeDataRequest) {
        // A non-empty WeChat ID from login is copied and the step reports itself as filled, so the
        // host skips it.
        if(!TextUtils.isEmpty(loginResponse.data.wechat)){
            completeDataRequest.wechat=loginResponse.data.wechat;
        }
        return !TextUtils.isEmpty(loginResponse.data.wechat);
    }

    @Override
    protected boolean commitStep() {
        return wechatSaved;
    }

    @Override
    protected void initData() {
        super.initData();
        // For male users the icon is hidden and a different tip text is shown.
        if (UserSessionManager.getInstance().isMale()){
            ivIcon.setVisibility(View.GONE);
            tvTips.setText("交换微信有机会收到对方的礼物，获得的礼物收益支持提现哦~");
        }
        visitType = 0;
        rlVisibleAll.setOnClickListener((v)->{
            iv_state.setSelected(true);
            iv_state1.setSelected(false);
            visitType = 1;
        });
        rlVisibleAgree.setOnClickListener((v)->{
            iv_state1.setSelected(true);
            iv_state.setSelected(false);
            visitType = 2;
        });

        skip.setOnClickListener((v)->{
            inputWechat.getEditableText().clear();
            Analytics.getInstance().trackClick("1264");
            wechatSaved = true;
            // super.next() bypasses this class's override, so only the skip event is tracked.
            // prepareStep then runs with an empty field but wechatSaved already true, so it writes
            // an empty wechat and the current visitType into the request.
            super.next();
        });
    }

    @Override
    public void next() {
        Analytics.getInstance().trackClick("1265");
        super.next();
    }


    @OnTextChanged(R.id.input_nickname)
    void onInputChange(){
        // Next is enabled only while the field is non-empty.
        if(TextUtils.isEmpty(inputWechat.getText().toString())){
            next.setEnabled(false);
        }else{
            next.setEnabled(true);
        }
    }

    @Override
    protected void prepareStep() {
        super.prepareStep();
        String wechat = inputWechat.getText().toString();
        // On failure the method returns without setting wechatSaved, so commitStep returns false
        // and the flow stays on this step.
        if (TextUtils.isEmpty(wechat)&&!wechatSaved) {
            ToastUtils.showToast("请填写真实微信号");
            return;
        }
        // Example: text entered but no row tapped leaves visitType at 0 and shows a toast; if the
        // second row was tapped first, visitType is 2 and the values are saved.
        if(visitType==0&&!wechatSaved){
            ToastUtils.showToast("请选择微信可见方式");
            return;
        }else{
            wechatSaved = true;
            getCompleteRequest().visit_type=visitType;
            getCompleteRequest().wechat = wechat;
        }
    }

    @Override
    protected boolean isSkippable() {
        return true;
    }

    @Override
    protected int getStep() {
        return 2;
    }

    @Override
    public String eventName() {
        return "1262";
    }

    @Override
    protected int layoutId() {
        return R.layout.female_add_wechat;
    }
}
