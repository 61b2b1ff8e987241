/*
 * Process-wide holder set up once from the Application. init stores it, registers the activity
 * tracker, sets the debug flag and initializes MMKV, which EventLogger and UmengAnalytics rely on.
 * Before init, getApplication returns null.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;

import com.tencent.mmkv.MMKV;

public class AppContext {
    /**
     * Stays true until init sets it; UmengAnalytics reads it to enable SDK logging.
     */
    public static boolean debugEnabled = true;
    private static Application application;
    private static final ActivityTracker activityTracker = new ActivityTracker();

    private AppContext() {

    }

    public static void init(Application context, boolean debugEnabled) {
        application = context;
        application.registerActivityLifecycleCallbacks(activityTracker);
        AppContext.debugEnabled = debugEnabled;
        MMKV.initialize(context);
    }

    public static Activity getCurrentActivity() {
        return activityTracker.getTopActivity();
    }

    public static Application getApplication() {
        return application;
    }

    /**
     * Adds an activity directly, for ones created before the tracker was registered.
     */
    public static void trackActivity(Activity activity) {
        activityTracker.addActivity(activity);
    }
}
