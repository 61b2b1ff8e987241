/*
 * Robolectric test of account cancellation, driven screen by screen: settings, the account
 * security page, the cancellation notice, the reason list and the code form, each reached by
 * Screens.followNext after a tap. On the way it checks the rules: there is no next step without a
 * chosen reason, and a wrong code is rejected without cancelling. A right code must then mark the
 * stored user cancelled, clear the session and open the login screen, where a new login with the
 * same phone is refused.
 */
package com.raldaro.activity.activity.main.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.raldaro.activity.R;
import com.raldaro.activity.activity.MobileLoginActivity;
import com.raldaro.activity.utils.UserSessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Store;
import duta.FreshInstall;
import duta.Screens;
import duta.TestSupport;

/** Settings → 账号安全 → 更多 → 注销账号: the warnings, a reason, the SMS code; the account is gone after. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp") // a tall screen: every row of the lists is laid out
public class AccountLogoffTest extends FreshInstall {

    @Test
    public void cancelTheAccount_refusesNoReasonAndAWrongCode_thenLoginIsRefused() throws Exception {
        String mobile = "13700000011";
        TestSupport.logInCompleteUser(backend, mobile, 1);
        // The store's record for this user is kept, so its cancelled flag can be read after each
        // submit.
        Store.User me = backend.store().userByMobile(mobile);
        SettingActivity settings = SettingActivityTest.openSettings();

        SettingActivityTest.tapText(settings, "账号安全");
        AccountSafeActivity safe = (AccountSafeActivity) Screens.followNext();
        assertTrue(Screens.texts(safe).contains(mobile));
        SettingActivityTest.tapText(safe, "更多");
        SettingActivityTest.tapText(safe, "注销账号");
        CancellationActivity cancellation = (CancellationActivity) Screens.followNext();
        Screens.show("cancellation", cancellation);
        Screens.tap(cancellation.findViewById(R.id.apply_view));
        LogOutReasonActivity reasons = (LogOutReasonActivity) Screens.followNext();

        // no reason chosen: "下一步" stays off, whatever is typed
        TestSupport.awaitMain(() -> reasons.adapter.getData().size() == 5);
        reasons.etReason.setText("不想用了");
        assertFalse(reasons.tvNext.isEnabled());
        RecyclerView list = reasons.rvList;
        // The list is measured and laid out by hand at 1080×2000, so that
        // findViewHolderForAdapterPosition has a bound holder for row 1; with no layout pass it
        // would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        // Row 1 is the reason that the next screen must receive, as asserted below.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(reasons.tvNext.isEnabled());
        Screens.tap(reasons.tvNext);
        ApplyLogoffActivity apply = (ApplyLogoffActivity) Screens.followNext();
        // Both the chosen reason and the typed text are carried into the code form.
        assertEquals("安全/隐私顾虑", apply.reason);
        assertEquals("不想用了", apply.content);

        apply.phoneNumberEditText.setText(mobile);
        Screens.tap(apply.sendVerificationCodeView);
        // Waits until the store holds a code for the phone and the send button has turned
        // disabled.
        TestSupport.awaitMain(() -> backend.store().codeFor(mobile) != null && !apply.sendVerificationCodeView.isEnabled());
        String code = backend.store().codeFor(mobile);
        // Picks a code that surely differs from the real one: 000000, unless that is the real
        // code, then 111111.
        apply.passwordEditText.setText(code.equals("000000") ? "111111" : "000000");
        Screens.tap(apply.dtsubmit);
        TestSupport.awaitMain(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The rejected code leaves the account active.
        assertFalse(me.cancelled);

        apply.passwordEditText.setText(code);
        Screens.tap(apply.dtsubmit);
        // Success shows up as a newly started activity, which is read next as the login screen.
        TestSupport.awaitMain(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(me.cancelled);
        assertEquals(null, UserSessionManager.getInstance().getLoginResponse());
        MobileLoginActivity login = (MobileLoginActivity) Screens.followNext();

        // logging in again with that phone gets the server's answer for a cancelled account
        ((EditText) login.findViewById(R.id.phone_number_edit_text)).setText(mobile);
        Screens.tap(login.findViewById(R.id.send_verification_code_view));
        TestSupport.awaitMain(() -> backend.store().codeFor(mobile) != null);
        // The checkbox is ticked before submitting, along with the phone and the code.
        Screens.tap(login.findViewById(R.id.checkbox));
        ((EditText) login.findViewById(R.id.password_edit_text)).setText(backend.store().codeFor(mobile));
        Screens.tap(login.findViewById(R.id.dtsubmit));
        TestSupport.awaitMain(() -> "该账号已注销".equals(ShadowToast.getTextOfLatestToast()));
        // The refused login stores no system token in the session.
        assertTrue(UserSessionManager.getInstance().getSystemToken().isEmpty());
    }
}
