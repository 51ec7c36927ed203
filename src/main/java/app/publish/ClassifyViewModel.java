/*
 * A paged list view model whose loadPage and convertItems overrides are what BaseListViewModel
 * pages through. Both read the keyword and typing fields. search replaces these fields together
 * and restarts the list, so every page is loaded and converted with whatever keyword and mode were
 * set last. The keyword field is seeded from preferences, and setKeyword writes it back there.
 */
package app.publish;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import app.base2.BaseListViewModel;
import app.model.Game;
import app.network2.ApiClient;
import app.search.GameListItem;
import app.util2.SpHelper;

import io.reactivex.Single;

/**
 * Finding the game an amway is about: pages of the games matching the keyword (20 a page), as
 * name-only rows while the keyword is typed and as game rows once it is submitted. A picked game's
 * name is kept as the keyword the page opens with next time.
 */
public final class ClassifyViewModel extends BaseListViewModel<Game, GameListItem> {
    static final String KEY_LAST_KEYWORD = "amway_search_keyword";

    /**
     * Read once when the view model is created, so the search box opens with the last picked game.
     */
    private String keyword = SpHelper.getStringWithDefault(KEY_LAST_KEYWORD, "");
    private boolean typing;

    public ClassifyViewModel(Application application) {
        super(application, 20);
    }

    public final String getKeyword() {
        return keyword;
    }

    /**
     * The game picked from the list; it stays as the keyword of the next search.
     */
    public final void setKeyword(String keyword) {
        // Null becomes an empty string so getKeyword and the request never see null; unlike
        // search, this stores the keyword without reloading the list.
        this.keyword = keyword == null ? "" : keyword;
        SpHelper.putString(KEY_LAST_KEYWORD, this.keyword);
    }

    /**
     * A new keyword: typed (name-only rows) or submitted (game rows); the list starts again.
     */
    public final void search(String keyword, boolean typing) {
        this.keyword = keyword == null ? "" : keyword;
        this.typing = typing;
        refresh2();
    }

    @Override
    public Single<List<Game>> loadPage(int page) {
        // The page size is the 20 given to the base constructor.
        return ApiClient.instance.getAppService().searchGames(keyword, page, getPageSize());
    }

    @Override
    public List<GameListItem> convertItems(List<Game> items) {
        List<GameListItem> rows = new ArrayList<>(items.size());
        for (Game game : items) {
            // Typing fills only the lite slot and a submitted search only the game slot; e.g.
            // typing "ab" gives rows (null, game, "ab"), and submitting it gives (game, null,
            // "ab").
            rows.add(typing ? new GameListItem(null, game, keyword) : new GameListItem(game, null, keyword));
        }
        return rows;
    }
}
