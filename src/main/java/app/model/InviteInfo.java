/*
 * Holds two counts, a score and a number of invited users, read from JSON by Gson; equals and
 * hashCode use both.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class InviteInfo {
    /**
     * No constructor is declared, so both fields start at 0 until they are set.
     */
    @SerializedName("score")
    private int score;

    @SerializedName("invite_user_count")
    private int inviteUserCount;

    public final int getInviteUserCount() {
        return this.inviteUserCount;
    }

    public final int getScore() {
        return this.score;
    }

    @Override
    public String toString() {
        return "InviteInfo(score=" + this.score + ", invite_user_count=" + this.inviteUserCount + ")";
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so a score of 3 with 5 invited users hashes to
        // 3 * 31 + 5 = 98.
        return Integer.hashCode(this.score) * 31 + Integer.hashCode(this.inviteUserCount);
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof InviteInfo)) {
            return false;
        } else {
            InviteInfo that = (InviteInfo)other;
            if(this.score != that.score) {
                return false;
            } else {
                return this.inviteUserCount == that.inviteUserCount;
            }
        }
    }
}
