// Stand-in for JVerification's RequestCallback (not served by any registry): only the members Duta calls.
package cn.jiguang.verifysdk.api;

/**
 * Result of an SDK request (e.g. init): a result code and a message.
 */
public interface RequestCallback<T> {
    void onResult(int code, T content);
}
