/*
 * Holds one banner record read from JSON by Gson: six nullable strings for an id, an icon, a link
 * target and a status. It declares no constructor or setters, so Gson sets its private fields by
 * reflection. equals, hashCode and toString cover all six fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class VoucherCenterBanner {

    /**
     * id and status have no getters; they count only in equals, hashCode and toString.
     */
    @SerializedName("_id")
    private String id;

    @SerializedName("icon")
    private String icon;

    @SerializedName("link_id")
    private String linkId;

    @SerializedName("link_type")
    private String linkType;

    @SerializedName("status")
    private String status;

    @SerializedName("link_name")
    private String linkName;

    /**
     * Getters return the parsed strings as they are, with no default filled in.
     */
    public final String getIcon() {
        return icon;
    }

    public final String getLinkId() {
        return linkId;
    }

    public final String getLinkType() {
        return linkType;
    }

    public final String getLinkName() {
        return linkName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VoucherCenterBanner)) {
            return false;
        }
        VoucherCenterBanner other = (VoucherCenterBanner) o;
        // Two banners are equal only when all six fields match, nulls included.
        return Objects.equals(id, other.id)
                && Objects.equals(icon, other.icon)
                && Objects.equals(linkId, other.linkId)
                && Objects.equals(linkType, other.linkType)
                && Objects.equals(status, other.status)
                && Objects.equals(linkName, other.linkName);
    }

    @Override
    public int hashCode() {
        // Each field may be null when a key is missing from the JSON; null fields hash as zero,
        // consistent with equals.
        int result = Objects.hashCode(id);
        result = result * 31 + Objects.hashCode(icon);
        result = result * 31 + Objects.hashCode(linkId);
        result = result * 31 + Objects.hashCode(linkType);
        result = result * 31 + Objects.hashCode(status);
        result = result * 31 + Objects.hashCode(linkName);
        return result;
    }

    @Override
    public String toString() {
        // Labels linkName as name in the output.
        return "VoucherCenterBanner(id=" + id + ", icon=" + icon + ", linkId=" + linkId + ", linkType=" + linkType
                + ", status=" + status + ", name=" + linkName + ")";
    }

}
