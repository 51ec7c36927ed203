/*
 * Turns each received broadcast into an ACTION_WIFI_STATUS event on RxBus, skipping any that
 * ButtonClickGuard.isRapidClick() flags, and exposes an empty Companion holder.
 */
package com.gh.zqzs.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.DefaultConstructorMarker;

import bus.RxBus;
import rxbus.RxBusEvent;

import app.util2.ButtonClickGuard;

public final class NetWorkReceiver extends BroadcastReceiver {

    public static final Companion Companion = new Companion(null);

    @Override
    public void onReceive(Context context, Intent intent) {
        // When the guard reports a rapid repeat, the broadcast is dropped without posting
        // anything.
        if (ButtonClickGuard.isRapidClick()) return;
        RxBus rxBus = RxBus.INSTANCE;
        rxBus.post(RxBusEvent.Action.ACTION_WIFI_STATUS);
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * The marker argument is not used; this constructor only delegates to the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
