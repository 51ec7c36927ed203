/*
 * A static front over GameIdCache.instance that drops null ids before they reach the cache, so
 * isReserved answers false and add does nothing for them.
 */
package app.util;

import app.model.Game;
import app.util2.GameIdCache;

/**
 * The reserved games under the name the download buttons call them by: each call hands on to
 * GameIdCache, which holds the signed-in user's reservations loaded from the server and the games
 * reserved since.
 */
public final class ReservationManager {

    public static final ReservationManager INSTANCE = new ReservationManager();

    private ReservationManager() {
    }

    public static boolean isReserved(String gameId) {
        return gameId != null && GameIdCache.instance.hasGameId(gameId);
    }

    public static void add(String gameId) {
        if (gameId != null) {
            GameIdCache.instance.addGameId(gameId);
        }
    }

    public static void addReservation(Game game) {
        // A null game throws here at getId, whereas a game whose id is null is ignored by add.
        add(game.getId());
    }

    public static void addReserved(Game game) {
        addReservation(game);
    }
}
