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
