/*
 * Event types for the download bus. Each event keeps only a Target (game id and name) captured
 * when it is built, never the entity itself, so receivers get no progress or status from it. The
 * open kind classes let a tracker match with instanceof: DownloadStarted also matches Started, and
 * InstallEvent also matches Installing. WaitingWifiEvent extends the base directly, so it matches
 * none of the kinds.
 */
package app.download3;

import com.gh.zqzs.common.download.DownloadEntity;

import app.model.Game;

/**
 * One step of a game's download and install. The trackers read the kinds Started, Paused,
 * Resumed, Progress, Completed, Installing and Installed; the download code posts the named
 * events below, each of them one of those kinds.
 */
public abstract class DownloadEvents {

    /**
     * Holds a Target, not the DownloadEntity, so later changes to the entity do not show through
     * the event.
     */
    private final Target entity;

    /**
     * Package-private, so only classes in app.download3 can extend DownloadEvents.
     */
    DownloadEvents(String gameId, String gameName) {
        this.entity = new Target(gameId, gameName);
    }

    DownloadEvents(DownloadEntity entity) {
        // The game id and show name are read once, at construction.
        this(entity.getGameId(), entity.getGameShowName());
    }

    public final Target getEntity() {
        return entity;
    }

    /**
     * The game an event is about.
     */
    public static final class Target {
        private final String gameId;
        private final String gameName;

        Target(String gameId, String gameName) {
            this.gameId = gameId;
            this.gameName = gameName;
        }

        public String getGameId() {
            return gameId;
        }

        public String getGameName() {
            return gameName;
        }
    }

    /**
     * Kind classes stay open so the named events below can extend them.
     */
    public static class Started extends DownloadEvents {
        public Started(DownloadEntity entity) {
            super(entity);
        }
    }

    public static class Paused extends DownloadEvents {
        public Paused(DownloadEntity entity) {
            super(entity);
        }
    }

    public static class Resumed extends DownloadEvents {
        public Resumed(DownloadEntity entity) {
            super(entity);
        }
    }

    /**
     * Carries no percent, only the game.
     */
    public static class Progress extends DownloadEvents {
        public Progress(DownloadEntity entity) {
            super(entity);
        }
    }

    public static class Completed extends DownloadEvents {
        public Completed(DownloadEntity entity) {
            super(entity);
        }
    }

    public static class Installing extends DownloadEvents {
        public Installing(DownloadEntity entity) {
            super(entity);
        }

        /**
         * Lets InstallStarted be built from an id and a name when no entity exists.
         */
        Installing(String gameId, String gameName) {
            super(gameId, gameName);
        }
    }

    public static class Installed extends DownloadEvents {
        public Installed(DownloadEntity entity) {
            super(entity);
        }
    }

    /**
     * The first active status of a new task.
     */
    public static final class DownloadStarted extends Started {
        public DownloadStarted(DownloadEntity entity) {
            super(entity);
        }
    }

    public static final class PausedEvent extends Paused {
        public PausedEvent(DownloadEntity entity) {
            super(entity);
        }
    }

    /**
     * Belongs to none of the tracked kinds.
     */
    public static final class WaitingWifiEvent extends DownloadEvents {
        public WaitingWifiEvent(DownloadEntity entity) {
            super(entity);
        }
    }

    public static final class DownloadedEvent extends Completed {
        public DownloadedEvent(DownloadEntity entity) {
            super(entity);
        }
    }

    /**
     * Auto-install of a finished download.
     */
    public static final class InstallEvent extends Installing {
        public InstallEvent(DownloadEntity entity) {
            super(entity);
        }
    }

    /**
     * An install that the user started.
     */
    public static final class InstallStarted extends Installing {
        public InstallStarted(String gameId, String gameName) {
            super(gameId, gameName);
        }

        /**
         * Uses the game's name, not a show name, so it may read differently from events built from
         * an entity of the same game.
         */
        public InstallStarted(Game game) {
            super(game.getId(), game.getName());
        }

        public InstallStarted(DownloadEntity entity) {
            super(entity);
        }
    }

    public static final class InstalledEvent extends Installed {
        public InstalledEvent(DownloadEntity entity) {
            super(entity);
        }
    }
}
