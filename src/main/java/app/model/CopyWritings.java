/*
 * Gson model pairing a ReadTipType with a content string. The main constructor rejects null for
 * both arguments through Kotlin's null checks. The no-argument constructor therefore goes through
 * mask 3, which supplies ReadTipType.UNKNOWN and an empty content so that neither field starts out
 * null.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class CopyWritings {
    /**
     * Companion declares no members of its own; it is only a static holder instance.
     */
    public static final Companion Companion = new Companion(null);
    @SerializedName("type")
    private final ReadTipType type;
    @SerializedName("content")
    private final String content;

    public CopyWritings(ReadTipType type, String content) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(content, "content");
        this.type = type;
        this.content = content;
    }

    public final String getContent() {
        return content;
    }

    public final ReadTipType getType() {
        return type;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public CopyWritings(ReadTipType type, String content, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? ReadTipType.UNKNOWN : type, (mask & 2) != 0 ? "" : content);
    }

    public CopyWritings() {
        // 3 sets bits 1 and 2, so both arguments are replaced: type becomes ReadTipType.UNKNOWN
        // and content becomes empty, whatever nulls are passed.
        this(null, null, 3, null);
    }

    @Override
    public String toString() {
        return "CopyWritings(type=" + type + ", content=" + content + ")";
    }

    @Override
    public int hashCode() {
        // There are no null guards because both fields passed checkNotNullParameter in the
        // constructor.
        return (type.hashCode() * 31) + content.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CopyWritings)) {
            return false;
        }
        CopyWritings other = (CopyWritings) obj;
        // type is compared by reference with != rather than through equals.
        if (this.type != other.type) {
            return false;
        }
        return Intrinsics.areEqual(this.content, other.content);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
