/*
 * Holds a voucher's two int amounts, filled by Gson from discount_money and usage_money, with
 * value equality and hashing over both.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class MissionsVoucher {
    @SerializedName("discount_money")
    private int discountMoney;
    @SerializedName("usage_money")
    private int usageMoney;

    public final int getDiscountMoney() {
        return this.discountMoney;
    }

    public final int getUsageMoney() {
        return this.usageMoney;
    }

    /**
     * Vouchers are equal when both amounts match.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MissionsVoucher)) {
            return false;
        }
        MissionsVoucher missionsVoucher = (MissionsVoucher) other;
        if (this.discountMoney != missionsVoucher.discountMoney) {
            return false;
        }
        if (this.usageMoney != missionsVoucher.usageMoney) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The leading 0 * 31 adds nothing; discountMoney 5 and usageMoney 50 give 5 * 31 + 50 =
        // 205.
        return (((0 * 31) + this.discountMoney) * 31) + this.usageMoney;
    }

    public String toString() {
        return "MissionsVoucher(discountMoney=" + this.discountMoney + ", usageMoney=" + this.usageMoney + ")";
    }
}
