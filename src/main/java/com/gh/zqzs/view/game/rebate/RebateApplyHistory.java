package com.gh.zqzs.view.game.rebate;

import com.gh.zqzs.view.game.rebate.detail.RebateActiviteInfo;
import com.google.gson.annotations.SerializedName;

/**
 * One of the user's rebate applications (rebate-apply-list, rebate-apply-data): the activity
 * together with what was applied for.
 */
public final class RebateApplyHistory {
    @SerializedName("_id")
    private String id;
    @SerializedName("activity_info")
    private RebateActiviteInfo activityInfo;

    public final String getId() {
        return id;
    }

    public final RebateActiviteInfo getActivityInfo() {
        return activityInfo;
    }
}
