/*
 * On a broadcast, clears download notifications. It then installs, through ApkInstaller, the
 * DownloadEntity that the intent carries under that class's name.
 */
package com.gh.zqzs.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.download.DownloadDbHelper;

import com.gh.zqzs.common.download.DownloadEntity;

import app.download2.ApkInstaller;

public final class InstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Clearing comes before the null checks, so notifications are cleared even when nothing
        // gets installed.
        DownloadDbHelper.INSTANCE.clearNotifications();
        if (context == null) return;
        if (intent == null) return;
        DownloadEntity downloadEntity = intent.getParcelableExtra(DownloadEntity.class.getName());
        if (downloadEntity == null) return;
        ApkInstaller.INSTANCE.installEntity(downloadEntity);
    }
}
