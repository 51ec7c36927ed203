/*
 * Handles an external login request. onCreate reads "game_id" and "client_key" from the fragment
 * arguments. If either is missing or empty, it cancels and finishes the host activity; otherwise
 * it builds a LoginViewModel and observes its result LiveData. onViewCreated then starts the
 * request through LoginViewModel.login when a user is logged in, or asks the toolbar's
 * LoginContainerFragment to show a login page. The observer shows a LoginAuthLoadingDialog on
 * LOADING, and on any later status dismisses it, sets the activity result and finishes, with the
 * loadingDialog and mViewModel fields carrying state between these callbacks.
 */
package app.login.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.account.verify.LoginPageType;
import app.base.LoadingFragment;
import app.util2.CommonExtensionsKt;
import app.util2.ToastUtils;

import functions.ListenerConsumer;

import kotlin.jvm.internal.Intrinsics;

import com.gh.zqzs.App;
import com.gh.zqzs.view.login.LoginContainerFragment;

import app.data.RequestStatus;
import app.resource.Resource;

import user.UserManager;

import kotlin.Unit;

public final class LoginAuthFragment extends LoadingFragment {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A null arguments bundle and a missing key both leave the value null, which the emptiness
        // checks below treat the same as a zero-length string.
        Bundle arguments = this.getArguments();
        String gameId;
        if (arguments != null) {
            gameId = arguments.getString("game_id");
        } else {
            gameId = null;
        }
        arguments = this.getArguments();
        String clientKey = null;
        if (arguments != null) {
            clientKey = arguments.getString("client_key");
        }
        // Null and zero-length both count as empty, so either argument alone is enough to reject
        // the request.
        boolean gameIdEmpty;
        if (gameId != null && gameId.length() != 0) {
            gameIdEmpty = false;
        } else {
            gameIdEmpty = true;
        }

        boolean clientKeyEmpty;
        if (clientKey != null && clientKey.length() != 0) {
            clientKeyEmpty = false;
        } else {
            clientKeyEmpty = true;
        }

        // Rejecting shows a toast, sets result code 0 (the platform's RESULT_CANCELED) and
        // finishes the host; mViewModel stays null, which onViewCreated checks for.
        if (gameIdEmpty || clientKeyEmpty) {
            ToastUtils.show("来源非法无法请求登录");
            final Activity activity0 = this.getActivity();
            if (activity0 != null) {
                activity0.setResult(0);
            }

            final Activity activity1 = this.getActivity();
            if (activity1 != null) {
                activity1.finish();
            }
        } else {
            // The factory hands the checked id and key to the view model; ViewModelProvider
            // returns an instance already stored for this fragment, so the arguments only matter
            // when the view model is first created.
            final ViewModel viewModelBase = new ViewModelProvider(this, new LoginViewModel.LoginViewModelFactory(App.Companion.getInstance(), gameId, clientKey)).get(LoginViewModel.class);
            Intrinsics.checkNotNullExpressionValue(viewModelBase, "ViewModelProvider(this, \u2026uthViewModel::class.java)");
            LoginViewModel mViewModel = (LoginViewModel) viewModelBase;
            this.mViewModel = mViewModel;
            if (mViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                mViewModel = null;
            }
            final ListenerConsumer onChanged = new ListenerConsumer() {
                @Override
                public Object invoke(final Object resource) {
                    this.handleResult((Resource<String>) resource);
                    return Unit.INSTANCE;
                }

                public final void handleResult(final Resource<String> resource) {
                    Intrinsics.checkNotNullParameter(resource, "it");
                    // login() sets LOADING synchronously, so the dialog appears before any network
                    // result; show returns null when the host is not a FragmentActivity, which is
                    // why the later branches null-check the dialog.
                    if (resource.status == RequestStatus.LOADING) {
                        final LoginAuthFragment fragment = LoginAuthFragment.this;
                        fragment.loadingDialog = LoginAuthLoadingDialog.Companion.show(LoginAuthFragment.this.getActivity());
                    } else if (resource.status == RequestStatus.SUCCESS) {
                        if (LoginAuthFragment.this.loadingDialog != null) {
                            final LoginAuthLoadingDialog loadingDialog = LoginAuthFragment.this.loadingDialog;
                            loadingDialog.dismissSafely();
                        }
                        // The auth code carried by the SUCCESS resource goes back to the caller as
                        // the "code" extra, with result -1, the platform's RESULT_OK.
                        final Intent intent = new Intent();
                        intent.putExtra("code", resource.data);
                        final Activity activity = LoginAuthFragment.this.getActivity();
                        if (activity != null) {
                            activity.setResult(-1, intent);
                        }

                        final Activity activity2 = LoginAuthFragment.this.getActivity();
                        if (activity2 != null) {
                            activity2.finish();
                        }
                    } else {
                        // Every status other than LOADING and SUCCESS is handled as failure: the
                        // dialog is dismissed, result 0 is set and the activity finishes, with no
                        // retry.
                        if (LoginAuthFragment.this.loadingDialog != null) {
                            final LoginAuthLoadingDialog loadingDialog2 = LoginAuthFragment.this.loadingDialog;
                            loadingDialog2.dismissSafely();
                        }

                        final Activity activity3 = LoginAuthFragment.this.getActivity();
                        if (activity3 != null) {
                            activity3.setResult(0);
                        }

                        final Activity activity4 = LoginAuthFragment.this.getActivity();
                        if (activity4 != null) {
                            activity4.finish();
                        }
                    }
                }
            };

            // The observer is registered against this fragment in onCreate, so it is in place
            // before onViewCreated triggers the request.
            CommonExtensionsKt.observeNonNull(mViewModel.getResultLiveData(), this, onChanged);
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // login() runs on each onViewCreated while a user is logged in, so a recreated view sends
        // the request again.
        if (UserManager.INSTANCE.isLoggedIn()) {
            final LoginViewModel mViewModel = this.mViewModel;
            LoginViewModel viewModel;
            if ((viewModel = mViewModel) == null) {
                // The arguments were rejected in onCreate and the activity is already finishing.
                return;
            }

            viewModel.login();
        } else {
            // A host that is not a FragmentActivity, or a tagged fragment of another type, leaves
            // no container, and then no login page is shown.
            FragmentActivity activity = this.getActivity();

            Fragment fragment;
            if (activity instanceof FragmentActivity) {
                fragment = activity.getSupportFragmentManager().findFragmentByTag("TOOLBAR_FRAGMENT_TAG");

                if (!(fragment instanceof LoginContainerFragment)) {
                    fragment = null;
                }
            } else {
                fragment = null;
            }

            LoginContainerFragment loginContainerFragment = (LoginContainerFragment) fragment;

            LoginPageType pageType = null;
            if (loginContainerFragment != null) {
                pageType = loginContainerFragment.resolveLoginPageType(null);
            }
            // resolveLoginPageType may give null; PASSWORD is the fallback page in that case.
            if (pageType == null) {
                pageType = LoginPageType.PASSWORD;
            }

            if (loginContainerFragment != null) {
                loginContainerFragment.showLoginPage(pageType);
            }
        }
    }

    @Override
    protected View createLayoutView(final ViewGroup viewGroup) {
        // The layout is a single childless view; -1 as an ARGB int is 0xFFFFFFFF, opaque white.
        final View view = new View(this.getContext());
        view.setBackgroundColor(-1);
        return view;
    }

    /**
     * Assigned on LOADING and dismissed on the final status; it stays null when show returned
     * null.
     */
    private LoginAuthLoadingDialog loadingDialog;
    /**
     * Remains null when the arguments were rejected in onCreate.
     */
    private LoginViewModel mViewModel;
}
