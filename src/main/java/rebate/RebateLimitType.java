/*
 * Rebate limit kind, mapped by Gson from "limit" or "persistent".
 */
package rebate;

import com.google.gson.annotations.SerializedName;

public enum RebateLimitType {
    @SerializedName("limit")
    Limit,
    @SerializedName("persistent")
    Persistent
}
