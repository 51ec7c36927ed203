/*
 * Relays activity lifecycle callbacks to two shared trackers. ActivityStack receives create,
 * start, resume and destroy events, while ForegroundMonitor receives start and stop events. Pause
 * and save-instance-state callbacks are ignored. Null activities are skipped for ActivityStack,
 * but ForegroundMonitor is called before that check and so also sees a null activity.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.activity.ActivityStack;
import appstate.ForegroundMonitor;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Activity nonNullActivity = activity;
        if (nonNullActivity == null) {
            return;
        }
        ActivityStack.getInstance().onCreated(nonNullActivity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == null) {
            return;
        }
        ActivityStack.getInstance().onDestroyed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Activity nonNullActivity = activity;
        if (nonNullActivity == null) {
            return;
        }
        ActivityStack.getInstance().onResumed(nonNullActivity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // ForegroundMonitor is told first, so it sees the start even when activity is null and the
        // stack update below is skipped.
        ForegroundMonitor.INSTANCE.onStarted(activity);
        Activity nonNullActivity = activity;
        if (nonNullActivity == null) {
            return;
        }
        ActivityStack.getInstance().onStarted(nonNullActivity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ForegroundMonitor.INSTANCE.onStopped(activity);
    }
}
