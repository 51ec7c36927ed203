/*
 * Holds an expiry number and a string value from the JSON keys "expire" and "value". equals,
 * hashCode and toString all work on the two fields together as one value.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class Refresh {

    @SerializedName("expire")
    private final long expire;

    public final long getExpire() {
        return expire;
    }

    @SerializedName("value")
    private final String value;

    public final String getValue() {
        return value;
    }

    /**
     * Throws if value is null. expire is a primitive long, so it needs no check.
     */
    public Refresh(long expire, String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.expire = expire;
        this.value = value;
    }

    /**
     * Bit 1 of i resets expire to 0 and bit 2 resets value to an empty string. The no-argument
     * constructor passes 3 to apply both.
     */
    public Refresh(long expire, String value, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? 0L : expire, (i & 2) != 0 ? "" : value);
    }

    public Refresh() {
        this(0L, null, 3, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Refresh)) {
            return false;
        }
        Refresh refresh = (Refresh) other;
        if (this.expire != refresh.expire) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, refresh.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Long.hashCode XORs the high and low 32 bits of expire. For expire = 5 it gives 5, so the
        // result is 155 plus value.hashCode().
        return (Long.hashCode(this.expire) * 31) + this.value.hashCode();
    }

    @Override
    public String toString() {
        return "Refresh(expire=" + this.expire + ", value=" + this.value + ')';
    }
}
