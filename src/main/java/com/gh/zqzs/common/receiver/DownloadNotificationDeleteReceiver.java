/*
 * Clears download notifications through DownloadDbHelper whenever a broadcast arrives, without
 * reading the intent's contents.
 */
package com.gh.zqzs.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.download.DownloadDbHelper;

public final class DownloadNotificationDeleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        DownloadDbHelper.INSTANCE.clearNotifications();
    }
}
