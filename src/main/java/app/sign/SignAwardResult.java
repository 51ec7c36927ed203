/*
 * Gson-mapped result of a sign-in: the consecutive-day count together with today's and tomorrow's
 * SignAward. Through mask 7, the no-argument constructor gives continueDay -1 and leaves both
 * awards null, so readers of the awards must allow for null. Equality and hash hand the nested
 * awards to SignAward's own equals and hashCode.
 */
package app.sign;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SignAwardResult {

    @SerializedName(value = "continue_day")
    private final int continueDay;

    @SerializedName(value = "today_award")
    private final SignAward todayAward;

    @SerializedName(value = "tomorrow_award")
    private final SignAward tomorrowAward;

    public SignAwardResult(int continueDay, SignAward todayAward, SignAward tomorrowAward) {
        this.continueDay = continueDay;
        this.todayAward = todayAward;
        this.tomorrowAward = tomorrowAward;
    }

    // Each bit set in the mask replaces the matching argument with its default
    public SignAwardResult(int continueDay, SignAward todayAward, SignAward tomorrowAward, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 4 keeps continueDay and todayAward and sets tomorrowAward to null.
        this((mask & 1) != 0 ? -1 : continueDay, (mask & 2) != 0 ? null : todayAward, (mask & 4) != 0 ? null : tomorrowAward);
    }

    public SignAwardResult() {
        this(0, null, null, 7, null);
    }

    public final int getContinueDay() {
        return this.continueDay;
    }

    public final SignAward getTodayAward() {
        return this.todayAward;
    }

    public final SignAward getTomorrowAward() {
        return this.tomorrowAward;
    }


    public boolean equals(Object that) {
        if (this != that) {
            if (that instanceof SignAwardResult) {
                SignAwardResult signAwardResult = (SignAwardResult) that;
                if (this.continueDay != signAwardResult.continueDay) {
                    return false;
                } else if (!Intrinsics.areEqual(this.todayAward, signAwardResult.todayAward)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.tomorrowAward, signAwardResult.tomorrowAward)) {
                    return false;
                }

            } else {
                return false;
            }
        }

        return true;
    }


    public int hashCode() {
        // Computes (continueDay*31 + today hash)*31 + tomorrow hash, counting null as 0.
        // continueDay 3 with both awards null gives 93*31 = 2883.
        int result = ((this.continueDay * 31) + (this.todayAward == null ? 0 : this.todayAward.hashCode())) * 31;
        return result + (this.tomorrowAward == null ? 0 : this.tomorrowAward.hashCode());
    }


    public String toString() {
        return "SignAwardResult(continueDay=" + this.continueDay + ", todayAward=" + this.todayAward + ", tomorrowAward=" + this.tomorrowAward + ')';
    }
}
