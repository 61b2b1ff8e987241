/*
 * A BridgeWebView whose three constructors all funnel into the three-argument one, which applies
 * one fixed set of WebSettings, so a view created in code and one inflated from layout behave the
 * same. The settings enable JavaScript and DOM storage, allow zoom without on-screen controls, fit
 * wide pages to the screen, and turn off file access.
 */
package com.raldaro.activity.activity.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public class DutaWebView extends BridgeWebView {
    public DutaWebView(Context context) {
        this(context, null);
    }

    public DutaWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DutaWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebSettings();
    }

    private void initWebSettings() {
        WebSettings localSettings;
        localSettings = getSettings();
        localSettings.setDefaultTextEncodingName("UTF-8");
        localSettings.setSupportZoom(true);
        localSettings.setBuiltInZoomControls(true);
        localSettings.setDisplayZoomControls(false);
        localSettings.setLoadWithOverviewMode(true);
        localSettings.setUseWideViewPort(true);
        // The try keeps construction going if enabling JavaScript throws; the error is only
        // printed.
        try {
            localSettings.setJavaScriptEnabled(true);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        localSettings.setDomStorageEnabled(true);
        localSettings.setPluginState(WebSettings.PluginState.ON);
        localSettings.setAllowFileAccess(false);
        // Media may start playing without a tap.
        localSettings.setMediaPlaybackRequiresUserGesture(false);
        localSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        localSettings.setLoadsImagesAutomatically(true);
        // In compatibility mode the WebView decides which insecure content an HTTPS page may still
        // load.
        localSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

}
