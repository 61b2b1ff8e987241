/*
 * Runs the app's launch screen and decides where the user goes next. initData first finishes the
 * activity if it is not the task root, unless it came from the push action. It then picks a
 * default tab and either shows the permission dialog on first install or calls navigateNext(true).
 * navigateNext starts the startup work and SDKs, then chooses a route. A complete session fetches
 * parameters. Otherwise, if one-tap verification is enabled, loginAuth shows its auth page. If
 * neither applies, the code opens mobile login, either at once or after a two-second MSG_NEXT
 * message handled in onHandleMessage.
 */
package com.raldaro.activity.activity;

import android.content.Intent;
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

import app.core.analytics.Analytics;
import app.core.analytics.UmengAnalytics;
import app.lifecycle.AppContext;
import app.util.AppUtils;
import app.util.DensityUtil;
import app.util.Logger;
import app.util.PreferenceUtils;
import app.util.ThreadUtils;
import app.route.params.RouteParams;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.base.RootActivity;
import com.business.login.OneLoginManager;
import com.business.navigation.Router;
import com.raldaro.activity.DutaApplication;
import com.raldaro.activity.R;
import com.raldaro.activity.network.ApiUrls;
import com.raldaro.activity.fragment.PermissionDialogFragment;
import com.raldaro.activity.network.reqeust.LoginRequest;
import com.raldaro.activity.utils.ParameterManager;
import com.raldaro.activity.utils.UserSessionManager;

import java.io.File;
import java.util.HashMap;

@Route(path = "/RouterPathConstants/LaunchActivity")
public class LaunchActivity extends RootActivity {
    /**
     * Message id for the delayed retry; onHandleMessage turns it back into navigateNext(false).
     */
    private static final int MSG_NEXT = 1;
    /**
     * Empty means no splash video was found. loginAuth fills it before the auth UI is built, and
     * buildAuthUiConfig reads it.
     */
    private String videoPath = "";

    private void loginAuth() {
        // The video check must come before setupAuthUi, because the background choice in
        // buildAuthUiConfig depends on videoPath.
        File videoFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "splash_video.mp4");
        if (videoFile.exists()) {
            videoPath = videoFile.getAbsolutePath();
        }

