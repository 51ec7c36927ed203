/*
 * Models one exchangeable voucher as Gson reads it: its discount, its use threshold, the
 * change-game points it costs, and a status that decides whether it can still be exchanged. Status
 * is the only mutable field and is changed through setStatus. The adapter reads the other fields
 * to build its labels.
 */
package app.changegame.voucher;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import dorsania.exchange.DorsaniaStatus;

public final class ChangeGameVoucherInfo {
    @SerializedName(value = "_id")
    private final String id;
    @SerializedName(value = "discount_money")
    private final int discountMoney;
    @SerializedName(value = "name")
    private final String name;
    @SerializedName(value = "status")
    private DorsaniaStatus status;
    @SerializedName(value = "usage_money")
    private final String usageMoney;
    @SerializedName(value = "change_game_points")
    private final int changeGamePoint;

    /**
     * usageMoney is text, not a number; the adapter treats a blank value or "0" as having no use
     * condition.
     */
    public ChangeGameVoucherInfo(String id, int discountMoney, String name, DorsaniaStatus status, String usageMoney,
                                 int changeGamePoint) {
        this.id = id;
        this.discountMoney = discountMoney;
        this.name = name;
        this.status = status;
        this.usageMoney = usageMoney;
        this.changeGamePoint = changeGamePoint;
    }

    /**
     * The defaults are empty strings, zero amounts and Attain status, so a voucher built this way
     * counts as exchangeable.
     */
    public ChangeGameVoucherInfo() {
        this("", 0, "", DorsaniaStatus.Attain, "", 0);
    }

    public final int getChangeGamePoint() {
        return changeGamePoint;
    }

    public final int getDiscountMoney() {
        return discountMoney;
    }

    public final DorsaniaStatus getStatus() {
        return status;
    }

    public final String getUsageMoney() {
        return usageMoney;
    }

    public final String getId() {
        return id;
    }

    public final void setStatus(DorsaniaStatus status) {
        this.status = status;
    }

    /**
     * Equality compares all six fields, with id, name and usageMoney compared null-safely.
     * hashCode folds the same fields in order with a multiplier of 31, so equal vouchers hash
     * alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChangeGameVoucherInfo)) {
            return false;
        }
        ChangeGameVoucherInfo other = (ChangeGameVoucherInfo) o;
        if (!Intrinsics.areEqual(id, other.id)) {
            return false;
        }
        if (discountMoney != other.discountMoney) {
            return false;
        }
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (status != other.status) {
            return false;
        }
        if (!Intrinsics.areEqual(usageMoney, other.usageMoney)) {
            return false;
        }
        return changeGamePoint == other.changeGamePoint;
    }

    /**
     * Status is part of the hash, so changing it through setStatus changes the hash of a voucher
     * that is already stored in a hash-based collection.
     */
    @Override
    public int hashCode() {
        return ((((id.hashCode() * 31 + discountMoney) * 31 + name.hashCode()) * 31 + status.hashCode()) * 31
                + usageMoney.hashCode()) * 31 + changeGamePoint;
    }

    @Override
    public String toString() {
        return "ChangeGameVoucherInfo(_id=" + id + ", discountMoney=" + discountMoney + ", name=" + name + ", status="
                + status + ", usageMoney=" + usageMoney + ", changeGamePoint=" + changeGamePoint + ")";
    }
}
