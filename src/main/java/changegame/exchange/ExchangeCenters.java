/*
 * Carries the list of exchangeable games that Gson reads from the "games" field; the list stays
 * null when the answer has no such field, which is why readers check it.
 */
package changegame.exchange;

import com.gh.zqzs.view.game.changeGame.record.GameInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The change-game exchange centres (change-games-exchange-centers): the games whose gift codes or
 * vouchers can be had for change-game points.
 */
public final class ExchangeCenters {
    @SerializedName("games")
    private List<GameInfo> games;

    public final List<GameInfo> getGames() {
        return games;
    }
}
