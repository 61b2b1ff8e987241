/*
 * Exercises MainActivity against a fake backend, logged in through TestSupport, checking the tab
 * bar that the version check builds and the chain of start-up dialogs. Fields set on the backend
 * store before the start, such as latestRelease and momentShow, decide what the app's requests get
 * back. The tests then poll the main looper with awaitMain until the expected tab count or dialog
 * appears. Dialogs are found by scanning the support fragment manager, and each popup is dismissed
 * before the next one in the queue is expected. The last test counts page events that the app logs
 * under the MobclickAgent tag, read back through ShadowLog.
 */
package com.raldaro.activity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.raldaro.activity.R;
import com.raldaro.activity.activity.dialog.GuideMaleDialog;
import com.raldaro.activity.activity.dialog.GuidePartnerDialog;
import com.raldaro.activity.activity.main.MessageFragment;
import com.raldaro.activity.activity.main.setting.MakeTaskDialog;
import com.raldaro.activity.activity.update.DutaUpdateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import backend.Store;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongServer;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;
import duta.FreshInstall;
import duta.Screens;
import duta.TestSupport;

/** The main shell a logged-in user lands in from LaunchActivity: the bottom tabs and the start-up popups. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends FreshInstall {
    /**
     * A DialogFragment counts as showing only once its dialog exists, so a fragment that is added
     * but not yet created, or one restored without its dialog, yields null here.
     */
    private static DialogFragment showing(MainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    @Test
    public void tabsSwitch_andTheStartupPopupsComeOneAfterAnother() throws Exception {
        TestSupport.logInCompleteUser(backend, "13600000001", 1);
        // Putting a release in the store makes the version check offer 3.3.0, and that is what
        // puts the update dialog first in the popup queue.
        backend.store().latestRelease = new Store.Release(3030000, "3.3.0", "新版本", false);
        MainActivity main = Screens.startMain();

        // the version check offers 3.3.0 and says moment_show == 1: the Dynamic tab comes in second, the update
        // popup shows first, the others wait for it
        TestSupport.awaitMain(() -> main.tabLayout.getTabCount() == 5 && showing(main, DutaUpdateDialog.class) != null);
        // Titles are read from each tab's custom view, and the list index is used later to find
        // the Message tab by its title rather than by a fixed position.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < main.tabLayout.getTabCount(); i++) {
            titles.add(((TextView) main.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_tab_title)).getText().toString());
        }
        assertEquals(main.getString(R.string.main_tab_dynamic), titles.get(1));
        Screens.show("main", main);
        // While the update dialog shows, the guide dialog must still be waiting rather than
        // stacked on top of it.
        assertNull(showing(main, GuideMaleDialog.class));

        showing(main, DutaUpdateDialog.class).dismiss();
        TestSupport.awaitMain(() -> showing(main, GuideMaleDialog.class) != null);
        assertNull(showing(main, GuidePartnerDialog.class));
        showing(main, GuideMaleDialog.class).dismiss();
        // task/taskList: not signed in today, so the daily sign-in (62) comes before the partner guide (110)
        TestSupport.awaitMain(() -> showing(main, MakeTaskDialog.class) != null);
        assertNull(showing(main, GuidePartnerDialog.class));
        showing(main, MakeTaskDialog.class).dismiss();
        TestSupport.awaitMain(() -> showing(main, GuidePartnerDialog.class) != null);
        showing(main, GuidePartnerDialog.class).dismiss();

        // Looks the Message tab up by title, because its position shifts depending on whether the
        // Dynamic tab is present.
        int message = titles.indexOf(main.getString(R.string.main_tab_message));
        main.tabLayout.getTabAt(message).select();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Among the tab fragments in fl_container only the MessageFragment may be visible. The
        // class name is passed as the assertion message, so a failure names the fragment that was
        // wrong.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof DialogFragment) && f.getId() == R.id.fl_container) {
                assertEquals(f.getClass().getSimpleName(), f instanceof MessageFragment, !f.isHidden());
            }
        }
        assertTrue(main.currentTab == message);

        // the sign-in popup comes once a day: a second start today, still not signed in, goes without it
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each poll dismisses any other popup that shows, since the guide dialogs still come on
        // this second start. It stops only when the task list has loaded and no popup is left, so
        // the sign-in dialog's absence is checked after the point where it would have shown.
        TestSupport.awaitMain(() -> {
            boolean open = false;
            for (Fragment f : again.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && !(f instanceof MakeTaskDialog) && ((DialogFragment) f).getDialog() != null) {
                    ((DialogFragment) f).dismiss();
                    open = true;
                }
            }
            return again.taskListResponse != null && !open;
        });
        assertNull(showing(again, MakeTaskDialog.class));
        // today_signed is still 0, which shows that the dialog was skipped because it had already
        // been offered today, not because the user had signed in.
        assertEquals(0, again.taskListResponse.getData().getSign_in_data().getToday_signed());
    }

    @Test
    public void momentShowOff_noDynamicTab_theMessageTabStillCountsUnread() throws Exception {
        // Logs in a first user only to get her id as the sender, then logs out of RongIM so that
        // the second login is the IM user the message reaches.
        String her = String.valueOf(TestSupport.logInCompleteUser(backend, "13600000002", 1).data.id);
        RongIM.getInstance().logout();
        String me = String.valueOf(TestSupport.logInCompleteUser(backend, "13600000003", 0).data.id);
        // The RongIMClient current user changes asynchronously, so the message is sent only once
        // it names the second user.
        TestSupport.awaitMain(() -> me.equals(RongIMClient.getInstance().getCurrentUserId()));
        // Set before MainActivity starts, so the version check the activity makes already reads
        // the 0.
        backend.store().momentShow = 0;
        RongServer.send(her, Conversation.ConversationType.PRIVATE, me, TextMessage.obtain("你好"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.awaitMain(() -> main.appUpdateResponse != null);
        // the unread count comes a second after the version check, when no Dynamic tab comes in
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // With no Dynamic tab there are four tabs, and the test expects the Message tab's unread
        // badge at index 2.
        assertEquals(4, main.tabLayout.getTabCount());
        TextView badge = main.tabLayout.getTabAt(2).getCustomView().findViewById(R.id.tv_tab_unread);
        // The badge shows "1" for the single text message that was sent before the activity
        // started.
        TestSupport.awaitMain(() -> "1".contentEquals(badge.getText()));
    }

    @Test
    public void phoneTurnedWhileAPopupShows_noPopupIsLeftWithoutItsData() throws Exception {
        TestSupport.logInCompleteUser(backend, "13600000004", 1);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.awaitMain(() -> showing(main.get(), GuideMaleDialog.class) != null);
        showing(main.get(), GuideMaleDialog.class).dismiss();
        TestSupport.awaitMain(() -> showing(main.get(), MakeTaskDialog.class) != null);
        // Recreates the activity while the sign-in dialog shows. The test requires that dialog to
        // be gone afterwards rather than restored without its data.
        main.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(showing(main.get(), MakeTaskDialog.class));

        // the next start offers an update, and the phone turns while it shows
        backend.store().latestRelease = new Store.Release(3030000, "3.3.0", "新版本", false);
        // This recreate acts as the next start: the version check runs again and now finds the
        // release.
        main.recreate();
        TestSupport.awaitMain(() -> showing(main.get(), DutaUpdateDialog.class) != null);
        main.recreate();
        // After the second turn the update dialog must come back, and its message text must still
        // be the release's description.
        TestSupport.awaitMain(() -> showing(main.get(), DutaUpdateDialog.class) != null);
        TextView message = showing(main.get(), DutaUpdateDialog.class).getDialog().findViewById(R.id.message_text_view);
        assertEquals("新版本", message.getText().toString());
    }

    @Test
    public void pageEvents_eachShownTabOnce_hiddenTabsNotCounted() throws Exception {
        TestSupport.logInCompleteUser(backend, "13600000005", 1);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TestSupport.awaitMain(() -> main.tabLayout.getTabCount() > 0);
        // Keeps the last visible fragment in fl_container as the tab shown first, and other
        // fragments leave the value as it was.
        String first = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            first = f.getId() == R.id.fl_container && !f.isHidden() ? f.getClass().getSimpleName() : first;
        }
        assertEquals(1, pageEvents(first));
        main.tabLayout.getTabAt(main.tabLayout.getTabCount() - 1).select();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, pageEvents("MineFragment"));

        // back from another page: only the tab on screen counts again
        controller.pause().resume();
        assertEquals(1, pageEvents(first));
        assertEquals(2, pageEvents("MineFragment"));
    }

    /**
     * Counts log lines under the MobclickAgent tag whose message is exactly "event " plus the
     * page's simple class name. ShadowLog keeps the logs of the whole test, so the counts add up
     * over its steps.
     */
    private static long pageEvents(String page) {
        return ShadowLog.getLogsForTag("MobclickAgent").stream().filter(log -> log.msg.equals("event " + page)).count();
    }
}
