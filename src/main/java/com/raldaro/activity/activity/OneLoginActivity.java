/*
 * One-click login entry screen. initData checks whether carrier verification is available. If it
 * is, startLoginAuth builds and applies the custom auth page, then starts loginAuth. If it is not,
 * a delayed message rechecks once, after which goMobileLogin routes to the phone-number screen. On
 * the success result code, the auth callback turns the returned token into a login_type 2
 * LoginRequest, and every result is recorded to analytics as "newOnLogin" with its code and type.
 * videoPath is shared state: startLoginAuth sets it before buildAuthUiConfig reads it.
 */
package com.raldaro.activity.activity;

import android.graphics.Color;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.analytics.UmengAnalytics;
import app.lifecycle.AppContext;
import app.route.params.RouteParams;
import app.util.AppUtils;
import app.util.DensityUtil;
import app.util.Logger;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.base.RootActivity;
import com.business.login.OneLoginManager;
import com.business.navigation.Router;
import com.raldaro.activity.R;
import com.raldaro.activity.network.ApiUrls;
import com.raldaro.activity.network.reqeust.LoginRequest;
import com.raldaro.activity.utils.UserSessionManager;

import java.io.File;
import java.util.HashMap;

@Route(path = "/RouterPathConstants/OneLoginActivity")
public class OneLoginActivity extends RootActivity {


    /**
     * The only message id onHandleMessage acts on. It triggers the single delayed recheck.
     */
    private static final int CHECK_LOGIN_MSG = 1;
    /**
     * An empty value means no splash video was found, and the auth page then uses a still
     * background.
     */
    private String videoPath = "";

    private void startLoginAuth() {
        // Reads the app's external Downloads files directory. It must run before setupAuthUi,
        // because buildAuthUiConfig chooses the background from videoPath.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "splash_video.mp4");
        if (file.exists()) {
            videoPath = file.getAbsolutePath();
        }
        setupAuthUi();
        // In the callback, i is the result code and s is used as the login token.
        JVerificationInterface.loginAuth(this, false, (i, s, s1) -> {
            Logger.logDebug("RootActivity", String.valueOf(i));
            HashMap<String, Object> data = new HashMap<>();
            data.put("code", String.valueOf(i));
            // Only result code 6000 takes the login path. Any other code is logged and recorded
            // with type "error".
            if (i == 6000) {
                String registrationID = JPushInterface.getRegistrationID(AppContext.getApplication());
                if (TextUtils.isEmpty(registrationID)) {
                    registrationID = UserSessionManager.getInstance().remark;
                }
                LoginRequest loginRequest = new LoginRequest();
                loginRequest.login_type = 2;
                loginRequest.token = s;
                loginRequest.push_id = registrationID;
                loginRequest.ua = WebSettings.getDefaultUserAgent(OneLoginActivity.this);
                // startTask is given a LoginHostActivity instance as the callback. The "success"
                // analytics event is recorded right after the request is started, not after the
                // server replies.
                startTask(loginRequest, new LoginHostActivity(OneLoginActivity.this));
                data.put("type", "success");
                UmengAnalytics.recordEventWithParams("newOnLogin", data);
            } else {
                Logger.logDebug("RootActivity", "error code :" + i);
                data.put("type", "error");
                UmengAnalytics.recordEventWithParams("newOnLogin", data);
            }
        }, new OneLoginAuthListener(this));
    }

    private void setupAuthUi() {
        JVerifyUIConfig config = buildAuthUiConfig();
        if (config != null) {
            JVerificationInterface.setCustomUIWithConfig(config);
        }
    }

