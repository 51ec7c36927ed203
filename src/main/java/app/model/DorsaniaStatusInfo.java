/*
 * Carries a status badge, a process count and a text content from the JSON keys "status",
 * "process_count" and "content". The constructors, equality and hash cover exactly these three
 * fields. content is the only one that the main constructor null-checks.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class DorsaniaStatusInfo {

    @SerializedName("status")
    private final Badge status;

    public final Badge getStatus() {
        return this.status;
    }

    @SerializedName("process_count")
    private final int processCount;

    public final int getProcessCount() {
        return this.processCount;
    }

    @SerializedName("content")
    private final String content;

    public final String getContent() {
        return this.content;
    }

    /**
     * status may be null here because only content is checked, which is why hashCode wraps status
     * in a null test.
     */
    public DorsaniaStatusInfo(Badge status, int i, String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        this.status = status;
        this.processCount = i;
        this.content = content;
    }

    /**
     * Bits 1, 2 and 4 of i default status to Badge.None, processCount to 0 and content to an empty
     * string. The no-argument constructor passes 7, which sets all three.
     */
    public DorsaniaStatusInfo(Badge badge, int i, String str, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this((i2 & 1) != 0 ? Badge.None : badge, (i2 & 2) != 0 ? 0 : i, (i2 & 4) != 0 ? "" : str);
    }

    public DorsaniaStatusInfo() {
        this(null, 0, null, 7, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DorsaniaStatusInfo)) {
            return false;
        }
        DorsaniaStatusInfo dorsaniaStatusInfo = (DorsaniaStatusInfo) other;
        // Badge values are compared by reference with != rather than through equals.
        if (this.status != dorsaniaStatusInfo.status) {
            return false;
        }
        if (this.processCount != dorsaniaStatusInfo.processCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, dorsaniaStatusInfo.content)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (((this.status == null ? 0 : this.status.hashCode()) * 31) + this.processCount) * 31 + this.content.hashCode();
    }

    @Override
    public String toString() {
        // Prints processCount under the shorter label count.
        return "DorsaniaStatusInfo(status=" + this.status + ", count=" + this.processCount + ", content=" + this.content + ')';
    }
}
