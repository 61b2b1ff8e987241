/*
 * Records activities in creation order so the most recently created live one can be looked up.
 * AppContext registers it: activities are added on create and removed on destroy, and the
 * remaining callbacks do nothing.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Static, so every instance shares one list, which holds strong references until
     * onActivityDestroyed.
     */
    private final static List<Activity> activities = new ArrayList<>();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The list allows duplicates: an activity added here and by onActivityCreated appears twice,
     * and one destroy removes only one entry.
     */
    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Returns the last added entry, which may be stopped, since start and resume are ignored.
     * Returns null when the list is empty.
     */
    public Activity getTopActivity() {
        if (!activities.isEmpty()) {
            return activities.get(activities.size() - 1);
        }
        return null;
    }
}
