/*
 * Callback base that turns a response body into a JSONObject and passes it to handleJson, which
 * subclasses implement.
 */
package app.network2;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonObserver extends ErrorHandlingCallback<ResponseBody> {
    public abstract void handleJson(JSONObject json) throws JSONException;

    @Override
    public void handleData(ResponseBody data) {
        try {
            // string() consumes the body, so it can be read only once; any exception from reading,
            // parsing or handleJson is caught and the method returns.
            handleJson(new JSONObject(data.string()));
        } catch (Exception e) {
            return;
        }
    }
}
