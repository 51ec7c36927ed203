/*
 * Describes one atlas entry: an image with a link (type, id and name), a title, a display type,
 * text content, and optional card text and game data. Gson fills it from the snake_case keys in
 * the annotations. Every constructor ends in the thirteen-argument one, which throws on a null for
 * any of its ten checked strings, so only cardContent and game may be null. The no-argument
 * constructor sets every mask bit, so an entry built from scratch holds empty strings, weight 0
 * and two nulls. equals and hashCode cover all thirteen fields, so two entries that differ only in
 * weight are unequal.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class Atlas {

    @SerializedName("_id")
    private final String id;

    @SerializedName("atlas_id")
    private String atlasId;

    @SerializedName("image")
    private final String image;

    public final String getImage() {
        return this.image;
    }

    @SerializedName("link_type")
    private final String linkType;

    public final String getLinkType() {
        return this.linkType;
    }

    @SerializedName("link_id")
    private final String linkId;

    public final String getLinkId() {
        return this.linkId;
    }

    @SerializedName("link_name")
    private final String linkName;

    public final String getLinkName() {
        return this.linkName;
    }

    @SerializedName("status")
    private final String status;

    /**
     * Integer read from the "weight" key. It is not final, defaults to 0 and counts in both equals
     * and hashCode.
     */
    @SerializedName("weight")
    private int weight;

    @SerializedName("title")
    private String title;

    public final String getTitle() {
        return this.title;
    }

    @SerializedName("show_type")
    private String showType;

    public final String getShowType() {
        return this.showType;
    }

    @SerializedName("content")
    private final String content;

    public final String getContent() {
        return this.content;
    }

    @SerializedName("card_content")
    private final String cardContent;

    public final String getCardContent() {
        return this.cardContent;
    }

    /**
     * Nested game object. It may be null, and hashCode then adds 0 for it.
     */
    @SerializedName("game_data")
    private final Game gameData;

    public final Game getGameData() {
        return this.gameData;
    }

    /**
     * cardContent and game are the only reference parameters left unchecked, so they are the only
     * fields this constructor can leave null.
     */
    public Atlas(String id, String atlasId, String image, String linkType, String linkId, String linkName, String status, int weight, String title, String showType, String content, String cardContent, Game game) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(atlasId, "atlasId");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(linkType, "linkType");
        Intrinsics.checkNotNullParameter(linkId, "linkId");
        Intrinsics.checkNotNullParameter(linkName, "linkName");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(showType, "showType");
        Intrinsics.checkNotNullParameter(content, "content");
        this.id = id;
        this.atlasId = atlasId;
        this.image = image;
        this.linkType = linkType;
        this.linkId = linkId;
        this.linkName = linkName;
        this.status = status;
        this.weight = weight;
        this.title = title;
        this.showType = showType;
        this.content = content;
        this.cardContent = cardContent;
        this.gameData = game;
    }

    /**
     * Bit n of i (1, 2, 4, ... 4096) replaces the n-th argument with its default: an empty string
     * for the ten strings, 0 for weight, and null for cardContent and game. For example, i = 12 (8
     * + 4) resets only image and linkType and keeps every other argument.
     */
    public Atlas(String id, String atlasId, String image, String linkType, String linkId, String linkName, String status, int weight, String title, String showType, String content, String cardContent, Game game, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? "" : id, (i & 2) != 0 ? "" : atlasId, (i & 4) != 0 ? "" : image, (i & 8) != 0 ? "" : linkType, (i & 16) != 0 ? "" : linkId, (i & 32) != 0 ? "" : linkName, (i & 64) != 0 ? "" : status, (i & 128) != 0 ? 0 : weight, (i & 256) != 0 ? "" : title, (i & 512) != 0 ? "" : showType, (i & 1024) != 0 ? "" : content, (i & 2048) != 0 ? null : cardContent, (i & 4096) != 0 ? null : game);
    }

    public Atlas() {
        // 8191 is 2^13 - 1, so all thirteen low bits are set and every argument passed here is
        // replaced by its default.
        this(null, null, null, null, null, null, null, 0, null, null, null, null, null, 8191, null);
    }

    @Override
    public boolean equals(Object other) {
        // Compares fields in declaration order and returns false at the first mismatch. All fields
        // use null-safe Intrinsics.areEqual except weight, which is a primitive int compared with
        // !=.
        if (this == other) {
            return true;
        }
        if (!(other instanceof Atlas)) {
            return false;
        }
        Atlas atlas = (Atlas) other;
        if (!Intrinsics.areEqual(this.id, atlas.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.atlasId, atlas.atlasId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, atlas.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.linkType, atlas.linkType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.linkId, atlas.linkId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.linkName, atlas.linkName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, atlas.status)) {
            return false;
        }
        if (this.weight != atlas.weight) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, atlas.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.showType, atlas.showType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, atlas.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardContent, atlas.cardContent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameData, atlas.gameData)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds all thirteen fields in declaration order, multiplying by 31 at each step. weight
        // is added as its own int value, and the two nullable fields add 0 when null.
        return (((((((((((((((((((((((this.id.hashCode() * 31) + this.atlasId.hashCode()) * 31) + this.image.hashCode()) * 31) + this.linkType.hashCode()) * 31) + this.linkId.hashCode()) * 31) + this.linkName.hashCode()) * 31) + this.status.hashCode()) * 31) + this.weight) * 31) + this.title.hashCode()) * 31) + this.showType.hashCode()) * 31) + this.content.hashCode()) * 31) + (this.cardContent == null ? 0 : this.cardContent.hashCode())) * 31) + (this.gameData != null ? this.gameData.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints gameData under the label game, so log output uses a different name than both the
        // field and the JSON key.
        return "Atlas(id=" + this.id + ", atlasId=" + this.atlasId + ", image=" + this.image + ", linkType=" + this.linkType + ", linkId=" + this.linkId + ", linkName=" + this.linkName + ", status=" + this.status + ", weight=" + this.weight + ", title=" + this.title + ", showType=" + this.showType + ", content=" + this.content + ", cardContent=" + this.cardContent + ", game=" + this.gameData + ')';
    }
}
