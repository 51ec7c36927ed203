/*
 * Holds one recommendation-wall post that Gson reads from the keys named in the field annotations.
 * A post has its author's id, nickname and icon, its text, the game it is about, a like count and
 * like flag, and the time it was posted. Fields are read through single-letter accessors, which
 * the get and is methods wrap. The like count and like flag are the only mutable state; they
 * change through i and j, or through setLike and setLikeCount. Equality, hashing and toString
 * cover every field, so changing the like state also changes equals and hashCode.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

/**
 * 精彩推荐墙
 */
public final class AmwayWallEntity {
    @SerializedName(value = "_id")
    private final String a; // 唯一标志-id

    @SerializedName(value = "user_id")
    private final String b; // 玩家-id

    @SerializedName(value = "content")
    private final String c; // 评论内容

    @SerializedName(value = "nickname")
    private final String d; // 用户昵称

    @SerializedName(value = "icon")
    private final String e; // 用户头像

    @SerializedName(value = "game")
    private final Game f; // 游戏信息

    @SerializedName(value = "game_id")
    private final String g; // 游戏-id

    /**
     * Not final, unlike the fields above it, so a like can be shown without reloading the post.
     * Nothing here keeps this count in step with the is_like flag below.
     */
    @SerializedName(value = "like")
    private int h; // 点赞数

    @SerializedName(value = "is_like")
    private boolean i; // 点赞标志

    /**
     * Filled from the constructor parameter named durations.
     */
    @SerializedName(value = "created_time")
    private final long j; // 发帖时间

    public final String a() {
        return this.c;
    }

    public final Game b() {
        return this.f;
    }

    public final String c() {
        return this.g;
    }

    public final String d() {
        return this.e;
    }

    public final String e() {
        return this.a;
    }

    public final int f() {
        return this.h;
    }

    public final String g() {
        return this.d;
    }

    public final boolean h() {
        return this.i;
    }

    /**
     * Sets only the flag; the count in h is left unchanged and has to be changed separately
     * through j.
     */
    public final void i(boolean isLike) {
        this.i = isLike;
    }

    public final void j(int likeCount) {
        this.h = likeCount;
    }

    /** The fields under the names callers read and write (item.content, .game, .gameId, .icon, .entryId, .likeCount, .nickname, .isLike). */
    public final String getContent() {
        return a();
    }

    public final Game getGame() {
        return b();
    }

    public final String getGameId() {
        return c();
    }

    public final String getIcon() {
        return d();
    }

    public final String getEntryId() {
        return e();
    }

    public final int getLikeCount() {
        return f();
    }

    public final String getNickname() {
        return g();
    }

    public final boolean isLike() {
        return h();
    }

    public final void setLike(boolean isLike) {
        i(isLike);
    }

    public final void setLikeCount(int likeCount) {
        j(likeCount);
    }

    public AmwayWallEntity(String str, String userId, String str2, String str3, String str4, Game game, String gameId, int likeCount, boolean isLike, long durations,
                           int i, DefaultConstructorMarker marker) {
        // Each set bit of i replaces the matching parameter with its default, in parameter order:
        // bit 1 is the id, bit 2 the user id, up to bit 512 the time. The user id defaults to an
        // empty string, while the other strings and the game default to null. For example, i = 3
        // gives id null and userId "" whatever was passed, and keeps the rest.
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? "" : userId, (i & 4) != 0 ? null : str2, (i & 8) != 0 ? null : str3, (i & 16) != 0 ? null : str4, (i & 32) != 0 ? null : game, (i & 64) != 0 ? null : gameId, (i & 128) != 0 ? 0 : likeCount, (i & 256) != 0 ? false : isLike, (i & 512) != 0 ? 0L : durations);
    }

    public AmwayWallEntity(String str, String userId, String str2, String str3, String str4, Game game, String gameId, int likeCount, boolean isLike, long durations) {
        this.a = str;
        this.b = userId;
        this.c = str2;
        this.d = str3;
        this.e = str4;
        this.f = game;
        this.g = gameId;
        this.h = likeCount;
        this.i = isLike;
        this.j = durations;
    }

    public AmwayWallEntity() {
        // 1023 sets all ten bits, so every field takes its default: userId is "", the other
        // strings and the game are null, the like count is 0, the flag false and the time 0.
        this(null, null, null, null, null, null, null, 0, false, 0L, 1023, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AmwayWallEntity)) {
            return false;
        }
        AmwayWallEntity amwayWallEntity = (AmwayWallEntity)obj;
        if (!Intrinsics.areEqual(this.a, amwayWallEntity.a)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.b, amwayWallEntity.b)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.c, amwayWallEntity.c)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.d, amwayWallEntity.d)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.e, amwayWallEntity.e)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.f, amwayWallEntity.f)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.g, amwayWallEntity.g)) {
            return false;
        }
        if (this.h != amwayWallEntity.h) {
            return false;
        }
        if (this.i != amwayWallEntity.i) {
            return false;
        }
            
        return this.j == amwayWallEntity.j;
    }

    public int hashCode() {
        String str = this.a;
        int result = str == null ? 0 : str.hashCode();
        // The user id is hashed with no null check; each other reference field counts 0 when null.
        result = result * 31 + this.b.hashCode();
        String str3 = this.c;
        result = result * 31 + (str3 == null ? 0 : str3.hashCode());
        String str4 = this.d;
        result = result * 31 + (str4 == null ? 0 : str4.hashCode());
        String str5 = this.e;
        result = result * 31 + (str5 == null ? 0 : str5.hashCode());
        Game game = this.f;
        result = result * 31 + (game == null ? 0 : game.hashCode());
        String str6 = this.g;
        result = result * 31 + (str6 == null ? 0 : str6.hashCode());
        result = result * 31 + Integer.hashCode(this.h);
        // The flag adds 1 or 0 after this multiply, and the post time is mixed in last.
        result = result * 31;
        boolean bl = this.i;
        int i = bl ? 1 : 0;
        if (bl) {
            i = 1;
        }
        return (result + i) * 31 + Long.hashCode(this.j);
    }

    public String toString() {
        return "AmwayWallEntity(id=" + this.a + ", userId=" + this.b + ", content=" + this.c + ", nickname=" + this.d + ", icon=" + this.e + ", game=" + this.f + ", gameId=" + this.g + ", likeCount=" + this.h + ", isLike=" + this.i + ", createdTime=" + this.j + ')';
    }
}
