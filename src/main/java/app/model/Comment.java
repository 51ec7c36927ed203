/*
 * Holds one comment record as Gson maps it from JSON keys through the @SerializedName annotations,
 * including nested replies (the reply list holds Comment objects of this same type) and an
 * optional ExcellentComment badge. The no-argument constructor fills every field with a default
 * through the masked constructor. The full constructor and copy instead take each value as given
 * and require non-null userId, replyUserId and type. A few setters change content, like state, ids
 * and display flags after parsing, while equals, hashCode and toString cover every field, so two
 * comments match only when all values, nested replies included, are equal.
 */
package app.model;

import com.gh.zqzs.common.util.json.OfficialTypeAdapter;
import com.gh.zqzs.data.Meta;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fields are mutable except excellent, game, replyUserId and userId, which are final and assigned
 * in this code only by the full constructor; none of the four has a setter.
 */
public final class Comment {
    /**
     * Read from the "c_id" key and exposed only through getCommentId; it is a separate value from
     * id ("_id") and replyId ("r_id").
     */
    @SerializedName("c_id")
    private String commentId;
    @SerializedName("content")
    private String content;
    /**
     * A primitive long, so a comment built by the no-argument constructor holds 0L here until the
     * key is read.
     */
    @SerializedName("created_time")
    private long createdTime;
    /**
     * Null when the comment is built by the no-argument constructor; callers of getExcellent must
     * handle that case.
     */
    @SerializedName("excellent")
    private final ExcellentComment excellent;
    /**
     * Also defaults to null, like excellent, and has no setter.
     */
    @SerializedName("game")
    private final Game game;
    @SerializedName("game_id")
    private String gameId;
    @SerializedName("game_name")
    private String gameName;
    @SerializedName("icon")
    private String icon;
    /**
     * Filled from the "_id" key, not "id"; setId is the only way to change it after construction.
     */
    @SerializedName("_id")
    private String id;
    /**
     * Boxed, so it can hold null when passed that way to the full constructor or setIsLike; the
     * defaulting path gives Boolean.FALSE.
     */
    @SerializedName("is_like")
    private Boolean isLike;
    /**
     * Read from "quick_comment" and written by setQuickComment, which has a different name from
     * this field.
     */
    @SerializedName("quick_comment")
    private Boolean isQuick;
    @SerializedName("level")
    private String level;
    @SerializedName("level_num")
    private int levelNum;
    /**
     * Boxed count; defaults to 0 on the defaulting path but may be null through setLike or the
     * full constructor.
     */
    @SerializedName("like")
    private Integer like;
    /**
     * Gson reads this key through OfficialTypeAdapter instead of its own boolean handling, so the
     * JSON form accepted here is whatever that adapter takes.
     */
    @JsonAdapter(OfficialTypeAdapter.class)
    @SerializedName("official")
    private boolean official;
    @SerializedName("meta")
    private Meta meta;
    @SerializedName("nickname")
    private String nickname;
    /**
     * Defaults to -1, not 0, on the defaulting path, unlike the other int fields.
     */
    @SerializedName("position")
    private int position;
    @SerializedName("relative_time")
    private String relativeTime;
    /**
     * Nested comments parsed by Gson as the same type, so equals, hashCode and toString descend
     * into them; the default is null, not an empty list.
     */
    @SerializedName("reply")
    private List<Comment> reply;
    /**
     * Filled from the "reply_comment" key; the name here differs from the JSON key.
     */
    @SerializedName("reply_comment")
    private String replyContent;
    @SerializedName("reply_count")
    private Integer replyCount;
    @SerializedName("reply_name")
    private String replyName;
    @SerializedName("r_id")
    private String replyId;
    /**
     * Uses the same adapter as official for the "reply_official" key.
     */
    @JsonAdapter(OfficialTypeAdapter.class)
    @SerializedName("reply_official")
    private boolean replyOfficial;
    /**
     * Final and required non-null by the full constructor and copy, since hashCode calls its
     * hashCode without a null guard.
     */
    @SerializedName("reply_user_id")
    private final String replyUserId;
    @SerializedName("reply_user_level_num")
    private int replyUserLevelNum;
    /**
     * Read from "reply_user_zhiyue_level_num"; vipLevelNum below is filled from "zhiyue_level_num"
     * in the same way.
     */
    @SerializedName("reply_user_zhiyue_level_num")
    private int replyUserVipLevelNum;
    @SerializedName("reply_user_wealth_level_num")
    private int replyUserWealthLevelNum;
    @SerializedName("score")
    private Float score;
    /**
     * Its JSON key is camel case ("showReply"), unlike the snake case keys around it.
     */
    @SerializedName("showReply")
    private Boolean showReply;
    @SerializedName("status")
    private String status;
    @SerializedName("game_type")
    private String gameType;
    /**
     * Required non-null by both constructors, copy and setType, because hashCode dereferences it
     * directly.
     */
    @SerializedName("type")
    private String type;
    /**
     * Final and non-null for the same reason as replyUserId.
     */
    @SerializedName("user_id")
    private final String userId;
    @SerializedName("username")
    private String username;
    /**
     * Filled from "zq_version"; read through getVersion and written through setVersion.
     */
    @SerializedName("zq_version")
    private String version;
    @SerializedName("weight")
    private Integer weight;
    @SerializedName("wealth_level")
    private String wealthLevel;
    @SerializedName("wealth_level_num")
    private int wealthLevelNum;
    @SerializedName("zhiyue_level_num")
    private int vipLevelNum;

