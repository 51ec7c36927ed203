package com.ipaynow.plugin.api;

import android.content.Context;

import com.ipaynow.plugin.manager.cache.MessageCache;
import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;
import com.ipaynow.plugin.view.IpaynowLoading;

/**
 * Stand-in for the ipaynow payment plugin (not rebuilt: a billing service). A payment is answered
 * at once as not paid (respCode "02", the user cancelled).
 */
public class IpaynowPlugin {
    private static final IpaynowPlugin INSTANCE = new IpaynowPlugin();
    private Context context;
    private ReceivePayResult receiver;

    public static IpaynowPlugin getInstance() {
        return INSTANCE;
    }

    public IpaynowPlugin init(Context context) {
        this.context = context;
        MessageCache.getInstance().setInited(true);
        return this;
    }

    /**
     * The loading indicator is ignored in this stub.
     */
    public IpaynowPlugin setCustomLoading(IpaynowLoading loading) {
        return this;
    }

    public IpaynowPlugin setCallResultReceiver(ReceivePayResult receiver) {
        this.receiver = receiver;
        return this;
    }

    /**
     * This stub calls the receiver at once, on the caller's thread, with no payment page and never
     * through onPluginError; the plugin shows its own payment page first.
     */
    public void pay(String payInfo) {
        if (receiver != null) {
            ResponseParams params = new ResponseParams();
            params.respCode = "02";
            params.respMsg = "payment not available";
            receiver.onIpaynowTransResult(params);
        }
    }

    public void onActivityDestroy() {
        context = null;
    }
}
