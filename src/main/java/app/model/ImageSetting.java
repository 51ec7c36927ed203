/*
 * Pairs two text settings that Gson reads from the jpeg and gif keys. Both must be non-null, and
 * the no-argument constructor sets both to empty strings.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ImageSetting {
    @SerializedName(value = "jpeg")
    private final String a;

    @SerializedName(value = "gif")
    private final String b;

    public ImageSetting(String jpegFormat, String gifFormat) {
        Intrinsics.checkNotNullParameter(jpegFormat, "jpeg");
        // The null checks report the JSON key names, jpeg and gif, rather than the parameter
        // names.
        Intrinsics.checkNotNullParameter(gifFormat, "gif");
        this.a = jpegFormat;
        this.b = gifFormat;
    }

    public final String getJpegFormat() {
        return this.a;
    }

    public final String getGifFormat() {
        return this.b;
    }

    public ImageSetting(String str, String str2, int i, DefaultConstructorMarker marker) {
        // Bit 1 defaults the jpeg value and bit 2 the gif value, each to an empty string.
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2);
    }

    public ImageSetting() {
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageSetting)) {
            return false;
        }
        ImageSetting imageSetting = (ImageSetting)obj;
        if (!Intrinsics.areEqual(this.a, imageSetting.a)) {
            return false;
        }
            
        return Intrinsics.areEqual(this.b, imageSetting.b);
    }

    public int hashCode() {
        // Both values are hashed with no null check, relying on the constructor's non-null rule.
        return this.a.hashCode() * 31 + this.b.hashCode();
    }

    public String toString() {
        return "ImageSetting(jpeg=" + this.a + ", gif=" + this.b + ')';
    }
}
