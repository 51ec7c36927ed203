/*
 * Receives the outcome of the auth-code request and defers it through the DelayedAction. A JSON
 * response becomes a PostSuccessAction and a network error a PostErrorAction, and both post into
 * the LoginViewModel's result LiveData.
 */
package app.login.auth;

import app.model.NetworkError;
import app.network2.JsonObserver;

import app.util2.DelayedAction;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginRequestCallback extends JsonObserver {

    LoginRequestCallback(final DelayedAction delay, LoginViewModel viewModel) {
        this.delay = delay;
        this.viewModel = viewModel;
    }

    // 请求成功时的回调
    @Override
    public void handleJson(final JSONObject jsonObject) {
        Intrinsics.checkNotNullParameter(jsonObject, "response");
        this.delay.runWhenReady(new PostSuccessAction(this.viewModel, jsonObject));
    }

    // 请求失败时的回调
    @Override
    public void showError( final NetworkError error) throws JSONException {
        Intrinsics.checkNotNullParameter(error, "error");
        // The base class's error handling runs first, and only then is the error result deferred.
        super.showError(error);
        this.delay.runWhenReady(new PostErrorAction(this.viewModel, error));
    }

    final DelayedAction delay;

    final LoginViewModel viewModel;
}