    private JVerifyUIConfig buildAuthUiConfig() {
        // The layout is inflated with no parent, so its root's layout attributes are not applied
        // and it is added to the auth page as a bare custom view.
        View layout = LayoutInflater.from(this).inflate(R.layout.one_top_onelogin, null);


        TextView textView = new TextView(this);
        textView.setTextColor(AppUtils.getColorRes(R.color.color_FFFFFF));
        textView.setTextSize(15);
        textView.setText(R.string.other_login);
        textView.setGravity(Gravity.CENTER);
        // The "other login" text is 310 by 30, pinned to the top and centred horizontally, with a
        // top margin of 513. All three values are converted through DensityUtil.dp2px.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DensityUtil.dp2px(310), DensityUtil.dp2px(30));
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        lp.topMargin = DensityUtil.dp2px(513);
        textView.setLayoutParams(lp);

        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder()
                //状态栏相关设置
                .setNavHidden(true)//设置导航栏隐藏与否
                .setNavTransparent(true)//设置导航栏透明与否
                .setStatusBarTransparent(false)//设置状态栏透明与否
                .setStatusBarDarkMode(false)//设置状态栏字体颜色
                .setLogoHidden(true)//设置logo显示与否
                .setLogBtnText("本机号码一键登录").setLogBtnTextColor(Color.WHITE)
                .setLogBtnTextSize(18)//设置登录按钮文字大小
                .setLogBtnHeight(50)//设置登录按钮高度
                .setLogBtnImgPath("btn_login_btn_n")//设置登录按钮的图片
                .setLogBtnOffsetY(441).setNumberColor(0xffffffff)//设置手机号码字体颜色
                .setNumberSize(30)//设置手机号码字体大小
                .setNumberFieldHeight(46)//设置手机号码栏高度
                .setNumberTextBold(true)//设置号码栏是否显示为粗体
                .setNumFieldOffsetY(373)//设置号码栏的纵向偏移
                .setSloganTextColor(0xff737373)//slogan栏字体颜色
                .setSloganTextSize(11).setSloganOffsetY(418)
                //设置隐私条款相关配置
                .setAppPrivacyOne("《用户协议》", ApiUrls.CommonApi.agreementHtml)
                .setAppPrivacyTwo("《隐私协议》", ApiUrls.CommonApi.privacyHtml)
                .setPrivacyCheckboxSize(30)
                .setPrivacyOffsetX(30).setPrivacyWithBookTitleMark(true)
                .setAppPrivacyColor(AppUtils.getColorRes(R.color.cacaca), AppUtils.getColorRes(R.color.color_FFFFFF))//隐私条款文字颜色
                .setPrivacyTextSize(11).setPrivacyTopOffsetY(621)//隐私栏顶部偏移量
                .setPrivacyNavColor(AppUtils.getColorRes(R.color.color_FFFFFF))
                .setPrivacyNavTitleTextColor(AppUtils.getColorRes(R.color.color_000000))
                .setPrivacyNavTitleTextBold(true)
                .setPrivacyStatusBarDarkMode(true)
                .setPrivacyState(false).setCheckedImgPath("ic_login_gx_one_s").setUncheckedImgPath("ic_login_gx_uns")
                //自定义控件
                .addCustomView(textView, false, new OneLoginClickListener(this))
                .addCustomView(layout, false, null)
                .enableHintToast(true, null);
        // If there is no video, a static background image is used. Otherwise the video is set,
        // with the same image name passed alongside it.
        if (TextUtils.isEmpty(videoPath)) {
            builder.setAuthBGImgPath("splash_default_bg");
        } else {
            builder.setAuthBGVideoPath(videoPath, "splash_default_bg");
        }
        return builder.build();
    }

    /**
     * Navigates to the mobile login route, dismisses the one-click auth page through
     * OneLoginManager, and finishes this activity so it is not left in the back stack.
     */
    final void goMobileLogin() {
        Logger.logDebug("RootActivity", "goMobileLogin");
        Router.navigate(new RouteParams("/RouterPathConstants/MobileActivity"));
        OneLoginManager.getInstance().dismissLoginAuth();
        finish();
    }

    // On launch, an unavailable one-click login is retried once after 2s before falling back to mobile login
    private void checkLoginState(boolean isLanuch) {
        boolean verifyEnabled = OneLoginManager.getInstance().isVerifyEnabled(AppContext.getApplication());
        if (verifyEnabled) {
            startLoginAuth();
        } else if (isLanuch) {
            // Any queued CHECK_LOGIN_MSG is cleared first, so at most one recheck is pending at a
            // time.
            removeMessages(CHECK_LOGIN_MSG);
            sendMessageDelayed(CHECK_LOGIN_MSG, 2000);
        } else {
            goMobileLogin();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        checkLoginState(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launch;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public void onHandleMessage(Message msg) {
        // The recheck passes false, so a second failure goes straight to goMobileLogin instead of
        // queueing again.
        if (msg.what == CHECK_LOGIN_MSG) {
            checkLoginState(false);
        }
    }
}
