/*
 * Deferred success step for the login request: when invoked, it reads the "code" string from the
 * response JSON and posts it as Resource.success to the view model's result LiveData.
 */
package app.login.auth;

import functions.RetryAction;

import kotlin.jvm.internal.Lambda;

import app.resource.Resource;

import org.json.JSONObject;

import kotlin.Unit;

// 请求成功时的处理方法
final class PostSuccessAction extends Lambda
    implements RetryAction {

    @Override
    public Object invoke() {
        this.postSuccess();
        return Unit.INSTANCE;
    }

    public final void postSuccess() {
        try {
            // JSONObject.getString throws JSONException when "code" is absent; rethrowUnchecked
            // passes that checked exception on unchanged, so it leaves invoke undeclared and
            // nothing is posted.
            this.viewModel.getResultLiveData().setValue(Resource.success(this.response.getString("code")));
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    PostSuccessAction(LoginViewModel viewModel, JSONObject response) {
        super(0);
        this.viewModel = viewModel;
        this.response = response;
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thro) throws T {
        throw (T)thro;
    }
    final LoginViewModel viewModel;
    final JSONObject response;
}
