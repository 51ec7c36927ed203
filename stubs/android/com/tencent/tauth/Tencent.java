// Stand-in of the QQ open SDK's entry point (com.tencent.tauth), which no registry serves: QQ can't be reached here, so every share answers the listener with an error and callers take their fallback.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {
    /** The SDK's error code when QQ is not installed or can't be started. */
    public static final int ERROR_QQ_NOT_AVAILABLE = -6;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        // The context is not used here, unlike the SDK's createInstance; the appId only shows up
        // in the error detail.
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        // The SDK opens QQ's share screen; here the listener always gets onError at once on the
        // calling thread, never onComplete or onCancel.
        notAvailable(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        notAvailable(listener);
    }

    private void notAvailable(IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_QQ_NOT_AVAILABLE, "QQ not available", "app " + appId));
        }
    }
}
