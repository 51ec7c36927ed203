/*
 * Holds a classification code and its display name, which Gson maps from the JSON keys "classify"
 * and "classify_name". The no-argument constructor goes through the mask constructor, so both
 * fields start as empty strings. equals, hashCode and toString treat the two fields as one value
 * pair.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ArticleClassify {

    @SerializedName("classify")
    private final String classify;

    @SerializedName("classify_name")
    private final String classifyName;

    public final String getClassify() {
        return classify;
    }

    public final String getClassifyName() {
        return classifyName;
    }

    /**
     * Throws on a null for either argument, so hashCode can call hashCode on both fields without a
     * null guard.
     */
    public ArticleClassify(String classify, String name) {
        Intrinsics.checkNotNullParameter(classify, "classify");
        Intrinsics.checkNotNullParameter(name, "name");
        this.classify = classify;
        this.classifyName = name;
    }

    /**
     * Each set bit of i swaps in an empty string: bit 1 for classify and bit 2 for name. The
     * marker argument is not read. The no-argument constructor passes 3, which sets both bits.
     */
    public ArticleClassify(String classify, String name, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(((i & 1) != 0) ? "" : classify, ((i & 2) != 0) ? "" : name);
    }

    public ArticleClassify() {
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ArticleClassify)) {
            return false;
        }
        ArticleClassify articleClassify = (ArticleClassify) other;
        if (!Intrinsics.areEqual(this.classify, articleClassify.classify)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.classifyName, articleClassify.classifyName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (this.classify.hashCode() * 31) + this.classifyName.hashCode();
    }

    @Override
    public String toString() {
        // Prints classifyName under the label name.
        return "ArticleClassify(classify=" + this.classify + ", name=" + this.classifyName + ')';
    }
}
