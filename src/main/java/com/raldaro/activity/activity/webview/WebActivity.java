/*
 * Screen that shows a web page by hosting WebFragment for a URL. start() builds the launching
 * intent with the URL under the extra "name", and initData places the fragment for the current
 * url.
 */
package com.raldaro.activity.activity.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.BaseActivity;

/**
 * 网页：承载 {@link WebFragment}，地址由路由参数 name 传入
 */
@Route(path = "/RouterPathConstants/WebActivity")
public class WebActivity extends BaseActivity {

    @Autowired(name = "name")
    String url;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("name", url);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as the application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initData() {
        super.initData();
        // Runs synchronously and does not throw after state is saved; replace keeps a single
        // WebFragment in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, WebFragment.newInstance(url)).commitNowAllowingStateLoss();
    }
}
