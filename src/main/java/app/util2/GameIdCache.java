/*
 * Keeps an in-memory list of the user's reserved game ids, fetched from the repository, plus ids
 * added locally, so callers can check membership. The list and the loaded flag are static and
 * shared; the list is guarded by locking on itself, and fetch results arrive on an io thread.
 * register keeps the list in step with the account: it reloads when a user is logged in and
 * reloads again on every AccountEvent.
 */
package app.util2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.event.AnalyticsEvents;
import bus.RxBus;

import user.UserManager;

import app.model.Game;

public final class GameIdCache {
    public static final GameIdCache instance;
    /**
     * Never reassigned after the static block, which keeps it a stable lock object.
     */
    private static ArrayList gameIds;
    /**
     * Set only after a fetch succeeds. While it is false, each addGameId or hasGameId call starts
     * another fetch, so several fetches can run at once.
     */
    private static boolean loaded;
    /** The account-event subscription; a later register (another Application in this process, as tests start) replaces it. */
    private static io.reactivex.disposables.Disposable accountEvents;

    private GameIdCache() {
    }

    private final void loadGames() {
        CommonExtensionsKt.getRepository().getUserAllReservations().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(games -> onGamesLoaded(games), e -> onLoadFailed(e));
    }

    private static final void onGamesLoaded(List games) {
        ArrayList ids = gameIds;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(games, "games");
        Collection collection = new ArrayList(games.size());
        Iterator iterator = games.iterator();

        while (iterator.hasNext()) {
            Game game = (Game) iterator.next();
            collection.add(game.getId());
        }

        synchronized (ids) {
            ids.addAll(collection);
        }
        loaded = true;
    }

    private static final void onLoadFailed(Throwable e) {
        // Clearing the flag makes the next addGameId or hasGameId call fetch again.
        e.printStackTrace();
        loaded = false;
    }

    public final void addGameId(String gameId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gameId, "gameId");
        if (!loaded) {
            loadGames();
        }

        synchronized (gameIds) {
            gameIds.add(gameId);
        }
    }

    public final void addGame(Game game) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(game, "game");
        String id = game.getId();
        this.addGameId(id);
    }

    /**
     * Answers from what is loaded now. Before the first fetch finishes, it returns false except
     * for ids added locally.
     */
    public final boolean hasGameId(String gameId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gameId, "gameId");
        if (!loaded) {
            this.loadGames();
        }

        synchronized (gameIds) {
            return gameIds.contains(gameId);
        }
    }

    /**
     * Clears the ids and fetches again; loaded keeps its value.
     */
    private final void reload() {
        synchronized (gameIds) {
            gameIds.clear();
        }
        this.loadGames();
    }

    public final void register() {
        if (UserManager.instance.isLoggedIn()) {
            this.reload();
        }

        if (accountEvents != null) accountEvents.dispose();
        accountEvents = RxBus.instance.observe(AnalyticsEvents.AccountEvent.class).subscribe(event -> onAccountEvent(event));
    }

    private static final void onAccountEvent(AnalyticsEvents.AccountEvent event) {
        instance.reload();
    }

    static {
        GameIdCache cache = new GameIdCache();
        instance = cache;
        gameIds = new ArrayList();
    }
}
