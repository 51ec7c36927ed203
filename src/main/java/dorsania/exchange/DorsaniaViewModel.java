/*
 * Loads pages of exchangeable items for one game and runs the exchange and user-info requests for
 * the exchange screen. setGameInfo must come first: without it loadPage sends an empty game id and
 * exchangeDorsania does nothing. Results reach the UI through three LiveData fields. dorsaniaEvent
 * carries an item with its new code, limitEvent fires when the exchange limit is hit, and userInfo
 * carries refreshed account data. Each request runs on the IO scheduler, delivers on the main
 * thread and is registered through addDisposable.
 */
package dorsania.exchange;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.base2.BaseListViewModel;
import app.model.NetworkError;
import app.model.UserInfo;
import app.network2.ApiClient;
import app.network2.ApiService;
import app.network2.ErrorHandlingCallback;
import user.UserManager;
import app.util2.CommonExtensionsKt;

import com.gh.zqzs.view.game.changeGame.record.GameInfo;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;

import org.json.JSONException;

public final class DorsaniaViewModel extends BaseListViewModel {
    private GameInfo game;
    private MutableLiveData<Dorsania> dorsaniaEvent = new MutableLiveData<>();
    private MutableLiveData<Unit> limitEvent = new MutableLiveData<>();
    private MutableLiveData<UserInfo> userInfo = new MutableLiveData<>();

    public DorsaniaViewModel(Application application) {
        // 20 is the page size the base class gives to loadPage through getPageSize.
        super(application, 20);
    }

    public final void exchangeDorsania(Dorsania dorsania) {
        GameInfo gameInfo = this.game;
        // Without a game or its id the exchange is skipped and no event is posted, so the UI gets
        // no feedback.
        if (gameInfo == null) {
            return;
        }
        String id = gameInfo.getId();
        if (id == null) {
            return;
        }
        // Posts game_id and dorsania_id as the request body; the server answers with the
        // redemption code as a string.
        Disposable disposable = ApiClient.Companion.getAppService().exchangeDorsania(CommonExtensionsKt.mapToRequestBody(MapsKt.mapOf(TuplesKt.to("game_id", id), TuplesKt.to("dorsania_id", dorsania.getId())))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ErrorHandlingCallback<String>() {
            @Override
            public void showError(NetworkError error) throws JSONException {
                // This code means the exchange limit was reached
                if (error.getCode() == 4000539) {
                    DorsaniaViewModel.this.getLimitEvent().setValue(Unit.INSTANCE);
                } else {
                    super.showError(error);
                }
            }

            @Override
            public void onSuccess(String dorsaniaCode) {
                // The code the server returns is written into the same Dorsania object the caller
                // passed in, so holders of that instance see the code too.
                dorsania.setCode(dorsaniaCode);
                DorsaniaViewModel.this.getDorsaniaEvent().setValue(dorsania);
            }
        });
        addDisposable(disposable);
    }

    public final MutableLiveData<Unit> getLimitEvent() {
        return this.limitEvent;
    }

    public final MutableLiveData<Dorsania> getDorsaniaEvent() {
        return this.dorsaniaEvent;
    }

    public final MutableLiveData<UserInfo> getUserInfo() {
        return this.userInfo;
    }

    public final void loadUserInfo() {
        Disposable disposable = ApiClient.Companion.getAppService().getUserInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ErrorHandlingCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                // The shared UserManager is updated before the LiveData, so observers that read it
                // see the new data.
                UserManager.INSTANCE.setUserInfo(data);
                DorsaniaViewModel.this.getUserInfo().setValue(data);
            }

            @Override
            public void showError(NetworkError error) {
            }
        });
        addDisposable(disposable);
    }

    public final void setGameInfo(GameInfo gameInfo) {
        this.game = gameInfo;
    }

    @Override
    public Single<List<Dorsania>> loadPage(int page) {
        ApiService appService = ApiClient.Companion.getAppService();
        GameInfo gameInfo = this.game;
        String str = "";
        if (gameInfo != null) {
            String id = gameInfo.getId();
            if (id != null) {
                str = id;
            }
        }
        // The page number and the base page size go straight to the API; with no game set, the id
        // is an empty string.
        return appService.getExchangeLibaos(str, page, getPageSize());
    }

    @Override
    public boolean hasMore(int page) {
        // This always reports another page, so paging stops only on an empty page.
        return true;
    }

    @Override
    public List convertItems(List listData) {
        // The API already returns Dorsania items, so the list passes through unchanged.
        return listData;
    }
}
