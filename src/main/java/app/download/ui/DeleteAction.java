/*
 * Runs when the user confirms a delete in the dialog built by DownloadAdapter.showDeleteDialog. It
 * logs a delete-package tracking event with the entity's display name, then cancels that game's
 * download through DownloadManager, and returns Unit to fit Kotlin's no-argument function type.
 */
package app.download.ui;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.gh.zqzs.common.download.DownloadEntity;

import app.download2.DownloadManager;
import app.util2.EventTracker;

import kotlin.Unit;

final class DeleteAction extends Lambda implements Function0 {
    final DownloadEntity downloadEntity;

    @Override
    public Object invoke() {
        deleteGame();
        return Unit.INSTANCE;
    }

    public final void deleteGame() {
        EventTracker.trackEvent(
            "delete_package_event",
            "游戏",
            this.downloadEntity.getDisplayName()
        );
        DownloadManager.cancel(this.downloadEntity.getGameId(), false, 2, null);
    }

    DeleteAction(DownloadEntity downloadEntity) {
        super(0);
        this.downloadEntity = downloadEntity;
    }
}
