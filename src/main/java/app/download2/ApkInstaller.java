/*
 * Starts installation of a downloaded APK through PackageUtils.installApk, and posts a
 * DownloadEvents.InstallStarted event on EventBus just before each hand-off. installGameAsync
 * moves work to the app's IO executor. There, installGame finds the game's entry in
 * DownloadManager, checks the file, and either installs it or cancels the download. installEntity
 * builds the same ".apk" path straight from an entity and skips the check. installApkFile and
 * install use the caller's path exactly as given.
 */
package app.download2;

import kotlin.jvm.internal.Intrinsics;

import com.gh.zqzs.App;
import com.gh.zqzs.common.download.DownloadEntity;

import app.download3.DownloadEvents;
import app.download3.EventBus;

import java.util.Iterator;

import app.util2.PackageUtils;
import app.util2.ToastUtils;

import app.model.Game;

import app.util2.FileUtils;

public final class ApkInstaller {

    public static final ApkInstaller instance = new ApkInstaller();

    /**
     * Second name for the same single object; the private constructor means no other instance
     * exists.
     */
    public static final ApkInstaller INSTANCE = instance;

    private ApkInstaller() {}

    /**
     * No suffix is added and no corruption check is made, so apkFilePath must already point at the
     * final file.
     */
    public final void installApkFile(String gameId, String gameName, String apkFilePath) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(gameName, "gameName");
        Intrinsics.checkNotNullParameter(apkFilePath, "apkFilePath");
        EventBus.INSTANCE.post(new DownloadEvents.InstallStarted(gameId, gameName));
        PackageUtils.installApk(App.Companion.getInstance(), apkFilePath);
    }

    // Looks up the downloaded file of the game off the main thread, then installs it.
    public final void installGameAsync(Game game) {
        Intrinsics.checkNotNullParameter(game, "game");
        App.Companion.getInstance().getAppExecutors().getIoExecutor().execute(() -> installGame(game));
    }

    /**
     * The first entity whose game id equals the game's id wins. Its directory and file name are
     * joined with no separator added.
     */
    private static final void installGame(Game game) {
        Intrinsics.checkNotNullParameter(game, "$game");
        // An empty path marks "no matching download found".
        String filePath = "";
        Iterator<DownloadEntity> iterator = DownloadManager.INSTANCE.getEntities().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            DownloadEntity entity = iterator.next();
            if (Intrinsics.areEqual(entity.getGameId(), game.getId())) {
                String dirPath = entity.getDirPath();
                String fileName = entity.getFileName();
                filePath = dirPath + fileName;
                break;
            }
        }
        // With no matching entity the method ends silently: no event, no toast and no install.
        if (filePath.length() == 0) {
            return;
        }

        // A finished download is stored under its name plus ".apk".
        boolean corrupted = FileUtils.isCorrupted(filePath + ".apk");
        if (corrupted) {
            ToastUtils.showToast("\u89e3\u6790\u5305\u51fa\u9519\uff08\u53ef\u80fd\u88ab\u8bef\u5220\u4e86\uff09\uff0c\u8bf7\u91cd\u65b0\u4e0b\u8f7d");

            // Removes the game's download entry after a corrupted file, so the game no longer
            // shows as downloaded.
            DownloadManager.cancelByGameId(game.getId(), false, 2, null);

            return;
        }

        // The event is posted only after the file has passed the corruption check.
        EventBus.INSTANCE.post(new DownloadEvents.InstallStarted(game));

        PackageUtils.installApk(App.Companion.getInstance(), filePath + ".apk");

    }

    public final void installEntity(DownloadEntity downloadEntity) {
        Intrinsics.checkNotNullParameter(downloadEntity, "downloadEntity");

        // Same path rule as installGame, e.g. dir "/d/" and name "g1" give "/d/g1.apk", but this
        // path is not checked for corruption.
        String apkPath = downloadEntity.getDirPath() + downloadEntity.getFileName() + ".apk";

        EventBus.INSTANCE.post(new DownloadEvents.InstallStarted(downloadEntity));

        PackageUtils.installApk(App.Companion.getInstance(), apkPath);

    }

    public final void install(String gameId, String gameName, String apkFilePath) {
        installApkFile(gameId, gameName, apkFilePath);
    }
}
