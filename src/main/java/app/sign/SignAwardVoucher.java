/*
 * Gson-mapped voucher from a sign-in award, holding usage_money, discount_money and voucher_id.
 * The no-argument constructor applies mask 7, which gives -1 for both amounts and an empty voucher
 * id rather than null. Equality, hash and text form all use the same three fields, and the amounts
 * are compared by value.
 */
package app.sign;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SignAwardVoucher {

    @SerializedName(value = "usage_money")
    private final int usageMoney;

    @SerializedName(value = "discount_money")
    private final int discountMoney;

    @SerializedName(value = "voucher_id")
    private final String voucherId;

    public SignAwardVoucher(int usageMoney, int discountMoney, String voucherId) {
        this.usageMoney = usageMoney;
        this.discountMoney = discountMoney;
        this.voucherId = voucherId;
    }

    // Each bit set in the mask replaces the matching argument with its default
    public SignAwardVoucher(int usageMoney, int discountMoney, String voucherId, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 3 sets both amounts to -1 and keeps the given voucher id.
        this((mask & 1) != 0 ? -1 : usageMoney, (mask & 2) != 0 ? -1 : discountMoney, (mask & 4) != 0 ? "" : voucherId);
    }

    public SignAwardVoucher() {
        this(0, 0, null, 7, null);
    }

    public final int getDiscountMoney() {
        return this.discountMoney;
    }

    public final int getUsageMoney() {
        return this.usageMoney;
    }

    public final String getVoucherId() {
        return this.voucherId;
    }


    public boolean equals(Object that) {
        if (this != that) {
            // The two amounts are compared as ints, and the id is compared null-safely last.
            if (that instanceof SignAwardVoucher signAwardVoucher) {
                if (this.usageMoney != signAwardVoucher.usageMoney) {
                    return false;
                } else if (this.discountMoney != signAwardVoucher.discountMoney) {
                    return false;
                } else if (!Intrinsics.areEqual(this.voucherId, signAwardVoucher.voucherId)) {
                    return false;
                }

            } else {
                return false;
            }
        }

        return true;
    }


    public int hashCode() {
        // Computes (usageMoney*31 + discountMoney)*31 plus the id hash, counting a null id as 0.
        // Amounts 100 and 10 with a null id give (3100 + 10)*31 = 96410.
        return ((this.usageMoney * 31) + this.discountMoney) * 31 + (this.voucherId == null ? 0 : this.voucherId.hashCode());
    }


    public String toString() {
        return "SignAwardVoucher(usageMoney=" + this.usageMoney + ", discountMoney=" + this.discountMoney + ", voucherId=" + this.voucherId + ')';
    }
}
