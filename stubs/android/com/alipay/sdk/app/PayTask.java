package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay payment SDK (not rebuilt: a billing service). Every payment comes back
 * unpaid, as if the user had left the payment ("resultStatus" 6001).
 */
public class PayTask {
    public PayTask(Activity activity) {
    }

    /**
     * No payment page opens in this stub; the SDK's payV2 shows its payment page first.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "payment not available");
        result.put("result", "");
        return result;
    }
}
