/*
 * Backs a per-game list screen: it pages items for the game id stored by setGameId, 20 per page,
 * and separately fetches one note text that it publishes through getNoteResult. setGameId must be
 * called before a page is loaded, because loadPage reads the stored id each time it builds a
 * request.
 */
package app.vellevan;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.base2.BaseListViewModel;
import app.model.GameServerNote;
import app.model.VelleVan;
import app.network2.ApiClient;
import app.network2.JsonObserver;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Single;

public final class GameNoteViewModel extends BaseListViewModel<VelleVan, VelleVan> {
    private MutableLiveData<GameServerNote> noteResult = new MutableLiveData<GameServerNote>();
    private String gameId = "";

    public final MutableLiveData<GameServerNote> getNoteResult() {
        return noteResult;
    }

    public final void loadNote(String gameId) {
        // The request runs on the IO scheduler, so the result is published with postValue from
        // that background thread; the subscription is tracked in getDisposables() with the view
        // model's other subscriptions.
        getDisposables().add(ApiClient.instance.getAppService().getSelectServerRule(gameId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribeWith(new JsonObserver() {
            @Override
            public void handleJson(JSONObject response) throws JSONException {
                // Only the response's "note" string is used; if the key is missing, getString
                // throws JSONException and nothing is posted.
                getNoteResult().postValue(new GameServerNote(null, response.getString("note")));
            }
        }));
    }

    public final void setGameId(String gameId) {
        this.gameId = gameId;
    }

    @Override
    public Single<List<VelleVan>> loadPage(int page) {
        // The page size of 20 matches the value passed to the superclass constructor.
        return ApiClient.instance.getAppService().getVelleVanData(gameId, page, 20);
    }

    @Override
    public List<VelleVan> convertItems(List<VelleVan> listData) {
        return listData;
    }

    public GameNoteViewModel(Application application) {
        super(application, 20);
    }
}
