/*
 * Static front for one shared AppLogService: the default instance is built when the class loads,
 * init configures it under the class lock, and the static methods forward to it. sendEvent and
 * handleDeepLink don't check the initialized flag.
 */
package applog;

import android.content.Context;
import android.text.TextUtils;

import core.AppLogUtils;
import core.DefaultAppLogService;

import org.json.JSONObject;

public final class AppLog {
    public static final AppLogService instance = createDefaultInstance();
    /**
     * volatile so that reads outside the lock see the update. It is only ever set to true here and
     * is never reset.
     */
    public static volatile boolean initialized = false;

    public static Context getContext() {
        return instance.getContext();
    }

    public static AppLogService getInstance() {
        return instance;
    }

    public static void init(Context context, AppLogConfig config) {
        synchronized (AppLog.class) {
            // The body runs only when checkNotInitialized returns false. The flag is set inside
            // the lock, so concurrent callers see it in order.
            if (!AppLogUtils.checkNotInitialized(initialized, "Default AppLog is initialized, please create another instance by `AppLog.newInstance()`")) {
                initialized = true;
                // setStatsName ignores empty input, so the default is applied through it and
                // sticks only because it is non-empty.
                if (TextUtils.isEmpty(config.getStatsName())) {
                    config.setStatsName("applog_stats");
                }
                instance.init(context, config);
            }
        }
    }

    public static AppLogService createDefaultInstance() {
        return new DefaultAppLogService();
    }

    public static void sendEvent(String eventType, JSONObject eventData, int flags) {
        instance.sendEvent(eventType, eventData, flags);
    }

    public static void handleDeepLink(DeepLinkHandler deepLinkHandler) {
        instance.handleDeepLink(deepLinkHandler);
    }
}
