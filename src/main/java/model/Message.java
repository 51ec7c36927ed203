package model;

import com.google.gson.annotations.SerializedName;

/**
 * A message to the signed-in user about a comment of theirs: a like or a reply, who made it, and
 * the comment it concerns.
 */
public final class Message {
    @SerializedName("_id")
    private final String id;
    @SerializedName("type")
    private final String type;
    @SerializedName("operate_nickname")
    private final String operateNickname;
    @SerializedName("operate_icon")
    private final String operateIcon;
    @SerializedName("operate_official")
    private final boolean operateOfficial;
    @SerializedName("content")
    private final String content;
    @SerializedName("comment_id")
    private final String cId;
    @SerializedName("game_name")
    private final String gameName;
    @SerializedName("original")
    private final String original;
    @SerializedName("reply_status")
    private final String replyStatus;
    @SerializedName("created_time")
    private final long createdTime;
    @SerializedName("comment")
    private final CommentStatus comment;

    public Message(String id, String type, String operateNickname, String operateIcon, boolean operateOfficial, String content, String cId, String gameName, String original, String replyStatus, long createdTime, CommentStatus comment) {
        this.id = id;
        this.type = type;
        this.operateNickname = operateNickname;
        this.operateIcon = operateIcon;
        this.operateOfficial = operateOfficial;
        this.content = content;
        this.cId = cId;
        this.gameName = gameName;
        this.original = original;
        this.replyStatus = replyStatus;
        this.createdTime = createdTime;
        this.comment = comment;
    }

    public final String getId() {
        return id;
    }

    public final String getType() {
        return type;
    }

    public final String getOperateNickname() {
        return operateNickname;
    }

    public final String getOperateIcon() {
        return operateIcon;
    }

    public final boolean isOperateOfficial() {
        return operateOfficial;
    }

    public final String getContent() {
        return content;
    }

    public final String getCId() {
        return cId;
    }

    public final String getGameName() {
        return gameName;
    }

    public final String getOriginal() {
        return original;
    }

    public final String getReplyStatus() {
        return replyStatus;
    }

    public final long getCreatedTime() {
        return createdTime;
    }

    public final CommentStatus getComment() {
        return comment;
    }

    /** The state of the comment the message is about; "hide" when it was hidden. */
    public static final class CommentStatus {
        @SerializedName("status")
        private final String commentState;

        public CommentStatus(String commentState) {
            this.commentState = commentState;
        }

        public final String getCommentState() {
            return commentState;
        }
    }
}
