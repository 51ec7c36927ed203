/*
 * Declares the views of the game permission dialog, together with the game they show. The views
 * are an error hint, the game icon piece, a close button, a loading animation, the permission
 * container and two texts. Instances come from the static inflate and bind methods, which let the
 * data-binding library choose the concrete subclass for dialog_permission_list. That subclass
 * implements setViewModel and decides what the game changes in the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.model.Game;
import com.airbnb.lottie.LottieAnimationView;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Data binding of dialog_permission_list (the dialog listing a game's permissions): the views its
 * callers and its Impl use.
 */
public abstract class PermissionDialogBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView errorHintTv;
    /**
     * The included icon piece is held as a binding of its own rather than as a view, so its views
     * are reached through it.
     */
    @NonNull
    public final TagItemBinding pieceGameIcon;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final LottieAnimationView lottieLoadingView;
    /**
     * Children added to this LinearLayout are laid out one after another, in the order they are
     * added.
     */
    @NonNull
    public final LinearLayout permissionContainer;
    @NonNull
    public final TextView tvPrivacy;
    @NonNull
    public final TextView tvTips;

    /**
     * Holds a Game despite its name; it is null until setViewModel runs, and getViewModel returns
     * it unchanged.
     */
    @Nullable
    protected Game viewModel;

    protected PermissionDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView errorHintTv, TagItemBinding pieceGameIcon, ImageView ivClose, LottieAnimationView lottieLoadingView, LinearLayout permissionContainer, TextView tvPrivacy, TextView tvTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorHintTv = errorHintTv;
        this.pieceGameIcon = pieceGameIcon;
        this.ivClose = ivClose;
        this.lottieLoadingView = lottieLoadingView;
        this.permissionContainer = permissionContainer;
        this.tvPrivacy = tvPrivacy;
        this.tvTips = tvTips;
    }

    /**
     * Implementations must store the game in viewModel and request a rebind.
     */
    public abstract void setViewModel(@Nullable Game viewModel);

    @Nullable
    public Game getViewModel() {
        return viewModel;
    }

    @NonNull
    public static PermissionDialogBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_permission_list, root, attachToRoot);
    }

    @NonNull
    public static PermissionDialogBindingBase inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root has no layout parameters until a container adds it.
        return inflate(inflater, null, false);
    }

    public static PermissionDialogBindingBase bind(@NonNull View view) {
        // The view must come from dialog_permission_list for the library to map it to this
        // binding.
        return (PermissionDialogBindingBase) bind(null, view, R.layout.dialog_permission_list);
    }
}
