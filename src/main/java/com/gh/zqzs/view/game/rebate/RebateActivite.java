package com.gh.zqzs.view.game.rebate;

import com.gh.zqzs.view.game.rebate.detail.RebateActiviteInfo;
import com.google.gson.annotations.SerializedName;

import app.rebate.RebateStatus;
import rebate.RebateType;

/**
 * A game's rebate activity as rebate-list and rebate-config send it: the activity and the
 * caller's status for it (with the sub-account asked about).
 */
public final class RebateActivite {
    @SerializedName("_id")
    private String id;
    @SerializedName("type")
    private RebateType type;
    @SerializedName("status")
    private RebateStatus status;
    @SerializedName("info")
    private RebateActiviteInfo info;

    public final String getId() {
        return id;
    }

    public final RebateType getType() {
        return type;
    }

    public final RebateStatus getStatus() {
        return status;
    }

    public final RebateActiviteInfo getInfo() {
        return info;
    }

    /** The activity shown in the list row, with the caller's status. */
    public final RebateActiviteInfo getDetail() {
        if (info.getStatus() == null) {
            info.setStatus(status);
        }
        return info;
    }
}
