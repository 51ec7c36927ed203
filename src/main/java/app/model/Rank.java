/*
 * Carries a named entry with a count, keyed by topic_id in JSON, as an immutable value. The main
 * constructor rejects a null topicId or name. The masked and no-argument constructors substitute
 * the empty string and 0 before that check, so every built instance holds non-null strings.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class Rank {

    @SerializedName("name")
    private final String name;

    @SerializedName("num")
    private final int num;

    @SerializedName("topic_id")
    private final String topicId;

    public final String getName() {
        return name;
    }

    public final int getNum() {
        return num;
    }

    public final String getTopicId() {
        return topicId;
    }

    public Rank(String topicId, int num, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(topicId, "topicId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        this.topicId = topicId;
        this.num = num;
        this.name = name;
    }

    // Each bit set in i2 replaces the matching argument with its default value.
    public Rank(String str, int i, String str2, int i2, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 of i2 default topicId, num and name in that order. The no-argument
        // constructor passes 7 to default all three.
        this((i2 & 1) != 0 ? "" : str, (i2 & 2) != 0 ? 0 : i, (i2 & 4) != 0 ? "" : str2);
    }

    public Rank() {
        this(null, 0, null, 7, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Rank)) {
            return false;
        }
        Rank that = (Rank) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(topicId, that.topicId)) {
            return false;
        }
        if (num != that.num) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(name, that.name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, a topicId hash of a, a num of 5 and a name hash of b give (a * 31 + 5) * 31
        // + b.
        return (topicId.hashCode() * 31 + num) * 31 + name.hashCode();
    }

    @Override
    public String toString() {
        return "Rank(topicId=" + topicId + ", num=" + num + ", name=" + name + ")";
    }
}
