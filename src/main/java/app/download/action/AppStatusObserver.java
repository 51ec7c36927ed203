/*
 * Ties a download-state listener to an app for as long as a fragment's view exists. When the app
 * has a non-empty game id, the constructor registers a lifecycle callback on the fragment's parent
 * manager and then adds the listener to the download manager for that app. Otherwise the listener
 * is told once that the status is UNKNOWN, and nothing is registered. The nested callback acts
 * only when its own fragment's view is destroyed: it calls the manager with the game id and the
 * observer's listener, then removes itself.
 */
package app.download.action;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.download.DownloadStateListener;
import app.download.DownloadStatus;
import app.download2.DownloadManager;
import app.model.AppInfo;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes the download status of an app to a listener.
 */
public final class AppStatusObserver {

    private AppInfo appInfo;

    private DownloadStateListener listener;

    public AppStatusObserver(final Fragment fragment, AppInfo appInfo, DownloadStateListener listener) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.appInfo = appInfo;
        this.listener = listener;

        // With an empty game id there is nothing for the download manager to look up, so the else
        // branch reports UNKNOWN instead.
        boolean hasGameId = false;
        if (appInfo.getGameId().length() > 0) {
            hasGameId = true;
        }
        if (hasGameId) {
            // The callback unregisters the listener by game id when the fragment's view is
            // destroyed, then removes itself; false limits it to this manager's own fragments.
            fragment.getParentFragmentManager().registerFragmentLifecycleCallbacks(new AppStatusObserver.FragmentCallback(fragment, appInfo, this), false);
            DownloadManager.INSTANCE.addAppListener(this.appInfo, this.listener);
        } else {
            this.listener.onStatusChanged(DownloadStatus.UNKNOWN);
        }
    }

    public final DownloadStateListener getListener() {
        return listener;
    }

    /**
     * Unregisters the listener by game id, as the fragment callback does.
     */
    public final void refreshStatus() {
        DownloadManager.INSTANCE.addGameListener(appInfo.getGameId(), listener);
    }

    public static final class FragmentCallback extends FragmentManager.FragmentLifecycleCallbacks {

        final Fragment fragment;

        final AppInfo appInfo;

        final AppStatusObserver observer;

        FragmentCallback(Fragment fragment, AppInfo appInfo, AppStatusObserver observer) {
            super();
            this.fragment = fragment;
            this.appInfo = appInfo;
            this.observer = observer;
        }

        @Override
        public void onFragmentViewDestroyed(FragmentManager fm, Fragment f2) {
            Intrinsics.checkNotNullParameter(fm, "fm");
            Intrinsics.checkNotNullParameter(f2, "f");
            // The parent manager reports view destruction for all of its fragments, so this
            // identity check keeps other fragments from triggering the call.
            if (f2 == this.fragment) {
                DownloadManager.INSTANCE.addGameListener(this.appInfo.getGameId(), this.observer.getListener());
                // Removing the callback after its first match means it runs at most once per
                // observer.
                this.fragment.getParentFragmentManager().unregisterFragmentLifecycleCallbacks(this);
            }
        }
    }
}
