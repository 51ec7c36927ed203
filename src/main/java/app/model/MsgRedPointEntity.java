/*
 * Gson model of three final flags read from message_read_point, notify_read_point and
 * rebate_read_point, each set once in the constructor. The no-argument constructor passes mask 7,
 * so all three flags default to false. equals, hashCode and toString cover all three flags in
 * declaration order, and toString prints them under their JSON key names.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;

public final class MsgRedPointEntity {
    @SerializedName("message_read_point")
    private final boolean messageReadPoint;
    @SerializedName("notify_read_point")
    private final boolean notifyReadPoint;
    @SerializedName("rebate_read_point")
    private final boolean rebateReadPoint;

    public MsgRedPointEntity(boolean messageReadPoint, boolean notifyReadPoint, boolean rebateReadPoint) {
        this.messageReadPoint = messageReadPoint;
        this.notifyReadPoint = notifyReadPoint;
        this.rebateReadPoint = rebateReadPoint;
    }

    public final boolean isMessageReadPoint() {
        return messageReadPoint;
    }

    public final boolean isNotifyReadPoint() {
        return notifyReadPoint;
    }

    public final boolean isRebateReadPoint() {
        return rebateReadPoint;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public MsgRedPointEntity(boolean messageReadPoint, boolean notifyReadPoint, boolean rebateReadPoint, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : messageReadPoint, (mask & 2) != 0 ? false : notifyReadPoint, (mask & 4) != 0 ? false : rebateReadPoint);
    }

    public MsgRedPointEntity() {
        // 7 is binary 111 and sets bits 1, 2 and 4, so every flag is replaced by false regardless
        // of the false values passed in.
        this(false, false, false, 7, null);
    }

    @Override
    public String toString() {
        return "MsgRedPointEntity(message_read_point=" + messageReadPoint + ", notify_read_point=" + notifyReadPoint + ", rebate_read_point=" + rebateReadPoint + ")";
    }

    @Override
    public int hashCode() {
        // Each flag counts as 0 or 1 in the usual 31-multiplier fold. For example, true, false,
        // true gives ((1 * 31) + 0) * 31 + 1 = 962, so flag order matters.
        int afterMessage = (this.messageReadPoint ? 1 : 0) * 31;
        int afterNotify = (afterMessage + (this.notifyReadPoint ? 1 : 0)) * 31;
        return afterNotify + (this.rebateReadPoint ? 1 : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MsgRedPointEntity)) {
            return false;
        }
        MsgRedPointEntity other = (MsgRedPointEntity) obj;
        // All three flags must match; identity is checked first only as a shortcut.
        return this.messageReadPoint == other.messageReadPoint && this.notifyReadPoint == other.notifyReadPoint && this.rebateReadPoint == other.rebateReadPoint;
    }
}
