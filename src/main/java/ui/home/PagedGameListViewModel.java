/*
 * Loads a paged list of recommendation entries. The first request fetches 100 entries from page 1
 * and shows a random sample of 20 distinct games from them; later requests fetch 20 entries per
 * page from page 6 onward. loadPage sends a request with the current counters and, while firstLoad
 * is set, switches them to the follow-up values. convertItems samples the first result, clears
 * firstLoad and replaces the data source's cached items with the sample. refresh2 restores the
 * first-load state before calling the base class.
 */
package ui.home;

import android.app.Application;

import app.base2.BaseListViewModel;
import app.model.AmwayWallEntity;
import app.network2.ApiClient;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import io.reactivex.Single;

public final class PagedGameListViewModel extends BaseListViewModel<AmwayWallEntity, AmwayWallEntity> {

    /**
     * Page size of the next request: 100 for the first load, then 20.
     */
    private int pageSize2 = 100;

    /**
     * Page number of the next request. loadPage advances it itself rather than using its page
     * argument.
     */
    private int pageIndex = 1;

    private boolean firstLoad = true;

    private boolean hasMore;

    private String keyword = "";

    public PagedGameListViewModel(Application application) {
        super(application, 20);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    private final int randomIndex(int size) {
        double random = Math.random();
        double s = (double) size;
        Double.isNaN(s);
        // Math.random() returns values in [0, 1), so the result lies in 0..size-1. For example,
        // 0.999 × 50 truncates to 49.
        return (int) (random * s);
    }

    @Override
    public void refresh2() {
        this.pageSize2 = 100;
        this.pageIndex = 1;
        this.firstLoad = true;
        this.hasMore = true;
        super.refresh2();
    }

    public final boolean getHasMore() {
        return this.hasMore;
    }

    public final void setKeyword(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.keyword = str;
    }

    public final void setHasMore(boolean z) {
        this.hasMore = z;
    }

    @Override
    public Single<List<AmwayWallEntity>> loadPage(int page) {
        // pageIndex++ sends the current value and then advances it. On the first load it is then
        // set to 6. If the server pages by (page - 1) × size, page 6 at size 20 starts at entry
        // 101, right after the first 100.
        Single<List<AmwayWallEntity>> request = ApiClient.instance.getAppService().getAppAmways(this.pageIndex++, this.pageSize2, this.keyword);
        if (this.firstLoad) {
            this.pageSize2 = 20;
            this.pageIndex = 6;
        }
        return request;
    }

    @Override
    public List convertItems(List listData) {

        Intrinsics.checkNotNullParameter(listData, "listData");
        ArrayList result = new ArrayList();
        if (this.firstLoad) {
            this.firstLoad = false;
            ArrayList gameIds = new ArrayList();
            int size = listData.size();
            int attempts = 0;
            // Only lists of more than 20 entries are sampled. Shorter lists keep their entries in
            // order, minus repeated game ids.
            if (size > 20) {
                int offset = 0;
                boolean hasKeyword = false;
                if (this.keyword.length() > 0) {
                    hasKeyword = true;
                }
                // With a keyword the first entry is always kept
                if (hasKeyword && (!listData.isEmpty())) {
                    AmwayWallEntity first = (AmwayWallEntity) CollectionsKt.first(listData);
                    String firstId = first.getGameId();
                    if (firstId == null) {
                        firstId = "";
                    }
                    gameIds.add(firstId);
                    result.add(first);
                    offset = 1;
                    attempts = 1;
                }
                // Picks 20 random entries with distinct game ids, giving up after 100 attempts
                while (true) {
                    // Counts draws including this one. With a keyword, attempts starts at 1, so at
                    // most 99 random draws are made and the loop stops at 21 entries.
                    int nextAttempts = attempts + 1;

                    AmwayWallEntity entity = (AmwayWallEntity) listData.get(randomIndex(size));

                    // Draws can repeat. A game id that was already picked only uses up an attempt,
                    // so fewer than 20 entries may remain when the 100th attempt is reached.
                    if (!CollectionsKt.contains(gameIds, entity.getGameId())) {
                        String gameId = entity.getGameId();
                        String emptyId = "";
                        if (gameId == null) {
                            gameId = emptyId;
                        }
                        gameIds.add(gameId);
                        result.add(entity);
                        if (!(result.size() != offset + 20 && nextAttempts != 100)) {
                            // Clears the keyword after the first sampled load, so later pages are
                            // requested without it.
                            this.keyword = "";
                            break;
                        }
                    } else if (nextAttempts == 100) {
                        this.keyword = "";
                        break;
                    }
                    attempts = nextAttempts;
                }
            } else {
                for (AmwayWallEntity entity : (List<AmwayWallEntity>) listData) {
                    if (!CollectionsKt.contains(gameIds, entity.getGameId())) {
                        String gameId = entity.getGameId();
                        String emptyId = "";
                        if (gameId == null) {
                            gameId = emptyId;
                        }
                        gameIds.add(gameId);
                        result.add(entity);
                    }
                }
            }
            // Replaces the base data source's items with the sample, so the first page shows only
            // the sampled entries.
            ArrayList cached = getDataSource().getItems();
            cached.clear();
            cached.addAll(result);
        } else {
            // Pages after the first pass through unchanged, without filtering repeated game ids.
            result.addAll(listData);
        }
        return result;
    }
}
