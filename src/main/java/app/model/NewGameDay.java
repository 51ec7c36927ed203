/*
 * Groups the games listed under one date, with value semantics. equals compares date numerically
 * and games with a null-aware list comparison, and toString prints both fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gson fills date and games from the JSON keys above. There is no constructor, so a missing key
 * leaves date at 0 and games null.
 */
public final class NewGameDay {
    /**
     * Kept as the raw long read from JSON; this class does no conversion of it.
     */
    @SerializedName("date")
    private long date;

    @SerializedName("games")
    private List<Game> games;

    public final long getDate() {
        return this.date;
    }

    public final List<Game> getGames() {
        return this.games;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof NewGameDay)) {
            return false;
        } else {
            NewGameDay other = (NewGameDay)o;
            if (this.date != other.date) {
                return false;
            } else if (!Intrinsics.areEqual(this.games, other.games)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // This folds 31 * hash(date) + hash(games), the same two fields that equals compares.
        return Long.hashCode(this.date) * 31 + this.games.hashCode();
    }

    @Override
    public String toString() {
        return "NewGameDay(date=" + this.date + ", games=" + this.games + ')';
    }
}
