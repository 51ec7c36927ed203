/*
 * Receives a JSON result.
 */
package applog;

import org.json.JSONObject;

public interface ResultCallback {
    void onResult(JSONObject result);
}
