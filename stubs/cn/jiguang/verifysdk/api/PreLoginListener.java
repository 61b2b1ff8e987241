// Stand-in for JVerification's PreLoginListener (not served by any registry): only the members Duta calls.
package cn.jiguang.verifysdk.api;

/**
 * Result of a pre-login (number pre-fetch): 7000 on success, any other code on failure.
 */
public interface PreLoginListener {
    void onResult(int code, String content);
}
