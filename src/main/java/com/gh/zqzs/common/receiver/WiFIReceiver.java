/*
 * Posts ACTION_WIFI_STATUS on RxBus when a Wi-Fi state-change broadcast reports a DISCONNECTED
 * NetworkInfo state; connected or other states post nothing.
 */
package com.gh.zqzs.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;

import kotlin.text.StringsKt;

import bus.RxBus;
import rxbus.RxBusEvent;

/**
 * 信号链接状态广播
 */

public final class WiFIReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // ignoreCase is false, so the action must match exactly, case included; a null intent
        // fails this test.
        if (StringsKt.equals(intent == null ? null : intent.getAction(),
                "android.net.wifi.STATE_CHANGE", false)) {
            // The state is read from the "networkInfo" extra; a broadcast without that extra is
            // ignored.
            NetworkInfo networkInfo = intent == null ? null : (NetworkInfo) intent.getParcelableExtra("networkInfo");
            if (networkInfo == null) return;
            NetworkInfo.State state = networkInfo.getState();
            if (state.equals(NetworkInfo.State.DISCONNECTED)) {
                RxBus rxBus = RxBus.INSTANCE;
                rxBus.post(RxBusEvent.Action.ACTION_WIFI_STATUS);
            }
        }
    }
}
