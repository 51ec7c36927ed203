/*
 * Pairs a qq string with its qq_link string read through Gson. Both fields are final and set only
 * in the constructor, while the masked and no-argument constructors default either value to the
 * empty string.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class QqLink {

    @SerializedName("qq")
    private final String qq;

    @SerializedName("qq_link")
    private final String qqLink;

    public final String getQq() {
        return qq;
    }

    public final String getQqLink() {
        return qqLink;
    }

    /**
     * Both arguments are checked by kotlin.jvm.internal.Intrinsics.e, so a built instance holds non-null strings and
     * hashCode can call them directly.
     */
    public QqLink(String qq, String qqLink) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qq, "qq");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(qqLink, "qqLink");
        this.qq = qq;
        this.qqLink = qqLink;
    }

    // Each bit set in i replaces the matching argument with its default value.
    public QqLink(String str, String str2, int i, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Mask bit 1 replaces qq and bit 2 replaces qqLink with the empty string, so the nulls
        // passed by the no-argument constructor never reach the null checks.
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2);
    }

    public QqLink() {
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QqLink)) {
            return false;
        }
        QqLink that = (QqLink) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(qq, that.qq)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(qqLink, that.qqLink)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as qq * 31 + qqLink, the same two fields that equals compares.
        return qq.hashCode() * 31 + qqLink.hashCode();
    }

    @Override
    public String toString() {
        return "QqLink(qq=" + qq + ", qqLink=" + qqLink + ")";
    }
}
