/*
 * Gson model holding one status string read from the "status" key. equals and hashCode compare
 * only that string, and two null statuses count as equal. The no-argument constructor goes through
 * the mask constructor, so a freshly built instance holds an empty status rather than null.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class CommentStatus {
    @SerializedName("status")
    private String status;

    public CommentStatus(String status) {
        this.status = status;
    }

    public final String getStatus() {
        return status;
    }

    // A set bit in mask replaces the argument with its default value
    public CommentStatus(String status, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : status);
    }

    public CommentStatus() {
        this(null, 1, null);
    }

    @Override
    public String toString() {
        return "CommentStatus(status=" + status + ")";
    }

    @Override
    public int hashCode() {
        // A null status hashes to 0, which keeps hashCode consistent with equals treating two
        // nulls as equal.
        String status = this.status;
        if (status != null) {
            return status.hashCode();
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommentStatus)) {
            return false;
        }
        return Intrinsics.areEqual(this.status, ((CommentStatus) obj).status);
    }
}
