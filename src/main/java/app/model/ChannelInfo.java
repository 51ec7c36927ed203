/*
 * Pairs a version string with a channel string, mapped to the JSON keys "version" and
 * "encrypt_channel" through Gson annotations, and compares, hashes and prints by those two values.
 * The public constructor rejects null for both values, and the no-argument constructor fills both
 * with empty strings through the mask constructor.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ChannelInfo {
    @SerializedName("version")
    private String version;

    @SerializedName("encrypt_channel")
    private final String encryptChannel;

    public ChannelInfo(String version, String channel) {
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(channel, "channel");
        this.version = version;
        this.encryptChannel = channel;
    }

    // Each bit set in the mask replaces the matching argument with its default value.
    public ChannelInfo(String str, String str2, int i, DefaultConstructorMarker constructorDefaultsTag) {
        // With mask 3 (binary 11) both bits are set, so both arguments become empty strings and
        // the nulls passed by the no-argument constructor never reach the null checks.
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2);
    }

    public ChannelInfo() {
        this(null, null, 3, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChannelInfo)) {
            return false;
        }
        ChannelInfo that = (ChannelInfo) o;

        if (!Intrinsics.areEqual(this.version, that.version)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.encryptChannel, that.encryptChannel)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on both fields with no null check, relying on the constructor's non-null
        // checks; equal version and channel pairs always give the same value.
        return (this.version.hashCode() * 31) + this.encryptChannel.hashCode();
    }

    @Override
    public String toString() {
        return "ZqzsInfo(version=" + this.version + ", channel=" + this.encryptChannel + ")";
    }
}
