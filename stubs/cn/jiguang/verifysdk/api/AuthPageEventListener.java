// Stand-in for JVerification's AuthPageEventListener (not served by any registry): only the members Duta calls.
package cn.jiguang.verifysdk.api;

/**
 * Events of the one-click login page (e.g. 1 page shown, 2 page closed, 6/7 privacy checkbox).
 */
public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
