/*
 * Read-only answer: with no constructor or setters, its fields are filled only by deserialization,
 * and an absent key leaves 0. expiryTime is a long kept exactly as received.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to claiming a voucher for a sub account: how many of the voucher there are and how many
 * the user holds (the voucher centre shows the difference).
 */
public final class VoucherClaim {
    @SerializedName("voucher_count")
    private int voucherCount;
    @SerializedName("user_count")
    private int userCount;
    @SerializedName("expiry_time")
    private long expiryTime;

    public int getVoucherCount() {
        return voucherCount;
    }

    public int getUserCount() {
        return userCount;
    }

    public long getExpiryTime() {
        return expiryTime;
    }
}
