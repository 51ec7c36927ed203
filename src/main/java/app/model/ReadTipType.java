/*
 * Lists the tip kinds that Gson maps to and from the JSON strings in their @SerializedName
 * annotations.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

// Enum class
public enum ReadTipType {
    @SerializedName("recycle-explain") RECYCLE_EXPLAIN,
    @SerializedName("sell-buyer-read") SELL_BUYER_READ,
    @SerializedName("sell-seller-read") SELL_SELLER_READ,
    @SerializedName("sell-sub-user-explain") SELL_SUB_USER_EXPLAIN,
    @SerializedName("buying-read") BUYING_READ,
    @SerializedName("selling-read") SELLING_READ,
    @SerializedName("change-game-exchange") CHANGE_GAME_EXCHANGE,
    @SerializedName("change-game-full-rule") CHANGE_GAME_FULL_RULE,
    /**
     * Only an empty string maps here; it is also the string written out when UNKNOWN is
     * serialized.
     */
    @SerializedName("") UNKNOWN
}
