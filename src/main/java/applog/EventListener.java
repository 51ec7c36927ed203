/*
 * Notified with an event name and its JSON parameters.
 */
package applog;

import org.json.JSONObject;

public interface EventListener {
    void onEvent(String event, JSONObject params);
}
