/*
 * Covers the settings screen (switches, privacy, blacklist, feedback, web pages, permission rules
 * and logging out) and holds the navigation helpers that the other settings tests call. find looks
 * for a visible view by exact text in the activity's window and then in any shown DialogFragment
 * windows. tapText waits for that text and taps its nearest clickable ancestor. openSettings
 * reaches Settings through MainActivity's Mine tab. The tests then read the backend's store to
 * check that each action reached the server, not just the screen.
 */
package com.raldaro.activity.activity.main.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.raldaro.activity.R;
import com.raldaro.activity.activity.LaunchActivity;
import com.raldaro.activity.activity.MainActivity;
import com.raldaro.activity.activity.MobileLoginActivity;
import com.raldaro.activity.activity.main.setting.blacklist.BlackListActivity;
import com.raldaro.activity.activity.webview.WebActivity;
import com.raldaro.activity.network.ApiUrls;
import com.raldaro.activity.utils.UserSessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.util.PreferenceUtils;
import backend.Store;
import duta.FreshInstall;
import duta.Screens;
import duta.TestSupport;

/** Settings from Mine → "设置": the switches, the blacklist, feedback, the pages, permissions and logging out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp") // a tall screen: every row of the lists is laid out
public class SettingActivityTest extends FreshInstall {

    /** The visible view showing text (in the activity or its dialogs), or null. */
    static View find(Activity activity, String text) {
        // The activity's own window is searched first; dialogs have their own windows and are not
        // children of this decor view.
        View found = find(activity.getWindow().getDecorView(), text);
        if (found == null && activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                // The found == null guard keeps the first match; fragments whose dialog is not
                // created yet are skipped.
                if (found == null && f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                    found = find(((DialogFragment) f).getDialog().getWindow().getDecorView(), text);
                }
            }
        }
        return found;
    }

    private static View find(View view, String text) {
        // A view that is not VISIBLE prunes its whole subtree, so text inside a hidden container
        // is never found. The search is depth-first in child order, and the first match wins.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matching is on the whole text, so "设置" does not match a longer label that contains it.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row showing text (the nearest view that takes clicks), once it shows. */
    static void tapText(Activity activity, String text) throws InterruptedException {
        TestSupport.awaitMain(() -> find(activity, text) != null);
        View view = find(activity, text);
        // A row's label usually has no listener itself; climbing to the first ancestor that has
        // one taps the whole row, as a finger would.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        Screens.tap(view);
    }

    private static View checkbox(View checkItem) {
        return checkItem.findViewById(R.id.checkbox);
    }

    /** A logged-in user opens Settings as a person does: MainActivity's Mine tab, then "设置". */
    static SettingActivity openSettings() throws InterruptedException {
        PreferenceUtils.putValue("FIRST_INSTALL", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Mine tab is picked by its title, compared with the string resource, not by index, so
        // the tab order does not matter.
        for (int i = 0; i < main.tabLayout.getTabCount(); i++) {
            TextView title = main.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_title);
            if (main.getString(R.string.main_tab_mine).contentEquals(title.getText())) {
                main.tabLayout.getTabAt(i).select();
            }
        }
        // Activities started while MainActivity was set up are dropped, so the one the tap starts
        // is the next started activity.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tapText(main, "设置");
        return (SettingActivity) Screens.followNext();
    }

    @Test
    public void switchesBlacklistFeedbackPagesAndPermissions() throws Exception {
        // The other user is registered first only to be blocked. "me" logs in last, so the screens
        // below are opened as "me".
        Store.User other = backend.store().userByMobile(TestSupport.logInCompleteUser(backend, "13700000002", 0).data.mobile);
        TestSupport.logInCompleteUser(backend, "13700000001", 1);
        Store.User me = backend.store().userByMobile("13700000001");
        // The block is written straight into the store, so the blacklist screen has one entry to
        // show.
        backend.store().ban(me, other.id);
        SettingActivity settings = openSettings();
        Screens.show("settings", settings);

        // a switch turned off stays off after reopening
        tapText(settings, "通知开关");
        NotifyOpenActivity notify = (NotifyOpenActivity) Screens.followNext();
        // The tap waits until the loaded state shows the personalised switch on; tapping earlier
        // could toggle it before the server's value arrives.
        TestSupport.awaitMain(() -> checkbox(notify.gxhSimpleItemView).isSelected());
        Screens.tap(checkbox(notify.gxhSimpleItemView));
        // Turning it off stores 0 under "individuation"; the chat switch, tapped next, goes from
        // off to 1 under "msg_private".
        TestSupport.awaitMain(() -> Integer.valueOf(0).equals(me.switches.get("individuation")));
        Screens.tap(checkbox(notify.chatSimpleItemView));
        TestSupport.awaitMain(() -> Integer.valueOf(1).equals(me.switches.get("msg_private")));
        // Reopening the screen checks that the switches come back from the server as saved: chat
        // on, personalised off.
        notify.finish();
        tapText(settings, "通知开关");
        NotifyOpenActivity reopened = (NotifyOpenActivity) Screens.followNext();
        TestSupport.awaitMain(() -> checkbox(reopened.chatSimpleItemView).isSelected());
        assertFalse(checkbox(reopened.gxhSimpleItemView).isSelected());

        // privacy: hide me from the home lists
        tapText(settings, "隐私设置");
        PrivacySettingActivity privacy = (PrivacySettingActivity) Screens.followNext();
        Screens.tap(privacy.homeHide.rightIcon);
        TestSupport.awaitMain(() -> privacy.homeHide.rightIcon.isSelected());
        assertEquals(Integer.valueOf(1), me.switches.get("hide_home"));

        // the blacklist holds the user I blocked; unblocking takes them off
        tapText(settings, "黑名单");
        BlackListActivity blackList = (BlackListActivity) Screens.followNext();
        TestSupport.awaitMain(() -> find(blackList, other.nickname) != null);
        Screens.tap(blackList.findViewById(R.id.btn_remove));
        // Both the toast and the row's disappearance are awaited, so the store check below runs
        // after the removal went through.
        TestSupport.awaitMain(() -> "成功移除".equals(ShadowToast.getTextOfLatestToast()) && find(blackList, other.nickname) == null);
        assertTrue(me.banned.isEmpty());

        // feedback: empty is refused, a text is stored
        tapText(settings, "意见反馈");
        FeedBackActivity feedBack = (FeedBackActivity) Screens.followNext();
        // The empty submit is refused on the spot, so the toast is read with no wait.
        Screens.tap(feedBack.findViewById(R.id.btn_commit));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        feedBack.etContent.setText("希望多一些同城活动");
        Screens.tap(feedBack.findViewById(R.id.btn_commit));
        TestSupport.awaitMain(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("希望多一些同城活动", backend.store().opinions.get(0).content);
        assertEquals(me.id, backend.store().opinions.get(0).userId);

        // the agreement and privacy pages open the stand-in's HTML in WebActivity
        tapText(settings, "用户使用协议");
        // WebActivity is only checked through its intent: the class, and the "name" extra carrying
        // the page constant.
        Intent agreement = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(ApiUrls.CommonApi.agreementHtml, agreement.getStringExtra("name"));
        tapText(settings, "用户隐私政策");
        assertEquals(ApiUrls.CommonApi.privacyHtml, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("name"));

        // permissions: each one's rules open in JurisdictionMoreActivity
        tapText(settings, "隐私权限设置");
        JurisdictionSettingActivity permissions = (JurisdictionSettingActivity) Screens.followNext();
        assertNotNull(find(permissions, "允许使用相机"));
        TextView rules = permissions.findViewById(R.id.camera_view).findViewById(R.id.subname);
        ((Spanned) rules.getText()).getSpans(0, rules.length(), ClickableSpan.class)[0].onClick(rules);
        JurisdictionMoreActivity more = (JurisdictionMoreActivity) Screens.followNext();
        assertEquals("相机权限", more.titleBar.center_text_view.getText().toString());
        assertTrue(more.content.getText().toString().contains("拍摄头像"));
    }

    @Test
    public void logOut_clearsTheSessionAndTheNextStartGoesToLogin() throws Exception {
        TestSupport.logInCompleteUser(backend, "13700000003", 1);
        Store.User me = backend.store().userByMobile("13700000003");
        SettingActivity settings = openSettings();

        Screens.tap(settings.logoutSimpleItemView);
        tapText(settings, "确定");
        TestSupport.awaitMain(() -> UserSessionManager.getInstance().getLoginResponse() == null);
        // Logging out also cleared the token on the server side.
        assertNull(me.token);
        Intent launch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), launch.getComponent().getClassName());

        // The launcher is started as the system would start it, and the main looper runs two
        // seconds ahead so any delayed navigation happens; the next screen must be the login
        // screen.
        Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(Screens.followNext() instanceof MobileLoginActivity);
    }
}
