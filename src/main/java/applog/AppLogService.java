/*
 * Contract the AppLog facade delegates to: init, event sending, deep links, device id and context.
 */
package applog;

import android.content.Context;

import org.json.JSONObject;

public interface AppLogService {

    void sendEvent(String eventType, JSONObject eventData, int flags);

    String getDeviceId();
    String getDeepLinkUrl();

    Context getContext();

    void init(Context context, AppLogConfig config);

    void handleDeepLink(DeepLinkHandler deepLinkHandler);
}
