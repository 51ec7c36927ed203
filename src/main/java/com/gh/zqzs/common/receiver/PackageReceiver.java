/*
 * Relays package added, removed and replaced broadcasts to RxBus, posting the matching
 * ACTION_PACKAGE_* event with the bare package name as its extra. Other actions, a null intent and
 * an intent with no action post nothing.
 */
package com.gh.zqzs.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import bus.RxBus;
import rxbus.RxBusEvent;

public final class PackageReceiver extends BroadcastReceiver {

    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (action == null) return;
        String packageName;
        // The switch compares the action's hashCode first. Each case then checks equals, so a
        // different string that happens to share the hash posts nothing.
        switch (action.hashCode()) {
            case 525384130:
                if (action.equals("android.intent.action.PACKAGE_REMOVED")) {
                    // getDataString returns the URI as text, such as "package:com.example.app"; a
                    // null value fails the check on the next line.
                    packageName = intent.getDataString();
                    Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
                    // The index points just past the first colon. For "package:com.example.app",
                    // indexOf gives 7, so index is 8 and the substring is "com.example.app". With
                    // no colon, indexOf gives -1, index becomes 0 and the whole string is kept.
                    int index = StringsKt.indexOf(packageName, ":", 0, false) + 1;
                    packageName = packageName.substring(index);
                    RxBus.INSTANCE.postWithExtra(RxBusEvent.Action.ACTION_PACKAGE_REMOVED, packageName);
                }
                break;

            case 1544582882:
                if (action.equals("android.intent.action.PACKAGE_ADDED")) {
                    packageName = intent.getDataString();
                    Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
                    int index = StringsKt.indexOf(packageName, ":", 0, false) + 1;
                    packageName = packageName.substring(index);
                    RxBus.INSTANCE.postWithExtra(RxBusEvent.Action.ACTION_PACKAGE_ADDED, packageName);
                }
                break;

            case -810471698:
                if (action.equals("android.intent.action.PACKAGE_REPLACED")) {
                    // Here the name comes from the URI's scheme-specific part, which already
                    // excludes the scheme and its colon, so the strip below finds no colon in a
                    // plain package name.
                    packageName = intent.getData().getSchemeSpecificPart();
                    Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
                    int index = StringsKt.indexOf(packageName, ":", 0, false) + 1;
                    packageName = packageName.substring(index);
                    RxBus.INSTANCE.postWithExtra(RxBusEvent.Action.ACTION_PACKAGE_REPLACED, packageName);
                }
                break;

            default:
                break;
        }
    }
}
