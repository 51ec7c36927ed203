/*
 * Holds app-wide settings that Gson reads: an optional ImageSetting and the score_to_coin text.
 * The constructor requires the text to be non-null, and its default is an empty string.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class AppSetting {
    @SerializedName(value = "imageSetting")
    private final ImageSetting a;

    @SerializedName(value = "score_to_coin")
    private final String b;

    public final ImageSetting getImageSetting() {
        return this.a;
    }

    public final String getScoreToCoin() {
        return this.b;
    }

    public AppSetting(ImageSetting imageSetting, String scoreExchangeSwitch) {
        Intrinsics.checkNotNullParameter(scoreExchangeSwitch, "scoreExchangeSwitch");
        this.a = imageSetting;
        this.b = scoreExchangeSwitch;
    }

    public AppSetting(ImageSetting imageSetting, String str, int i, DefaultConstructorMarker marker) {
        // Bit 1 leaves the image setting null and bit 2 makes the text empty; the no-argument
        // constructor passes 3, which sets both bits.
        this((i & 1) != 0 ? null : imageSetting, (i & 2) != 0 ? "" : str);
    }

    public AppSetting() {
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppSetting)) {
            return false;
        }
        AppSetting appSetting = (AppSetting)obj;
        if (!Intrinsics.areEqual(this.a, appSetting.a)) {
            return false;
        }
            
        return Intrinsics.areEqual(this.b, appSetting.b);
    }

    public int hashCode() {
        ImageSetting imageSetting = this.a;
        // A missing image setting counts 0; the text is hashed directly because the constructor
        // never lets it be null.
        return (imageSetting == null ? 0 : imageSetting.hashCode()) * 31 + this.b.hashCode();
    }

    public String toString() {
        // Labels the score_to_coin field as scoreExchangeSwitch, the constructor's parameter name.
        return "AppSetting(imageSetting=" + this.a + ", scoreExchangeSwitch=" + this.b + ')';
    }
}
