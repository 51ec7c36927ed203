/*
 * Finds the app's live Activity objects and the class name of the root activity of its task.
 * findActivities reads Android framework internals by reflection: the Application's mLoadedApk,
 * that object's mActivityThread, that thread's mActivities map, and from each map value its
 * activity field. getTopActivityClassName asks ActivityManager for running tasks instead. The
 * class keeps no state and is used through the shared instance.
 */
package app.util2;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.gh.zqzs.App;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ActivityFinder {
    public static final ActivityFinder instance;

    /**
     * Returns whatever it collected before a failure. A missing field, a refused access, or a null
     * value (the Kotlin null checks throw) prints the stack trace and ends the walk, so the list
     * may be empty or partial. If mActivities does not hold a Map, the list comes back empty.
     */
    public final List<Activity> findActivities(Application application) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(application, "application");
        ArrayList<Activity> activities = new ArrayList<>();

        try {
            // Each step reads a private field by name from the runtime class of the previous
            // object, so it depends on the platform's internal field names.
            Class clazz = Application.class;
            Field field = clazz.getDeclaredField("mLoadedApk");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(field, "applicationClass.getDeclaredField(\"mLoadedApk\")");
            field.setAccessible(true);
            Object target = field.get(application);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(target, "mLoadedApkField.get(application)");
            clazz = target.getClass();
            field = (Field) clazz.getDeclaredField("mActivityThread");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(field, "mLoadedApkClass.getDecla\u2026dField(\"mActivityThread\")");
            field.setAccessible(true);
            target = field.get(target);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(target, "mActivityThreadField.get(mLoadedApk)");
            clazz = target.getClass();
            Field activitiesField = (Field) clazz.getDeclaredField("mActivities");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activitiesField, "mActivityThreadClass.get\u2026laredField(\"mActivities\")");
            activitiesField.setAccessible(true);
            target = activitiesField.get(target);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(target, "mActivitiesField.get(mActivityThread)");
            if (target instanceof Map) {
                Iterable entries = (Iterable) ((Map) target).entrySet();
                Iterator iterator = entries.iterator();

                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    Object value = entry.getValue();
                    if (value != null) {
                        clazz = value.getClass();
                    } else {
                        clazz = Activity.class;
                    }

                    Field activityField = clazz.getDeclaredField("activity");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activityField, "activityClientRecordClas\u2026DeclaredField(\"activity\")");
                    activityField.setAccessible(true);
                    // The value read is cast to Activity, so anything else ends the walk with a
                    // ClassCastException that the catch handles.
                    Object activity = activityField.get(value);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "activityField.get(value)");
                    activities.add((Activity) activity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return activities;
    }

    /**
     * 获取本应用任务的根Activity类名
     */
    public final String getTopActivityClassName() {

        Context context = App.Companion.getInstance();
        Object activityManager = context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager instanceof ActivityManager) {
            // Asks for up to 100 tasks, most recent first. Since Android 5.0 this deprecated call
            // returns at most the caller's own tasks.
            List<ActivityManager.RunningTaskInfo> runningTaskInfos =
                    ((ActivityManager) activityManager).getRunningTasks(100);
            for (ActivityManager.RunningTaskInfo taskInfo : runningTaskInfos) {
                // Matches on the package of each task's base activity and returns the first
                // match's class name. The result is therefore the root of the app's most recent
                // task, not the activity on top. It returns null when no task matches or the
                // service is not an ActivityManager.
                if (taskInfo.baseActivity.getPackageName().equals(App.Companion.getInstance().getPackageName())) {
                    return taskInfo.baseActivity.getClassName();
                }
            }
        }

        return null;
    }

    private ActivityFinder() {
    }

    static {
        // Single shared instance, created when the class loads; the constructor is private.
        ActivityFinder finder = new ActivityFinder();
        instance = finder;
    }
}
