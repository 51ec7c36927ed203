/*
 * Fetches one game's comments page by page and turns each batch into list rows. setGameId,
 * setScore and setNewestSorted store the query state, turning null ids and scores into empty
 * strings. loadPage reads that state for each request, and convertItems puts a header row holding
 * the score before the comment rows.
 */
package app.comment;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import app.base2.BaseListViewModel;
import app.model.Comment;
import app.network2.ApiClient;

import io.reactivex.Single;

/**
 * Pages of one game's comments, hottest first or newest first, with the header row (the game's
 * score and the sort switch) before the first page.
 */
public final class CommentViewModel extends BaseListViewModel<Comment, CommentListItem> {
    private String gameId = "";
    private String score = "";
    private boolean newestSorted;

    public CommentViewModel(Application application) {
        super(application, 20);
    }

    public final void setGameId(String gameId) {
        this.gameId = gameId == null ? "" : gameId;
    }

    public final void setScore(String score) {
        this.score = score == null ? "" : score;
    }

    public final boolean isNewestSorted() {
        return newestSorted;
    }

    public final void setNewestSorted(boolean newestSorted) {
        this.newestSorted = newestSorted;
    }

    @Override
    public Single<List<Comment>> loadPage(int page) {
        // true sorts by "created_time:-1"; false, the initial value, sorts by "like:-1".
        return ApiClient.instance.getAppService().getGameComments(gameId, page, getPageSize(),
                newestSorted ? "created_time:-1" : "like:-1");
    }

    @Override
    public List<CommentListItem> convertItems(List<Comment> items) {
        List<CommentListItem> rows = new ArrayList<>(items.size() + 1);
        // Every call adds a header, so a batch of 3 comments becomes 4 rows: the score row, then
        // the 3 comments in order.
        rows.add(new CommentListItem(score, null));
        for (Comment comment : items) {
            rows.add(new CommentListItem(null, comment));
        }
        return rows;
    }
}