        setupAuthUi();
        Logger.log("RootActivity","loginAuth");
        // Only code 6000 goes on to the server login, with content used as the token. Any other
        // code is only logged and recorded as an error event, and the auth page is left to
        // AuthResultListener.
        JVerificationInterface.loginAuth(this, false, (code, content, operator) -> {
            Logger.log("RootActivity",code+" "+content );
            HashMap<String, Object> analyticsParam = new HashMap<>();
            analyticsParam.put("code", String.valueOf(code));
            if (code == 6000) {
                String registrationId = JPushInterface.getRegistrationID(AppContext.getApplication());
                // If JPush has no registration id yet, the session's remark value is sent as
                // push_id instead.
                if (TextUtils.isEmpty(registrationId)) {
                    registrationId = UserSessionManager.getInstance().remark;
                }
                LoginRequest authLoginRequest = new LoginRequest();
                authLoginRequest.login_type = 2;
                authLoginRequest.token = content;
                authLoginRequest.push_id = registrationId;
                authLoginRequest.ua = WebSettings.getDefaultUserAgent(LaunchActivity.this);
                // The request is handed to startTask, and LaunchLoginCallback receives its result.
                startTask(authLoginRequest, new LaunchLoginCallback(LaunchActivity.this));
                analyticsParam.put("type", "success");
                UmengAnalytics.recordEventWithParams("newOnLogin", analyticsParam);
            } else {
                Logger.log("RootActivity","error code :"+code);
                analyticsParam.put("type", "error");
                UmengAnalytics.recordEventWithParams("newOnLogin", analyticsParam);
            }
        }, new AuthResultListener(this));
    }

    private void setupAuthUi() {
        JVerifyUIConfig authUiConfig = buildAuthUiConfig();
        // The custom UI is applied only when a config was built. Otherwise the SDK keeps whatever
        // UI it already has.
        if (authUiConfig != null) {
            JVerificationInterface.setCustomUIWithConfig(authUiConfig);
        }
    }

    private JVerifyUIConfig buildAuthUiConfig() {
        // Inflated with a null parent, so it is added to the auth page only through addCustomView
        // below.
        View customView = LayoutInflater.from(this).inflate(R.layout.one_top_onelogin, null);
        TextView mTvOtherLogin = new TextView(this);
        mTvOtherLogin.setTextColor(AppUtils.getColorRes(R.color.color_FFFFFF));
        mTvOtherLogin.setTextSize(15);
        mTvOtherLogin.setText(R.string.other_login);
        mTvOtherLogin.setGravity(Gravity.CENTER);
        // The "other login" text is 310 dp wide and 30 dp high, centred horizontally and placed
        // 513 dp below the top.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtil.dp2px(310.0F), DensityUtil.dp2px(30.0F));
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        params.topMargin = DensityUtil.dp2px(513.0F);
        mTvOtherLogin.setLayoutParams(params);

        // The login button, number field, slogan and privacy offsets (441, 373, 418, 621) place
        // these elements in order down the auth page. Privacy state starts unchecked, and only the
        // "other login" view gets a click listener.
        JVerifyUIConfig.Builder uiConfigBuilder = new JVerifyUIConfig.Builder()
                .setNavHidden(true)
                .setNavTransparent(true)
                .setStatusBarTransparent(false)
                .setStatusBarDarkMode(false)
                .setLogoHidden(true)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnTextSize(18)
                .setLogBtnHeight(50)
                .setLogBtnImgPath("btn_login_btn_n")
                .setLogBtnOffsetY(441)
                .setNumberColor(Color.WHITE)
                .setNumberSize(30)
                .setNumberFieldHeight(46)
                .setNumberTextBold(true)
                .setNumFieldOffsetY(373)
                .setSloganTextColor(0xff737373)
                .setSloganTextSize(11)
                .setSloganOffsetY(418)
                .setAppPrivacyOne("《用户协议》", ApiUrls.CommonApi.agreementHtml)
                .setAppPrivacyTwo("《隐私协议》", ApiUrls.CommonApi.privacyHtml)
                .setPrivacyCheckboxSize(30)
                .setPrivacyOffsetX(30)
                .setPrivacyWithBookTitleMark(true)
                .setAppPrivacyColor(AppUtils.getColorRes(R.color.cacaca), AppUtils.getColorRes(R.color.color_FFFFFF))
                .setPrivacyTextSize(11)
                .setPrivacyTopOffsetY(621)
                .setPrivacyNavColor(AppUtils.getColorRes(R.color.color_FFFFFF))
                .setPrivacyNavTitleTextColor(AppUtils.getColorRes(R.color.color_000000))
                .setPrivacyNavTitleTextBold(true)
                .setPrivacyStatusBarDarkMode(true)
                .setPrivacyState(false)
                .setCheckedImgPath("ic_login_gx_one_s")
                .setUncheckedImgPath("ic_login_gx_uns")
                .addCustomView(mTvOtherLogin, false, new LaunchClickListener(this))
                .addCustomView(customView, false, null)
                .enableHintToast(true, null);

        // With no video file, a static background image is used. With a video, the same image is
        // given as its fallback.
        if (TextUtils.isEmpty(videoPath)) {
            uiConfigBuilder.setAuthBGImgPath("splash_default_bg");
        } else {
            uiConfigBuilder.setAuthBGVideoPath(videoPath, "splash_default_bg");
        }

        return uiConfigBuilder.build();
    }

    /**
     * 跳转到手机号登录页并关闭当前页面
     */
    final void goMobileLogin() {
        // Opens the mobile login route, then dismisses the one-tap auth page, then closes this
        // screen, so neither of them stays behind it.
        Logger.log("RootActivity","goMobileLogin");
        Router.navigate(new RouteParams("/RouterPathConstants/MobileActivity"));
        OneLoginManager.getInstance().dismissLoginAuth();
        finish();
    }

    /**
     * delay is true only when initData calls this. The delayed branch removes any pending MSG_NEXT
     * before queuing one, so a second call cannot queue two. After 2000 ms the whole method runs
     * again with delay false and checks the routes afresh.
     */
    void navigateNext(boolean delay) {
        ThreadUtils.execute(new LaunchStartupTask(this));
        // Clearing FIRST_INSTALL here means the permission dialog in initData appears only until
        // the app has once reached this point.
        PreferenceUtils.putValue("FIRST_INSTALL", false);
        DutaApplication.instance.initSdks();

        // NEW_USER defaults to true and is set to false on first use, so trackNewUser fires at
        // most once per install.
        boolean isNewUser = PreferenceUtils.getValue("NEW_USER", true);
        if (isNewUser) {
            PreferenceUtils.putValue("NEW_USER", false);
            Analytics.getInstance().trackNewUser();
        }

        if (UserSessionManager.getInstance().isInfoComplete()) {
            ParameterManager.getInstance().fetchParameters(new LaunchRouteCallback(this));
        } else {
            // Reached only when the session info is incomplete. One-tap login is tried before
            // falling back to mobile login.
            if (OneLoginManager.getInstance().isVerifyEnabled(AppContext.getApplication())) {
                loginAuth();
            } else {
                if (delay) {
                    removeMessages(MSG_NEXT);
                    sendMessageDelayed(MSG_NEXT, 2000L);
                } else {
                    goMobileLogin();
                }
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // A launch that is not the task root is closed at once, except for the push action, which
        // is let through.
        if (!isTaskRoot() && intent != null && !TextUtils.equals(intent.getAction(), "com.sheguo.sheban.push")) {
            // Android 启动应用默认会打开Launch，如果启动的不是根Activity，直接关闭自己
            finish();
            return;
        }

        if (!isTaskRoot()
                && intent != null
                && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                && intent.getAction() != null
                && intent.getAction().equals(Intent.ACTION_MAIN)) {
            finish();
            return;
        }
        // The defaultTab assignments below run in order, and the later one wins. For example, a
        // first install opened from a matching deep link still ends with tab 1, because the
        // first-install check comes last.
        boolean firstInstall = PreferenceUtils.getValue("FIRST_INSTALL", true);
        UserSessionManager.getInstance().defaultTab = 2;
        if (intent != null && "com.sheguo.sheban.push".equals(intent.getAction())) {
            UserSessionManager.getInstance().defaultTab = 3;
        }
        if (intent != null
                && intent.getData() != null
                && "m.link.example".equals(intent.getData().getHost())) {
            UserSessionManager.getInstance().defaultTab = 4;
        }
        if (firstInstall) {
            UserSessionManager.getInstance().defaultTab = 1;
        }
        if (firstInstall) {
            // The first install waits for the permission dialog, and PermissionCallback takes over
            // from there. Later launches go straight to navigateNext with delay true.
            PermissionDialogFragment.show11(getSupportFragmentManager(), new PermissionCallback(this));
        } else {
            navigateNext(true);
        }
    }

    @Override
    public void onHandleMessage(Message msg) {
        // Only MSG_NEXT is handled. Any other message is ignored here.
        switch (msg.what) {
            case MSG_NEXT:
                navigateNext(false);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launch;
    }

    @Override
    public boolean isImmersive() {
        // 沉浸式
        return true;
    }
}
