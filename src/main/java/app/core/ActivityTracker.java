/*
 * Follows activity lifecycles to know which screen is in front. Created activities are appended to
 * a list in start order and removed on destroy, while the last resumed one is remembered
 * separately. Callers that need an activity for a dialog or an intent use getCurrentActivity,
 * which falls back to the newest live activity when none is remembered. register must be called
 * once on the Application before any of this is filled.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's live activities in start order; registered on the Application.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    private static final ActivityTracker instance = new ActivityTracker();

    private final List<Activity> activities = new ArrayList<>();
    private Activity currentActivity;

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return instance;
    }

    /**
     * Called once by the application to start tracking.
     */
    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * The activity in front (resumed last), or the top live one.
     */
    public synchronized Activity getCurrentActivity() {
        if (currentActivity != null) {
            return currentActivity;
        }
        // currentActivity is cleared only on destroy, not on pause, so a paused activity still
        // counts as current.
        return getTopActivity();
    }

    /**
     * The most recently created activity still alive.
     */
    public synchronized Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void finishAll() {
        List<Activity> copy;
        synchronized (this) {
            // Copies the list under the lock, because finishing activities can lead to
            // onActivityDestroyed removing entries while the loop runs.
            copy = new ArrayList<>(activities);
        }
        for (Activity activity : copy) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Removing first keeps each activity in the list only once, even if it is created again.
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public synchronized void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
