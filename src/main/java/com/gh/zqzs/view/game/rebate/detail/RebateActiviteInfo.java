package com.gh.zqzs.view.game.rebate.detail;

import com.gh.zqzs.view.game.rebate.RebateOrderInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.rebate.RebateStatus;
import app.util2.TimeFormatter;
import rebate.RebateLimitType;
import rebate.RebateSwitch;
import rebate.RebateType;

/**
 * A rebate activity of a game (rebate-list, rebate-config) and, inside an application
 * (rebate-apply-list, rebate-apply-data), the activity with what the user applied for: server,
 * role, remark, the application's status and the orders counted.
 */
public final class RebateActiviteInfo {
    @SerializedName("_id")
    private String activiteId;
    @SerializedName("game_id")
    private String gameId;
    @SerializedName("type")
    private RebateType type;
    @SerializedName("status")
    private RebateStatus status;
    @SerializedName("sub_user_id")
    private String subAccountId;
    @SerializedName("sub_user_nickname")
    private String subAccountNickname;
    @SerializedName("game_name")
    private String displayName;
    @SerializedName("version_suffix")
    private String displayVersionSuffix;
    @SerializedName("title")
    private String activiteName;
    @SerializedName("content")
    private String content;
    @SerializedName("rule")
    private String rule;
    @SerializedName("time_type")
    private RebateLimitType limitType;
    @SerializedName("start_time")
    private long startTime;
    @SerializedName("end_time")
    private long endTime;
    @SerializedName("activity_info_btn")
    private RebateSwitch showBtnActiviteInfoStatus;
    @SerializedName("apply_id")
    private String applyHistoryId;
    @SerializedName("apply_status")
    private rebate.RebateStatus applyStatus;
    @SerializedName("apply_status_label")
    private String applyStatusLabel;
    @SerializedName("apply_time")
    private long applyCreateTime;
    @SerializedName("feedback")
    private String feedback;
    @SerializedName("server_name")
    private String gameServerName;
    @SerializedName("role_name")
    private String roleName;
    @SerializedName("role_id")
    private String roleId;
    @SerializedName("remark")
    private String remark;
    @SerializedName("order_time")
    private String showOrderTime;
    @SerializedName("recharge_money")
    private float alreadyRechargeMoney;
    @SerializedName("rebate_money")
    private String money;
    @SerializedName("order_list")
    private List<RebateOrderInfo> showOrderList;

    public final String getActiviteId() {
        return activiteId;
    }

    public final String getGameId() {
        return gameId;
    }

    public final void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public final RebateType getType() {
        return type;
    }

    public final void setType(RebateType type) {
        this.type = type;
    }

    public final RebateStatus getStatus() {
        return status;
    }

    public final void setStatus(RebateStatus status) {
        this.status = status;
    }

    public final String getSubAccountId() {
        return subAccountId;
    }

    public final void setSubAccountId(String subAccountId) {
        this.subAccountId = subAccountId;
    }

    public final String getSubAccountNickname() {
        return subAccountNickname;
    }

    public final String getDisplayName() {
        return displayName;
    }

    public final String getDisplayVersionSuffix() {
        return displayVersionSuffix;
    }

    public final String getActiviteName() {
        return activiteName;
    }

    public final String getTitle() {
        return activiteName;
    }

    public final String getContent() {
        return content;
    }

    public final String getRule() {
        return rule;
    }

    /** "start - end" of the activity; a persistent activity has no end. */
    public final String getActivityPeriod(boolean withMinutes) {
        String start = withMinutes ? TimeFormatter.INSTANCE.formatDayMinute(startTime) : TimeFormatter.INSTANCE.formatDay(startTime);
        if (limitType == RebateLimitType.Persistent || endTime <= 0) {
            return start;
        }
        return start + " - " + (withMinutes ? TimeFormatter.INSTANCE.formatDayMinute(endTime) : TimeFormatter.INSTANCE.formatDay(endTime));
    }

    public final RebateSwitch getShowBtnActiviteInfoStatus() {
        return showBtnActiviteInfoStatus;
    }

    public final String getApplyHistoryId() {
        return applyHistoryId;
    }

    public final rebate.RebateStatus getApplyStatus() {
        return applyStatus;
    }

    public final String getApplyStatusLabel() {
        return applyStatusLabel;
    }

    public final long getApplyCreateTime() {
        return applyCreateTime;
    }

    public final String getFeedback() {
        return feedback;
    }

    public final String getGameServerName() {
        return gameServerName;
    }

    public final void setGameServerName(String gameServerName) {
        this.gameServerName = gameServerName;
    }

    public final String getRoleName() {
        return roleName;
    }

    public final void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public final String getRoleId() {
        return roleId;
    }

    public final String getRemark() {
        return remark;
    }

    public final String getShowOrderTime() {
        return showOrderTime;
    }

    public final float getAlreadyRechargeMoney() {
        return alreadyRechargeMoney;
    }

    public final List<RebateOrderInfo> getShowOrderList() {
        return showOrderList;
    }

    // The names the application list's row binding reads.

    public final String getGameName() {
        return displayName;
    }

    public final String getActivityName() {
        return activiteName;
    }

    public final long getApplyTime() {
        return applyCreateTime;
    }

    public final String getMoney() {
        return money;
    }
}
