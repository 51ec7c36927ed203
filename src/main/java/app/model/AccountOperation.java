/*
 * Gson reads and writes these constants as the lowercase JSON strings in their SerializedName
 * annotations, such as sell_account for SELL_ACCOUNT.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Why a voucher became invalid: its sub-account was recycled, sold or exchanged to another game,
 * or an administrator voided it.
 */
public enum AccountOperation {
    @SerializedName("recycle")
    RECYCLE,
    @SerializedName("sell_account")
    SELL_ACCOUNT,
    @SerializedName("change_game")
    CHANGE_GAME,
    @SerializedName("admin")
    ADMIN
}
