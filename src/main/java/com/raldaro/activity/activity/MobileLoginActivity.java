/*
 * Runs a phone-number and SMS-code login screen: it validates the number, requests a code, then
 * submits number, code, device user agent and a push ID as a login request, handing each server
 * reply to a separate callback class. initData sets up the area-code prefix, an optional
 * permission prompt from the routed user data, and an agreement line with two clickable links. The
 * agreement checkbox is held only in the ImageView's selected state, which submit reads before
 * anything else. Back navigation either routes to another login screen or closes this one.
 */
package com.raldaro.activity.activity;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ToastUtils;
import app.lifecycle.AppContext;
import app.route.params.RouteParams;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.login.OneLoginManager;
import com.business.navigation.Router;
import com.business.aop.annotation.SingleClick;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.webview.WebActivity;
import com.raldaro.activity.network.ApiUrls;
import com.raldaro.activity.common.city.AreaCodeStore;
import com.raldaro.activity.network.reqeust.EmptyRequest;
import com.raldaro.activity.network.reqeust.LoginRequest;
import com.raldaro.activity.network.reqeust.SendCodeRequest;
import com.raldaro.activity.network.response.UserDetailResponse;
import com.raldaro.activity.utils.KeyboardUtils;
import com.raldaro.activity.utils.PermissionHelper;
import com.raldaro.activity.utils.UserSessionManager;
import com.qmuiteam.qmui.layout.QMUIButton;

@Route(path = "/RouterPathConstants/MobileActivity")
public class MobileLoginActivity extends BaseActivity {


    @BindView(R.id.areaCode)
    TextView areaCode;

    @BindView(R.id.phone_number_edit_text)
    EditText phoneNumberEditText;

    @BindView(R.id.password_edit_text)
    EditText passwordEditText;

    @BindView(R.id.send_verification_code_view)
    TextView sendVerificationCodeView;

    @BindView(R.id.dtsubmit)
    QMUIButton dtsubmit;

    @BindView(R.id.checkbox)
    ImageView checkbox;

    @BindView(R.id.agreement_view)
    TextView agreementView;

    /**
     * Filled by the router from the extra named "data"; it stays null when the caller passes
     * nothing, which is why initData checks it.
     */
    @Autowired(name = "data")
    UserDetailResponse userDetail;

    /**
     * Spans 60 seconds and ticks once per second, so 60 ticks.
     */
    final CountDownTimer countDownTimer = new SendCodeCountDownTimer(this, 60000, 1000);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mobile_login;
    }

    @Override
    protected void initData() {
        super.initData();
        KeyboardUtils.showKeyboard(phoneNumberEditText);

        areaCode.setText("+" + AreaCodeStore.getInstance().getAreaCode());
        // Tapping the prefix fetches the area-code list from the server; AreaCodeCallback handles
        // the reply.
        areaCode.setOnClickListener(view -> startTask(new EmptyRequest(ApiUrls.ActionApi.areaCode), new AreaCodeCallback(MobileLoginActivity.this)));

        if (userDetail != null) {
            PermissionHelper.getInstance().checkAndShowPermissionDialog(this, userDetail.data.permission, 0, "");
        }
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("我已阅读并同意");
        // Each start offset is read before its append and each end after it, so every span covers
        // exactly the bracketed title just added.
        int length = stringBuilder.length();
        stringBuilder.append("《用户协议》");
        int length1 = stringBuilder.length();
        AgreementLinkSpan linkSpan = new AgreementLinkSpan(ApiUrls.CommonApi.agreementHtml);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended at the span's edge out of the link, so the
        // joining character added next stays plain.
        stringBuilder.setSpan(linkSpan, length, length1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        stringBuilder.append("及");

        int length3 = stringBuilder.length();
        stringBuilder.append("《隐私政策》");
        AgreementLinkSpan linkSpan1 = new AgreementLinkSpan(ApiUrls.CommonApi.privacyHtml);
        stringBuilder.setSpan(linkSpan1, length3, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementView.setText(stringBuilder);
        // Without LinkMovementMethod the TextView never routes taps to the spans and the links do
        // nothing.
        agreementView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Opens its URL in the in-app WebActivity instead of URLSpan's default handling.
     */
    private class AgreementLinkSpan extends URLSpan {

        public AgreementLinkSpan(String url) {
            super(url);
        }

        @Override
        public void onClick(View widget) {
            WebActivity.start(MobileLoginActivity.this, getURL());
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The base styling runs first so the underline and colour set after it take effect.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor("#61605F"));
        }
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @OnClick(R.id.iv_back)
    void onBack() {
        KeyboardUtils.hideKeyboard(this);
        // When the one-tap login check passes, this screen routes to that login page and is not
        // finished; otherwise it just closes.
        if (OneLoginManager.getInstance().isVerifyEnabled(AppContext.getApplication())) {
            Router.navigate(new RouteParams("/RouterPathConstants/OneLoginActivity"));
        } else {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard so it does not stay open over whatever screen comes next.
        KeyboardUtils.hideKeyboard(phoneNumberEditText);
    }

    @Override
    public String eventName() {
        return "1101";
    }

    @SingleClick
    @OnClick(R.id.send_verification_code_view)
    void sendCode() {
        // Focus moves to the code field even if the number is rejected below.
        passwordEditText.requestFocus();
        String phoneNumber = phoneNumberEditText.getText().toString();
        // Only an exact length of 11 passes; for example a 10-digit entry shows the toast and
        // sends no request.
        if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() != 11) {
            ToastUtils.showToast("请输入正确的手机号");
            return;
        }
        SendCodeRequest request = new SendCodeRequest();
        request.mobile = phoneNumber;
        startTask(request, new MobileLoginSuccessCallback(this));
    }

    @OnClick(R.id.checkbox)
    void checkBox() {
        checkbox.setSelected(!checkbox.isSelected());
    }

    @SingleClick
    @OnClick(R.id.dtsubmit)
    void submit() {
        // Checks run in a fixed order: agreement, then number, then code, so only the first
        // failure is shown.
        if (!checkbox.isSelected()) {
            ToastUtils.showToast("请勾选隐私协议");
            return;
        }
        String phoneNumber = phoneNumberEditText.getText().toString();
        if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() != 11) {
            ToastUtils.showToast("请输入正确的手机号");
            return;
        }
        String passwordText = passwordEditText.getText().toString();
        if (TextUtils.isEmpty(passwordText)) {
            ToastUtils.showToast("请输入正确的验证码");
            return;
        }
        LoginRequest request = new LoginRequest();
        request.mobile = phoneNumber;
        request.code = passwordText;
        request.login_type = 1;
        request.ua = WebSettings.getDefaultUserAgent(MobileLoginActivity.this);
        String registrationID = JPushInterface.getRegistrationID(AppContext.getApplication());
        // If the push SDK has no registration ID yet, the session's remark value is sent as
        // push_id instead.
        if (TextUtils.isEmpty(registrationID)) {
            registrationID = UserSessionManager.getInstance().remark;
        }
        request.push_id = registrationID;
        startTask(request, new MobileLoginCallback(this));
    }
}
