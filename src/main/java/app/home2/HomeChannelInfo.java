/*
 * Holds the three identifiers of a home channel as an immutable value, filled from JSON through
 * the snake_case keys in the Gson annotations. The no-argument constructor goes through the masked
 * constructor with every bit set, so an instance built that way holds empty strings rather than
 * nulls. Equality, hash and text form all use the same three fields in the same order.
 */
package app.home2;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeChannelInfo {

    @SerializedName(value = "search_group_id")
    private final String searchGroupId;

    @SerializedName(value = "homepage_tab_group_id")
    private final String homepageTabGroupId;

    @SerializedName(value = "category_id")
    private final String categoryId;

    public HomeChannelInfo(String searchGroupId, String homepageTabGroupId, String categoryId) {
        this.searchGroupId = searchGroupId;
        this.homepageTabGroupId = homepageTabGroupId;
        this.categoryId = categoryId;
    }

    // Each bit set in the mask replaces the matching argument with ""
    public HomeChannelInfo(String searchGroupId, String homepageTabGroupId, String categoryId, int mask, DefaultConstructorMarker empty) {
        // The marker argument is ignored and only the mask decides. For example, mask 5 (bits 1
        // and 4) keeps homepageTabGroupId and blanks the other two fields.
        this((mask & 1) != 0 ? "" : searchGroupId, (mask & 2) != 0 ? "" : homepageTabGroupId, (mask & 4) != 0 ? "" : categoryId);
    }

    public HomeChannelInfo() {
        // Mask 7 sets bits 1, 2 and 4, so none of the null arguments is stored and all three
        // fields become empty strings.
        this(null, null, null, 7, null);
    }

    public final String getCategoryId() {
        return this.categoryId;
    }

    public final String getHomepageTabGroupId() {
        return this.homepageTabGroupId;
    }

    public final String getSearchGroupId() {
        return this.searchGroupId;
    }


    public boolean equals(Object that) {
        // The same instance is equal at once, and any object that is not a HomeChannelInfo is
        // unequal. Otherwise the fields are compared null-safely in declaration order, and the
        // first difference returns false.
        if (this != that) {
            if (that instanceof HomeChannelInfo homeChannelInfo) {
                if (!Intrinsics.areEqual(this.searchGroupId, homeChannelInfo.searchGroupId)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.homepageTabGroupId, homeChannelInfo.homepageTabGroupId)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.categoryId, homeChannelInfo.categoryId)) {
                    return false;
                }

            } else {
                return false;
            }
        }

        return true;
    }


    public int hashCode() {
        // Computes (h1*31 + h2)*31 + h3, counting null as 0. For field hashes 1, 2 and 3 that is
        // 33*31 + 3 = 1026. It stays consistent with equals because both use the same three
        // fields.
        int result = (this.searchGroupId == null ? 0 : this.searchGroupId.hashCode()) * 31;
        result = (result + (this.homepageTabGroupId == null ? 0 : this.homepageTabGroupId.hashCode())) * 31;
        return result + (this.categoryId == null ? 0 : this.categoryId.hashCode());
    }


    public String toString() {
        return "HomeChannelInfo(searchGroupId=" + this.searchGroupId + ", homepageTabGroupId=" + this.homepageTabGroupId + ", categoryId=" + this.categoryId + ')';
    }
}
