/*
 * Shows the account deletion warning, requires the privacy checkbox to be ticked before starting
 * the server check of whether deletion is allowed, and routes to the next step from the result.
 * The observer disables the positive button while loading and re-enables it after success or
 * error. On success, an account whose accountResult and orderResult are both true goes to code
 * verification if the user has a mobile number, or to password entry if not. Any false result
 * opens the failure screen with the check. Each next screen is handed to the
 * DeleteUserContainerFragment found in the activity under the TOOLBAR_FRAGMENT_TAG tag.
 */
package account.security;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.LoadingFragment;
import app.binding.DeleteUserCheckBinding;
import app.resource.Resource;
import user.UserManager;
import app.util2.AppIntents;
import app.util2.CommonExtensionsKt;
import app.util2.ToastUtils;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.data.DeleteUserCheck;
import com.gh.zqzs.view.me.personalcenter.deleteuser.DeleteUserContainerFragment;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteUserFragment extends LoadingFragment {
    /**
     * Assigned in createLayoutView; getBinding throws an uninitialized-property exception while it
     * is null.
     */
    public DeleteUserCheckBinding binding;
    public DeleteUserCheckViewModel viewModel;

    public DeleteUserFragment() {
        super();
    }

    @Override
    protected View createLayoutView(ViewGroup container) {
        DeleteUserCheckBinding inflate = DeleteUserCheckBinding.inflate(getLayoutInflater());
        setBinding(inflate);
        ScrollView root = getBinding().getRoot();
        return root;
    }

    public final DeleteUserCheckBinding getBinding() {
        DeleteUserCheckBinding current = this.binding;
        if (current != null) {
            return current;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            return null;
        }
    }

    public final DeleteUserCheckViewModel getViewModel() {
        DeleteUserCheckViewModel current = this.viewModel;
        if (current != null) {
            return current;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            return null;
        }
    }

    public final void setBinding(DeleteUserCheckBinding value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.binding = value;
    }

    public final void setViewModel(DeleteUserCheckViewModel value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.viewModel = value;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping the provider to this fragment keeps the view model, and any check still in
        // flight, across configuration changes while this fragment lives.
        ViewModel model = new ViewModelProvider(this).get(DeleteUserCheckViewModel.class);
        Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(this).\u2026eckViewModel::class.java)");
        this.setViewModel((DeleteUserCheckViewModel)model);
        CommonExtensionsKt.observeNonNull(this.getViewModel().getCheckResult(), this, (Resource<DeleteUserCheck> it) -> {
                Intrinsics.checkNotNullParameter(it, "it");
                switch(it.status) {
                    case LOADING:
                        // Disabling the button while loading stops repeated taps from starting
                        // another check.
                        DeleteUserFragment.this.getBinding().positiveButton.setEnabled(false);
                        break;
                    case SUCCESS:
                        Object data = it.data;
                        // A SUCCESS resource is expected to carry data; checkNotNull throws if it
                        // does not.
                        Intrinsics.checkNotNull(data);
                        DeleteUserCheck check = (DeleteUserCheck)data;
                        Fragment fragment;
                        // Both checks must pass; for example accountResult true with orderResult
                        // false opens the failure screen, which then shows only the order reason.
                        if (check.getAccountResult() && check.getOrderResult()) {
                            // A non-empty mobile number selects the code verification screen; an
                            // empty one falls back to password confirmation.
                            if (UserManager.instance.getUser().getMobile().length() > 0) {
                                fragment = VerifyCodeFragment.Companion.newInstance();
                                FragmentActivity activity;
                                Fragment container;
                                DeleteUserContainerFragment userContainerFragment;
                                if ((activity = DeleteUserFragment.this.getActivity()) != null) {
                                    container = activity.getSupportFragmentManager().findFragmentByTag("TOOLBAR_FRAGMENT_TAG");
                                    // If the tagged fragment is missing or of another type, the
                                    // cast yields null and the next screen is not shown.
                                    userContainerFragment = (DeleteUserContainerFragment)(container instanceof DeleteUserContainerFragment ? container : null);
                                    if (userContainerFragment != null) {
                                        userContainerFragment.showFragment(fragment);
                                    }
                                }
                            } else {
                                fragment = PasswordFragment.Companion.newInstance();
                                FragmentActivity activity;
                                Fragment container;
                                DeleteUserContainerFragment userContainerFragment;
                                if ((activity = DeleteUserFragment.this.getActivity()) != null) {
                                    container = activity.getSupportFragmentManager().findFragmentByTag("TOOLBAR_FRAGMENT_TAG");
                                    userContainerFragment = (DeleteUserContainerFragment)(container instanceof DeleteUserContainerFragment ? container : null);
                                    if (userContainerFragment != null) {
                                        userContainerFragment.showFragment(fragment);
                                    }
                                }
                            }
                        } else {
                            fragment = DeleteUserFailFragment.Companion.newInstance(check);
                            FragmentActivity activity;
                            Fragment container;
                            DeleteUserContainerFragment userContainerFragment;
                            if ((activity = DeleteUserFragment.this.getActivity()) != null) {
                                container = activity.getSupportFragmentManager().findFragmentByTag("TOOLBAR_FRAGMENT_TAG");
                                userContainerFragment = (DeleteUserContainerFragment)(container instanceof DeleteUserContainerFragment ? container : null);
                                if (userContainerFragment != null) {
                                    userContainerFragment.showFragment(fragment);
                                }
                            }
                        }

                        // Re-enabled after navigating so the user can run the check again on
                        // returning to this screen.
                        DeleteUserFragment.this.getBinding().positiveButton.setEnabled(true);
                        break;
                    case ERROR:
                        // On error the button is re-enabled so the user can retry; the error
                        // itself was already passed to the shared error handling in the view
                        // model.
                        DeleteUserFragment.this.getBinding().positiveButton.setEnabled(true);
                }
                return Unit.INSTANCE;
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The warning string resource is rendered as HTML, so its markup becomes styled text.
        this.getBinding().warnContentView.setText(CommonExtensionsKt.toHtmlSpanned(this.getString(R.string.delete_user_warn)));
        // Tapping either the container or the hint text toggles the checkbox, so the user need not
        // hit the box itself.
        this.getBinding().privacyContainer.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                DeleteUserFragment.this.getBinding().privacyCheck.setChecked(DeleteUserFragment.this.getBinding().privacyCheck.isChecked() ^ true);
            }
        });
        this.getBinding().privacyHintView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                DeleteUserFragment.this.getBinding().privacyCheck.setChecked(DeleteUserFragment.this.getBinding().privacyCheck.isChecked() ^ true);
            }
        });
        this.getBinding().negativeButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                Activity activity = DeleteUserFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }

            }
        });
        this.getBinding().positiveButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // Without consent, only a toast appears and no request is sent.
                if (!DeleteUserFragment.this.getBinding().privacyCheck.isChecked()) {
                    ToastUtils.show(DeleteUserFragment.this.getString(R.string.delete_user_privacy_toast));
                } else {
                    DeleteUserFragment.this.getViewModel().loadDeleteCheck();
                }
            }
        });
        // The last 10 characters of the hint act as a link to the privacy page
        SpannableStringBuilder builder = new SpannableStringBuilder(this.getBinding().privacyHintView.getText().toString());
        // The span runs from length minus 10 to the end, for example 20 to 30 for a 30-character
        // hint; a hint shorter than 10 characters gives a negative start and setSpan throws.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intrinsics.checkNotNullParameter(widget, "widget");
                AppIntents.openPrivacyPage(widget.getContext());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                Intrinsics.checkNotNullParameter(ds, "ds");
                super.updateDrawState(ds);
                // The link is drawn in the theme blue without an underline, replacing the default
                // link styling applied by super.
                ds.setColor(DeleteUserFragment.this.getBinding().privacyHintView.getResources().getColor(cn.jzvd.R.color.colorBlueTheme));
                ds.setUnderlineText(false);
            }
        }, builder.length() - 10, builder.length(), 33);
        this.getBinding().privacyHintView.setText(builder);
        // LinkMovementMethod is what lets the ClickableSpan receive taps; without it the span
        // would only be drawn.
        this.getBinding().privacyHintView.setMovementMethod(new LinkMovementMethod());
    }
}
