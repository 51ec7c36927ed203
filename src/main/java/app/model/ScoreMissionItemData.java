/*
 * Immutable holder with three independent nullable slots; this class enforces no rule on how many
 * of them are set.
 */
package app.model;

/**
 * One row of the score-mission list: the user header, a mission group's header, or one mission.
 */
public final class ScoreMissionItemData {
    private final UserInfo userInfo;
    private final ScoreMission scoreMission;
    private final Missions mission;

    public ScoreMissionItemData(UserInfo userInfo, ScoreMission scoreMission, Missions mission) {
        this.userInfo = userInfo;
        this.scoreMission = scoreMission;
        this.mission = mission;
    }

    /**
     * The default-arguments form its Java callers use: bits 1, 2 and 4 of mask leave userInfo,
     * scoreMission and mission null.
     */
    public ScoreMissionItemData(UserInfo userInfo, ScoreMission scoreMission, Missions mission, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // For example, mask 6 (2 + 4) keeps only userInfo, and mask 5 (1 + 4) keeps only
        // scoreMission; marker only tells this constructor apart.
        this((mask & 1) != 0 ? null : userInfo, (mask & 2) != 0 ? null : scoreMission, (mask & 4) != 0 ? null : mission);
    }

    public final UserInfo getUserInfo() {
        return userInfo;
    }

    public final ScoreMission getScoreMission() {
        return scoreMission;
    }

    public final Missions getMission() {
        return mission;
    }
}
