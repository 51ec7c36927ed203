/*
 * Holds one category as mapped by Gson: an id, a display name and its list of Tag objects, all
 * exposed through read-only getters. Equality and hashing cover all three fields and treat null as
 * an ordinary value, so two categories decoded from identical JSON compare equal.
 */
package app.model;

import com.gh.zqzs.data.Tag;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * No constructor is declared, so Java's default one leaves every field null until something sets
 * it, and callers must expect null from each getter.
 */
public final class ClassifyCategory {
    @SerializedName("_id")
    private String classifyId;

    @SerializedName("classify_name")
    private String classifyName;

    @SerializedName("tags")
    private List<Tag> tags;

    public final String getName() {
        return classifyName;
    }

    public final String getClassifyId() {
        return this.classifyId;
    }

    public final List<Tag> getTags() {
        return this.tags;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ClassifyCategory)) {
            return false;
        } else {
            ClassifyCategory other = (ClassifyCategory)o;
            if (!Intrinsics.areEqual(this.classifyId, other.classifyId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.classifyName, other.classifyName)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.tags, other.tags);
            }
        }
    }

    @Override
    public int hashCode() {
        // Each null field contributes 0 to the hash, so a category with all fields null hashes to
        // 0.
        return ((this.classifyId != null ? this.classifyId.hashCode() : 0) * 31 + (this.classifyName != null ? this.classifyName.hashCode() : 0)) * 31 + (this.tags != null ? this.tags.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "GameClassify(id=" + this.classifyId + ", name=" + this.classifyName + ", tags=" + this.tags + ')';
    }
}
