/*
 * Models a floating icon entry parsed by Gson. It has id, image and name strings, an int end_time,
 * a boolean end_time_status and an optional Href link. The main constructor requires id, image and
 * name to be non-null, while href may be null. The no-arg constructor passes mask 63, so a blank
 * icon has empty strings, endTime 0, endTimeStatus false and href null. equals and hashCode cover
 * all six fields, and a null href hashes as 0.
 */
package app.model;

import com.gh.zqzs.data.Href;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FloatIcon {

    @SerializedName("_id")
    private final String id;
    @SerializedName("end_time")
    private final int endTime;
    @SerializedName("end_time_status")
    private final boolean endTimeStatus;
    @SerializedName("href")
    private final Href href;
    @SerializedName("image")
    private final String image;
    @SerializedName("name")
    private final String name;

    public final int getEndTime() {
        return this.endTime;
    }

    /**
     * isEndTimeStatus and getEndTimeStatus both return the same field, so either name reads it.
     */
    public final boolean isEndTimeStatus() {
        return this.endTimeStatus;
    }

    public final Href getHref() {
        return this.href;
    }

    public final String getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * href is the one reference argument that is not null-checked, so it is the only field that
     * can stay null.
     */
    public FloatIcon(String id, int endTime, boolean endTimeStatus, Href href, String image, String name) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.endTime = endTime;
        this.endTimeStatus = endTimeStatus;
        this.href = href;
        this.image = image;
        this.name = name;
    }

    public FloatIcon() {
        this(null, 0, false, null, null, null, 63, null);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatIcon)) {
            return false;
        }
        FloatIcon floatIcon = (FloatIcon) obj;
        if (!Intrinsics.areEqual(this.id, floatIcon.id)) {
            return false;
        }
        if (this.endTime != floatIcon.endTime) {
            return false;
        }
        if (this.endTimeStatus != floatIcon.endTimeStatus) {
            return false;
        }
        if (!Intrinsics.areEqual(this.href, floatIcon.href)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, floatIcon.image)) {
            return false;
        }
        return Intrinsics.areEqual(this.name, floatIcon.name);
    }

    public int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field. An int adds
        // directly, the boolean adds 1 or 0, and a null href adds 0.
        int result = ((this.id.hashCode() * 31) + this.endTime) * 31;
        int statusHash = this.endTimeStatus ? 1 : 0;
        int withStatus = (result + statusHash) * 31;
        Href href = this.href;
        int hrefHash = href == null ? 0 : href.hashCode();
        return (((((withStatus + hrefHash) * 31) + this.image.hashCode()) * 31) + this.name.hashCode());
    }

    public String toString() {
        return "FloatIcon(id=" + this.id + ", endTime=" + this.endTime + ", endTimeStatus=" + this.endTimeStatus + ", href=" + this.href + ", image=" + this.image + ", name=" + this.name + ')';
    }

    // Each bit of mask set means the matching argument takes its default value
    public FloatIcon(String id, int endTime, boolean endTimeStatus, Href href, String image, String name, int mask, DefaultConstructorMarker marker) {
        // Bit 8 is the only bit whose default is null; the string bits 1, 16 and 32 default to "".
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? 0 : endTime, (mask & 4) != 0 ? false : endTimeStatus, (mask & 8) != 0 ? null : href, (mask & 16) != 0 ? "" : image, (mask & 32) != 0 ? "" : name);
    }

    public boolean getEndTimeStatus() {
        return endTimeStatus;
    }
}
