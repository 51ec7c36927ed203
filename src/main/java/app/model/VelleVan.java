/*
 * Holds one record filled by Gson from the keys in the annotations: an id, name, a time value, a
 * game id, creation and modification times, relative time text, subscribe text, a page name and
 * optional game data. relativeTime, subscribe and pageName are the only mutable fields. Each has a
 * setter that throws on null, so callers can update them after parsing. pageName can be set but
 * has no getter here. Because equals and hashCode include these mutable fields, changing one also
 * changes the hash code of an object already held in a hash-based collection.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class VelleVan {
    @SerializedName("_id")
    private final String id;

    public final String getId() {
        return this.id;
    }
    @SerializedName("name")
    private final String name;

    public final String getName() {
        return this.name;
    }
    @SerializedName("time")
    private final long time;

    public final long getTime() {
        return this.time;
    }
    @SerializedName("game_id")
    private final String gameId;

    public final String getGameId() {
        return this.gameId;
    }
    /**
     * createdTime is a long while modifiedTime is a string, and neither has a getter here.
     */
    @SerializedName("created_time")
    private final long createdTime;
    @SerializedName("modified_time")
    private final String modifiedTime;
    @SerializedName("relative_time")
    private String relativeTime;

    public final String getRelativeTime() {
        return this.relativeTime;
    }

    /**
     * "<set-?>" is the parameter name reported when null is passed. The value is rejected before
     * assignment, so relativeTime stays non-null.
     */
    public final void setRelativeTime(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.relativeTime = str;
    }
    @SerializedName("subscribe")
    private String subscribe;

    public final String getSubscribe() {
        return this.subscribe;
    }

    public final void setSubscribe(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.subscribe = str;
    }
    @SerializedName("pageName")
    private String pageName;

    public final void setPageName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.pageName = str;
    }
    @SerializedName("game")
    private final Game game;

    public final Game getGame() {
        return this.game;
    }

    /**
     * Checks seven strings for null. time and createdTime are primitives, and game is the only
     * argument that may be null.
     */
    public VelleVan(String id, String name, long time, String gameId, long createdTime, String modifiedTime, String relativeTime, String subscribe, String pageName, Game game) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(modifiedTime, "modifiedTime");
        Intrinsics.checkNotNullParameter(relativeTime, "relativeTime");
        Intrinsics.checkNotNullParameter(subscribe, "subscribe");
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        this.id = id;
        this.name = name;
        this.time = time;
        this.gameId = gameId;
        this.createdTime = createdTime;
        this.modifiedTime = modifiedTime;
        this.relativeTime = relativeTime;
        this.subscribe = subscribe;
        this.pageName = pageName;
        this.game = game;
    }

    /**
     * Bit n of i (1, 2, ... 512) replaces the n-th argument with its default: 0 for time and
     * createdTime, null for game, and an empty string otherwise. For example, i = 20 (16 + 4)
     * resets only createdTime and time.
     */
    public VelleVan(String id, String name, long time, String gameId, long createdTime, String modifiedTime, String relativeTime, String subscribe, String pageName, Game game, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? "" : id, (i & 2) != 0 ? "" : name, (i & 4) != 0 ? 0L : time, (i & 8) != 0 ? "" : gameId, (i & 16) != 0 ? 0L : createdTime, (i & 32) != 0 ? "" : modifiedTime, (i & 64) != 0 ? "" : relativeTime, (i & 128) != 0 ? "" : subscribe, (i & 256) != 0 ? "" : pageName, (i & 512) != 0 ? null : game);
    }

    public VelleVan() {
        // 1023 is 2^10 - 1, which covers all ten arguments. The int literals 0 are widened to long
        // for time and createdTime.
        this(null, null, 0, null, 0, null, null, null, null, null, 1023, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VelleVan)) {
            return false;
        }
        VelleVan velleVan = (VelleVan) other;
        if (!Intrinsics.areEqual(this.id, velleVan.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, velleVan.name)) {
            return false;
        }
        // The two long fields are compared with !=, and the eight others use null-safe
        // Intrinsics.areEqual.
        if (this.time != velleVan.time) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameId, velleVan.gameId)) {
            return false;
        }
        if (this.createdTime != velleVan.createdTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.modifiedTime, velleVan.modifiedTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.relativeTime, velleVan.relativeTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subscribe, velleVan.subscribe)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pageName, velleVan.pageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.game, velleVan.game)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Long.hashCode is applied to time and createdTime. game is the only field with a null
        // guard, and it adds 0 when null.
        return (((((((((((((((((this.id.hashCode() * 31) + this.name.hashCode()) * 31) + Long.hashCode(this.time)) * 31) + this.gameId.hashCode()) * 31) + Long.hashCode(this.createdTime)) * 31) + this.modifiedTime.hashCode()) * 31) + this.relativeTime.hashCode()) * 31) + this.subscribe.hashCode()) * 31) + this.pageName.hashCode()) * 31) + (this.game == null ? 0 : this.game.hashCode());
    }

    @Override
    public String toString() {
        return "VelleVan(id=" + this.id + ", name=" + this.name + ", time=" + this.time + ", gameId=" + this.gameId + ", createdTime=" + this.createdTime + ", modifiedTime=" + this.modifiedTime + ", relativeTime=" + this.relativeTime + ", subscribe=" + this.subscribe + ", pageName=" + this.pageName + ", game=" + this.game + ')';
    }
}
