/*
 * Holds one award entry mapped from JSON keys such as created_time and user_id, with Gson filling
 * the fields by their serialized names. No field is final, but only createdTime and score have
 * getters. Instances come from the full constructor, the masked constructor that swaps chosen
 * arguments for null or 0, or the no-argument one that defaults all of them. equals, hashCode and
 * toString cover the same eleven fields in the same order.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class ActivityAwardRecord {

    @SerializedName("_id")
    private String id;

    @SerializedName("created_time")
    private long createdTime;

    @SerializedName("creator")
    private String creator;

    @SerializedName("festival_type")
    private String festivalType;

    @SerializedName("gid")
    private String gid;

    @SerializedName("modified_time")
    private long modifiedTime;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("score")
    private String score;

    @SerializedName("updater")
    private String updater;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("username")
    private String username;

    public final long getCreatedTime() {
        return createdTime;
    }

    /**
     * Score is kept as the raw string and may be null, so any numeric use has to parse it first.
     */
    public final String getScore() {
        return score;
    }

    /**
     * Assigns all eleven fields with no null checks, so any String argument may be null.
     */
    public ActivityAwardRecord(String id, String userId, String score, String festivalType, String username, String nickname, String gid, long createdTime, long modifiedTime, String creator, String updater) {
        this.id = id;
        this.userId = userId;
        this.score = score;
        this.festivalType = festivalType;
        this.username = username;
        this.nickname = nickname;
        this.gid = gid;
        this.createdTime = createdTime;
        this.modifiedTime = modifiedTime;
        this.creator = creator;
        this.updater = updater;
    }

    // Each bit set in i replaces the matching argument with its default value.
    public ActivityAwardRecord(String str, String str2, String str3, String str4, String str5, String str6, String str7, long j, long j2, String str8, String str9, int i, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bit value 1 defaults the first argument, 2 the second, and so on up to 1024 for the
        // eleventh; Strings fall back to null and the two longs to 0, and the marker is never
        // read. The modifiedTime and updater ternaries test == 0 with swapped branches, which
        // gives the same choice. For example, mask 129 (1 + 128) nulls id and zeroes createdTime
        // and keeps the rest.
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : str3, (i & 8) != 0 ? null : str4, (i & 16) != 0 ? null : str5, (i & 32) != 0 ? null : str6, (i & 64) != 0 ? null : str7, (i & 128) != 0 ? 0 : j, (i & 256) == 0 ? j2 : 0, (i & 512) != 0 ? null : str8, (i & 1024) == 0 ? str9 : null);
    }

    public ActivityAwardRecord() {
        // 2047 has all eleven low bits set, so every field starts as null or 0; Gson can build
        // from this constructor, so keys missing from the JSON keep these values.
        this(null, null, null, null, null, null, null, 0, 0, null, null, 2047, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ActivityAwardRecord)) {
            return false;
        }
        ActivityAwardRecord that = (ActivityAwardRecord) o;
        // areEqual treats two nulls as equal, so records with the same missing fields still match.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(id, that.id)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(userId, that.userId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(score, that.score)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(festivalType, that.festivalType)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(username, that.username)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(nickname, that.nickname)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(gid, that.gid)) {
            return false;
        }
        // The two longs are compared with != directly; every other field goes through the
        // null-aware check.
        if (createdTime != that.createdTime) {
            return false;
        }
        if (modifiedTime != that.modifiedTime) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(creator, that.creator)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(updater, that.updater)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null String adds 0, and each step multiplies by 31 before adding the next field in
        // equals order, so equal records get equal hashes.
        int result = id == null ? 0 : id.hashCode();
        result = result * 31 + (userId == null ? 0 : userId.hashCode());
        result = result * 31 + (score == null ? 0 : score.hashCode());
        result = result * 31 + (festivalType == null ? 0 : festivalType.hashCode());
        result = result * 31 + (username == null ? 0 : username.hashCode());
        result = result * 31 + (nickname == null ? 0 : nickname.hashCode());
        result = result * 31 + (gid == null ? 0 : gid.hashCode());
        result = result * 31 + Long.hashCode(createdTime);
        result = result * 31 + Long.hashCode(modifiedTime);
        result = result * 31 + (creator == null ? 0 : creator.hashCode());
        result = result * 31 + (updater == null ? 0 : updater.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The labels use the JSON key names, such as user_id, not the Java field names.
        return "ActivityAwardRecord(id=" + id + ", user_id=" + userId + ", score=" + score + ", festival_type=" + festivalType
                + ", username=" + username + ", nickname=" + nickname + ", gid=" + gid + ", created_time=" + createdTime
                + ", modified_time=" + modifiedTime + ", creator=" + creator + ", updater=" + updater + ")";
    }
}
