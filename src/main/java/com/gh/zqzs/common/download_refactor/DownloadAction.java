/*
 * Carries one command to the download service in an Intent, as a Parcelable. The constructor turns
 * a null game id, show name or version suffix into an empty string. The package and the page track
 * may stay null, as they do for commands built by Factory.create. writeToParcel and CREATOR must
 * write and read the fields in exactly the same order.
 */
package com.gh.zqzs.common.download_refactor;

import android.os.Parcel;
import android.os.Parcelable;

import com.gh.zqzs.data.Apk;
import com.gh.zqzs.data.PageTrack;

import app.download3.DownloadCommand;
import app.model.Game;

/**
 * One command for the download service, sent in the service's start intent (keyed by this class's
 * simple name). A download carries the package to fetch; the other commands carry only the id of
 * the game (or of the task) they are about.
 */
public final class DownloadAction implements Parcelable {

    public static final Factory factory = new Factory();

    private final String gameId;
    private final DownloadCommand command;
    private final Apk apk;
    private final String showName;
    private final String versionSuffix;
    private final PageTrack pageTrack;
    private final boolean showConsumeDialog;
    private final boolean demoDownload;
    private final boolean update;
    private final boolean autoDownload;

    public DownloadAction(String gameId, DownloadCommand command, Apk apk, String showName, String versionSuffix,
                          PageTrack pageTrack, boolean showConsumeDialog, boolean demoDownload, boolean update,
                          boolean autoDownload) {
        // Null text fields become empty strings here, so every reader and writeToParcel can rely
        // on non-null values; apk and pageTrack are not defaulted.
        this.gameId = gameId == null ? "" : gameId;
        this.command = command;
        this.apk = apk;
        this.showName = showName == null ? "" : showName;
        this.versionSuffix = versionSuffix == null ? "" : versionSuffix;
        this.pageTrack = pageTrack;
        this.showConsumeDialog = showConsumeDialog;
        this.demoDownload = demoDownload;
        this.update = update;
        this.autoDownload = autoDownload;
    }

    public String getGameId() {
        return gameId;
    }

    public DownloadCommand getCommand() {
        return command;
    }

    public Apk getApk() {
        return apk;
    }

    public String getShowName() {
        return showName;
    }

    public String getVersionSuffix() {
        return versionSuffix;
    }

    public PageTrack getPageTrack() {
        return pageTrack;
    }

    public boolean getShowConsumeDialog() {
        return showConsumeDialog;
    }

    public boolean getDemoDownload() {
        return demoDownload;
    }

    public boolean getUpdate() {
        return update;
    }

    public boolean getAutoDownload() {
        return autoDownload;
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Used for commands other than download: there is no package and no display data, and
         * every flag is false.
         */
        public DownloadAction create(String gameId, DownloadCommand command) {
            return new DownloadAction(gameId, command, null, null, null, null, false, false, false, false);
        }

        /**
         * The game's own id becomes the task id; demo, update and auto-download are always false
         * on this path.
         */
        public DownloadAction createFromGame(Game game, boolean showConsumeDialog, PageTrack pageTrack) {
            return new DownloadAction(game.getId(), DownloadCommand.download, game.getApk(), game.getShowName(),
                    game.getVersionSuffix(), pageTrack, showConsumeDialog, false, false, false);
        }
    }

    @Override
    public int describeContents() {
        // Zero because the action holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(gameId);
        // The command travels as its enum name, so reordering the DownloadCommand constants is
        // harmless, but renaming one breaks reading it back.
        out.writeString(command.name());
        out.writeParcelable(apk, flags);
        out.writeString(showName);
        out.writeString(versionSuffix);
        out.writeParcelable(pageTrack, flags);
        // Booleans travel as 1 or 0 and are read back as "not zero".
        out.writeInt(showConsumeDialog ? 1 : 0);
        out.writeInt(demoDownload ? 1 : 0);
        out.writeInt(update ? 1 : 0);
        out.writeInt(autoDownload ? 1 : 0);
    }

    public static final Creator<DownloadAction> CREATOR = new Creator<DownloadAction>() {
        @Override
        public DownloadAction createFromParcel(Parcel in) {
            // Java evaluates these arguments left to right, so the reads happen in the order
            // writeToParcel wrote the values. The class loaders let readParcelable find the Apk
            // and PageTrack creators.
            return new DownloadAction(in.readString(), DownloadCommand.valueOf(in.readString()),
                    in.readParcelable(Apk.class.getClassLoader()), in.readString(), in.readString(),
                    in.readParcelable(PageTrack.class.getClassLoader()), in.readInt() != 0, in.readInt() != 0,
                    in.readInt() != 0, in.readInt() != 0);
        }

        @Override
        public DownloadAction[] newArray(int size) {
            return new DownloadAction[size];
        }
    };
}
