/*
 * Loads one comment by sourceId, publishes it, and then lists its replies page by page.
 * loadInitial and refresh both go through loadDetail. That method stores the loaded comment in
 * lastReply and posts it to detailData, and only then starts the base class refresh of the reply
 * list. convertItems puts a game row and a header row for that comment ahead of the reply rows.
 * sendReply posts a reply on its own path and reports the outcome through replyResult. sourceId
 * starts empty, so it has to be set before loading.
 */
package app.comment;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.base2.ApiError;
import app.base2.BaseListViewModel;
import app.model.Comment;
import app.model.NetworkError;
import app.network2.ApiClient;
import app.network2.ApiService;
import app.network2.ErrorHandlingCallback;
import app.util2.MacUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import org.json.JSONException;

public final class CommentListViewModel extends BaseListViewModel<Comment, CommentDetailItem> {
    /**
     * True sends created_time:-1 to the reply request and false sends created_time:1.
     */
    private boolean descending;
    private Comment lastReply;
    private final MutableLiveData<Comment> detailData = new MutableLiveData<>();
    private String sourceId = "";
    private final MutableLiveData<Pair<Boolean, Integer>> replyResult = new MutableLiveData<>();

    public CommentListViewModel(Application application) {
        // The same 20 is passed as the page size in loadPage.
        super(application, 20);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final MutableLiveData<Comment> getDetailData() {
        return this.detailData;
    }

    public final MutableLiveData<Pair<Boolean, Integer>> getReplyResult() {
        return this.replyResult;
    }

    public final boolean getDescending() {
        return this.descending;
    }

    public final void setDescending(boolean z) {
        this.descending = z;
    }

    public final void setLastReply(Comment comment) {
        this.lastReply = comment;
    }

    public final void setSourceId(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.sourceId = value;
    }

    // Loads the root comment first, then the replies page.
    private final void loadDetail() {
        // The request runs on an io thread and its callback on the main thread; the subscription
        // is added to the base class disposables.
        getDisposables().add(ApiClient.Companion.getInstance().getCommentDetail(this.sourceId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ErrorHandlingCallback<Comment>() {
            @Override
            public void onSuccess(Comment t) {
                Intrinsics.checkNotNullParameter(t, "data");
                // lastReply must be set before loadComments, because convertItems reads it to
                // build the top rows.
                CommentListViewModel.this.setLastReply(t);
                CommentListViewModel.this.getDetailData().postValue(t);
                CommentListViewModel.this.loadComments();
            }

            @Override
            public void onError(NetworkError error) throws JSONException {
                Intrinsics.checkNotNullParameter(error, "error");
                super.onError(error);
                // Without a network connection, only the network state gets the no-network error.
                // Otherwise the server description is posted as ERROR to both the list state and
                // the network state.
                if (!MacUtils.isNetworkConnected(CommentListViewModel.this.getContext())) {
                    CommentListViewModel.this.getDataSource().getNetworkState().postValue(ApiError.Companion.noNetwork());
                    return;
                }
                ApiError.Status status = ApiError.Status.ERROR;
                CommentListViewModel.this.getDataSource().getListState().postValue(new ApiError(status, error.getDesc(), null, 4, null));
                CommentListViewModel.this.getDataSource().getNetworkState().postValue(new ApiError(status, error.getDesc(), null, 4, null));
            }
        }));
    }

    public final void sendReply(Comment comment) {
        Intrinsics.checkNotNullParameter(comment, "reply");
        CompositeDisposable disposables = getDisposables();
        ApiService apiService = ApiClient.Companion.getInstance();
        String id = comment.getId();
        // The reply is posted under the comment's own id, and a null id throws here before any
        // request is sent.
        Intrinsics.checkNotNull(id);
        // Nothing switches these callbacks back to the main thread, which is why postValue is used
        // to publish the result.
        disposables.add(apiService.postReplyComment(id, comment).subscribeOn(Schedulers.io()).subscribeWith(new ErrorHandlingCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody t) {
                Intrinsics.checkNotNullParameter(t, "data");
                // The pair is (success flag, code), and success always carries code 1.
                CommentListViewModel.this.getReplyResult().postValue(new Pair<>(Boolean.TRUE, 1));
            }

            @Override
            public void onError(NetworkError error) throws JSONException {
                Intrinsics.checkNotNullParameter(error, "error");
                // Error code 4000058 gets a true flag like success but keeps its own code instead
                // of 1, so observers can tell the two cases apart.
                if (error.getCode() == 4000058) {
                    CommentListViewModel.this.getReplyResult().postValue(new Pair<>(Boolean.TRUE, Integer.valueOf(error.getCode())));
                } else {
                    CommentListViewModel.this.getReplyResult().postValue(new Pair<>(Boolean.FALSE, Integer.valueOf(error.getCode())));
                }
                super.onError(error);
            }
        }));
    }

    private final String sortParam() {
        if (this.descending) {
            return "created_time:-1";
        }
        return "created_time:1";
    }

    private final void loadComments() {
        // Calls the base refresh directly, because this class's refresh override leads back to
        // loadDetail and would loop without end.
        super.refresh();
    }

    @Override
    public void loadInitial() {
        loadDetail();
    }

    @Override
    public void refresh() {
        loadDetail();
    }

    @Override
    public io.reactivex.Single<List<Comment>> loadPage(int i) {
        // Requests page i of the replies to sourceId, 20 per page, in the order sortParam gives.
        return ApiClient.Companion.getInstance().getCommentReplyComments(this.sourceId, i, 20, sortParam());
    }

    @Override
    public List<CommentDetailItem> convertItems(List<Comment> listData) {
        Intrinsics.checkNotNullParameter(listData, "listData");
        getDataSource().getListState().postValue(new ApiError(ApiError.Status.SUCCESS, null, null, 6, null));
        ArrayList arrayList = new ArrayList();
        Comment comment = this.lastReply;
        if (comment != null) {
            Intrinsics.checkNotNull(comment);
            Comment copy$default = Comment.copy$default(comment, null, null, null, null, null, null, null, null, null, null, null, null, null, 0L, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 0, null, null, null, 0, false, false, null, -1, 511, null);
            // showReply on the copy is true only when listData holds at least one reply.
            copy$default.setShowReply(!listData.isEmpty());
            // Mask 3 nulls header and comment, so this row carries only the game of the loaded
            // comment.
            arrayList.add(new CommentDetailItem(null, null, copy$default.getGame(), 3, null));
            arrayList.add(new CommentDetailItem(copy$default, null, null, 6, null));
        }
        // With lastReply set and three replies, the result holds five rows: the game row, the
        // header row, then the three replies in the order received. With lastReply null, only the
        // reply rows remain.
        for (Comment comment2 : listData) {
            arrayList.add(new CommentDetailItem(null, comment2, null, 5, null));
        }
        return arrayList;
    }

    public String getSourceId() {
        return sourceId;
    }
}
