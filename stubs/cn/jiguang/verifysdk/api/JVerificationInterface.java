// Stand-in for JVerification's JVerificationInterface (not served by any registry): only the members Duta calls.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.util.Log;

/**
 * One-click login (carrier number verification) entry point.
 * <p>
 * Without the carrier SDK there is no SIM-based verification: init and pre-login answer with the
 * SDK's failure codes and {@link #checkVerifyEnable(Context)} returns false, so callers fall back to
 * the SMS-code login. Only a test may switch one-click login on with
 * {@link #setVerifyAvailableForTesting(String)}, giving the SIM's number; the token that loginAuth then
 * reports is the one the backend stand-in turns back into that number.
 */
public class JVerificationInterface {
    private static final String TAG = "JVerification";

    /** SDK result codes. */
    static final int CODE_INIT_SUCCESS = 8000;
    static final int CODE_INIT_FAILED = 8004;
    static final int CODE_PRE_LOGIN_SUCCESS = 7000;
    static final int CODE_PRE_LOGIN_FAILED = 7001;
    static final int CODE_LOGIN_SUCCESS = 6000;
    static final int CODE_LOGIN_FAILED = 6001;

    private static boolean verifyAvailable = false;
    private static String simNumber;
    private static boolean debugMode = false;
    private static boolean initSuccess = false;
    private static JVerifyUIConfig customUIConfig;

    private JVerificationInterface() {
    }

    /**
     * For tests only: makes the stand-in behave as if a SIM with this number (null: none) were present.
     */
    public static void setVerifyAvailableForTesting(String number) {
        simNumber = number;
        verifyAvailable = number != null;
        if (!verifyAvailable) {
            initSuccess = false;
        }
    }

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    public static void init(Context context, int timeout, RequestCallback<String> callback) {
        initSuccess = verifyAvailable;
        final int code = initSuccess ? CODE_INIT_SUCCESS : CODE_INIT_FAILED;
        final String message = initSuccess ? "init success" : "one-click login not available";
        if (debugMode) {
            Log.d(TAG, "init: [" + code + "] " + message);
        }
        if (callback != null) {
            callback.onResult(code, message);
        }
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        final boolean ok = initSuccess && verifyAvailable;
        final int code = ok ? CODE_PRE_LOGIN_SUCCESS : CODE_PRE_LOGIN_FAILED;
        final String content = ok ? "pre-login success" : "pre-login failed: one-click login not available";
        if (debugMode) {
            Log.d(TAG, "preLogin: [" + code + "] " + content);
        }
        if (listener != null) {
            listener.onResult(code, content);
        }
    }

    public static boolean checkVerifyEnable(Context context) {
        return verifyAvailable;
    }

    /**
     * Sets the look of the login page that {@link #loginAuth} would open.
     */
    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        customUIConfig = config;
    }

    /**
     * Opens the one-click login page and reports the login token (6000) to the listener; the stand-in's page
     * is accepted at once. Without a SIM the listener gets the failure code 6001.
     */
    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener,
                                 AuthPageEventListener eventListener) {
        boolean ok = initSuccess && verifyAvailable;
        int code = ok ? CODE_LOGIN_SUCCESS : CODE_LOGIN_FAILED;
        String content = ok ? backend.OneClickTokens.tokenFor(simNumber)
                : "fetch loginToken failed: one-click login not available";
        if (debugMode) {
            Log.d(TAG, "loginAuth: [" + code + "] " + content);
        }
        if (listener != null) {
            listener.onResult(code, content, ok ? "CM" : "");
        }
    }

    /**
     * Closes the one-click login page; no page is ever opened by this stand-in.
     */
    public static void dismissLoginAuthActivity() {
    }
}
