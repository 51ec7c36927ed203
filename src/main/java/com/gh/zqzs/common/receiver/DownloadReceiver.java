/*
 * Opens the app's page 0 through AppIntents when a broadcast arrives, and tags the visit with a
 * PageTrack naming the download notification bar as its source.
 */
package com.gh.zqzs.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gh.zqzs.data.PageTrack;

import app.util2.AppIntents;

public final class DownloadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Without a context nothing can be opened, so a null context ends here.
        if (context == null) return;
        PageTrack pageTrack = new PageTrack("(下载通知栏)");
        AppIntents.openPage(context, 0, pageTrack);
    }
}
