/*
 * Holds the game id and client key for one login request and publishes its outcome as a Resource
 * in resultLiveData. login marks the result LOADING, posts both values as a request body to the
 * SDK auth-code endpoint, and lets LoginRequestCallback turn the response into a success or error
 * resource. The nested factory lets ViewModelProvider build the model with these constructor
 * values.
 */
package app.login.auth;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.network2.ApiClient;

import app.util2.CommonExtensionsKt;
import app.util2.DelayedAction;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

import app.resource.Resource;

import schedulers.RxSchedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.base.BaseViewModel;

public final class LoginViewModel extends BaseViewModel {

    public LoginViewModel( Application application,  String mGameId,  String mClientKey) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(mGameId, "mGameId");
        Intrinsics.checkNotNullParameter(mClientKey, "mClientKey");
        this.gameId = mGameId;
        this.clientKey = mClientKey;
    }

    public final MutableLiveData<Resource<String>> getResultLiveData() {
        return this.resultLiveData;
    }

    public final void login() {
        // LOADING is set synchronously before the request, so observers see it first; because this
        // is setValue, login must be called on the main thread.
        this.resultLiveData.setValue(Resource.loading());
        final DelayedAction delayedAction = new DelayedAction(500L);
        final Map<String, Object> map = new HashMap<String, Object>();
        // The game id is sent under the key client_id, next to client_key.
        map.put("client_id", this.gameId);
        map.put("client_key", this.clientKey);
        // The request runs on the background scheduler and its result comes back on the main
        // thread, which the deferred actions' setValue calls rely on; the subscription is added to
        // the view model's disposables.
        this.getDisposables().add(ApiClient.INSTANCE.getSdkService().getAuthCode(CommonExtensionsKt.mapToRequestBody(map)).subscribeOn(RxSchedulers.background()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new LoginRequestCallback(delayedAction, this)));
    }

    private final MutableLiveData<Resource<String>> resultLiveData = new MutableLiveData<Resource<String>>();
    private final String gameId;
    private final String clientKey;

    public static final class LoginViewModelFactory extends ViewModelProvider.NewInstanceFactory
    {
        public LoginViewModelFactory(final Application application, final String gameId, final String clientKey) {
            super();
            Intrinsics.checkNotNullParameter(application, "mApplication");
            Intrinsics.checkNotNullParameter(gameId, "mGameId");
            Intrinsics.checkNotNullParameter(clientKey, "mClientKey");
            this.application = application;
            this.gameId = gameId;
            this.clientKey = clientKey;
        }

        @Override
        public <T extends ViewModel> T create( final Class<T> clazz) {
            Intrinsics.checkNotNullParameter(clazz, "modelClass");
            return (T)new LoginViewModel(this.application, this.gameId, this.clientKey);
        }

        private final Application application;
        private final String gameId;
        private final String clientKey;
    }
}
