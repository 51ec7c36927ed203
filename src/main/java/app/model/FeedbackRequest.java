/*
 * Carries one feedback submission as a mutable Gson-mapped object: app version, type, channel,
 * contact, text, log, image list and game details, each bound to a snake_case JSON key. Every
 * String setter, and the primary constructor, rejects null through checkNotNullParameter, so the
 * string fields stay non-null, and only images may be null. The mask constructor substitutes empty
 * strings for flagged arguments, or null for images, and the no-argument constructor calls it with
 * every bit set. hashCode relies on that non-null rule, while equals compares all twelve fields
 * null-safely.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackRequest {

    /**
     * Bound to the zq_version key; setZqVersion and setZqVersion2 both write this field.
     */
    @SerializedName("zq_version")
    private String zqVersion;

    @SerializedName("type")
    private String type;

    @SerializedName("channel")
    private String channel;


    @SerializedName("contact")
    private String contact;

    @SerializedName("content")
    private String content;


    /**
     * No setter writes log or gameId, so they take their value from a constructor.
     */
    @SerializedName("log")
    private String log;

    /**
     * The only field that may be null: the constructors and setImages pass it through unchecked,
     * and hashCode maps a null list to 0.
     */
    @SerializedName("images")
    private List<String> images;

    @SerializedName("game_id")
    private String gameId;

    @SerializedName("game_name")
    private String gameName;

    @SerializedName("game_version")
    private String gameVersion;

    @SerializedName("package_name")
    private String packageName;

    @SerializedName("game_type")
    private String gameType;


    public final void setZqVersion(String value) {
        // checkNotNullParameter throws when value is null, before the assignment runs, so the old
        // value stays in place.
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.zqVersion = value;
    }

    public final void setType(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.type = value;
    }

    public final void setChannel(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.channel = value;
    }

    public final void setContact(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.contact = value;
    }

    public final void setContent(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.content = value;
    }

    public final void setGameType(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.gameType = value;
    }

    public final void setGameVersion(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.gameVersion = value;
    }

    /**
     * Unlike the other setters, this one accepts null and stores the caller's list reference as
     * given, so later changes to that list show here.
     */
    public final void setImages(List<String> value) {
        this.images = value;
    }


    public final void setGameName(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.gameName = value;
    }

    public final void setPackageName(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.packageName = value;
    }

    /**
     * Writes the same type field as setType, with the same null check.
     */
    public final void setType2(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.type = value;
    }

    /**
     * Writes the same zqVersion field as setZqVersion, with the same null check.
     */
    public final void setZqVersion2(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.zqVersion = value;
    }

    /**
     * Checks every parameter except images before assigning anything, so a null string stops
     * construction before any field is set. The names passed to the checks are the JSON keys, not
     * the Java parameter names.
     */
    public FeedbackRequest(String zqVersion, String type, String channel, String contact, String content, String log, List<String> images, String gameId, String gameName, String gameVersion, String packageName, String gameType) {
        Intrinsics.checkNotNullParameter(zqVersion, "zq_version");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(contact, "contact");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(log, "log");
        Intrinsics.checkNotNullParameter(gameId, "game_id");
        Intrinsics.checkNotNullParameter(gameName, "game_name");
        Intrinsics.checkNotNullParameter(gameVersion, "game_version");
        Intrinsics.checkNotNullParameter(packageName, "package_name");
        Intrinsics.checkNotNullParameter(gameType, "game_type");
        this.zqVersion = zqVersion;
        this.type = type;
        this.channel = channel;
        this.contact = contact;
        this.content = content;
        this.log = log;
        this.images = images;
        this.gameId = gameId;
        this.gameName = gameName;
        this.gameVersion = gameVersion;
        this.packageName = packageName;
        this.gameType = gameType;
    }

    // Replaces the arguments whose bits are set in mask with their default values.
    public FeedbackRequest(String zqVersion, String type, String channel, String contact, String content, String log, List images, String gameId, String gameName, String gameVersion, String packageName, String gameType, int mask, DefaultConstructorMarker marker) {
        // Each bit matches one parameter in declaration order, from 1 for zqVersion up to 2048 for
        // gameType. For example, with mask 64 images becomes null and the other eleven arguments
        // pass through unchanged, so they must still be non-null.
        this((mask & 1) != 0 ? "" : zqVersion,
                (mask & 2) != 0 ? "" : type,
                (mask & 4) != 0 ? "" : channel,
                (mask & 8) != 0 ? "" : contact,
                (mask & 16) != 0 ? "" : content,
                (mask & 32) != 0 ? "" : log,
                (mask & 64) != 0 ? null : images,
                (mask & 128) != 0 ? "" : gameId,
                (mask & 256) != 0 ? "" : gameName,
                (mask & 512) != 0 ? "" : gameVersion,
                (mask & 1024) != 0 ? "" : packageName,
                (mask & 2048) != 0 ? "" : gameType);
    }

    public FeedbackRequest() {
        // 4095 is binary 111111111111, which sets all twelve bits, so every string becomes "" and
        // images becomes null; the nulls passed here are all replaced.
        this(null, null, null, null, null, null, null, null, null, null, null, null, 4095, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof FeedbackRequest)) {
            return false;
        } else {
            FeedbackRequest other = (FeedbackRequest)o;
            if (!Intrinsics.areEqual(this.zqVersion, other.zqVersion)) {
                return false;
            } else if (!Intrinsics.areEqual(this.type, other.type)) {
                return false;
            } else if (!Intrinsics.areEqual(this.channel, other.channel)) {
                return false;
            } else if (!Intrinsics.areEqual(this.contact, other.contact)) {
                return false;
            } else if (!Intrinsics.areEqual(this.content, other.content)) {
                return false;
            } else if (!Intrinsics.areEqual(this.log, other.log)) {
                return false;
            } else if (!Intrinsics.areEqual(this.images, other.images)) {
                return false;
            } else if (!Intrinsics.areEqual(this.gameId, other.gameId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.gameName, other.gameName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.gameVersion, other.gameVersion)) {
                return false;
            } else if (!Intrinsics.areEqual(this.packageName, other.packageName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.gameType, other.gameType)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals with the multiply-by-31 step, and int
        // overflow wraps silently. Only images is null-guarded; the other fields rely on the
        // constructor checks. A default instance hashes to 0, because each "" and the null list
        // contribute 0.
        return ((((((((((this.zqVersion.hashCode() * 31 + this.type.hashCode()) * 31 + this.channel.hashCode()) * 31 + this.contact.hashCode()) * 31 + this.content.hashCode()) * 31 + this.log.hashCode()) * 31 + (this.images == null ? 0 : this.images.hashCode())) * 31 + this.gameId.hashCode()) * 31 + this.gameName.hashCode()) * 31 + this.gameVersion.hashCode()) * 31 + this.packageName.hashCode()) * 31 + this.gameType.hashCode();
    }

    @Override
    public String toString() {
        // The output is labelled Suggestion and prints the JSON key names rather than the field
        // names.
        return "Suggestion(zq_version=" + this.zqVersion + ", type=" + this.type + ", channel=" + this.channel + ", contact=" + this.contact + ", content=" + this.content + ", log=" + this.log + ", images=" + this.images + ", game_id=" + this.gameId + ", game_name=" + this.gameName + ", game_version=" + this.gameVersion + ", package_name=" + this.packageName + ", game_type=" + this.gameType + ')';
    }
}
