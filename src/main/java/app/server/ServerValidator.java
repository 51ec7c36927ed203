/*
 * Checks a string by posting it to the configured server's base URL plus "p/1/r". It is accepted
 * only when the JSON reply has a response value of 1. Empty input counts as valid and sends no
 * request.
 */
package app.server;

import android.content.Context;
import android.text.TextUtils;

import filter.FilterItem;

import org.json.JSONObject;

import net.HttpRequester;
import net.ServerConfig;

public final class ServerValidator {
    private Context context;

    public ServerValidator(Context context) {
        this.context = context;
    }

    public final boolean isValid(String str) {
        // Nothing to check counts as valid
        if (TextUtils.isEmpty(str))
            return true;

        FilterItem.log();

        try {
            String url = ServerConfig.getBaseUrl() + "p/1/r";
            FilterItem.log();
            String result = HttpRequester.post(context, url, str, false, false);
            if (TextUtils.isEmpty(result))
                return false;
            JSONObject obj = new JSONObject(result);
            // A missing or non-integer response field throws, and the catch turns that into false,
            // as it does for any network or parse failure.
            if (obj.getInt("response") == 1)
                return true;
        } catch (Throwable th) {
            ServerConfig.logError();
        }
        return false;
    }
}
