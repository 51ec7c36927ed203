/*
 * Holds an invite code record that Gson fills from JSON, and exposes only its id through a getter.
 * The full constructor refuses null for each of its four Strings, and hashCode depends on that by
 * hashing them with no guards. The masked and no-argument constructors route their defaults into
 * that full constructor.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class InviteCode {
    @SerializedName("_id")
    private final String id;

    @SerializedName("user_id")
    private final String userId;

    /**
     * Both times are plain ints; they default to 0 through the no-argument constructor, are
     * compared with != in equals and are added directly in hashCode.
     */
    @SerializedName("created_time")
    private final int createdTime;

    @SerializedName("modified_time")
    private final int modifiedTime;

    @SerializedName("creator")
    private final String creator;

    @SerializedName("updater")
    private final String updater;

    public final String getId() {
        return this.id;
    }

    public InviteCode(String id, String userId, int createdTime, int modifiedTime, String creator, String updater) {
        // The labels are the JSON keys, not the parameter names, so a failure message names _id or
        // user_id.
        Intrinsics.checkNotNullParameter(id, "_id");
        Intrinsics.checkNotNullParameter(userId, "user_id");
        Intrinsics.checkNotNullParameter(creator, "creator");
        Intrinsics.checkNotNullParameter(updater, "updater");
        this.id = id;
        this.userId = userId;
        this.createdTime = createdTime;
        this.modifiedTime = modifiedTime;
        this.creator = creator;
        this.updater = updater;
    }

    // Every argument whose bit is set in mask is replaced by its default value.
    public InviteCode(String id, String userId, int createdTime, int modifiedTime, String creator, String updater, int mask, DefaultConstructorMarker marker) {
        // Bit 1 stands for id, up to bit 32 for updater; for example, mask 12 (4 + 8) zeroes both
        // times and keeps the four Strings as passed.
        this((mask & 1) != 0 ? "" : id,
                (mask & 2) != 0 ? "" : userId,
                (mask & 4) != 0 ? 0 : createdTime,
                (mask & 8) != 0 ? 0 : modifiedTime,
                (mask & 16) != 0 ? "" : creator,
                (mask & 32) != 0 ? "" : updater);
    }

    public InviteCode() {
        // 63 sets all six bits, so each null passed here becomes an empty string before the null
        // checks run.
        this(null, null, 0, 0, null, null, 63, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof InviteCode)) {
            return false;
        } else {
            InviteCode that = (InviteCode) o;
            if (!Intrinsics.areEqual(this.id, that.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.userId, that.userId)) {
                return false;
            } else if (this.createdTime != that.createdTime) {
                return false;
            } else if (this.modifiedTime != that.modifiedTime) {
                return false;
            } else if (!Intrinsics.areEqual(this.creator, that.creator)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.updater, that.updater);
            }
        }
    }

    @Override
    public int hashCode() {
        // There are no null guards, because the constructor checks guarantee that all four Strings
        // are set; the two ints are added as their own values.
        int result = this.id.hashCode();
        result = (result * 31 + this.userId.hashCode()) * 31 + this.createdTime;
        result = (result * 31 + this.modifiedTime) * 31 + this.creator.hashCode();
        return result * 31 + this.updater.hashCode();
    }

    @Override
    public String toString() {
        return "InviteCode(_id=" + this.id + ", user_id=" + this.userId + ", created_time=" + this.createdTime + ", modified_time=" + this.modifiedTime + ", creator=" + this.creator + ", updater=" + this.updater + ")";
    }
}
