/*
 * Lists exchange-record kinds, each bound by @SerializedName to its JSON string; None maps to the
 * empty string and is ChangeGameRecord2's default kind.
 */
package exchange2;

import com.google.gson.annotations.SerializedName;

public enum ExchangeKind {

    @SerializedName("change_game_exchange")
    ChangeGameExchange,
    @SerializedName("voucher")
    VoucherExchange,
    @SerializedName("dorsania")
    DorsaniaExchange,
    @SerializedName("change_game_redeem")
    AlreadyRedemption,
    @SerializedName("overdue")
    RedemptionExpired,
    @SerializedName("")
    None
}
