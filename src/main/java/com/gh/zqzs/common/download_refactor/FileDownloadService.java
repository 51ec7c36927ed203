/*
 * Runs the downloads in a started, unbound service. Each start first registers the service with
 * app.download2.DownloadManager. If the is_foreground extra is set, the service then goes to the
 * foreground, and the DownloadAction found under its class's simple name is handed to
 * app.download3.DownloadManager. stopForegroundService leaves the foreground and onDestroy clears
 * the registration.
 */
package com.gh.zqzs.common.download_refactor;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.download.DownloadDbHelper;
import app.download3.DownloadManager;

/**
 * Runs the downloads. The app starts it with a DownloadAction (see app.download2.DownloadManager
 * dispatchAction); once it runs, that manager hands commands straight to app.download3. Started from the
 * background it goes to the foreground, as is_foreground says, until DownloadManager stops that.
 */
public class FileDownloadService extends Service {

    /**
     * The notification id for startForeground; Android requires it to be non-zero.
     */
    private static final int FOREGROUND_ID = 1001;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Registration happens before the null-intent check, so even an intent-less start leaves
        // the service known to the manager.
        app.download2.DownloadManager.setService(this);
        app.download2.DownloadManager.markServiceBound();
        if (intent == null) {
            // START_NOT_STICKY means the system does not recreate the service with a null intent
            // after killing it.
            return START_NOT_STICKY;
        }
        if (intent.getBooleanExtra("is_foreground", false)) {
            // The notification is whatever DownloadDbHelper.build returns for this service with a
            // null second argument.
            startForeground(FOREGROUND_ID, DownloadDbHelper.build(this, null));
        }
        DownloadAction action = intent.getParcelableExtra(DownloadAction.class.getSimpleName());
        if (action != null) {
            DownloadManager.download(action);
        }
        return START_NOT_STICKY;
    }

    public void stopForegroundService() {
        // Passing true also removes the notification; the service itself keeps running until it is
        // stopped.
        stopForeground(true);
    }

    @Override
    public void onDestroy() {
        app.download2.DownloadManager.resetServiceState();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service start-only: it can be started with an intent but not
        // bound.
        return null;
    }
}
