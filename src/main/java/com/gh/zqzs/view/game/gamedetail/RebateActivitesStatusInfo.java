/*
 * Holds a NewStatus, a count and a text read from the JSON keys enter_status, can_reach_num and
 * content. It compares and hashes by these three fields, and is passed between Android components
 * as a Parcelable whose writer and reader keep one fixed field order.
 */
package com.gh.zqzs.view.game.gamedetail;

import android.os.Parcel;
import android.os.Parcelable;

import app.gamedetail.NewStatus;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class RebateActivitesStatusInfo implements Parcelable {
    public static final Creator<RebateActivitesStatusInfo> CREATOR = new StatusInfoCreator();
    @SerializedName("enter_status")
    private final NewStatus status;
    @SerializedName("can_reach_num")
    private final int canApplyNum;
    @SerializedName("content")
    private final String content;

    public RebateActivitesStatusInfo(NewStatus status, int canApplyNum, String content) {
        this.status = status;
        this.canApplyNum = canApplyNum;
        this.content = content;
    }

    public final NewStatus getStatus() {
        return this.status;
    }

    public final int getCanApplyNum() {
        return this.canApplyNum;
    }

    public final String getContent() {
        return this.content;
    }

    public RebateActivitesStatusInfo() {
        // Defaults are NewStatus.None, a count of 0 and empty content.
        this(NewStatus.None, 0, "");
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof RebateActivitesStatusInfo)) {
                return false;
            } else {
                RebateActivitesStatusInfo that = (RebateActivitesStatusInfo) other;
                // Status is compared by identity, which suffices for enum constants; content goes
                // through Objects.equals, so two null contents count as equal.
                if (this.status != that.status) {
                    return false;
                } else if (this.canApplyNum != that.canApplyNum) {
                    return false;
                } else {
                    return Objects.equals(this.content, that.content);
                }
            }
        }
    }

    public int hashCode() {
        int result = 0;
        if (this.status != null) {
            result = this.status.hashCode();
        }

        // A null status contributes 0; for example status null, canApplyNum 2 and content "a" give
        // (0 * 31 + 2) * 31 + 97 = 159.
        return (result * 31 + this.canApplyNum) * 31 + this.content.hashCode();
    }

    public String toString() {
        return "RebateActivitesStatusInfo(status=" + this.status + ", canApplyNum=" + this.canApplyNum + ", content=" + this.content + ")";
    }

    public void writeToParcel(Parcel out, int flags) {
        // A leading int of 0 or 1 marks whether a status follows, so a null status can be written;
        // the enum travels by its constant name.
        if (this.status == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeString(status.name());
        }

        out.writeInt(this.canApplyNum);
        out.writeString(this.content);
    }

    public static final class StatusInfoCreator implements Parcelable.Creator<RebateActivitesStatusInfo> {
        public final RebateActivitesStatusInfo createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, so flag, status name, count and content are
            // read in the order writeToParcel wrote them; valueOf throws IllegalArgumentException
            // for a name matching no constant.
            return new RebateActivitesStatusInfo(
                    parcel.readInt() == 0 ? null : NewStatus.valueOf(parcel.readString()),
                    parcel.readInt(),
                    parcel.readString()
            );
        }

        public final RebateActivitesStatusInfo[] newArray(int size) {
            return new RebateActivitesStatusInfo[size];
        }
    }
}
