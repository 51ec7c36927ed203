/*
 * Holds one install guide entry that Gson parses from the install guide list, and decides whether
 * it may be shown. Equality and hashing cover all five fields, so two entries with the same values
 * match.
 */
package app.gamedetail;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class InstallGuide {
    @SerializedName("company")
    private String company;

    @SerializedName("title")
    private String title;

    /**
     * Read only by equals, hashCode and toString, since it has no getter.
     */
    @SerializedName("link_sub_type")
    private String linkSubType;

    @SerializedName("link_params")
    private String linkParams;

    @SerializedName("show")
    private String show;

    public final String getCompany() {
        return company;
    }

    public final String getLinkParams() {
        return linkParams;
    }

    public final String getTitle() {
        return title;
    }

    /**
     * Valid only when show is exactly "on" and both title and linkParams are non-null and
     * non-empty; for example, show "on" with an empty title is invalid.
     */
    public final boolean isValid() {
        return Intrinsics.areEqual(show, "on") && title != null && !title.isEmpty() && linkParams != null && !linkParams.isEmpty();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof InstallGuide)) return false;

        InstallGuide other = (InstallGuide) obj;
        if (!Intrinsics.areEqual(this.company, other.company)) return false;
        if (!Intrinsics.areEqual(this.title, other.title)) return false;
        if (!Intrinsics.areEqual(this.linkSubType, other.linkSubType)) return false;
        if (!Intrinsics.areEqual(this.linkParams, other.linkParams)) return false;
        return Intrinsics.areEqual(this.show, other.show);
    }

    @Override
    public int hashCode() {
        // A 31-based hash over the same fields that equals compares, with null counting as 0, so
        // equal guides hash alike.
        int result = company != null ? company.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (linkSubType != null ? linkSubType.hashCode() : 0);
        result = 31 * result + (linkParams != null ? linkParams.hashCode() : 0);
        result = 31 * result + (show != null ? show.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "InstallGuideBean(company=" + company + ", title=" + title
                + ", linkSubType=" + linkSubType + ", linkParams=" + linkParams
                + ", show=" + show + ")";
    }
}
