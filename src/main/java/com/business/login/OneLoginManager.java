/*
 * Process-wide singleton around the JVerification one-tap login SDK. init starts the SDK setup,
 * and only the success code from that callback starts a pre-login. A successful pre-login sets a
 * flag and posts a sticky event, so subscribers that register later still receive it.
 * isVerifyEnabled then requires, in order, a successful SDK init, that flag and the SDK's own
 * environment check.
 */
package com.business.login;

import android.app.Application;

import app.event.EventDispatcher;
import app.lifecycle.AppContext;
import app.util.Logger;

import cn.jiguang.verifysdk.api.JVerificationInterface;

/**
 * <p> OneLoginManager.java文件描述：<p>
 * <p>一键登录管理，基于极光一键登录SDK实现本机号码一键登录</p>
 */
public class OneLoginManager {
    private static final String TAG = "OneLoginManager";
    private static final OneLoginManager INSTANCE = new OneLoginManager();

    private OneLoginManager() {
    }

    private boolean isPreLoginOk() {
        Logger.log(TAG, "isPreLoginOk:" + preLoginOk);
        return preLoginOk;
    }

    public static OneLoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts false and only ever turns true; nothing resets it, so it stays true for the rest of
     * the process once pre-login succeeds.
     */
    private boolean preLoginOk = false;

    private void preLogin(Application application) {
        // 5000 is the timeout argument handed to the SDK, and code 7000 is the only result treated
        // as success.
        JVerificationInterface.preLogin(application, 5000, (code, content) -> {
            Logger.log(TAG, "preLogin:" + code + " " + content);
            if (code == 7000) {
                //预登陆成功
                preLoginOk = true;
                EventDispatcher.postSticky(new OneLoginResultHandler());
            }
        });
    }

    public void init(Application application) {
        JVerificationInterface.setDebugMode(AppContext.debugEnabled);
        // Pre-login is started from the init callback, so it runs only after init reports code
        // 8000; every other code is only logged.
        JVerificationInterface.init(application, 50000, (code, message) -> {
            if (code == 8000) {
                preLogin(application);
            }
            Logger.log(TAG, "[" + code + "]message=" + message);
        });
    }

    private boolean isInitSuccess() {
        Logger.log(TAG, "initSuccess:" + JVerificationInterface.isInitSuccess());
        return JVerificationInterface.isInitSuccess();
    }

    public boolean isVerifyEnabled(Application application) {
        // Because of short-circuit evaluation, isPreLoginOk and its logging run only after init
        // has succeeded, and the SDK environment check runs last.
        return isInitSuccess() && isPreLoginOk() && JVerificationInterface.checkVerifyEnable(application);
    }

    public void dismissLoginAuth() {
        JVerificationInterface.dismissLoginAuthActivity();
    }
}
