// Stand-in for the analytics SDK's game-event helper (no registry serves the SDK): hands each event to applog.AppLog.
package app.report;

import org.json.JSONException;
import org.json.JSONObject;

import applog.AppLog;

public final class ReportHelper {
    private ReportHelper() {
    }

    public static void reportRegister(String method, boolean success) {
        send("register", "method", method, "is_success", success ? "yes" : "no");
    }

    public static void reportPurchase(String contentType, String contentName, String contentId, int contentNumber,
                                      String paymentChannel, String currency, boolean success, int currencyAmount) {
        send("purchase", "content_type", contentType, "content_name", contentName, "content_id", contentId,
                "content_num", String.valueOf(contentNumber), "payment_channel", paymentChannel, "currency", currency,
                "is_success", success ? "yes" : "no", "currency_amount", String.valueOf(currencyAmount));
    }

    private static void send(String event, String... kv) {
        JSONObject params = new JSONObject();
        try {
            for (int i = 0; i + 1 < kv.length; i += 2) {
                params.put(kv[i], kv[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLog.sendEvent(event, params, 0);
    }
}
