/*
 * Drives LaunchActivity under Robolectric from a launcher intent and checks where each start leads
 * by reading the next activity the application recorded as started. The FIRST_INSTALL preference,
 * written through PreferenceUtils, picks the path: when it is true a PermissionDialogFragment
 * consent shows, and when it is false the splash waits and then opens MobileLoginActivity. The
 * first test's first launch writes no flag before it expects the consent, so it relies on the
 * state the FreshInstall base leaves.
 */
package com.raldaro.activity.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.raldaro.activity.R;
import com.raldaro.activity.fragment.PermissionDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.util.PreferenceUtils;
import duta.FreshInstall;
import duta.Screens;

/** The program start: LaunchActivity, the privacy consent of the first launch, and where each start goes on to. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest extends FreshInstall {
    /**
     * setup() takes the activity through create, start and resume, so any dialog its lifecycle
     * adds is already in the fragment manager when this returns.
     */
    private static LaunchActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
    }

    /**
     * Finds the consent by type rather than by tag, and returns null when no
     * PermissionDialogFragment is attached, which the later-launch test relies on.
     */
    private static DialogFragment consent(LaunchActivity activity) {
        return (DialogFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PermissionDialogFragment).findFirst().orElse(null);
    }

    /**
     * getNextStartedActivity consumes the recorded intent, so two calls in a row see different
     * starts, and null means nothing new was started.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void firstLaunch_consentAccepted_goesToSmsLogin_declined_closes() {
        LaunchActivity first = launch();
        DialogFragment dialog = consent(first);
        Screens.show("launch-consent", first);
        Screens.tap(dialog.getDialog().findViewById(R.id.next_button));
        assertEquals(MobileLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(first.isFinishing());

        // Sets the flag again so the second launch shows the consent as well, since the preference
        // carries over between launches within one test.
        PreferenceUtils.putValue("FIRST_INSTALL", true);
        LaunchActivity again = launch();
        Screens.tap(consent(again).getDialog().findViewById(R.id.close));
        assertTrue(again.isFinishing());
        // Declining both finishes the activity and starts nothing, so the queue that the earlier
        // nextStarted call emptied stays empty.
        assertNull(nextStarted());
    }

    @Test
    public void laterLaunch_noConsent_smsLoginAfterTheSplash() {
        PreferenceUtils.putValue("FIRST_INSTALL", false);
        LaunchActivity activity = launch();
        assertNull(consent(activity));
        assertNull(nextStarted());
        // The splash delay runs on the main looper, and nothing is started until two seconds of
        // looper time have passed.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(MobileLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void firstLaunch_phoneTurnedWhileTheConsentShows_theConsentStillAnswers() {
        ActivityController<LaunchActivity> first = Robolectric.buildActivity(LaunchActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        // recreate simulates a configuration change, and the count of exactly one checks that the
        // restored dialog is not shown twice beside a newly added one.
        first.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, first.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PermissionDialogFragment).count());
        Screens.tap(consent(first.get()).getDialog().findViewById(R.id.next_button));
        assertEquals(MobileLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
