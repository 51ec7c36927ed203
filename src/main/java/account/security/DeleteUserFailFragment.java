/*
 * Explains why an account cannot be deleted, using the DeleteUserCheck passed in its arguments.
 * newInstance stores the check in a Bundle keyed by DeleteUserCheck's class name, and
 * onViewCreated reads it back with the same key. It reveals the order reason for a false
 * orderResult and the safety reason for a false accountResult, and both can show at once. The
 * failure button finishes the hosting activity, while Back only pops the parent fragment manager's
 * back stack.
 */
package account.security;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.gh.zqzs.data.DeleteUserCheck;

import app.base.LoadingFragment;
import app.binding.FragmentDeleteUserFailureBinding;
import app.base.BackPressHandler;

public final class DeleteUserFailFragment extends LoadingFragment implements BackPressHandler {
    /**
     * Assigned in createLayoutView; getBinding throws an uninitialized-property exception until
     * then, so the view must be created before any binding access.
     */
    public FragmentDeleteUserFailureBinding binding;

    public static final DeleteUserFailFragment.Companion Companion = new DeleteUserFailFragment.Companion((DefaultConstructorMarker)null);

    public final FragmentDeleteUserFailureBinding getBinding() {
        FragmentDeleteUserFailureBinding current = this.binding;
        if (current != null) {
            return current;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            return null;
        }
    }

    public final void setBinding(FragmentDeleteUserFailureBinding value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.binding = value;
    }

    @Override
    protected View createLayoutView(ViewGroup container) {
        FragmentDeleteUserFailureBinding inflate = FragmentDeleteUserFailureBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.setBinding(inflate);
        ConstraintLayout root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "mBinding.root");
        return root;
    }

    @Override
    public boolean onBackPressed() {
        // Back returns to the previous screen in the parent's stack instead of closing the
        // activity, and returning true marks the press as handled.
        FragmentManager fragmentManager = this.getParentFragmentManager();
        fragmentManager.popBackStack();
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = this.getArguments();
        DeleteUserCheck deleteUserCheck;
        // If the arguments or the parcelable are absent, neither reason is made visible here and
        // only the button gets wired.
        if (arguments != null && (deleteUserCheck = (DeleteUserCheck)arguments.getParcelable(DeleteUserCheck.class.getName())) != null) {
            if (!deleteUserCheck.getOrderResult()) {
                this.getBinding().reasonOrderTitle.setVisibility(View.VISIBLE);
                this.getBinding().reasonOrderContent.setVisibility(View.VISIBLE);
            }

            if (!deleteUserCheck.getAccountResult()) {
                this.getBinding().reasonSafetyTitle.setVisibility(View.VISIBLE);
                this.getBinding().reasonSafetyContent.setVisibility(View.VISIBLE);
            }
        }

        this.getBinding().failureBtn.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // getActivity is null once the fragment is detached, in which case the click does
                // nothing.
                Activity activity = DeleteUserFailFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }

            }
        });
    }

    public static final class Companion {
        public final DeleteUserFailFragment newInstance(DeleteUserCheck deleteUserCheck) {
            Intrinsics.checkNotNullParameter(deleteUserCheck, "deleteUserCheck");
            DeleteUserFailFragment fragment = new DeleteUserFailFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable(DeleteUserCheck.class.getName(), deleteUserCheck);
            // The key must match the one onViewCreated reads, or the screen shows no reasons.
            fragment.withArguments(bundle);
            return fragment;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