    /**
     * Returns the value as OfficialTypeAdapter produced it, or false from the defaulting path.
     */
    public final boolean isOfficial() {
        return official;
    }

    /**
     * Accepts null with no check, although the defaulting path starts this field at "".
     */
    public final void setContent(String str) {
        content = str;
    }

    public final void setGameId(String str) {
        gameId = str;
    }

    public final void setGameName(String str) {
        gameName = str;
    }

    public final void setId(String str) {
        id = str;
    }

    public final void setIsLike(Boolean bool) {
        isLike = bool;
    }

    public final void setLike(Integer num) {
        like = num;
    }

    /**
     * Any int is stored, including the -1 default value.
     */
    public final void setPosition(int i) {
        position = i;
    }

    /**
     * Writes isQuick; getIsLike and the other accessors do not expose this field.
     */
    public final void setQuickComment(Boolean bool) {
        isQuick = bool;
    }

    public final void setReplyId(String str) {
        replyId = str;
    }

    public final void setShowReply(Boolean bool) {
        showReply = bool;
    }

    /**
     * Rejects null before assigning, so the field keeps the non-null value that hashCode depends
     * on.
     */
    public final void setType(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        type = str;
    }

    public final void setVersion(String str) {
        version = str;
    }

    public final String getCommentId() {
        return commentId;
    }

    /**
     * Returns 0L for a comment built by the no-argument constructor and never filled from JSON.
     */
    public final long getCreatedTime() {
        return createdTime;
    }

    public final String getContent() {
        return content;
    }

    /**
     * May return null, as noted for the field.
     */
    public final ExcellentComment getExcellent() {
        return excellent;
    }

    public final Game getGame() {
        return game;
    }

    public final String getGameId() {
        return gameId;
    }

    public final String getGameName() {
        return gameName;
    }

    public final String getIcon() {
        return icon;
    }

    public final String getId() {
        return id;
    }

    public final int getLevelNum() {
        return levelNum;
    }

    /**
     * The boxed result can be null, so unboxing it without a check can throw.
     */
    public final Integer getLike() {
        return like;
    }

    public final Meta getMeta() {
        return meta;
    }

    public final String getNickname() {
        return nickname;
    }

