/*
 * Posts a game comment for a logged-in user and trims locally stored score drafts. submitComment
 * does nothing when no user is logged in. Otherwise it publishes on the io scheduler with no
 * observeOn, so its callbacks run off the main thread and use postValue. Every outcome lands on
 * commentResultLiveData as a pair of success flag and code, and errors also go to errorLiveData.
 * postComment and updateDrafts only forward to submitComment and trimDrafts.
 */
package comment;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.dao.ScoreDraftDao;
import app.model.Comment;
import app.model.NetworkError;
import app.network2.ApiClient;
import app.network2.ErrorHandlingCallback;

import com.gh.zqzs.data.ScoreDraft;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import org.json.JSONException;

import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class CommentViewModel extends BaseViewModel {
    /**
     * First: whether the screen should treat the submit as done; second: the error code, or 1 on
     * success.
     */
    private final MutableLiveData<Pair<Boolean, Integer>> commentResultLiveData = new MutableLiveData<>();

    public CommentViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * Runs the DAO on the caller's thread. Up to 10 drafts does nothing. With more, it deletes by
     * the game id of the last draft in getAll order, once per call. For example, with 11 drafts it
     * uses the game of the draft at index 10.
     */
    public final void trimDrafts(ScoreDraftDao scoreDraftDao) {
        Intrinsics.checkNotNullParameter(scoreDraftDao, "draftDao");
        List<ScoreDraft> allDrafts = scoreDraftDao.getAll();
        if (allDrafts.size() <= 10) {
            return;
        }
        // The game is taken from the draft at index CollectionsKt.i(allDrafts) in getAll order.
        scoreDraftDao.deleteByGameId(allDrafts.get(CollectionsKt.getLastIndex(allDrafts)).getGameId());
    }

    public final MutableLiveData<Pair<Boolean, Integer>> getCommentResult() {
        return this.commentResultLiveData;
    }

    public final void submitComment(Comment comment) {
        Intrinsics.checkNotNullParameter(comment, "comment");
        // When no user is logged in, no request is made and neither LiveData changes, so the
        // caller gets no signal.
        if (isLoggedIn()) {
            getDisposables().add(ApiClient.Companion.getInstance().publishComment(comment)
                    .subscribeOn(Schedulers.io())
                    .subscribeWith(new ErrorHandlingCallback<ResponseBody>() {
                       @Override // app.network2.ErrorHandlingCallback
                       public void showError(NetworkError error) throws JSONException {
                           Intrinsics.checkNotNullParameter(error, "error");
                           super.showError(error);
                           errorLiveData.postValue(error);
                           // Errors with code 4000058 are reported with flag true; every other
                           // code is reported with false. Both carry the code.
                           if (error.getCode() == 4000058) {
                               CommentViewModel.this.getCommentResult().postValue(new Pair<>(true, error.getCode()));
                           } else {
                               CommentViewModel.this.getCommentResult().postValue(new Pair<>(false, error.getCode()));
                           }
                       }

                       @Override // app.network2.ErrorHandlingCallback
                       public void handleData(ResponseBody data) {
                           Intrinsics.checkNotNullParameter(data, "data");
                           // Success carries the fixed code 1.
                           CommentViewModel.this.getCommentResult().postValue(new Pair<>(true, 1));
                       }
                    }));
        }
    }

    // Members the score screen names in its own words.
    private final MutableLiveData<NetworkError> errorLiveData = new MutableLiveData<>();

    /**
     * Filled on every failed submit, before the comment result is posted.
     */
    public final MutableLiveData<NetworkError> getErrorLiveData() {
        return errorLiveData;
    }

    private boolean isLoggedIn() {
        return user.UserManager.INSTANCE.isLoggedIn();
    }

    public final void postComment(Comment comment) {
        submitComment(comment);
    }

    public final void updateDrafts(ScoreDraftDao scoreDraftDao) {
        trimDrafts(scoreDraftDao);
    }
}
