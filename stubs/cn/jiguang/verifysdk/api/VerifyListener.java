// Stand-in for JVerification's VerifyListener (not served by any registry): only the members Duta calls.
package cn.jiguang.verifysdk.api;

/**
 * Result of one-click login (loginAuth): 6000 with the login token as content on success, any other
 * code with an error message on failure; operator names the carrier (empty when none).
 */
public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
