/*
 * Wraps one GameInfo so that the exchange list's game rows have a type of their own, beside the V8
 * entry.
 */
package changegame.exchange;

import com.gh.zqzs.view.game.changeGame.record.GameInfo;

/**
 * A row of the change-game centre: a game whose welfare can be exchanged for points.
 */
public final class GameWelfare {
    private final GameInfo game;

    public GameWelfare(GameInfo game) {
        this.game = game;
    }

    public final GameInfo getGame() {
        return game;
    }
}
