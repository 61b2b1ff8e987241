package duta;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.raldaro.activity.R;
import com.raldaro.activity.activity.LaunchActivity;
import com.raldaro.activity.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.util.PreferenceUtils;
import backend.DutaBackend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Drives the app as a user does: starts activities from the intents the app sends, and reads the screen. */
public final class Screens {
    private Screens() {
    }

    /**
     * Holds the controllers of activities followNext started, so back() can pause and resume them.
     * Entries are never removed, and the map is static across tests in one JVM.
     */
    private static final java.util.Map<Activity, ActivityController<? extends Activity>> started = new java.util.HashMap<>();

    /** Starts the activity the app asked for last (Robolectric records the intents instead of starting them). */
    public static Activity followNext() {
        // getNextStartedActivity consumes the intent. Callers that only wait use
        // peekNextStartedActivity so that this call still finds it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
            started.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The app started again by its user (the first launch's consent given): LaunchActivity, then the main page it opens. */
    public static MainActivity startMain() throws InterruptedException {
        // Set before LaunchActivity starts so that it runs as for a returning user.
        PreferenceUtils.putValue("FIRST_INSTALL", false);
        Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        TestSupport.awaitMain(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return (MainActivity) followNext();
    }

    /** A user logs in on the SMS login page: the number, the code the stand-in sent (read as the user reads the SMS)
     *  and the agreement ticked; returns once the app asks for its next page. */
    public static void smsLogin(Activity login, DutaBackend backend, String phone) throws InterruptedException {
        ((EditText) login.findViewById(R.id.phone_number_edit_text)).setText(phone);
        tap(login.findViewById(R.id.send_verification_code_view));
        // The code exists in the store only once the backend has handled the send-code request.
        TestSupport.awaitMain(() -> backend.store().codeFor(phone) != null);
        ((EditText) login.findViewById(R.id.password_edit_text)).setText(backend.store().codeFor(phone));
        // The agreement box is ticked before submitting.
        tap(login.findViewById(R.id.checkbox));
        tap(login.findViewById(R.id.dtsubmit));
        TestSupport.awaitMain(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    /** The user comes back to an activity followNext started (the screen above it closed): it pauses and resumes. */
    public static void back(Activity activity) {
        // Only activities started through followNext are in the map; any other activity gives a
        // null controller here.
        started.get(activity).pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap; ButterKnife's click listeners take one tap per frame (a static flag), so the frame runs after it. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts a person sees: visible TextViews of the activity and of its showing dialog fragments. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                    collect(((DialogFragment) f).getDialog().getWindow().getDecorView(), texts);
                }
            }
        }
        return texts;
    }

    /** The first TextView under view (itself included) whose text is text, or null. */
    public static TextView withText(View view, String text) {
        // Visibility is not checked, so a hidden TextView can match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        // An INVISIBLE or GONE view hides its whole subtree, so the walk stops here.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are left out of the list.
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Prints the screen and, where the graphics run, saves it as target/screens/NAME.png. */
    public static void show(String name, Activity activity) {
        System.out.println("[screen] " + activity.getClass().getSimpleName() + ": " + texts(activity));
        try {
            View root = activity.getWindow().getDecorView();
            // Before a layout pass the root is 0x0, so the 1080x1920 size the tests lay out at is
            // used instead.
            int width = root.getWidth() > 0 ? root.getWidth() : 1080;
            int height = root.getHeight() > 0 ? root.getHeight() : 1920;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Throwable e) {
            System.out.println("[screen] no picture: " + e);
        }
    }
}
