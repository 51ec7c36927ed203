/*
 * Holds an expiry number and a string value that Gson reads from the JSON keys "expire" and
 * "value". Equality and hashing use both fields, so two instances with the same pair compare and
 * hash alike.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Access {
    @SerializedName(value = "expire")
    private final long expire;
    @SerializedName(value = "value")
    private final String value;

    public Access(long expire, String value) {
        this.expire = expire;
        this.value = value;
    }

    public final long getExpire() {
        return expire;
    }

    public final String getValue() {
        return value;
    }

    /**
     * Gson uses a no-argument constructor when one exists, so a parsed instance starts at expire 0
     * and an empty value, and keeps those for any key the JSON lacks.
     */
    public Access() {
        this(0L, "");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Access)) {
            return false;
        }
        Access other = (Access) o;
        if (expire != other.expire) {
            return false;
        }
        if (!Intrinsics.areEqual(value, other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier scheme. For example, expire 1 and value "" give 1 * 31 + 0
        // = 31.
        return (Long.hashCode(expire) * 31) + value.hashCode();
    }

    @Override
    public String toString() {
        return "Access(expire=" + expire + ", value=" + value + ")";
    }
}
