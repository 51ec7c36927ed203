/*
 * The row types are told apart by which slot holds the game. Rows built by the search view models
 * in this code always fill one slot and leave the other null, so a null check on getGame separates
 * full rows from lite rows.
 */
package app.search;

import app.model.Game;

/**
 * One row of the game search results: a full game row after a submitted search, or a lite row
 * (the name, keyword highlighted) while the keyword is being typed.
 */
public final class GameListItem {
    private final Game game;
    private final Game liteGame;
    private final String keyword;

    public GameListItem(Game game, Game liteGame, String keyword) {
        this.game = game;
        this.liteGame = liteGame;
        this.keyword = keyword;
    }

    public Game getGame() {
        return game;
    }

    public Game getLiteGame() {
        return liteGame;
    }

    /** The lite row's game under the name the amway picker's adapter reads (a searched-for name). */
    public Game getHistoryGame() {
        return liteGame;
    }

    public String getKeyword() {
        return keyword;
    }
}
