/*
 * Deferred failure step for the login request: when invoked, it posts Resource.error with the
 * stored NetworkError to the view model's result LiveData, which the login fragment handles as a
 * cancel.
 */
package app.login.auth;

import app.model.NetworkError;

import functions.RetryAction;

import kotlin.jvm.internal.Lambda;

import app.resource.Resource;

import kotlin.Unit;

// 请求失败时的处理方法
final class PostErrorAction extends Lambda implements RetryAction {
    @Override
    public Object invoke() {
        this.postError();
        return Unit.INSTANCE;
    }

    public final void postError() {
        // Uses setValue, so it must be invoked on the main thread.
        this.viewModel.getResultLiveData().setValue(Resource.error(this.error));
    }

    PostErrorAction(LoginViewModel viewModel, NetworkError error) {
        super(0);
        this.viewModel = viewModel;
        this.error = error;
    }

    final LoginViewModel viewModel;
    final NetworkError error;
}
