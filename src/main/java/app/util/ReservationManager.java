package app.util;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.model.Game;

/**
 * Ids of the games the user has reserved, as far as this process has seen them: the reserved list's
 * pages add theirs, and a game reserved from a download button or a detail page is added at once.
 * The download buttons of not-yet-released games read it to show "reserved".
 */
public final class ReservationManager {

    public static final ReservationManager INSTANCE = new ReservationManager();

    private static final Set<String> reservedIds = Collections.synchronizedSet(new HashSet<String>());

    private ReservationManager() {
    }

    public static boolean isReserved(String gameId) {
        return gameId != null && reservedIds.contains(gameId);
    }

    public static void add(String gameId) {
        if (gameId != null) {
            reservedIds.add(gameId);
        }
    }

    public static void addReservation(Game game) {
        add(game.getId());
    }

    public static void addReserved(Game game) {
        addReservation(game);
    }

    public static void remove(String gameId) {
        reservedIds.remove(gameId);
    }
}
