/*
 * Holds one row of the new-game list: a date header, an empty-day placeholder, or a game. As built
 * by `NewGameViewModel`, each row sets only one of its three fields. `equals`, `hashCode` and
 * `toString` cover all three fields, so the row behaves as a value.
 */
package app.gamelist;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.model.Game;

public final class NewGameListItem {
    private final Long date;
    private final String noGame;
    private final Game game;


    public NewGameListItem(Long date, String noGame, Game game) {
        this.date = date;
        this.noGame = noGame;
        this.game = game;
    }

    public final Long getDate() {
        return this.date;
    }

    public final Game getGame() {
        return this.game;
    }

    public final String getNoGame() {
        return this.noGame;
    }

    /**
     * Each set bit in `mask` replaces one argument with null: 1 for `date`, 2 for `noGame`, 4 for
     * `game`. For example, mask 6 keeps only `date`.
     */
    public NewGameListItem(Long date, String noGame, Game game, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : date, (mask & 2) != 0 ? null : noGame, (mask & 4) != 0 ? null : game);
    }

    /**
     * Mask 7 nulls all three fields, giving an empty row.
     */
    public NewGameListItem() {
        this((Long) null, (String) null, (Game) null, 7, (DefaultConstructorMarker) null);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NewGameListItem)) {
            return false;
        } else {
            NewGameListItem item = (NewGameListItem) other;
            if (!Intrinsics.areEqual(this.date, item.date)) {
                return false;
            } else if (!Intrinsics.areEqual(this.noGame, item.noGame)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.game, item.game);
            }
        }
    }

    public int hashCode() {
        int gameHash = 0;
        Long date = this.date;
        // Combines the fields as ((h(date) * 31) + h(noGame)) * 31 + h(game), with null counted as
        // 0, so a row whose fields are all null hashes to 0.
        int result = (date == null ? 0 : date.hashCode()) * 31;
        String noGame = this.noGame;
        result = (result + (noGame == null ? 0 : noGame.hashCode())) * 31;
        Game game = this.game;
        if (game != null) {
            gameHash = game.hashCode();
        }

        return result + gameHash;
    }

    public String toString() {
        return "NewGameListItemData(date=" + this.date + ", noGame=" + this.noGame + ", game=" + this.game + ')';
    }
}
