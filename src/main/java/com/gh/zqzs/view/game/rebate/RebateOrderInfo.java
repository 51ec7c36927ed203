package com.gh.zqzs.view.game.rebate;

import com.google.gson.annotations.SerializedName;

/**
 * One recharge order counted by a rebate application: its time as shown and its amount.
 */
public final class RebateOrderInfo {
    @SerializedName("time")
    private String time;
    @SerializedName("amount")
    private float amount;

    public final String getTime() {
        return time;
    }

    public final float getAmount() {
        return amount;
    }
}
