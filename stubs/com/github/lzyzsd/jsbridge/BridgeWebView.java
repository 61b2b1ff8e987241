// Stand-in for JsBridge's BridgeWebView (com.github.lzyzsd:jsbridge, not served by any registry): only the members Duta calls.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that hosts the JS bridge. Duta registers no bridge handlers, so it is a plain WebView.
 */
public class BridgeWebView extends WebView {
    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
