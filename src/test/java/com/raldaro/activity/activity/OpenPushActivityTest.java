/*
 * Robolectric test that a tapped push naming chat_list ends on MainActivity's message tab. The
 * version check endpoint is held on a latch, so the push reaches MainActivity before the check's
 * reply. Releasing the latch afterwards then checks that the selection survives the tab list
 * growing to five.
 */
package com.raldaro.activity.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import com.raldaro.activity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.CountDownLatch;

import app.util.PreferenceUtils;
import backend.DutaBackend;
import duta.FreshInstall;
import duta.Screens;
import duta.TestSupport;

/** A tapped push goes through OpenPushActivity and LaunchActivity into MainActivity, on the tab it names. */
@RunWith(RobolectricTestRunner.class)
public class OpenPushActivityTest extends FreshInstall {
    @Test
    public void chatListPush_landsOnTheMessageTab() throws Exception {
        TestSupport.logInCompleteUser(backend, "13600000002", 0);
        PreferenceUtils.putValue("FIRST_INSTALL", false);
        // on a phone the push's own intent reaches MainActivity before the version check adds the Dynamic tab
        CountDownLatch versionCheck = new CountDownLatch(1);
        // A one-element array lets the handler lambda reach, once the latch opens, the Endpoint
        // that register returns.
        DutaBackend.Endpoint[] served = new DutaBackend.Endpoint[1];
        served[0] = backend.register("/api/v1/version/check", (params, request) -> {
            try {
                // Blocks the backend's handler until the test counts down, holding back the
                // version check's reply.
                versionCheck.await();
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of dropping it.
                Thread.currentThread().interrupt();
            }
            return served[0].handle(params, request);
        });
        // The extra's JSON carries active_path chat_list inside n_extras, and that value names the
        // message tab.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), OpenPushActivity.class)
                .putExtra("JMessageExtra", "{\"msg_id\":\"7\",\"rom_type\":0,\"n_extras\":{\"active_path\":\"chat_list\"}}");
        Robolectric.buildActivity(OpenPushActivity.class, push).setup();

        LaunchActivity launch = (LaunchActivity) Screens.followNext();
        // LaunchActivity must have been started with OpenPushActivity's pushAction.
        assertEquals(OpenPushActivity.pushAction, launch.getIntent().getAction());
        TestSupport.awaitMain(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent toMain = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The intent LaunchActivity started is only recorded, so the test builds MainActivity from
        // it by hand.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, toMain).setup();

        // MainActivity hands the push to RouteDispatcher, which routes to MainActivity again with the tab
        main.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Checked while the version check is still held, before its reply can change the tabs.
        assertEquals(main.get().getString(R.string.main_tab_message), selectedTitle(main.get()));
        versionCheck.countDown();
        // Five tabs means the version check's reply has been applied.
        TestSupport.awaitMain(() -> main.get().tabLayout.getTabCount() == 5);
        assertEquals(main.get().getString(R.string.main_tab_message), selectedTitle(main.get()));
    }

    /**
     * Reads the title from the custom view of the currently selected tab.
     */
    private static CharSequence selectedTitle(MainActivity main) {
        TabLayout.Tab tab = main.tabLayout.getTabAt(main.tabLayout.getSelectedTabPosition());
        return ((TextView) tab.getCustomView().findViewById(R.id.tv_tab_title)).getText();
    }
}
