/*
 * Holds voucher totals read by Gson: a voucher count and a discount amount kept as strings, a
 * status badge, and an unclaimed count as an int. The no-argument constructor defaults both
 * strings to "0", status to Badge.None and the count to 0. Equality, hashing and printing cover
 * all four fields.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class VoucherAmount {

    /**
     * No getter exposes voucherCount here, so it is read only by equals, hashCode and toString.
     */
    @SerializedName("voucher_count")
    private final String voucherCount;

    @SerializedName("discount_money")
    private final String discountMoney;

    public final String getDiscountMoney() {
        return this.discountMoney;
    }

    @SerializedName("status")
    private final Badge status;

    public final Badge getStatus() {
        return this.status;
    }

    @SerializedName("unclaimed_count")
    private final int unclaimedCount;

    public final int getUnclaimedCount() {
        return this.unclaimedCount;
    }

    /**
     * Only the two strings are null-checked. status may be null, which is why hashCode guards it.
     */
    public VoucherAmount(String voucherCount, String discountMoney, Badge status, int count) {
        Intrinsics.checkNotNullParameter(voucherCount, "voucherCount");
        Intrinsics.checkNotNullParameter(discountMoney, "discountMoney");
        this.voucherCount = voucherCount;
        this.discountMoney = discountMoney;
        this.status = status;
        this.unclaimedCount = count;
    }

    /**
     * Bits 1, 2, 4 and 8 of i select the defaults for the four arguments in order, and the
     * no-argument constructor passes 15 to set all of them. With i = 4, only the badge falls back
     * to Badge.None.
     */
    public VoucherAmount(String voucherCount, String discountMoney, Badge badge, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this((i2 & 1) != 0 ? "0" : voucherCount, (i2 & 2) != 0 ? "0" : discountMoney, (i2 & 4) != 0 ? Badge.None : badge, (i2 & 8) != 0 ? 0 : i);
    }

    public VoucherAmount() {
        this(null, null, null, 0, 15, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VoucherAmount)) {
            return false;
        }
        VoucherAmount voucherAmount = (VoucherAmount) other;
        if (!Intrinsics.areEqual(this.voucherCount, voucherAmount.voucherCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.discountMoney, voucherAmount.discountMoney)) {
            return false;
        }
        // status is compared by reference with != rather than through equals.
        if (this.status != voucherAmount.status) {
            return false;
        }
        if (this.unclaimedCount != voucherAmount.unclaimedCount) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (((((this.voucherCount.hashCode() * 31) + this.discountMoney.hashCode()) * 31) + (this.status == null ? 0 : this.status.hashCode())) * 31) + this.unclaimedCount;
    }

    @Override
    public String toString() {
        // Prints unclaimedCount under the label count.
        return "VoucherAmount(voucherCount=" + this.voucherCount + ", discountMoney=" + this.discountMoney + ", status=" + this.status + ", count=" + this.unclaimedCount + ')';
    }
}
