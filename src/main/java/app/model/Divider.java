/*
 * Carries three float measurements that Gson parses under the keys top, bottom and height. The
 * no-arg constructor passes mask 7, so a blank Divider gets top 0, bottom 0 and height 1, not 0.
 * Keys missing from the JSON keep those values. equals and hashCode both work on the bit patterns
 * of the three floats.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Divider {

    @SerializedName("bottom")
    private float bottom;
    @SerializedName("height")
    private float height;

    @SerializedName("top")
    private final float top;

    public final float getBottom() {
        return this.bottom;
    }

    public final float getHeight() {
        return this.height;
    }

    public final float getTop() {
        return this.top;
    }

    /**
     * The argument order is top, bottom, height, which differs from the field declaration order.
     */
    public Divider(float top, float bottom, float height) {
        this.top = top;
        this.bottom = bottom;
        this.height = height;
    }

    public Divider() {
        this(0.0f, 0.0f, 0.0f, 7, (DefaultConstructorMarker) null);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Divider)) {
            return false;
        }
        Divider divider = (Divider) obj;
        // Comparing boxed Floats uses Float.equals, which compares bit patterns. Two NaN values
        // count as equal and 0.0f differs from -0.0f, which matches floatToIntBits in hashCode.
        if (!Intrinsics.areEqual((Object) this.top, (Object) divider.top)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.bottom, (Object) divider.bottom)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.height, (Object) divider.height);
    }

    public int hashCode() {
        return (((Float.floatToIntBits(this.top) * 31) + Float.floatToIntBits(this.bottom)) * 31) + Float.floatToIntBits(this.height);
    }

    public String toString() {
        return "Divider(top=" + this.top + ", bottom=" + this.bottom + ", height=" + this.height + ')';
    }

    // Each bit of mask set means the matching argument takes its default value
    public Divider(float top, float bottom, float height, int mask, DefaultConstructorMarker marker) {
        // Bit 4 gives height a default of 1.0f, while bits 1 and 2 give 0.0f.
        this((mask & 1) != 0 ? 0.0f : top, (mask & 2) != 0 ? 0.0f : bottom, (mask & 4) != 0 ? 1.0f : height);
    }
}
