/*
 * A Gson model of one message-centre entry, read-only through getters. The string fields start as
 * "", so a key the server leaves out reads as "" rather than null, while an explicit JSON null
 * still sets null. The nested CommentStatus follows the same rule.
 */
package model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the message centre: someone replied to or liked a comment of the user's. The
 * comment it is about is in comment, the commented text in original.
 */
public final class Message {
    @SerializedName("_id")
    private String id = "";
    /** "like" or "reply". */
    @SerializedName("type")
    private String type = "";
    @SerializedName("content")
    private String content = "";
    @SerializedName("operate_icon")
    private String operateIcon = "";
    @SerializedName("operate_nickname")
    private String operateNickname = "";
    /**
     * Defaults to false when the key is missing, just as createdTime defaults to 0.
     */
    @SerializedName("operate_official")
    private boolean operateOfficial;
    /** Id of the comment the message is about. */
    @SerializedName("comment_id")
    private String cId = "";
    /** Seconds since the epoch. */
    @SerializedName("created_time")
    private long createdTime;
    @SerializedName("game_name")
    private String gameName = "";
    @SerializedName("original")
    private String original = "";
    /** "hide" when the reply was hidden. */
    @SerializedName("reply_status")
    private String replyStatus = "";
    /**
     * There is no initializer, so this is null when the answer has no comment object. It must be
     * null-checked before getCommentState is called.
     */
    @SerializedName("comment")
    private CommentStatus comment;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getOperateIcon() {
        return operateIcon;
    }

    public String getOperateNickname() {
        return operateNickname;
    }

    public boolean isOperateOfficial() {
        return operateOfficial;
    }

    public String getCId() {
        return cId;
    }

    /**
     * The value is in seconds, so it must be multiplied by 1000 before any millisecond-based API.
     * For example, 1000 seconds becomes 1,000,000 ms.
     */
    public long getCreatedTime() {
        return createdTime;
    }

    public String getGameName() {
        return gameName;
    }

    public String getOriginal() {
        return original;
    }

    public String getReplyStatus() {
        return replyStatus;
    }

    public CommentStatus getComment() {
        return comment;
    }

    /** The state of the comment a message is about. */
    public static final class CommentStatus {
        /** "hide" when the comment was hidden. */
        @SerializedName("comment_state")
        private String commentState = "";

        public String getCommentState() {
            return commentState;
        }
    }
}
