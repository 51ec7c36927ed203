/*
 * Holds one immutable setting record read from JSON, with a detail style, a ratio and a name. Gson
 * fills the final fields by reflection after the no-argument constructor runs. equals, hashCode
 * and toString each cover all three fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class AtlasSetting {

    @SerializedName("detail_style")
    private final String detailStyle;

    @SerializedName("name")
    private final String name;

    @SerializedName("ratio")
    private final String ratio;

    /**
     * Note the parameter order: ratio comes before name, unlike the field order.
     */
    public AtlasSetting(String detailStyle, String ratio, String name) {
        this.detailStyle = detailStyle;
        this.ratio = ratio;
        this.name = name;
    }

    /**
     * Empty-string defaults keep every field non-null when a JSON key is absent, which hashCode
     * relies on since it calls hashCode on each field directly.
     */
    public AtlasSetting() {
        this("", "", "");
    }

    public final String getDetailStyle() {
        return detailStyle;
    }

    public final String getName() {
        return name;
    }

    public final String getRatio() {
        return ratio;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AtlasSetting)) {
            return false;
        }
        AtlasSetting other = (AtlasSetting) o;
        return Objects.equals(detailStyle, other.detailStyle)
                && Objects.equals(ratio, other.ratio)
                && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        return (detailStyle.hashCode() * 31 + ratio.hashCode()) * 31 + name.hashCode();
    }

    @Override
    public String toString() {
        return "AtlasSetting(style=" + detailStyle + ", ratio=" + ratio + ", name=" + name + ")";
    }

}
