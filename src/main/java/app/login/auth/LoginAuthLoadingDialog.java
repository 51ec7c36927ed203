/*
 * Shows a loading dialog whose layout runs an animation on its loading icon; callers create it
 * through the Companion factory. dismissSafely dismisses only while a fragment manager is
 * attached, and otherwise reports an IllegalStateException to Sentry instead of dismissing.
 */
package app.login.auth;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.FragmentActivity;

import app.base.BaseDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;

import io.sentry.Sentry;

public final class LoginAuthLoadingDialog extends BaseDialogFragment {

    public static final LoginAuthLoadingDialogFactory Companion = new LoginAuthLoadingDialogFactory();

    @Override
    public void dismissSafely() {
        // With no fragment manager the dialog is not attached, so the dismissal is skipped and
        // only reported, not thrown.
        if (this.getFragmentManager() != null) {
            super.dismissSafely();
        } else {
            Sentry.captureException(new IllegalStateException("Fragment LoginAuthLoadingDialog not associated with a fragment manager."));
        }
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The layout is inflated with a null parent, and the passed-in inflater is only
        // null-checked, not used for inflation.
        final View inflate = LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_login_auth, (ViewGroup)null);
        final View viewById = inflate.findViewById(R.id.loading_icon);
        Intrinsics.checkNotNullExpressionValue(viewById, "contentView.findViewById(R.id.loading_icon)");
        viewById.startAnimation(AnimationUtils.loadAnimation(this.getContext(), R.anim.login_auth_animated));
        return inflate;
    }

    public static final class LoginAuthLoadingDialogFactory
    {
        private LoginAuthLoadingDialogFactory() {
        }

        /**
         * Returns null for a null or non-FragmentActivity host, because instanceof is false for
         * both. A failure while showing is printed and swallowed, and the dialog is still
         * returned, so a caller may later dismiss a dialog that has no fragment manager.
         */
        public final LoginAuthLoadingDialog show(final Activity activity) {
            if (!(activity instanceof FragmentActivity)) {
                return null;
            }
            final FragmentActivity fragmentActivity = (FragmentActivity)activity;
            final LoginAuthLoadingDialog dialog = new LoginAuthLoadingDialog();
            try {
                dialog.show(fragmentActivity.getSupportFragmentManager(), LoginAuthLoadingDialog.class.getName());
            }
            catch (Throwable t) {
                t.printStackTrace();
            }
            return dialog;
        }
    }

}