    public final int getPosition() {
        return position;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this comment's
     * equals and hashCode results.
     */
    public final List<Comment> getReply() {
        return reply;
    }

    public final String getReplyContent() {
        return replyContent;
    }

    public final Integer getReplyCount() {
        return replyCount;
    }

    public final String getReplyName() {
        return replyName;
    }

    public final boolean isReplyOfficial() {
        return replyOfficial;
    }

    /**
     * May return null when the full constructor or setShowReply stored null.
     */
    public final Boolean getShowReply() {
        return showReply;
    }

    public final String getStatus() {
        return status;
    }

    public final int getVipLevelNum() {
        return vipLevelNum;
    }

    public final int getWealthLevelNum() {
        return wealthLevelNum;
    }

    /**
     * Boxed like getShowReply, with the same null case.
     */
    public final Boolean getIsLike() {
        return isLike;
    }

    /**
     * Checks the three non-null parameters before any assignment, so a null userId, replyUserId or
     * type throws and no object is produced; every other argument, null included, is stored as
     * given, and reply, meta, game and excellent are kept by reference rather than duplicated.
     */
    public Comment(String id, String commentId, String replyId, String userId, String replyUserId, String icon, String gameId, String gameType, String gameName, String nickname, String username, String replyName, String version, long createdTime, String content, String status, Float score, Meta meta, Integer weight, Integer like, List<Comment> reply, Integer replyCount, String relativeTime, String level, String wealthLevel, Boolean showReply, Boolean isLike, Boolean isQuick, int levelNum, int wealthLevelNum, int replyUserWealthLevelNum, int vipLevelNum, int replyUserLevelNum, int replyUserVipLevelNum, ExcellentComment excellent, String type, Game game, int position, boolean official, boolean replyOfficial, String replyContent) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(replyUserId, "replyUserId");
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.commentId = commentId;
        this.replyId = replyId;
        this.userId = userId;
        this.replyUserId = replyUserId;
        this.icon = icon;
        this.gameId = gameId;
        this.gameType = gameType;
        this.gameName = gameName;
        this.nickname = nickname;
        this.username = username;
        this.replyName = replyName;
        this.version = version;
        this.createdTime = createdTime;
        this.content = content;
        this.status = status;
        this.score = score;
        this.meta = meta;
        this.weight = weight;
        this.like = like;
        this.reply = reply;
        this.replyCount = replyCount;
        this.relativeTime = relativeTime;
        this.level = level;
        this.wealthLevel = wealthLevel;
        this.showReply = showReply;
        this.isLike = isLike;
        this.isQuick = isQuick;
        this.levelNum = levelNum;
        this.wealthLevelNum = wealthLevelNum;
        this.replyUserWealthLevelNum = replyUserWealthLevelNum;
        this.vipLevelNum = vipLevelNum;
        this.replyUserLevelNum = replyUserLevelNum;
        this.replyUserVipLevelNum = replyUserVipLevelNum;
        this.excellent = excellent;
        this.type = type;
        this.game = game;
        this.position = position;
        this.official = official;
        this.replyOfficial = replyOfficial;
        this.replyContent = replyContent;
    }

