/*
 * Supplies pages of game articles to the shared paged-list base class. The results are filtered by
 * a type, an order and a search keyword, which are set beforehand through the setters.
 */
package app.game;

import android.app.Application;

import java.util.List;

import app.base2.BaseListViewModel;

import app.model.Article;

import app.network2.ApiClient;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Single;

public final class PagedGameListViewModel extends BaseListViewModel<Article, Article> {
    private String type = "";
    private String order = "";
    private String keyword = "";

    public PagedGameListViewModel(@NotNull Application app) {
        // The page size 20 given to the base class is kept equal to the limit passed in loadPage.
        super(app, 20);
    }

    public final void setOrder(@NotNull String order) {
        Intrinsics.checkNotNullParameter(order, "<set-?>");
        this.order = order;
    }

    public final void setType(@NotNull String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    public final void setKeyword(@NotNull String keyword) {
        Intrinsics.checkNotNullParameter(keyword, "<set-?>");
        this.keyword = keyword;
    }


    @NotNull
    @Override
    public Single<List<Article>> loadPage(int page) {
        // Each page reads the current type, order and keyword, so a setter call affects the next
        // page fetched. All three default to empty strings.
        return ApiClient.instance.getAppService().getGameArticle(type, page,
                20, order, keyword);
    }

    @NotNull
    @Override
    public List<Article> convertItems(@NotNull List<Article> listData) {
        Intrinsics.checkNotNullParameter(listData, "listData");
        return listData;
    }
}
