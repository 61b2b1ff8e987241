/*
 * Account cancellation form. The user enters an 11-character mobile number, requests a
 * verification code, types the code and submits. Submitting sends a LogOffReqeust with the mobile
 * number, the code, and the reason and content passed in through routing. The submit button starts
 * disabled; the text-change handlers store the trimmed mobile and code and enable it once both are
 * non-empty. The code request is answered by ApplyLogoffCallback and the log-off request by
 * ApplyLogoffUserCallback.
 */
package com.raldaro.activity.activity.main.setting;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.BaseActivity;
import com.raldaro.activity.network.reqeust.LogOffReqeust;
import com.raldaro.activity.network.reqeust.SendCodeRequest;
import com.raldaro.activity.widget.TitleBar;
import com.qmuiteam.qmui.layout.QMUIButton;

import app.util.ToastUtils;

/**
 * 申请注销
 */
@Route(path = "/RouterPathConstants/ApplyLogoffActivity")
public class ApplyLogoffActivity extends BaseActivity {

    @Autowired(name = "name")
    String reason;
    @Autowired(name = "data")
    String content;

    @Override
    public boolean shouldInitModuleTwo() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_logoff;
    }

    @BindView(R.id.title)
    TitleBar title;

    @BindView(R.id.phone_number_edit_text)
    EditText phoneNumberEditText;
    @BindView(R.id.password_edit_text)
    EditText passwordEditText;
    @BindView(R.id.send_verification_code_view)
    TextView sendVerificationCodeView;
    @BindView(R.id.dtsubmit)
    QMUIButton dtsubmit;

    /**
     * 60000 ms total in 1000 ms steps, so up to 60 ticks; this class creates the timer but does
     * not start it.
     */
    final CountDownTimer countDownTimer = new VerificationCountDownTimer(this, 60000L, 1000L);

    @Override
    protected void initData() {
        super.initData();
        title.setCenterText("注销账号");
        // Submit stays disabled until both fields hold non-blank text.
        setSubmitEnabled(false);
        title.setLeftIcon(R.drawable.ic_arrow, v -> finish());

    }

    private void setSubmitEnabled(boolean enabled) {
        dtsubmit.setEnabled(enabled);
        // White text when enabled, a pale grey-blue when disabled.
        dtsubmit.setTextColor(Color.parseColor(enabled ? "#ffffff" : "#F3F3FA"));
    }

    String mobile;
    /**
     * Both stay null until their field first changes, which is why the checks below use
     * TextUtils.isEmpty.
     */
    String code;

    @OnTextChanged({R.id.phone_number_edit_text})
    void onChange() {
        mobile = phoneNumberEditText.getText().toString().trim();
        // This handler only ever enables the button; emptying a field later does not disable it
        // again.
        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(code)) {
            setSubmitEnabled(true);
        }
    }

    @OnTextChanged({R.id.password_edit_text})
    void onCodeChange() {
        code = passwordEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(code)) {
            setSubmitEnabled(true);
        }
    }

    @OnClick({R.id.send_verification_code_view, R.id.dtsubmit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_verification_code_view:
                // Focus moves to the code field before validation, so it moves even when the
                // number is rejected.
                passwordEditText.requestFocus();
                String phoneNumber = phoneNumberEditText.getText().toString();
                // Only the untrimmed length is checked; any 11-character entry passes, and spaces
                // count toward the length.
                if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() != 11) {
                    ToastUtils.showToast("请输入正确的手机号");
                    return;
                }
                SendCodeRequest request = new SendCodeRequest();
                // The code request uses the raw field text, while submit uses the trimmed mobile
                // stored by onChange.
                request.mobile = phoneNumber;
                startTask(request, new ApplyLogoffCallback(this));
                break;
            case R.id.dtsubmit:
                initModuleTwo();
                break;
        }
    }

    private void initModuleTwo() {
        LogOffReqeust reqeust = new LogOffReqeust();
        // code and mobile hold the values from the last text change; reason and content stay null
        // if routing passed no extras.
        reqeust.code = code;
        reqeust.mobile = mobile;
        reqeust.content = content;
        reqeust.reason = reason;
        startTask(reqeust, new ApplyLogoffUserCallback(this));
    }
}
