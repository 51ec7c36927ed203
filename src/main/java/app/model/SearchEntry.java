/*
 * Represents one search result made of nine string fields, mapped from JSON keys through Gson
 * annotations, with getters for every field except type. The full constructor requires
 * originalIcon and cornerMark to be non-null and accepts null for the other seven fields. The mask
 * constructor replaces each flagged argument with an empty string, and the no-argument constructor
 * flags all nine. Equality compares the nine fields null-safely, and hashing combines them in the
 * same order.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class SearchEntry {
    @SerializedName("type")
    private final String type;

    @SerializedName("tag_id")
    private final String tagId;

    @SerializedName("name")
    private final String name;

    @SerializedName("show_name")
    private final String showName;

    @SerializedName("version_suffix")
    private final String versionSuffix;

    @SerializedName("game_id")
    private final String gameId;

    @SerializedName("icon")
    private final String icon;

    @SerializedName("original_icon")
    private final String originalIcon;

    @SerializedName("corner_mark")
    private final String cornerMark;

    public SearchEntry(String type, String tagId, String name, String showName, String versionSuffix, String gameId, String icon, String originalIcon, String cornerMark) {
        // These two are the only fields that hashCode reads without a null check, so they must be
        // non-null from construction onward.
        Intrinsics.checkNotNullParameter(originalIcon, "originalIcon");
        Intrinsics.checkNotNullParameter(cornerMark, "cornerMark");
        this.type = type;
        this.tagId = tagId;
        this.name = name;
        this.showName = showName;
        this.versionSuffix = versionSuffix;
        this.gameId = gameId;
        this.icon = icon;
        this.originalIcon = originalIcon;
        this.cornerMark = cornerMark;
    }

    public final String getCornerMark() {
        return this.cornerMark;
    }

    public final String getGameId() {
        return this.gameId;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getName() {
        return this.name;
    }

    public final String getOriginalIcon() {
        return this.originalIcon;
    }

    public final String getShowName() {
        return this.showName;
    }

    public final String getTagId() {
        return this.tagId;
    }

    public final String getVersionSuffix() {
        return this.versionSuffix;
    }

    // Each bit set in the mask replaces the matching argument with its default value.
    public SearchEntry(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, int i, DefaultConstructorMarker constructorDefaultsTag) {
        // Bits 1 through 256 map to the nine arguments in order; mask 5 (1 + 4) blanks type and
        // name and keeps the other seven as passed, so a null eighth or ninth argument would still
        // fail the checks.
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2, (i & 4) != 0 ? "" : str3, (i & 8) != 0 ? "" : str4, (i & 16) != 0 ? "" : str5, (i & 32) != 0 ? "" : str6, (i & 64) != 0 ? "" : str7, (i & 128) != 0 ? "" : str8, (i & 256) != 0 ? "" : str9);
    }

    public SearchEntry() {
        // 511 is 2^9 - 1, which sets all nine bits so every field becomes an empty string.
        this(null, null, null, null, null, null, null, null, null, 511, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SearchEntry)) {
            return false;
        }
        SearchEntry that = (SearchEntry) o;

        // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals, so an empty
        // string and null count as different values.
        if (!Intrinsics.areEqual(this.type, that.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tagId, that.tagId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.showName, that.showName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.versionSuffix, that.versionSuffix)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameId, that.gameId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, that.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.originalIcon, that.originalIcon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cornerMark, that.cornerMark)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step adds one field's hash, or 0 for null, and multiplies by 31; for example, a
        // type of "a" (hash 97) starts the running total at 97 * 31 = 3007.
        int result = (this.type == null ? 0 : this.type.hashCode()) * 31;
        result = (result + (this.tagId == null ? 0 : this.tagId.hashCode())) * 31;
        result = (result + (this.name == null ? 0 : this.name.hashCode())) * 31;
        result = (result + (this.showName == null ? 0 : this.showName.hashCode())) * 31;
        result = (result + (this.versionSuffix == null ? 0 : this.versionSuffix.hashCode())) * 31;
        result = (result + (this.gameId == null ? 0 : this.gameId.hashCode())) * 31;
        // icon is still checked for null, while originalIcon and cornerMark are hashed directly on
        // the strength of the constructor checks.
        return ((result + (this.icon != null ? this.icon.hashCode() : 0)) * 31 + this.originalIcon.hashCode()) * 31 + this.cornerMark.hashCode();
    }

    @Override
    public String toString() {
        return "Search(type=" + this.type + ", tagId=" + this.tagId + ", name=" + this.name + ", showName=" + this.showName + ", versionSuffix=" + this.versionSuffix + ", gameId=" + this.gameId + ", icon=" + this.icon + ", originalIcon=" + this.originalIcon + ", cornerMark=" + this.cornerMark + ")";
    }
}
