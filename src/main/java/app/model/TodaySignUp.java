/*
 * Holds the daily sign-in state from JSON: whether today's sign-in is done, the count under the
 * JSON key continue, and today's and tomorrow's awards. toSignUpResult repackages the count and
 * both awards into a SignAwardResult and leaves status out. status is read through getStatus and
 * two aliases that return the same value.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import app.sign.SignAward;
import app.sign.SignAwardResult;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TodaySignUp {
    @SerializedName("status")
    private boolean status;
    @SerializedName("continue")
    private final int continueDay;
    @SerializedName("today_award")
    private final SignAward todayAward;
    @SerializedName("tomorrow_award")
    private final SignAward tomorrowAward;
    public TodaySignUp(
            boolean status, int continueDay,
            SignAward todayAward, SignAward tomorrowAward) {
        this.status = status;
        this.continueDay = continueDay;
        this.todayAward = todayAward;
        this.tomorrowAward = tomorrowAward;
    }

    public final SignAwardResult toSignUpResult() {
        return new SignAwardResult(this.continueDay,
                this.todayAward,
                this.tomorrowAward
                );
    }

    public final boolean getStatus() {
        return status;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public TodaySignUp(boolean status, int continueDay, SignAward todayAward, SignAward tomorrowAward,
                       int mask, DefaultConstructorMarker marker) {
        // Defaults are false for status, -1 for continueDay and null for both awards; the marker
        // is not read.
        this((mask & 1) != 0 ? false : status,
                (mask & 2) != 0 ? -1 : continueDay,
                (mask & 4) != 0 ? null : todayAward,
                (mask & 8) != 0 ? null : tomorrowAward);
    }

    public TodaySignUp() {
        // 15 sets all four bits, so the 0 passed for continueDay is replaced: a default instance
        // has continueDay -1, not 0, with status false and both awards null.
        this(false, 0, null, null, 15, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TodaySignUp)) {
            return false;
        }
        TodaySignUp other = (TodaySignUp) o;
        return status == other.status
                && continueDay == other.continueDay
                && Objects.equals(todayAward, other.todayAward)
                && Objects.equals(tomorrowAward, other.tomorrowAward);
    }

    @Override
    public int hashCode() {
        // Awards may be null, as the defaults show, and then hash to 0; status hashes to 1 or 0.
        int result = status ? 1 : 0;
        result = result * 31 + continueDay;
        result = result * 31 + (todayAward == null ? 0 : todayAward.hashCode());
        return result * 31 + (tomorrowAward == null ? 0 : tomorrowAward.hashCode());
    }

    @Override
    public String toString() {
        return "TodaySignUp(status=" + status + ", continueDay=" + continueDay + ", todayAward=" + todayAward
                + ", tomorrowAward=" + tomorrowAward + ")";
    }


    /** Whether the user has signed in today (status). */
    public final boolean isSignedToday() {
        return getStatus();
    }

    /** status, under the name the me tab reads it by. */
    public final boolean isStatus() {
        return getStatus();
    }
}
