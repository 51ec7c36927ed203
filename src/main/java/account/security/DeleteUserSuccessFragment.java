/*
 * Shows the logged-in user's account details for a final confirmation and, from the positive
 * button, asks the server to delete the account. onCreate obtains a DeleteDateViewModel and
 * observes its deleteDate. When a date arrives, the account is removed from the local account
 * store by username and a dialog shows the date. The dialog's button logs the user out and
 * finishes the activity. The negative button finishes the activity without sending any request,
 * and Back is reported as not handled here.
 */
package account.security;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;
import com.gh.zqzs.data.User;

import app.base.LoadingFragment;
import app.binding.DeleteUserConfirmBinding;
import app.dialog.MessageDialog;
import app.base.BackPressHandler;
import user.UserManager;
import app.util2.AccountStore2;
import app.util2.CommonExtensionsKt;
import app.util2.ImageLoader;
import app.util2.StringUtils;

public final class DeleteUserSuccessFragment extends LoadingFragment implements BackPressHandler {
    public static final DeleteUserSuccessFragment.Companion Companion = new DeleteUserSuccessFragment.Companion((DefaultConstructorMarker)null);
    /**
     * Set in createLayoutView; each access repeats the null check that throws an
     * uninitialized-property exception, so the view must exist first.
     */
    private DeleteUserConfirmBinding binding;
    /**
     * Set in onCreate and read by the positive button's listener, so onCreate must have run before
     * that button is clicked.
     */
    private DeleteDateViewModel viewModel;

    public DeleteUserSuccessFragment() {
        super();
    }

    @Override
    protected View createLayoutView(ViewGroup container) {
        DeleteUserConfirmBinding inflate = DeleteUserConfirmBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        DeleteUserConfirmBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            viewBinding = null;
        }

        ConstraintLayout root = viewBinding.getRoot();
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so a deletion request still in flight is kept across
        // configuration changes.
        DeleteDateViewModel model = new ViewModelProvider(this).get(DeleteDateViewModel.class);
        Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(this).\u2026irmViewModel::class.java)");
        this.viewModel = model;
        if (this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            model = null;
        }

        CommonExtensionsKt.observeNonNull(model.getDeleteDate(), this, (String it) -> {
                Intrinsics.checkNotNullParameter(it, "it");
                // The local account entry is removed only after the server returns a date, so a
                // failed request leaves it in place.
                AccountStore2.removeAccount(UserManager.instance.getUser().getUsername());
                showDeleteSuccessDialog(it);
                return Unit.INSTANCE;
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        User user = UserManager.instance.getUser();
        DeleteUserConfirmBinding accountText = this.binding;
        if (accountText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            accountText = null;
        }

        // The details are read from UserManager's current user once, when the view is created.
        accountText.accountNameText.setText(user.getUsername());
        DeleteUserConfirmBinding nickName = this.binding;
        if (nickName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            nickName = null;
        }

        nickName.nickNameText.setText(user.getNickname());
        Context context = this.getContext();
        String icon = user.getIcon();
        DeleteUserConfirmBinding avatarImage = this.binding;
        if (avatarImage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            avatarImage = null;
        }

        ImageLoader.loadImage(context, icon, avatarImage.avatarImage);
        // The phone row is made visible only for a non-empty mobile number, shown with its middle
        // masked by StringUtils.maskMiddle.
        if (user.getMobile().length() > 0) {
            String maskedMobile = StringUtils.maskMiddle(user.getMobile());
            DeleteUserConfirmBinding phoneText = this.binding;
            if (phoneText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                phoneText = null;
            }

            phoneText.phoneText.setText(maskedMobile);
            phoneText = this.binding;
            if (phoneText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                phoneText = null;
            }

            phoneText.phoneText.setVisibility(View.VISIBLE);
        }

        DeleteUserConfirmBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            viewBinding = null;
        }

        viewBinding.negativeButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                Activity activity = DeleteUserSuccessFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }

            }
        });
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            viewBinding = null;
        }

        viewBinding.positiveButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                DeleteDateViewModel model = DeleteUserSuccessFragment.this.viewModel;
                if (model == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    model = null;
                }

                // Each click sends its own delete request.
                model.loadDeleteDate();
            }
        });
    }

    private final void showDeleteSuccessDialog(String deleteDate) {
        // The server's date is formatted into the message string, and disableCancel is applied to
        // the dialog.
        MessageDialog dialog = MessageDialog.Companion.newInstance().setTitle(R.string.delete_user_success_title).setMessage(CommonExtensionsKt.getFormattedString(App.Companion, R.string.delete_user_success_message, deleteDate)).disableCancel();
        Function0<Unit> finishAction = () -> {
                // Logout happens only when the user confirms the dialog, after the account has
                // already been removed from the local store.
                UserManager.instance.logout();
                Activity activity = DeleteUserSuccessFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
        };
        MessageDialog confirmDialog = dialog.setPositiveButton(R.string.dialog_common_ng_btn_positive, finishAction);
        Context it = this.getContext();
        // If the fragment has no context any more, the dialog is skipped, so neither logout nor
        // finish happens from here.
        if (it == null) {
            return;
        }

        confirmDialog.show(it);
    }

    @Override
    public boolean onBackPressed() {
        // Returning false reports the press as not consumed by this fragment, leaving it to the
        // caller's default handling.
        return false;
    }

    public static final class Companion {
        /**
         * Takes no arguments; the screen reads everything it shows from UserManager.
         */
        public final DeleteUserSuccessFragment newInstance() {
            return new DeleteUserSuccessFragment();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
