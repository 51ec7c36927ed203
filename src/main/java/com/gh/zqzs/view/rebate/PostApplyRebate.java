package com.gh.zqzs.view.rebate;

import com.google.gson.annotations.SerializedName;

/**
 * The body of a rebate application (rebate-user-apply): the activity, the sub-account and the
 * role it is for, with the user's extra info, QQ and remark.
 */
public final class PostApplyRebate {
    @SerializedName("rebate_id")
    private final String rebateId;
    @SerializedName("game_id")
    private final String gameId;
    @SerializedName("sub_user_id")
    private final String subUserId;
    @SerializedName("server_name")
    private final String serverName;
    @SerializedName("role_name")
    private final String roleName;
    @SerializedName("extra_info")
    private final String extraInfo;
    @SerializedName("qq")
    private final String qq;
    @SerializedName("remark")
    private final String remark;

    public PostApplyRebate(String rebateId, String gameId, String subUserId, String serverName, String roleName,
                           String extraInfo, String qq, String remark) {
        this.rebateId = rebateId;
        this.gameId = gameId;
        this.subUserId = subUserId;
        this.serverName = serverName;
        this.roleName = roleName;
        this.extraInfo = extraInfo;
        this.qq = qq;
        this.remark = remark;
    }
}
