/*
 * Shows a URL in a web view under a title bar whose back icon closes the screen and whose center
 * text follows the page title. newInstance sets the URL, and initData reads it before loading; the
 * analytics event also reports it as its "position" value. URLs containing the site host get a
 * replaced user agent before loading.
 */
package com.raldaro.activity.activity.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.core.analytics.EventBuilder;
import app.util.AppUtils;

import butterknife.BindView;

import com.business.base.RootFragment;
import com.business.network.EncryptionUtils;
import com.raldaro.activity.R;
import com.raldaro.activity.utils.AppHelper;
import com.raldaro.activity.widget.TitleBar;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class WebFragment extends RootFragment {

    @BindView(R.id.dutaWebview)
    DutaWebView webview;
    /**
     * Set only by newInstance and may be null; a null URL skips the host check and is passed to
     * loadUrl as is.
     */
    private String url;
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @Override
    public String eventName() {
        return "2400";
    }

    @Override
    public EventBuilder eventValue() {
        return EventBuilder.create().put("position", url);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_web;
    }

    @Override
    protected void initData() {
        super.initData();
        titleBar.setLeftIcon(R.drawable.ic_arrow, view -> finish());
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                // Each title the page reports replaces the title bar text, so navigating inside
                // the view keeps it current.
                titleBar.setCenterText(s);
            }
        });
        // Pages of the own site get encrypted client info through the user agent.
        if (null != url && url.contains("webhost.example")) {
            Map<String, String> additionalHttpHeaders = new HashMap<>(1);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("channel", AppHelper.getUmengChannel());
            jsonObject.addProperty("version", AppUtils.getVersionName());
            jsonObject.addProperty("platform", "1");
            String s = EncryptionUtils.encryptJson(jsonObject.toString());
            String scheme = "appscheme://";
            // The whole user agent becomes the scheme plus the encrypted JSON; the default agent
            // string is not kept.
            s = scheme + s;
            webview.getSettings().setUserAgentString(s);
        }
        // Loading after the user agent is set means the first request already carries it.
        webview.loadUrl(url);


    }

    /**
     * The URL is kept only in a field, not in fragment arguments.
     */
    public static WebFragment newInstance(String url) {
        WebFragment webFragment = new WebFragment();
        webFragment.url = url;
        return webFragment;
    }

}
