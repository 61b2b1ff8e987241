package com.business.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.raldaro.activity.activity.webview.WebActivity;
import com.raldaro.activity.network.ApiUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.route.params.RouteKeys;
import app.route.params.RouteParams;
import duta.Screens;
import duta.TestSupport;

/** Navigation as the app does it: RouteParams → Router → RouteDispatcher → ARouter and its route tables. */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    @Test
    public void routeOpensItsActivity_withTheParamsInjected_unknownRouteNothing() throws Exception {
        RouteParams params = new RouteParams("/RouterPathConstants/WebActivity");
        params.nameParam = ApiUrls.CommonApi.agreementHtml;
        params.listDataCount = 3;
        params.listDataOffset = 5;
        Router.navigate(params);
        // ARouter runs its interceptors on its own thread, then starts the activity on the main thread
        TestSupport.awaitMain(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // the list's count and offset each arrive under a key of its own
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(3, started.getIntExtra(RouteKeys.INT_3_KEY, -1));
        assertEquals(5, started.getIntExtra(RouteKeys.INT_4_KEY, -1));

        Activity web = Screens.followNext();
        assertEquals(WebActivity.class, web.getClass());
        WebView view = findWebView(web.getWindow().getDecorView());
        assertEquals(ApiUrls.CommonApi.agreementHtml, shadowOf(view).getLastLoadedUrl());

        // a path that no route table holds starts nothing
        Router.navigate(new RouteParams("/RouterPathConstants/NoSuchActivity"));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