    // Each set bit of mask and mask2 replaces the matching argument with its default value.
    public Comment(String id, String commentId, String replyId, String userId, String replyUserId, String icon, String gameId, String gameType, String gameName, String nickname, String username, String replyName, String version, long createdTime, String content, String status, Float score, Meta meta, Integer weight, Integer like, List reply, Integer replyCount, String relativeTime, String level, String wealthLevel, Boolean showReply, Boolean isLike, Boolean isQuick, int levelNum, int wealthLevelNum, int replyUserWealthLevelNum, int vipLevelNum, int replyUserLevelNum, int replyUserVipLevelNum, ExcellentComment excellent, String type, Game game, int position, boolean official, boolean replyOfficial, String replyContent, int mask, int mask2, DefaultConstructorMarker marker) {
        // Defaults are "" for strings, 0, 0L or 0.0f for numbers, FALSE for Booleans, null for
        // meta, reply, excellent and game, and -1 for position. The 32 bits of mask, from 1 up to
        // 0x80000000, cover the first 32 arguments in order, and mask2 bits 1 to 256 cover the
        // last nine. For example mask2 = 32 with mask = 0 stores position -1 and keeps every other
        // given value. The two tests written with == 0 pick the same way as the others, only with
        // the branches swapped.
        this(
                (mask & 1) != 0 ? "" : id,
                (mask & 2) != 0 ? "" : commentId,
                (mask & 4) != 0 ? "" : replyId,
                (mask & 8) != 0 ? "" : userId,
                (mask & 16) != 0 ? "" : replyUserId,
                (mask & 32) != 0 ? "" : icon,
                (mask & 64) != 0 ? "" : gameId,
                (mask & 128) != 0 ? "" : gameType,
                (mask & 256) != 0 ? "" : gameName,
                (mask & 512) != 0 ? "" : nickname,
                (mask & 1024) != 0 ? "" : username,
                (mask & 2048) != 0 ? "" : replyName,
                (mask & 4096) != 0 ? "" : version,
                (mask & 8192) != 0 ? 0L : createdTime,
                (mask & 16384) != 0 ? "" : content,
                (mask & 32768) != 0 ? "" : status,
                (mask & 65536) != 0 ? Float.valueOf(0.0f) : score,
                (mask & 131072) != 0 ? null : meta,
                (mask & 262144) != 0 ? Integer.valueOf(0) : weight,
                (mask & 524288) != 0 ? Integer.valueOf(0) : like,
                (mask & 1048576) != 0 ? null : reply,
                (mask & 2097152) != 0 ? Integer.valueOf(0) : replyCount,
                (mask & 4194304) != 0 ? "" : relativeTime,
                (mask & 8388608) != 0 ? "" : level,
                (mask & 16777216) != 0 ? "" : wealthLevel,
                (mask & 33554432) != 0 ? Boolean.FALSE : showReply,
                (mask & 67108864) != 0 ? Boolean.FALSE : isLike,
                (mask & 134217728) != 0 ? Boolean.FALSE : isQuick,
                (mask & 268435456) != 0 ? 0 : levelNum,
                (mask & 536870912) != 0 ? 0 : wealthLevelNum,
                (mask & 1073741824) != 0 ? 0 : replyUserWealthLevelNum,
                (mask & 0x80000000) != 0 ? 0 : vipLevelNum,
                (mask2 & 1) != 0 ? 0 : replyUserLevelNum,
                (mask2 & 2) != 0 ? 0 : replyUserVipLevelNum,
                (mask2 & 4) != 0 ? null : excellent,
                (mask2 & 8) != 0 ? "" : type,
                (mask2 & 16) == 0 ? game : null,
                (mask2 & 32) != 0 ? -1 : position,
                (mask2 & 64) != 0 ? false : official,
                (mask2 & 128) == 0 ? replyOfficial : false,
                (mask2 & 256) != 0 ? "" : replyContent
        );
    }

