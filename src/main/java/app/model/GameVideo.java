/*
 * Describes a game video record that Gson maps from JSON: its ids, names, title, poster, url,
 * format and status strings, its sizes and times as plain ints, and a paused flag. Three setters
 * let gameId, gameName and paused change after parsing. Because equals and hashCode read those
 * fields too, changing them changes equality and the hash, so an instance must not be altered
 * while it is a key in a hash-based collection. Equality, hashing and toString all walk the twenty
 * fields in declaration order.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GameVideo {
    /**
     * The JSON key carries a leading underscore, so the field name and the key differ.
     */
    @SerializedName(value = "_id")
    private String id;
    @SerializedName(value = "game_id")
    private String gameId;
    @SerializedName(value = "game_name")
    private String gameName;
    @SerializedName(value = "title")
    private String title;
    @SerializedName(value = "upload_time")
    private int uploadTime;
    @SerializedName(value = "format")
    private String format;
    @SerializedName(value = "gh_id")
    private String ghId;
    @SerializedName(value = "gh_game_name")
    private String ghGameName;
    @SerializedName(value = "gh_video_id")
    private String ghVideoId;
    @SerializedName(value = "poster")
    private String poster;
    @SerializedName(value = "size")
    private int size;
    @SerializedName(value = "url")
    private String url;
    @SerializedName(value = "length")
    private int length;
    @SerializedName(value = "upload_type")
    private String uploadType;
    @SerializedName(value = "status")
    private String status;
    @SerializedName(value = "created_time")
    private int createdTime;
    @SerializedName(value = "modified_time")
    private int modifiedTime;
    @SerializedName(value = "creator")
    private String creator;
    @SerializedName(value = "updater")
    private String updater;
    /**
     * The JSON key is "isPause" while the field is paused, and toString prints the key name.
     */
    @SerializedName(value = "isPause")
    private boolean paused;

    /**
     * Arguments follow the field declaration order, which equals, hashCode and toString also
     * follow, so adding a field means updating all four in the same position.
     */
    public GameVideo(String id, String gameId, String gameName, String title, int uploadTime, String format, String ghId, String ghGameName, String ghVideoId, String poster, int size, String url, int length, String uploadType, String status, int createdTime, int modifiedTime, String creator, String updater, boolean paused) {
        this.id = id;
        this.gameId = gameId;
        this.gameName = gameName;
        this.title = title;
        this.uploadTime = uploadTime;
        this.format = format;
        this.ghId = ghId;
        this.ghGameName = ghGameName;
        this.ghVideoId = ghVideoId;
        this.poster = poster;
        this.size = size;
        this.url = url;
        this.length = length;
        this.uploadType = uploadType;
        this.status = status;
        this.createdTime = createdTime;
        this.modifiedTime = modifiedTime;
        this.creator = creator;
        this.updater = updater;
        this.paused = paused;
    }

    public final String getGameId() {
        return gameId;
    }

    public final String getGameName() {
        return gameName;
    }

    public final String getId() {
        return id;
    }

    public final int getLength() {
        return length;
    }

    public final String getPoster() {
        return poster;
    }

    public final int getSize() {
        return size;
    }

    public final String getTitle() {
        return title;
    }

    public final String getUrl() {
        return url;
    }

    public final boolean isPaused() {
        return paused;
    }

    /**
     * gameId takes part in equals and hashCode, so setting it changes both results for this
     * instance.
     */
    public final void setGameId(String needDownloadGameId) {
        this.gameId = needDownloadGameId;
    }

    public final void setGameName(String needDownloadGameName) {
        this.gameName = needDownloadGameName;
    }

    /**
     * The flag feeds hashCode as 1 or 0, so toggling it changes the hash by one at the last step.
     */
    public final void setPaused(boolean needDownloadIsPaused) {
        this.paused = needDownloadIsPaused;
    }

    /**
     * Every reference starts null, every number 0 and paused false. Gson then fills only the keys
     * present in the JSON, so any absent string stays null.
     */
    public GameVideo() {
        this(null, null, null, null, 0, null, null, null, null, null, 0, null, 0, null, null, 0, 0, null, null, false);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GameVideo)) {
            return false;
        }
        GameVideo other = (GameVideo) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. The comparison
        // returns false at the first field that differs, in declaration order.
        if (!Intrinsics.areEqual(id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(gameId, other.gameId)) {
            return false;
        }
        if (!Intrinsics.areEqual(gameName, other.gameName)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (uploadTime != other.uploadTime) {
            return false;
        }
        if (!Intrinsics.areEqual(format, other.format)) {
            return false;
        }
        if (!Intrinsics.areEqual(ghId, other.ghId)) {
            return false;
        }
        if (!Intrinsics.areEqual(ghGameName, other.ghGameName)) {
            return false;
        }
        if (!Intrinsics.areEqual(ghVideoId, other.ghVideoId)) {
            return false;
        }
        if (!Intrinsics.areEqual(poster, other.poster)) {
            return false;
        }
        if (size != other.size) {
            return false;
        }
        if (!Intrinsics.areEqual(url, other.url)) {
            return false;
        }
        if (length != other.length) {
            return false;
        }
        if (!Intrinsics.areEqual(uploadType, other.uploadType)) {
            return false;
        }
        if (!Intrinsics.areEqual(status, other.status)) {
            return false;
        }
        if (createdTime != other.createdTime) {
            return false;
        }
        if (modifiedTime != other.modifiedTime) {
            return false;
        }
        if (!Intrinsics.areEqual(creator, other.creator)) {
            return false;
        }
        if (!Intrinsics.areEqual(updater, other.updater)) {
            return false;
        }
        if (paused != other.paused) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running total by 31 and adds the next field. A null string
        // counts as 0, an int field is added as it is, and paused adds 1 or 0 at the end. Int
        // arithmetic may wrap, which still yields a valid hash.
        String id = this.id;
        int idHash = (id == null ? 0 : id.hashCode()) * 31;
        String gameId = this.gameId;
        int gameIdHash = (idHash + (gameId == null ? 0 : gameId.hashCode())) * 31;
        String gameName = this.gameName;
        int gameNameHash = (gameIdHash + (gameName == null ? 0 : gameName.hashCode())) * 31;
        String title = this.title;
        // uploadTime is folded in right after title, keeping declaration order. For the
        // no-argument instance every part is 0, so the whole hash is 0, and setting only paused to
        // true gives 1.
        int titleHash = (((gameNameHash + (title == null ? 0 : title.hashCode())) * 31)
                + uploadTime) * 31;
        String format = this.format;
        int formatHash = (titleHash + (format == null ? 0 : format.hashCode())) * 31;
        String ghId = this.ghId;
        int ghIdHash = (formatHash + (ghId == null ? 0 : ghId.hashCode())) * 31;
        String ghGameName = this.ghGameName;
        int ghGameNameHash = (ghIdHash + (ghGameName == null ? 0 : ghGameName.hashCode())) * 31;
        String ghVideoId = this.ghVideoId;
        int ghVideoIdHash = (ghGameNameHash + (ghVideoId == null ? 0 : ghVideoId.hashCode())) * 31;
        String poster = this.poster;
        int posterHash = (((ghVideoIdHash + (poster == null ? 0 : poster.hashCode())) * 31)
                + size) * 31;
        String url = this.url;
        int urlHash = (((posterHash + (url == null ? 0 : url.hashCode())) * 31)
                + length) * 31;
        String uploadType = this.uploadType;
        int uploadTypeHash = (urlHash + (uploadType == null ? 0 : uploadType.hashCode())) * 31;
        String status = this.status;
        int statusHash = (((uploadTypeHash + (status == null ? 0 : status.hashCode())) * 31)
                + createdTime) * 31;
        int modifiedTime = this.modifiedTime;
        // The local copy shadows the field. Like the other int fields, its value is added
        // directly.
        int modifiedTimeHash = (statusHash + modifiedTime) * 31;
        String creator = this.creator;
        int creatorHash = (modifiedTimeHash + (creator == null ? 0 : creator.hashCode())) * 31;
        String updater = this.updater;
        int updaterHash = (creatorHash + (updater != null ? updater.hashCode() : 0)) * 31;
        boolean paused = this.paused;
        return updaterHash + (paused ? 1 : 0);
    }

    @Override
    public String toString() {
        // Labels use the JSON key names, such as game_id and isPause, rather than the field names.
        return "GameVideo(id=" + id + ", game_id=" + gameId + ", game_name=" + gameName + ", title=" + title + ", upload_time=" + uploadTime + ", format=" + format + ", gh_id=" + ghId + ", gh_game_name=" + ghGameName + ", gh_video_id=" + ghVideoId + ", poster=" + poster + ", size=" + size + ", url=" + url + ", length=" + length + ", upload_type=" + uploadType + ", status=" + status + ", created_time=" + createdTime + ", modified_time=" + modifiedTime + ", creator=" + creator + ", updater=" + updater + ", isPause=" + paused + ")";
    }
}
