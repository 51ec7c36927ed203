/*
 * Immutable group read from the JSON keys type, rule and missions. type is kept as a plain string,
 * so a value outside the known types passes through unchanged.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A group of score missions of one type (novice, daily, attainment, time_limit) and its rule text.
 */
public final class ScoreMission {
    @SerializedName("type")
    private final String type;
    @SerializedName("rule")
    private final String rule;
    /**
     * The missions of this group, in the order of the JSON array.
     */
    @SerializedName("missions")
    private final List<Missions> missions;

    public ScoreMission(String type, String rule, List<Missions> missions) {
        this.type = type;
        this.rule = rule;
        this.missions = missions;
    }

    public final String getType() {
        return type;
    }

    public final String getRule() {
        return rule;
    }

    public final List<Missions> getMissions() {
        return missions;
    }
}
