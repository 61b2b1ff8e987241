// Stand-in for JVerification's JVerifyUIClickCallback (not served by any registry): only the members Duta calls.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

/**
 * Click on a custom view added to the one-click login page with {@link JVerifyUIConfig.Builder#addCustomView}.
 */
public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
