package app.network2;

import okhttp3.d0_2;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonObserver extends ErrorHandlingCallback<d0_2> {
    public abstract void handleJson(JSONObject json) throws JSONException;

    @Override
    public void handleData(d0_2 data) {
        // Any read, parse or handler failure ends the call quietly, with nothing reported or
        // rethrown.
        try {
            String string = data.l0();
            JSONObject jsonObject = new JSONObject(string);
            handleJson(jsonObject);
        } catch (Exception e) {
            return;
        }
    }
}
