/*
 * Describes a rotation item, which Gson fills from the snake_case keys in the annotations. It
 * holds a name, icon, large picture, type, status, brief, link, game id and game data, plus two
 * optional tags, an official score, a display type and a background color. Every constructor ends
 * in the fourteen-argument one. The no-argument form sets every mask bit, giving empty strings,
 * three nulls and a default background color. status, brief, recommendTag and officialScore have
 * no getter here and are read only by equals, hashCode and toString.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.gh.zqzs.data.Tag;
import com.google.gson.annotations.SerializedName;

public final class Rotation {

    @SerializedName("name")
    private final String name;

    public final String getName() {
        return this.name;
    }

    @SerializedName("icon")
    private final String icon;

    public final String getIcon() {
        return this.icon;
    }

    @SerializedName("big_picture")
    private final String bigPicture;

    public final String getBigPicture() {
        return this.bigPicture;
    }

    @SerializedName("type")
    private final String type;

    public final String getType() {
        return this.type;
    }

    @SerializedName("status")
    private final String status;
    @SerializedName("brief")
    private final String brief;
    @SerializedName("link")
    private final String link;

    public final String getLink() {
        return this.link;
    }

    @SerializedName("game_id")
    private final String gameId;

    public final String getGameId() {
        return this.gameId;
    }

    /**
     * Not final, unlike most fields. It may be null, and hashCode then adds 0 for it.
     */
    @SerializedName("game_data")
    private Game gameData;

    public final Game getGameData() {
        return this.gameData;
    }

    @SerializedName("recommend_tag")
    private final Tag recommendTag;
    @SerializedName("peculiarity_tag")
    private final Tag peculiarityTag;

    public final Tag getPeculiarityTag() {
        return this.peculiarityTag;
    }

    @SerializedName("official_score")
    private final String officialScore;
    /**
     * The main constructor does not null-check showType, so hashCode tests it for null even though
     * the mask default is an empty string.
     */
    @SerializedName("show_type")
    private String showType;

    public final String getShowType() {
        return this.showType;
    }
    /**
     * Color string that the no-argument constructor sets to "#4daffd". The main constructor
     * rejects a null for it.
     */
    @SerializedName("background_color")
    private final String backgroundColor;

    public final String getBackgroundColor() {
        return this.backgroundColor;
    }

    /**
     * Ten string parameters are null-checked and throw on null, while game, both tags and showType
     * may be null. The tags are stored by position: tag becomes recommendTag and tag2 becomes
     * peculiarityTag.
     */
    public Rotation(String name, String icon, String bigPicture, String type, String status, String brief, String link, String gameId, Game game, Tag tag, Tag tag2, String officialScore, String showType, String backgroundColor) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(bigPicture, "bigPicture");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(brief, "brief");
        Intrinsics.checkNotNullParameter(link, "link");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(officialScore, "officialScore");
        Intrinsics.checkNotNullParameter(backgroundColor, "backgroundColor");
        this.name = name;
        this.icon = icon;
        this.bigPicture = bigPicture;
        this.type = type;
        this.status = status;
        this.brief = brief;
        this.link = link;
        this.gameId = gameId;
        this.gameData = game;
        this.recommendTag = tag;
        this.peculiarityTag = tag2;
        this.officialScore = officialScore;
        this.showType = showType;
        this.backgroundColor = backgroundColor;
    }

    /**
     * Bit n of i (1, 2, ... 8192) replaces the n-th argument with its default. The ten strings
     * other than backgroundColor get an empty string, game and both tags get null, and
     * backgroundColor gets "#4daffd". For example, i = 8192 alone keeps every argument except the
     * color.
     */
    public Rotation(String name, String icon, String bigPicture, String type, String status, String brief, String link, String gameId, Game game, Tag tag, Tag tag2, String officialScore, String showType, String backgroundColor, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? "" : name, (i & 2) != 0 ? "" : icon, (i & 4) != 0 ? "" : bigPicture, (i & 8) != 0 ? "" : type, (i & 16) != 0 ? "" : status, (i & 32) != 0 ? "" : brief, (i & 64) != 0 ? "" : link, (i & 128) != 0 ? "" : gameId, (i & 256) != 0 ? null : game, (i & 512) != 0 ? null : tag, (i & 1024) != 0 ? null : tag2, (i & 2048) != 0 ? "" : officialScore, (i & 4096) != 0 ? "" : showType, (i & 8192) != 0 ? "#4daffd" : backgroundColor);
    }

    public Rotation() {
        // 16383 is 2^14 - 1, so all fourteen arguments here are replaced by their defaults.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, 16383, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Rotation)) {
            return false;
        }
        Rotation rotation = (Rotation) other;
        // Compares all fourteen fields in declaration order with null-safe Intrinsics.areEqual and
        // returns false at the first mismatch.
        if (!Intrinsics.areEqual(this.name, rotation.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, rotation.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bigPicture, rotation.bigPicture)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, rotation.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, rotation.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.brief, rotation.brief)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, rotation.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameId, rotation.gameId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameData, rotation.gameData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recommendTag, rotation.recommendTag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.peculiarityTag, rotation.peculiarityTag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.officialScore, rotation.officialScore)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.showType, rotation.showType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backgroundColor, rotation.backgroundColor)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds all fourteen fields, multiplying by 31 at each step. The four nullable ones
        // (gameData, both tags and showType) add 0 when null. The rest call hashCode directly on
        // values that the constructor null-checked.
        return (((((((((((((((((((((((((this.name.hashCode() * 31) + this.icon.hashCode()) * 31) + this.bigPicture.hashCode()) * 31) + this.type.hashCode()) * 31) + this.status.hashCode()) * 31) + this.brief.hashCode()) * 31) + this.link.hashCode()) * 31) + this.gameId.hashCode()) * 31) + (this.gameData == null ? 0 : this.gameData.hashCode())) * 31) + (this.recommendTag == null ? 0 : this.recommendTag.hashCode())) * 31) + (this.peculiarityTag == null ? 0 : this.peculiarityTag.hashCode())) * 31) + this.officialScore.hashCode()) * 31) + (this.showType != null ? this.showType.hashCode() : 0)) * 31) + this.backgroundColor.hashCode();
    }

    @Override
    public String toString() {
        // Prints gameData under the label game.
        return "Rotation(name=" + this.name + ", icon=" + this.icon + ", bigPicture=" + this.bigPicture + ", type=" + this.type + ", status=" + this.status + ", brief=" + this.brief + ", link=" + this.link + ", gameId=" + this.gameId + ", game=" + this.gameData + ", recommendTag=" + this.recommendTag + ", peculiarityTag=" + this.peculiarityTag + ", officialScore=" + this.officialScore + ", showType=" + this.showType + ", backgroundColor=" + this.backgroundColor + ')';
    }
}
