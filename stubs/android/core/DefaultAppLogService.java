// Stand-in for the analytics SDK behind applog (its service), which no registry serves: an analytics
// service is not rebuilt, so events are accepted and dropped and no deep link is ever delivered.
package core;

import android.content.Context;

import applog.AppLogConfig;
import applog.AppLogService;
import applog.DeepLinkHandler;

import org.json.JSONObject;

public class DefaultAppLogService implements AppLogService {
    private Context context;
    private AppLogConfig config;

    @Override
    public void sendEvent(String eventType, JSONObject eventData, int flags) {
    }

    @Override
    public String getDeviceId() {
        return config == null || config.deviceId == null ? "" : config.deviceId;
    }

    @Override
    public String getDeepLinkUrl() {
        return null;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void init(Context context, AppLogConfig config) {
        this.context = context.getApplicationContext();
        this.config = config;
    }

    @Override
    public void handleDeepLink(DeepLinkHandler deepLinkHandler) {
    }
}
