/*
 * Gives null-tolerant ways to get a StatusBarController from an Activity, a Fragment or a Window,
 * and to run a block with one. Every path ends in the Window overload, which returns null below
 * API 21 or for a null window. withStatusBar calls the block only when a controller exists, so on
 * old devices or with a detached fragment it silently does nothing.
 */
package app.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.Window;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StatusBarKt {
    @Nullable
        public static final StatusBarController statusBarOf(@NotNull Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "<this>");
            Window w = activity.getWindow();
            return w != null ? statusBarOf(w) : null;
        }
    
        @Nullable
        public static final StatusBarController statusBarOf(@NotNull Fragment fragment) {
            Intrinsics.checkNotNullParameter(fragment, "<this>");
            // getActivity returns null while the fragment is not attached, which makes this return
            // null.
            Activity a = fragment.getActivity();
            if (a != null) {
                Window w = a.getWindow();
                if (w != null) {
                    return statusBarOf(w);
                }
            }
            return null;
        }
    
        @Nullable
        public static final StatusBarController statusBarOf(@Nullable Window window) {
            // Below API 21 no controller is built, which matches StatusBarHelper's own lower bound
            // for layout and color.
            if (Build.VERSION.SDK_INT < 21) {
                return null;
            }
            return window != null ? new StatusBarController(window) : null;
        }
    
        public static final void withStatusBar(@Nullable Activity activity, @NotNull Function1<? super StatusBarController, Unit> block) {
            StatusBarController sbc;
            Intrinsics.checkNotNullParameter(block, "block");
            // The block runs at most once and never receives null.
            if ((activity != null) && ((sbc = statusBarOf(activity)) != null)) {
                block.invoke(sbc);
            }
        }
    
        public static final void withStatusBar(@Nullable Fragment fragment, @NotNull Function1<? super StatusBarController, Unit> block) {
            StatusBarController sbc;
            Intrinsics.checkNotNullParameter(block, "block");
            if ((fragment != null) && ((sbc = statusBarOf(fragment)) != null)) {
                block.invoke(sbc);
            }
        }
}