    /**
     * -1 has all 32 bits set and 511 is binary 111111111, covering the nine mask2 bits, so each
     * null passed here is replaced by its default; that is why userId, replyUserId and type arrive
     * as "" and pass the non-null checks. Gson uses a no-argument constructor when one exists and
     * then writes the fields whose keys appear in the JSON, so keys missing from the JSON keep
     * these defaults.
     */
    public Comment() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, 0L, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 0, null, null, null, 0, false, false, null, -1, 511, null);
    }

    // Each set bit of mask and mask2 keeps the matching value of the given comment.
    public static /* synthetic */ Comment copy$default(Comment comment, String id, String commentId, String replyId, String userId, String replyUserId, String icon, String gameId, String gameType, String gameName, String nickname, String username, String replyName, String version, long createdTime, String content, String status, Float score, Meta meta, Integer weight, Integer like, List reply, Integer replyCount, String relativeTime, String level, String wealthLevel, Boolean showReply, Boolean isLike, Boolean isQuick, int levelNum, int wealthLevelNum, int replyUserWealthLevelNum, int vipLevelNum, int replyUserLevelNum, int replyUserVipLevelNum, ExcellentComment excellent, String type, Game game, int position, boolean official, boolean replyOfficial, String replyContent, int mask, int mask2, Object obj) {
        // Bit positions match the masked constructor. To change only content, pass the new content
        // with mask = ~16384 (every bit except 16384) and mask2 = 511, so all other values come
        // from the given comment. The result goes through copy, so userId, replyUserId and type
        // are rechecked for null, and a null comment throws on the first field read.
        return comment.copy((mask & 1) != 0 ? comment.id : id, (mask & 2) != 0 ? comment.commentId : commentId, (mask & 4) != 0 ? comment.replyId : replyId, (mask & 8) != 0 ? comment.userId : userId, (mask & 16) != 0 ? comment.replyUserId : replyUserId, (mask & 32) != 0 ? comment.icon : icon, (mask & 64) != 0 ? comment.gameId : gameId, (mask & 128) != 0 ? comment.gameType : gameType, (mask & 256) != 0 ? comment.gameName : gameName, (mask & 512) != 0 ? comment.nickname : nickname, (mask & 1024) != 0 ? comment.username : username, (mask & 2048) != 0 ? comment.replyName : replyName, (mask & 4096) != 0 ? comment.version : version, (mask & 8192) != 0 ? comment.createdTime : createdTime, (mask & 16384) != 0 ? comment.content : content, (32768 & mask) != 0 ? comment.status : status, (mask & 65536) != 0 ? comment.score : score, (mask & 131072) != 0 ? comment.meta : meta, (mask & 262144) != 0 ? comment.weight : weight, (mask & 524288) != 0 ? comment.like : like, (mask & 1048576) != 0 ? comment.reply : reply, (mask & 2097152) != 0 ? comment.replyCount : replyCount, (mask & 4194304) != 0 ? comment.relativeTime : relativeTime, (mask & 8388608) != 0 ? comment.level : level, (mask & 16777216) != 0 ? comment.wealthLevel : wealthLevel, (mask & 33554432) != 0 ? comment.showReply : showReply, (mask & 67108864) != 0 ? comment.isLike : isLike, (mask & 134217728) != 0 ? comment.isQuick : isQuick, (mask & 268435456) != 0 ? comment.levelNum : levelNum, (mask & 536870912) != 0 ? comment.wealthLevelNum : wealthLevelNum, (mask & 1073741824) != 0 ? comment.replyUserWealthLevelNum : replyUserWealthLevelNum, (mask & 0x80000000) != 0 ? comment.vipLevelNum : vipLevelNum, (mask2 & 1) != 0 ? comment.replyUserLevelNum : replyUserLevelNum, (mask2 & 2) != 0 ? comment.replyUserVipLevelNum : replyUserVipLevelNum, (mask2 & 4) != 0 ? comment.excellent : excellent, (mask2 & 8) != 0 ? comment.type : type, (mask2 & 16) != 0 ? comment.game : game, (mask2 & 32) != 0 ? comment.position : position, (mask2 & 64) != 0 ? comment.official : official, (mask2 & 128) != 0 ? comment.replyOfficial : replyOfficial, (mask2 & 256) != 0 ? comment.replyContent : replyContent);
    }

    /**
     * Builds a new Comment from exactly the arguments; nothing is read from this instance, so
     * every value must be passed, and objects such as reply, meta and game end up shared between
     * the argument and the new comment.
     */
    public final Comment copy(String id, String commentId, String replyId, String userId, String replyUserId, String icon, String gameId, String gameType, String gameName, String nickname, String username, String replyName, String version, long createdTime, String content, String status, Float score, Meta meta, Integer weight, Integer like, List<Comment> reply, Integer replyCount, String relativeTime, String level, String wealthLevel, Boolean showReply, Boolean isLike, Boolean isQuick, int levelNum, int wealthLevelNum, int replyUserWealthLevelNum, int vipLevelNum, int replyUserLevelNum, int replyUserVipLevelNum, ExcellentComment excellent, String type, Game game, int position, boolean official, boolean replyOfficial, String replyContent) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(replyUserId, "replyUserId");
        Intrinsics.checkNotNullParameter(type, "type");
        return new Comment(id, commentId, replyId, userId, replyUserId, icon, gameId, gameType, gameName, nickname, username, replyName, version, createdTime, content, status, score, meta, weight, like, reply, replyCount, relativeTime, level, wealthLevel, showReply, isLike, isQuick, levelNum, wealthLevelNum, replyUserWealthLevelNum, vipLevelNum, replyUserLevelNum, replyUserVipLevelNum, excellent, type, game, position, official, replyOfficial, replyContent);
    }

    /**
     * Compares fields in constructor order and returns false at the first difference.
     * Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the reply lists
     * are compared element by element through this same method.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null argument fails this instanceof test, so equals(null) returns false.
        if (!(other instanceof Comment)) {
            return false;
        }
        Comment comment = (Comment) other;
        if (!Intrinsics.areEqual(this.id, comment.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commentId, comment.commentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.replyId, comment.replyId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, comment.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.replyUserId, comment.replyUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, comment.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameId, comment.gameId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameType, comment.gameType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameName, comment.gameName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nickname, comment.nickname)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, comment.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.replyName, comment.replyName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.version, comment.version)) {
            return false;
        }
        // Primitive fields such as this one are compared with != instead of areEqual.
        if (this.createdTime != comment.createdTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, comment.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, comment.status)) {
            return false;
        }
        // score is a Float, so Float.equals applies: NaN matches NaN and 0.0f differs from -0.0f.
        if (!Intrinsics.areEqual(this.score, comment.score)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.meta, comment.meta)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.weight, comment.weight)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.like, comment.like)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reply, comment.reply)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.replyCount, comment.replyCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.relativeTime, comment.relativeTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.level, comment.level)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.wealthLevel, comment.wealthLevel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.showReply, comment.showReply)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isLike, comment.isLike)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isQuick, comment.isQuick)) {
            return false;
        }
        // The six level numbers are plain ints, compared directly.
        if (this.levelNum != comment.levelNum) {
            return false;
        }
        if (this.wealthLevelNum != comment.wealthLevelNum) {
            return false;
        }
        if (this.replyUserWealthLevelNum != comment.replyUserWealthLevelNum) {
            return false;
        }
        if (this.vipLevelNum != comment.vipLevelNum) {
            return false;
        }
        if (this.replyUserLevelNum != comment.replyUserLevelNum) {
            return false;
        }
        if (this.replyUserVipLevelNum != comment.replyUserVipLevelNum) {
            return false;
        }
        if (!Intrinsics.areEqual(this.excellent, comment.excellent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, comment.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.game, comment.game)) {
            return false;
        }
        if (this.position != comment.position) {
            return false;
        }
        // The two flags are compared after adapter conversion, so equal JSON leads to equal values
        // only if the adapter maps it the same way each time.
        if (this.official != comment.official) {
            return false;
        }
        if (this.replyOfficial != comment.replyOfficial) {
            return false;
        }
        if (!Intrinsics.areEqual(this.replyContent, comment.replyContent)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the 31-multiplier scheme over the same fields equals checks, so equal comments get
     * equal hashes. Null fields add 0, booleans add 1 or 0, and int overflow wraps silently.
     * Worked start: with id "a" (hash 97) and commentId null, result is 97 * 31 = 3007 and result2
     * is (3007 + 0) * 31 = 93217.
     */
    public int hashCode() {
        String id = this.id;
        // Holds the replyContent hash at the end, staying 0 when that field is null.
        int i = 0;
        int result = (id == null ? 0 : id.hashCode()) * 31;
        String commentId = this.commentId;
        int result2 = (result + (commentId == null ? 0 : commentId.hashCode())) * 31;
        String replyId = this.replyId;
        // userId and replyUserId are hashed without a null guard, relying on the constructor's
        // checks.
        int result3 = (((((result2 + (replyId == null ? 0 : replyId.hashCode())) * 31) + this.userId.hashCode()) * 31) + this.replyUserId.hashCode()) * 31;
        String icon = this.icon;
        int result4 = (result3 + (icon == null ? 0 : icon.hashCode())) * 31;
        String gameId = this.gameId;
        int result5 = (result4 + (gameId == null ? 0 : gameId.hashCode())) * 31;
        String gameType = this.gameType;
        int result6 = (result5 + (gameType == null ? 0 : gameType.hashCode())) * 31;
        String gameName = this.gameName;
        int result7 = (result6 + (gameName == null ? 0 : gameName.hashCode())) * 31;
        String nickname = this.nickname;
        int result8 = (result7 + (nickname == null ? 0 : nickname.hashCode())) * 31;
        String username = this.username;
        int result9 = (result8 + (username == null ? 0 : username.hashCode())) * 31;
        String replyName = this.replyName;
        int result10 = (result9 + (replyName == null ? 0 : replyName.hashCode())) * 31;
        String version = this.version;
        // Long.hashCode folds createdTime by XOR of its high and low 32 bits before it is added.
        int result11 = (((result10 + (version == null ? 0 : version.hashCode())) * 31) + Long.hashCode(this.createdTime)) * 31;
        String content = this.content;
        int result12 = (result11 + (content == null ? 0 : content.hashCode())) * 31;
        String status = this.status;
        int result13 = (result12 + (status == null ? 0 : status.hashCode())) * 31;
        Float score = this.score;
        int result14 = (result13 + (score == null ? 0 : score.hashCode())) * 31;
        Meta meta = this.meta;
        int result15 = (result14 + (meta == null ? 0 : meta.hashCode())) * 31;
        Integer weight = this.weight;
        int result16 = (result15 + (weight == null ? 0 : weight.hashCode())) * 31;
        Integer like = this.like;
        int result17 = (result16 + (like == null ? 0 : like.hashCode())) * 31;
        List<Comment> reply = this.reply;
        // List.hashCode combines each reply's hashCode, so deep reply trees make this call
        // recurse.
        int result18 = (result17 + (reply == null ? 0 : reply.hashCode())) * 31;
        Integer replyCount = this.replyCount;
        int result19 = (result18 + (replyCount == null ? 0 : replyCount.hashCode())) * 31;
        String relativeTime = this.relativeTime;
        int result20 = (result19 + (relativeTime == null ? 0 : relativeTime.hashCode())) * 31;
        String level = this.level;
        int result21 = (result20 + (level == null ? 0 : level.hashCode())) * 31;
        String wealthLevel = this.wealthLevel;
        int result22 = (result21 + (wealthLevel == null ? 0 : wealthLevel.hashCode())) * 31;
        Boolean showReply = this.showReply;
        int result23 = (result22 + (showReply == null ? 0 : showReply.hashCode())) * 31;
        Boolean isLike = this.isLike;
        int result24 = (result23 + (isLike == null ? 0 : isLike.hashCode())) * 31;
        Boolean isQuick = this.isQuick;
        // The six int level fields are added as their own values between multiplications.
        int result25 = (((((((((((((result24 + (isQuick == null ? 0 : isQuick.hashCode())) * 31) + this.levelNum) * 31) + this.wealthLevelNum) * 31) + this.replyUserWealthLevelNum) * 31) + this.vipLevelNum) * 31) + this.replyUserLevelNum) * 31) + this.replyUserVipLevelNum) * 31;
        ExcellentComment excellent = this.excellent;
        // type is hashed unguarded, like userId.
        int result26 = (((result25 + (excellent == null ? 0 : excellent.hashCode())) * 31) + this.type.hashCode()) * 31;
        Game game = this.game;
        // Integer.hashCode of position is the value itself, so the default -1 adds -1.
        int result27 = (((result26 + (game == null ? 0 : game.hashCode())) * 31) + Integer.hashCode(this.position)) * 31;
        boolean official = this.official;
        int result28 = (result27 + (official ? 1 : 0)) * 31;
        boolean replyOfficial = this.replyOfficial;
        int result29 = (result28 + (replyOfficial ? 1 : 0)) * 31;
        String replyContent = this.replyContent;
        // replyContent is added last without a further multiply by 31.
        if (replyContent != null) {
            i = replyContent.hashCode();
        }
        return result29 + i;
    }

    /**
     * Labels do not all match field names: commentId shows as cId, replyId as rId, createdTime as
     * commentTime, the level numbers in snake case, official as isOfficialUser and replyOfficial
     * as replyUserIsOfficial; nested replies print through this same method.
     */
    public String toString() {
        return "Comment(id=" + this.id + ", cId=" + this.commentId + ", rId=" + this.replyId + ", userId=" + this.userId + ", replyUserId=" + this.replyUserId + ", icon=" + this.icon + ", gameId=" + this.gameId + ", gameType=" + this.gameType + ", gameName=" + this.gameName + ", nickName=" + this.nickname + ", userName=" + this.username + ", replyName=" + this.replyName + ", version=" + this.version + ", commentTime=" + this.createdTime + ", content=" + this.content + ", status=" + this.status + ", score=" + this.score + ", meta=" + this.meta + ", weight=" + this.weight + ", like=" + this.like + ", reply=" + this.reply + ", replyCount=" + this.replyCount + ", relativeTime=" + this.relativeTime + ", level=" + this.level + ", wealthLevel=" + this.wealthLevel + ", showReply=" + this.showReply + ", isLike=" + this.isLike + ", isQuick=" + this.isQuick + ", level_num=" + this.levelNum + ", wealth_level_num=" + this.wealthLevelNum + ", reply_user_wealth_level_num=" + this.replyUserWealthLevelNum + ", vip_level_num=" + this.vipLevelNum + ", reply_user_level_num=" + this.replyUserLevelNum + ", reply_user_vip_level_num=" + this.replyUserVipLevelNum + ", excellent=" + this.excellent + ", type=" + this.type + ", game=" + this.game + ", position=" + this.position + ", isOfficialUser=" + this.official + ", replyUserIsOfficial=" + this.replyOfficial + ", replyContent=" + this.replyContent + ")";
    }

    /**
     * Badge data read from the "excellent" key; its three fields are final and fixed once
     * constructed, with no setters.
     */
    public static final class ExcellentComment {
        @SerializedName("level")
        private final int level;
        /**
         * The single value behind getStatus, getVisible and isShow, which all return it unchanged.
         */
        @SerializedName("status")
        private final boolean status;
        /**
         * Never null on the constructor paths, and "normal" on the defaulting path.
         */
        @SerializedName("style")
        private final String style;

        /**
         * The argument order is status, style, level, unlike the field order; style must be
         * non-null.
         */
        public ExcellentComment(boolean status, String style, int level) {
            Intrinsics.checkNotNullParameter(style, "style");
            this.status = status;
            this.style = style;
            this.level = level;
        }

        public final int getLevel() {
            return this.level;
        }

        public final boolean getStatus() {
            return this.status;
        }

        /** Whether the excellent badge shows (its status), as the comment list reads it. */
        public final boolean getVisible() {
            return this.status;
        }

        /** Whether the excellent badge shows (its status), as the comment detail reads it. */
        public final boolean isShow() {
            return this.status;
        }

        // Each set bit of mask replaces the matching argument with its default value.
        public ExcellentComment(boolean status, String style, int level, int mask, DefaultConstructorMarker marker) {
            // The defaults are false, "normal" and 0 for bits 1, 2 and 4.
            this((mask & 1) != 0 ? false : status, (mask & 2) != 0 ? "normal" : style, (mask & 4) != 0 ? 0 : level);
        }

        public ExcellentComment() {
            // 7 is binary 111, so all three arguments take defaults and the null style passed here
            // never reaches the null check.
            this(false, null, 0, 7, null);
        }

        /**
         * Two badges are equal only when status, style and level all match.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ExcellentComment)) {
                return false;
            }
            ExcellentComment excellentComment = (ExcellentComment) other;
            if (this.status != excellentComment.status) {
                return false;
            }
            if (!Intrinsics.areEqual(this.style, excellentComment.style)) {
                return false;
            }
            if (this.level != excellentComment.level) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            boolean status = this.status;
            // Equals ((status ? 1 : 0) * 31 + style hash) * 31 + level; with status true and level
            // 2 that is (31 + h) * 31 + 2, where h is the style's hash, and style is hashed
            // without a null guard.
            return (((((status ? 1 : 0) * 31) + this.style.hashCode()) * 31) + Integer.hashCode(this.level));
        }

        public String toString() {
            return "ExcellentComment(status=" + this.status + ", style=" + this.style + ", level=" + this.level + ")";
        }
    }

    /**
     * Returns the "r_id" value; it is the only getter for that field.
     */
    public String getReplyId() {
        return replyId;
    }

    /**
     * Returns the "zq_version" value, or "" from the defaulting path.
     */
    public String getVersion() {
        return version;
    }
}
