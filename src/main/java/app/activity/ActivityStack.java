/*
 * A singleton fed by activity lifecycle callbacks. Create, start and resume all move the activity
 * to the end of the list, and destroy removes it. The last entry is therefore the most recently
 * active live activity. Every list access is synchronized on the instance, and readers get copies
 * or single elements.
 */
package app.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's live activities in the order they were created or last resumed; the last is on top.
 */
public final class ActivityStack {
    private static final ActivityStack instance = new ActivityStack();
    /**
     * Holds no duplicates, because onCreated removes an activity before adding it.
     */
    private final List<Activity> activities = new ArrayList<>();
    /** The same stack under the names Java (INSTANCE) and Kotlin (current()) callers use. */
    public static final ActivityStack INSTANCE = instance;

    public static ActivityStack current() {
        return instance;
    }

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return instance;
    }

    public synchronized void onCreated(Activity activity) {
        // Remove-then-add moves a listed activity to the top. For example, with A then B listed,
        // resuming A leaves B then A.
        activities.remove(activity);
        activities.add(activity);
    }

    public void onStarted(Activity activity) {
        onCreated(activity);
    }

    public void onResumed(Activity activity) {
        onCreated(activity);
    }

    public synchronized void onDestroyed(Activity activity) {
        activities.remove(activity);
    }

    public synchronized Activity currentActivity() {
        // Null when no activity is live.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public Activity getTopActivity() {
        return currentActivity();
    }

    public Activity getTop() {
        return currentActivity();
    }

    public Activity getCurrentActivity() {
        return currentActivity();
    }

    /** The live activities, bottom first (the context names the app they belong to). */
    public synchronized List<Activity> getActivities(android.content.Context context) {
        return new ArrayList<>(activities);
    }

    public synchronized void finishAll() {
        // The loop walks a copy, so changes to the list during the loop can't break the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
