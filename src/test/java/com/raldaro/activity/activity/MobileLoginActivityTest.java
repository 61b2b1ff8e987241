/*
 * Walks the SMS login the way a user reaches it: LaunchActivity starts with FIRST_INSTALL false,
 * gets two seconds of looper time for the splash, and Screens.followNext builds the
 * MobileLoginActivity it started. The main test picks an area code from SelectLoginAreaDialog and
 * asks the fake backend for a code. It then submits an empty code, a wrong code and the real code
 * read from the backend store, checking the toast after each. The session token must stay empty
 * until the right code is sent, and then equal the token the backend stored for that number.
 */
package com.raldaro.activity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldaro.activity.R;
import com.raldaro.activity.activity.dialog.SelectLoginAreaDialog;
import com.raldaro.activity.utils.UserSessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.util.PreferenceUtils;
import duta.FreshInstall;
import duta.Screens;
import duta.TestSupport;

/** Logging in with a phone number and the SMS code, started from LaunchActivity as the app starts. */
@RunWith(RobolectricTestRunner.class)
public class MobileLoginActivityTest extends FreshInstall {
    /** A later start with no one-click login: LaunchActivity goes on to the SMS login after its splash. */
    private static MobileLoginActivity openFromLaunch() {
        // Must be false so that no consent dialog holds the launch up before the splash.
        PreferenceUtils.putValue("FIRST_INSTALL", false);
        Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return (MobileLoginActivity) Screens.followNext();
    }

    @Test
    public void smsLogin_areaCode_emptyAndWrongCode_thenRegisters() throws Exception {
        MobileLoginActivity login = openFromLaunch();
        Screens.show("mobile-login", login);

        TextView areaCode = login.findViewById(R.id.areaCode);
        Screens.tap(login.findViewById(R.id.areaCode));
        TestSupport.awaitMain(() -> login.getSupportFragmentManager().findFragmentByTag(SelectLoginAreaDialog.class.getName()) != null);
        SelectLoginAreaDialog areas = (SelectLoginAreaDialog) login.getSupportFragmentManager()
                .findFragmentByTag(SelectLoginAreaDialog.class.getName());
        RecyclerView list = areas.getDialog().findViewById(R.id.rv_list);
        // Robolectric does not lay out the dialog's RecyclerView by itself. Measuring it and
        // laying it out at 1080 by 2000 creates the view holders, so the row at position 1 can be
        // clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("+852", areaCode.getText().toString());

        ((EditText) login.findViewById(R.id.phone_number_edit_text)).setText("13812345678");
        Screens.tap(login.findViewById(R.id.send_verification_code_view));
        // The code is readable from the store only once the send request has reached the backend,
        // so the test waits for it before going on.
        TestSupport.awaitMain(() -> backend.store().codeFor("13812345678") != null);
        // The checkbox is ticked before the first submit, so that submit fails on the empty code
        // field, as its toast shows.
        Screens.tap(login.findViewById(R.id.checkbox));

        Screens.tap(login.findViewById(R.id.dtsubmit));
        TestSupport.awaitMain(() -> "请输入正确的验证码".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) login.findViewById(R.id.password_edit_text)).setText("000000x");
        Screens.tap(login.findViewById(R.id.dtsubmit));
        TestSupport.awaitMain(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code must leave the session token empty.
        assertTrue(UserSessionManager.getInstance().getSystemToken().isEmpty());

        ((EditText) login.findViewById(R.id.password_edit_text)).setText(backend.store().codeFor("13812345678"));
        Screens.tap(login.findViewById(R.id.dtsubmit));
        TestSupport.awaitMain(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // A new number goes on to PerfectInfoActivity after login, which is checked by class name
        // because that class is not imported here.
        assertEquals(backend.store().userByMobile("13812345678").token, UserSessionManager.getInstance().getSystemToken());
        Activity next = Screens.followNext();
        assertEquals("com.raldaro.activity.activity.profile.PerfectInfoActivity", next.getClass().getName());
    }

    @Test
    public void backIcon_withoutOneClickLogin_closesTheLoginPage() {
        MobileLoginActivity login = openFromLaunch();
        Screens.tap(login.findViewById(R.id.iv_back));
        assertTrue(login.isFinishing());
    }
}
