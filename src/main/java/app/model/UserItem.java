/*
 * Represents one notification entry as Gson-mapped data: ids, content, icon, name, a show time, a
 * type, a link, optional nested info and comment status, and a sub-type. Two nested static
 * classes, NotificationInfo and CommentStatus, hold the optional parts and have their own
 * null-safe equality. The primary constructor rejects null for its seven String arguments, while
 * info and comment may be null. The mask constructor supplies "", 0 or null, and the no-argument
 * constructor uses it for all ten parameters. subType is left out of equals, hashCode and
 * toString.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserItem {
    /**
     * Stored as notificationId, but it comes from the constructor's id parameter and toString
     * prints it as id; no getter in this class returns it.
     */
    @SerializedName("_id")
    private final String notificationId;

    @SerializedName("game_id")
    private final String gameId;

    @SerializedName("content")
    private final String content;

    @SerializedName("icon")
    private final String icon;

    @SerializedName("name")
    private final String name;

    /**
     * A long value: equals compares it with != and hashCode uses Long.hashCode, which mixes the
     * upper and lower 32 bits.
     */
    @SerializedName("show_time")
    private final long showTime;

    /**
     * Not final, unlike most fields, but in this class only the constructor assigns it.
     */
    @SerializedName("type")
    private String type;

    @SerializedName("href")
    private final String href;

    @SerializedName("info")
    private final NotificationInfo info;

    @SerializedName("comment")
    private final CommentStatus comment;

    /** A comment id for an excellent comment, or birthday/upgrade/member_day for a member notice. */
    @SerializedName("sub_type")
    private String subType;

    /**
     * No constructor assigns subType, so it stays null on any instance built by a constructor.
     */
    public final String getSubType() {
        return subType;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getName() {
        return this.name;
    }

    public final long getShowTime() {
        return this.showTime;
    }

    public final String getType() {
        return this.type;
    }

    public final String getHref() {
        return this.href;
    }

    public final NotificationInfo getInfo() {
        return this.info;
    }

    public final String getGameId() {
        return gameId;
    }

    /**
     * Wraps one nullable status string; equality treats null as a value and the hash maps null to
     * 0. No getter exposes status.
     */
    public static final class CommentStatus {
        @SerializedName("status")
        private String status;

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof CommentStatus)) {
                return false;
            } else {
                CommentStatus other = (CommentStatus)o;
                if (!Intrinsics.areEqual(this.status, other.status)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            return this.status == null ? 0 : this.status.hashCode();
        }

        @Override
        public String toString() {
            return "CommentStatus(status=" + this.status + ')';
        }
    }

    /**
     * Holds two nullable ids, and any combination of them may be present.
     */
    public static final class NotificationInfo {
        @SerializedName("comment_id")
        private String commentId;

        @SerializedName("rebate_apply_id")
        private String rebateApplyId;

        public final String getCommentId() {
            return this.commentId;
        }

        public final String getRebateApplyId() {
            return this.rebateApplyId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof NotificationInfo)) {
                return false;
            } else {
                NotificationInfo other = (NotificationInfo)o;
                if (!Intrinsics.areEqual(this.commentId, other.commentId)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.rebateApplyId, other.rebateApplyId)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            // Uses the same multiply-by-31 fold, with null ids contributing 0; copying
            // rebateApplyId to a local first does not change the result.
            int commentIdHash = commentId == null ? 0 : commentId.hashCode();
            String rebateApplyId = this.rebateApplyId;
            return commentIdHash * 31 + (rebateApplyId == null ? 0 : rebateApplyId.hashCode());
        }

        @Override
        public String toString() {
            return "Info(commentId=" + this.commentId + ", rebateApplyId=" + this.rebateApplyId + ')';
        }
    }

    /**
     * Throws on a null in any of the seven String parameters before any field is written.
     * showTime, info and comment are not checked, and subType is left null.
     */
    public UserItem(String id, String gameId, String content, String icon, String name, long showTime, String type, String href, NotificationInfo info, CommentStatus comment) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(gameId, "game_id");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(href, "href");
        this.notificationId = id;
        this.gameId = gameId;
        this.content = content;
        this.icon = icon;
        this.name = name;
        this.showTime = showTime;
        this.type = type;
        this.href = href;
        this.info = info;
        this.comment = comment;
    }

    // Replaces the arguments whose bits are set in mask with their default values.
    public UserItem(String id, String gameId, String content, String icon, String name, long showTime, String type, String href, NotificationInfo info, CommentStatus comment, int mask, DefaultConstructorMarker marker) {
        // Bits follow parameter order from 1 for id to 512 for comment. For example, mask 288 (32
        // plus 256) resets showTime to 0 and info to null while the rest pass through, so the
        // remaining strings must still be non-null.
        this((mask & 1) != 0 ? "" : id,
                (mask & 2) != 0 ? "" : gameId,
                (mask & 4) != 0 ? "" : content,
                (mask & 8) != 0 ? "" : icon,
                (mask & 16) != 0 ? "" : name,
                (mask & 32) != 0 ? 0L : showTime,
                (mask & 64) != 0 ? "" : type,
                (mask & 128) != 0 ? "" : href,
                (mask & 256) != 0 ? null : info,
                (mask & 512) != 0 ? null : comment);
    }

    public UserItem() {
        // 1023 sets all ten bits, giving empty strings, showTime 0, and null info and comment.
        this(null, null, null, null, null, 0L, null, null, null, null, 1023, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof UserItem)) {
            return false;
        } else {
            UserItem other = (UserItem)o;
            if (!Intrinsics.areEqual(this.notificationId, other.notificationId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.gameId, other.gameId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.content, other.content)) {
                return false;
            } else if (!Intrinsics.areEqual(this.icon, other.icon)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, other.name)) {
                return false;
            } else if (this.showTime != other.showTime) {
                return false;
            } else if (!Intrinsics.areEqual(this.type, other.type)) {
                return false;
            } else if (!Intrinsics.areEqual(this.href, other.href)) {
                return false;
            } else if (!Intrinsics.areEqual(this.info, other.info)) {
                return false;
            } else if (!Intrinsics.areEqual(this.comment, other.comment)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the ten field hashes with the multiply-by-31 rule. The strings are hashed directly
        // because the constructors keep them non-null, while info and comment fall back to 0 when
        // null.
        return ((((((((this.notificationId.hashCode() * 31 + this.gameId.hashCode()) * 31 + this.content.hashCode()) * 31 + this.icon.hashCode()) * 31 + this.name.hashCode()) * 31 + Long.hashCode(this.showTime)) * 31 + this.type.hashCode()) * 31 + this.href.hashCode()) * 31 + (this.info == null ? 0 : this.info.hashCode())) * 31 + (this.comment == null ? 0 : this.comment.hashCode());
    }

    @Override
    public String toString() {
        // The output is labelled Notification, uses JSON-style names such as game_id, and prints
        // the comment field as commentStatus.
        return "Notification(id=" + this.notificationId + ", game_id=" + this.gameId + ", content=" + this.content + ", icon=" + this.icon + ", name=" + this.name + ", show_time=" + this.showTime + ", type=" + this.type + ", href=" + this.href + ", info=" + this.info + ", commentStatus=" + this.comment + ')';
    }
}
