/*
 * Pairs a game id with a note text, read from the JSON keys "game_id" and "note", and compares
 * instances by both fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GameServerNote {
    @SerializedName(value = "game_id")
    private final String gameId;
    @SerializedName(value = "note")
    private final String note;

    public GameServerNote(String gameId, String note) {
        this.gameId = gameId;
        this.note = note;
    }

    /**
     * Only the note has a getter, so gameId is read only by equals, hashCode and toString.
     */
    public final String getNote() {
        return note;
    }

    /**
     * Both fields start as empty strings, which Gson overwrites with any keys the JSON contains.
     */
    public GameServerNote() {
        this("", "");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GameServerNote)) {
            return false;
        }
        GameServerNote other = (GameServerNote) o;
        if (!Intrinsics.areEqual(gameId, other.gameId)) {
            return false;
        }
        if (!Intrinsics.areEqual(note, other.note)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String gameId = this.gameId;
        // A null field counts as 0, matching equals, which also accepts nulls. For example, gameId
        // "" and note "" hash to 0 * 31 + 0 = 0.
        int gameIdHash = (gameId == null ? 0 : gameId.hashCode()) * 31;
        String note = this.note;
        return gameIdHash + (note != null ? note.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "GameServerNote(gameId=" + gameId + ", note=" + note + ")";
    }
}
