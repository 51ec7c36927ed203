/*
 * Declares the views and the Dorsania variable of a gift-pack row so adapters can inflate or bind
 * the row and then hand it a Dorsania. A concrete subclass supplies setDorsania and turns the
 * stored value into view content. The static inflate and bind methods go through the data-binding
 * library, which returns that subclass for this layout. This base only stores the view references
 * it is given and the current Dorsania.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gh.zqzs.data.Dorsania;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Data binding of item_dorsania_for_game_detail (a gift pack on the game page): the views its
 * callers and its Impl use.
 */
public abstract class DorsaniaItemBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView btnDorsania;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final View divider2;
    @NonNull
    public final ImageView ivDorsania;
    @NonNull
    public final ImageView ivToggle;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvCondition;
    @NonNull
    public final TextView tvCode;
    @NonNull
    public final TextView tvExpire;
    @NonNull
    public final TextView tvReceiving;
    @NonNull
    public final TextView tvDorsaniaType;
    @NonNull
    public final TextView tvReceivingCondition;

    /**
     * getDorsania only reflects what an implementation of setDorsania stores here, so it is null
     * until something is stored.
     */
    @Nullable
    protected Dorsania dorsania;

    /**
     * Each view reference is stored once here and never reassigned. The order of the view
     * parameters is the order the subclass must pass them in.
     */
    protected DorsaniaItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView btnDorsania, LinearLayout llContent, View viewDivider, View divider2, ImageView ivDorsania, ImageView ivToggle, ProgressBar progressBar, TextView tvCondition, TextView tvCode, TextView tvExpire, TextView tvReceiving, TextView tvDorsaniaType, TextView tvReceivingCondition) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDorsania = btnDorsania;
        this.llContent = llContent;
        this.viewDivider = viewDivider;
        this.divider2 = divider2;
        this.ivDorsania = ivDorsania;
        this.ivToggle = ivToggle;
        this.progressBar = progressBar;
        this.tvCondition = tvCondition;
        this.tvCode = tvCode;
        this.tvExpire = tvExpire;
        this.tvReceiving = tvReceiving;
        this.tvDorsaniaType = tvDorsaniaType;
        this.tvReceivingCondition = tvReceivingCondition;
    }

    /**
     * Abstract so that the subclass both records the value and turns it into view content.
     */
    public abstract void setDorsania(@Nullable Dorsania dorsania);

    @Nullable
    public Dorsania getDorsania() {
        return dorsania;
    }

    @NonNull
    public static DorsaniaItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_dorsania_for_game_detail, root, attachToRoot);
    }

    @NonNull
    public static DorsaniaItemBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the row detached, for callers that attach it
        // themselves.
        return inflate(inflater, null, false);
    }

    public static DorsaniaItemBindingBase bind(@NonNull View view) {
        // view must be the root of an inflated item_dorsania_for_game_detail layout. The cast
        // assumes the library returns a subclass of this type for that layout.
        return (DorsaniaItemBindingBase) bind(null, view, R.layout.item_dorsania_for_game_detail);
    }
}
