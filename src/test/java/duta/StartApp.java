package duta;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.LaunchActivity;
import com.raldaro.activity.activity.MainActivity;
import com.raldaro.activity.fragment.PermissionDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.DutaBackend;

/**
 * The README's start command (not part of `mvn test`): starts the app from LaunchActivity under Robolectric against
 * the backend stand-in, goes where a user goes, and prints each screen it reaches (PNGs in target/screens).
 * First run: privacy consent, SMS login with -Dduta.phone (the code is read from the stand-in, as a user reads the
 * SMS), the profile page of a new user. Then a user with a complete profile starts the app: MainActivity and each tab.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        DutaBackend backend = TestSupport.startBackend();
        TestSupport.freshInstall();
        String phone = System.getProperty("duta.phone", "13800000000");

        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        Screens.show("1-launch", launch);
        // LaunchActivity shows the consent dialog as a fragment, so it is found by type; if it is
        // absent nothing is tapped and followNext goes on from the launch screen.
        for (Fragment f : launch.getSupportFragmentManager().getFragments()) {
            if (f instanceof PermissionDialogFragment) {
                Screens.tap(((DialogFragment) f).getDialog().findViewById(R.id.next_button));
            }
        }
        // Tapping next starts the login activity; followNext picks up that started activity.
        Activity login = Screens.followNext();
        Screens.show("2-login", login);
        Screens.smsLogin(login, backend, phone);
        Screens.show("3-after-login", Screens.followNext());

        // A second fresh install, so the first user's session and preferences do not carry over
        // into the complete-profile run.
        TestSupport.freshInstall();
        TestSupport.logInCompleteUser(backend, "13800000001", 1);
        MainActivity main = Screens.startMain();
        // Runs the main looper one second ahead so delayed work posted at start has run before the
        // tabs are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            // Each selected tab gets the same one-second idle so its content has loaded before the
            // screenshot.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Screens.show("4-main-tab" + i, main);
        }
        backend.stop();
    }
}
