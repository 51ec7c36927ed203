/*
 * Pairs a tab name with a visibility flag as a Gson-mapped value with final fields. The primary
 * constructor rejects a null name, and the no-argument constructor yields an empty name with the
 * flag set to true.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TabConfig {
    @SerializedName("name")
    private final String name;

    @SerializedName("is_show")
    private final boolean isShow;

    /**
     * Companion has no members beyond its constructors; this single instance is created when the
     * class is initialized.
     */
    public static final TabConfig.Companion Companion = new TabConfig.Companion(null);


    public TabConfig(String name, boolean isShow) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.isShow = isShow;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isShow() {
        return this.isShow;
    }

    // Replaces the arguments whose bits are set in mask with their default values.
    public TabConfig(String name, boolean isShow, int mask, DefaultConstructorMarker marker) {
        // Bit 1 defaults name to "" and bit 2 defaults isShow to true, so the default for the flag
        // is true, not false.
        this((mask & 1) != 0 ? "" : name,
                (mask & 2) != 0 ? true : isShow);
    }

    public TabConfig() {
        // Mask 3 sets both bits, so the false passed here is discarded and the result is name ""
        // with isShow true.
        this(null, false, 3, null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof TabConfig)) {
            return false;
        } else {
            TabConfig other = (TabConfig)o;
            if (!Intrinsics.areEqual(this.name, other.name)) {
                return false;
            } else if (this.isShow != other.isShow) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Multiplies the name's hash by 31 and adds 1 when shown; a default instance hashes to 0 *
        // 31 + 1 = 1.
        return this.name.hashCode() * 31 + (isShow ? 1 : 0);
    }

    @Override
    public String toString() {
        // The output is labelled PageControl.
        return "PageControl(name=" + this.name + ", isShow=" + isShow + ')';
    }
}
