/*
 * Holds a user's paid amount and the activity's minimum recharge. Gson reads them from pay_count
 * and min_recharge, and the object can travel through a Parcel. RebateDetailFragment compares the
 * two to decide whether the recharge threshold has been met.
 */
package com.gh.zqzs.view.game.rebate.detail;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class UserPayCount implements Parcelable {

    @SerializedName("min_recharge")
    private final int minRecharge;

    @SerializedName("pay_count")
    private final float payCount;
    public static final Parcelable.Creator<UserPayCount> CREATOR = new Creator();

    public static final class Creator implements Parcelable.Creator<UserPayCount> {
        @Override
        public final UserPayCount createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads payCount as a float and then minRecharge as an int, the same order in which
            // writeToParcel writes them; changing one order without the other mixes up the fields.
            return new UserPayCount(parcel.readFloat(), parcel.readInt());
        }

        @Override
        public final UserPayCount[] newArray(int i) {
            return new UserPayCount[i];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public UserPayCount(float payCount, int minRecharge) {
        this.payCount = payCount;
        this.minRecharge = minRecharge;
    }

    public final float getPayCount() {
        return this.payCount;
    }

    public final int getMinRecharge() {
        return this.minRecharge;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserPayCount)) {
            return false;
        }
        UserPayCount count = (UserPayCount) other;
        // payCount is compared through Float.equals, which uses the bit pattern: NaN equals NaN
        // and 0.0 differs from -0.0. This matches the floatToIntBits hash below.
        return Intrinsics.areEqual((Object) Float.valueOf(this.payCount), (Object) Float.valueOf(count.payCount)) && this.minRecharge == count.minRecharge;
    }

    @Override
    public int hashCode() {
        return (Float.floatToIntBits(this.payCount) * 31) + this.minRecharge;
    }

    @Override
    public String toString() {
        return "UserPayCount(payCount=" + this.payCount + ", minRechargeMoney=" + this.minRecharge + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeFloat(this.payCount);
        out.writeInt(this.minRecharge);
    }
}
