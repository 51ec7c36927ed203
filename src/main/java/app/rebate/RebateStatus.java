/*
 * Status of a rebate activity as read from JSON with Gson, each constant mapped from a lowercase
 * server string such as "can_apply" for CanApply.
 */
package app.rebate;

import com.google.gson.annotations.SerializedName;

public enum RebateStatus {
    @SerializedName("auto_issue")
    AutoGrant,
    @SerializedName("not_reach")
    NotReached,
    @SerializedName("not_start")
    NotBegin,
    @SerializedName("closed")
    HaveStop,
    @SerializedName("applied")
    HaveApplied,
    @SerializedName("can_apply")
    CanApply,
    @SerializedName("contact_customer")
    ContactCustomService;

}
