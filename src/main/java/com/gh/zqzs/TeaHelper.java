/*
 * Singleton that reports the channel and, when asked to start, requests an ad status from the
 * server on an IO thread. Only an "on" answer initializes AppLog with the given channel. It then
 * installs a deep-link handler that writes into App's oaid and sends a register and a purchase
 * report. Request errors are dropped.
 */
package com.gh.zqzs;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

import app.channel.TeaProvider;

import app.network2.ApiClient;

import applog.AppLog;
import applog.AppLogConfig;

import app.util2.LogUtils;

import schedulers.RxSchedulers;

import app.util.ChannelUtil;

import app.report.ReportHelper;

@Keep
public final class TeaHelper implements TeaProvider {
    public static final TeaHelper INSTANCE = new TeaHelper();

    private TeaHelper() {
    }

    @Override
    public String getTeaChannel(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String channel = ChannelUtil.getChannel(context);
        Intrinsics.checkNotNullExpressionValue(channel, "getChannel(context)");
        return channel;
    }

    @Override
    @SuppressLint("CheckResult")
    public void initTea(Context context, String channel) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(channel, "channel");
        // The Disposable is discarded, so the request cannot be cancelled once started.
        ApiClient.instance.getAppService().getToutiaoAdStatus()
            .subscribeOn(RxSchedulers.io())
            .subscribe((it) -> {
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(channel, "$channel");
                // Any other value, null included, leaves the logging SDK uninitialized.
                if (Intrinsics.areEqual("on", it)) {
                    initTeaSdk(context, channel);
                }
            }, e -> {
            });
    }

    private void initTeaSdk(Context context, String channel) {
        AppLogConfig in = new AppLogConfig("YOUR_APP_ID", channel);
        in.setConfig(0);
        in.setDomain("YOUR_APP_NAME");
        in.setNativeEnabled(true);
        AppLog.init(context, in);
        AppLog.handleDeepLink((it) -> {
            Intrinsics.checkNotNullParameter(it, "it");
            App.Companion companion = App.Companion;
            String oaid = it.url;
            // A deep link with no URL stores an empty string, since setOaid rejects null.
            if (oaid == null) {
                oaid = "";
            }

            companion.setOaid(oaid);
            LogUtils.info("OAID = " + ((it.url)));
        });
        // Both reports go out with fixed arguments on each successful initialization.
        ReportHelper.reportRegister("wechat", true);
        ReportHelper.reportPurchase("gift", "flower", "008", 1, "wechat", "¥", true, 1);
    }
}
