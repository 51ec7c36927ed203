/*
 * Gets a JSON payload callback and a start notification.
 */
package applog;

import org.json.JSONObject;

public interface LifecycleListener {
    void onPayload(JSONObject payload);

    void onStart();
}
