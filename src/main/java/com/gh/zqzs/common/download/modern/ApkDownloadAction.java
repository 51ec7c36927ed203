package com.gh.zqzs.common.download.modern;

import com.gh.zqzs.common.download_refactor.DownloadAction;
import com.gh.zqzs.data.Apk;
import com.gh.zqzs.data.PageTrack;

import java.util.ArrayList;

import app.download3.DownloadCommand;

/**
 * A download of a package that is not a game of the catalogue, such as the app's own new version:
 * the task's id is given (uniqueId) instead of being the game's id.
 */
public final class ApkDownloadAction {

    /**
     * The only factory; its constructor is private, so actions are built only through create.
     */
    public static final Factory factory = new Factory();

    private final String gameId;
    private final Apk apk;
    private final String showName;
    private final String versionSuffix;
    private final PageTrack pageTrack;
    private final boolean demoDownload;
    private final boolean update;
    private final boolean autoDownload;
    private final boolean showConsumeDialog;

    private ApkDownloadAction(String gameId, Apk apk, String showName, String versionSuffix, PageTrack pageTrack,
                              boolean demoDownload, boolean update, boolean autoDownload, boolean showConsumeDialog) {
        this.gameId = gameId;
        this.apk = apk;
        this.showName = showName;
        this.versionSuffix = versionSuffix;
        this.pageTrack = pageTrack;
        this.demoDownload = demoDownload;
        this.update = update;
        this.autoDownload = autoDownload;
        this.showConsumeDialog = showConsumeDialog;
    }

    public String getGameId() {
        return gameId;
    }

    public Apk getApk() {
        return apk;
    }

    /**
     * The same download as a service command; the package's game id is the task id.
     */
    public DownloadAction toDownloadAction() {
        // The four flags are listed here in DownloadAction's own order (showConsumeDialog first),
        // which differs from the order this class stores them in. Reordering these arguments would
        // silently swap flags.
        return new DownloadAction(gameId, DownloadCommand.download, apk, showName, versionSuffix, pageTrack,
                showConsumeDialog, demoDownload, update, autoDownload);
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * uniqueId fills both the first and the sixth argument of the Apk below; gameId does not
         * reach the Apk and is kept beside it.
         */
        public ApkDownloadAction create(String gameId, String uniqueId, String url, String name, String cornerMark,
                                        String originalIcon, String packageName, String version, String icon,
                                        String showName, String versionSuffix, String size, boolean demoDownload,
                                        boolean update, boolean autoDownload, boolean showConsumeDialog,
                                        PageTrack pageTrack) {
            // Apk takes no nulls: an absent icon, corner mark, size or dividend type is empty.
            Apk apk = new Apk(uniqueId, packageName, name, version, url, uniqueId, icon, originalIcon == null ? "" : originalIcon,
                    cornerMark == null ? "" : cornerMark, size == null ? "" : size, 0L, 0L, "", new ArrayList<String>());
            // The trailing 0L, 0L, an empty string and an empty list are the same for every
            // package built here.
            return new ApkDownloadAction(gameId, apk, showName, versionSuffix, pageTrack, demoDownload, update,
                    autoDownload, showConsumeDialog);
        }
    }
}
