// Stand-in for the Baidu action (ad conversion) SDK, which no registry serves: an ad service is not
// rebuilt, so every call is accepted and nothing is sent.
package com.baidu.mobads.action;

import android.content.Context;

import org.json.JSONObject;

public final class BaiduAction {
    private BaiduAction() {
    }

    public static void setPrintLog(boolean print) {
    }

    public static void init(Context context, long appId, String secretKey) {
    }

    public static void setActivateInterval(Context context, int days) {
    }

    public static void setPrivacyStatus(int status) {
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public static void logAction(String actionType) {
    }

    public static void logAction(String actionType, JSONObject data) {
    }
}
