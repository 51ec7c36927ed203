/*
 * Reporting contract for events, errors, actions, page views and sessions. Session reporting may
 * throw JSONException while it builds its payload.
 */
package applog;

import org.json.JSONException;
import org.json.JSONObject;

public interface EventReporter {
    void reportEvent(boolean flag, JSONObject data);

    void reportError(String tag, String message);

    void reportAction(String category, String action, String label);

    void reportPageView(boolean flag, JSONObject data);

    void reportSession(boolean flag, String first, String second, String third, String fourth, String fifth, String sixth) throws JSONException;
}
