/*
 * Rebate activity types deserialized by Gson from snake_case strings, each with a label resource
 * that getLabel resolves. Companion.fromIndex maps a position in declaration order back to a type.
 */
package rebate;

import com.beieryouxi.zqyxh.mcff4.R;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.util2.CommonExtensionsKt;

public enum RebateType {
    @SerializedName("single_day_single_recharge")
    SingleDaySingleRecharge(R.string.fragment_game_rebate_activites_label_single_day_single_recharge),
    @SerializedName("single_day_total_recharge")
    SingleDayTotalRecharge(R.string.fragment_game_rebate_activites_label_single_day_total_recharge),
    @SerializedName("time_limit_total_recharge")
    TimeLimitTotalRecharge(R.string.fragment_game_rebate_activites_label_time_limit_total_recharge),
    @SerializedName("long_time_total_recharge")
    LongTimeTotalRecharge(R.string.fragment_game_rebate_activites_label_long_time_total_recharge),
    /**
     * Both "other" and an empty string deserialize to Unknown, which shows the "other" label.
     */
    @SerializedName(value = "other", alternate = "")
    Unknown(R.string.fragment_game_rebate_activites_label_other);

    public static final Companion Companion = new Companion(null);

    private final int labelRes;

    RebateType(int labelRes) {
        this.labelRes = labelRes;
    }

    public final String getLabel() {
        return CommonExtensionsKt.getAppString(labelRes);
    }

    public static final class Companion {
        private Companion() {
        }

        // Out-of-range indexes fall back to Unknown.
        public final RebateType fromIndex(int index) {
            // Indexes follow declaration order: 0 is SingleDaySingleRecharge and 2 is
            // TimeLimitTotalRecharge. Index 4 also yields Unknown, because Unknown is the last
            // constant. values() builds a new array on each call.
            return (index >= 0 && index < RebateType.values().length)
                    ? RebateType.values()[index]
                    : RebateType.Unknown;
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
