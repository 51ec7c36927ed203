/*
 * Describes one user in a follower list, parsed by Gson from user_id, icon, nickname, introduction
 * and is_follow. The main constructor requires the four strings to be non-null. The no-arg
 * constructor passes mask 31, so every string starts as "" and isFollow starts as false. isFollow
 * is the only mutable field, changed through setFollow, and it takes part in equals and hashCode
 * along with the four strings.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Fans {

    @SerializedName("icon")
    private final String icon;
    @SerializedName("introduction")
    private final String introduction;

    @SerializedName("is_follow")
    private boolean isFollow;
    @SerializedName("nickname")
    private final String nickname;
    @SerializedName("user_id")
    private final String userId;

    public final String getIcon() {
        return this.icon;
    }

    public final String getIntroduction() {
        return this.introduction;
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final boolean isFollow() {
        return this.isFollow;
    }

    /**
     * Because isFollow feeds hashCode, changing it on an instance already stored in a hash-based
     * set or map leaves that instance under the wrong bucket.
     */
    public final void setFollow(boolean follow) {
        this.isFollow = follow;
    }

    public Fans(String userId, String icon, String nickname, String introduction, boolean isFollow) {
        // A null for any of the four strings throws at once, before any field is assigned.
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(nickname, "nickname");
        Intrinsics.checkNotNullParameter(introduction, "introduction");
        this.userId = userId;
        this.icon = icon;
        this.nickname = nickname;
        this.introduction = introduction;
        this.isFollow = isFollow;
    }

    public Fans() {
        this(null, null, null, null, false, 31, null);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Fans)) {
            return false;
        }
        Fans fans = (Fans) obj;
        if (!Intrinsics.areEqual(this.userId, fans.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, fans.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nickname, fans.nickname)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.introduction, fans.introduction)) {
            return false;
        }
        return this.isFollow == fans.isFollow;
    }

    public int hashCode() {
        // The strings are hashed without null guards and rely on the constructor checks. The
        // boolean adds 1 when following and 0 otherwise.
        int hashCode = ((((((this.userId.hashCode() * 31) + this.icon.hashCode()) * 31) + this.nickname.hashCode()) * 31) + this.introduction.hashCode()) * 31;
        int followHash = this.isFollow ? 1 : 0;
        return hashCode + followHash;
    }

    public String toString() {
        return "Fans(userId=" + this.userId + ", icon=" + this.icon + ", nickname=" + this.nickname + ", introduction=" + this.introduction + ", isFollow=" + this.isFollow + ')';
    }

    // Each bit of mask set means the matching argument takes its default value
    public Fans(String userId, String icon, String nickname, String introduction, boolean isFollow, int mask, DefaultConstructorMarker marker) {
        // For example, mask 16 keeps all four strings as passed but forces isFollow to false.
        this((mask & 1) != 0 ? "" : userId, (mask & 2) != 0 ? "" : icon, (mask & 4) != 0 ? "" : nickname, (mask & 8) != 0 ? "" : introduction, (mask & 16) != 0 ? false : isFollow);
    }
}
