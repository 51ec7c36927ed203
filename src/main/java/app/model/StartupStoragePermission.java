/*
 * Immutable setting read from the JSON keys is_all_channel, channel and calculate_time: a flag, a
 * list of channel names and an int. equals, hashCode and toString use all three fields, so two
 * settings match only when the flag, the list contents and the number all agree.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StartupStoragePermission {
    /**
     * Its default in the defaults constructor is true, unlike the Java boolean default of false.
     */
    @SerializedName("is_all_channel")
    private final boolean allChannel;

    @SerializedName("channel")
    private final List<String> channel;

    @SerializedName("calculate_time")
    private final int calculateTime;

    public final int getCalculateTime() {
        return this.calculateTime;
    }

    public final List<String> getChannel() {
        return this.channel;
    }

    public final boolean isAllChannel() {
        return this.allChannel;
    }

    public StartupStoragePermission(boolean allChannel, List<String> channel, int calculateTime) {
        this.allChannel = allChannel;
        this.channel = channel;
        this.calculateTime = calculateTime;
    }

    // Replaces the arguments whose bits are set in mask with their default values.
    public StartupStoragePermission(boolean allChannel, List channel, int calculateTime, int mask, DefaultConstructorMarker marker) {
        // For example, mask 2 keeps the given flag and time but sets channel to null, and mask 4
        // sets only calculateTime to 0.
        this((mask & 1) != 0 ? true : allChannel,
                (mask & 2) != 0 ? null : channel,
                (mask & 4) != 0 ? 0 : calculateTime);
    }

    /**
     * Mask 7 sets all three bits, which gives allChannel true, channel null and calculateTime 0;
     * the false passed here is discarded. Gson uses this constructor, so JSON without
     * is_all_channel reads as true.
     */
    public StartupStoragePermission() {
        this(false, null, 0, 7, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof StartupStoragePermission)) {
            return false;
        } else {
            StartupStoragePermission other = (StartupStoragePermission)o;
            if (this.allChannel != other.allChannel) {
                return false;
            } else if (!Intrinsics.areEqual(this.channel, other.channel)) {
                return false;
            } else {
                return this.calculateTime == other.calculateTime;
            }
        }
    }

    @Override
    public int hashCode() {
        // For example, allChannel true, channel null and calculateTime 3 give (1 * 31 + 0) * 31 +
        // 3 = 964.
        int allChannelHash = this.allChannel ? 1 : 0;
        // channel is the only nullable field. allChannel hashes as 1 or 0, and calculateTime is
        // added as is.
        return (allChannelHash * 31 + (this.channel == null ? 0 : this.channel.hashCode())) * 31 + this.calculateTime;
    }

    @Override
    public String toString() {
        // The labels read isAllChannel and channels, which differ from the field names allChannel
        // and channel.
        return "StartupStoragePermission(isAllChannel=" + this.allChannel + ", channels=" + this.channel + ", calculateTime=" + this.calculateTime + ')';
    }
}
