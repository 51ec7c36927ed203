/*
 * Abstract binding of item_game_mini. It holds the included PieceGameIconBinding, the description
 * TextView and a GameIcon view model. Subclasses implement setViewModel, and getViewModel reads
 * mViewModel back, which stays null until something assigns it. The static inflate and bind
 * methods go through DataBindingUtil and ViewDataBinding.bind with this layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.model.GameIcon;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Data binding of item_game_mini (a game icon with its description): the
 * views its callers and its Impl use.
 */
public abstract class GameIconInfoBindingBase extends ViewDataBinding {
    @NonNull
    public final PieceGameIconBinding includeGameIcon;
    @NonNull
    public final TextView descriptionText;

    /**
     * Protected so the concrete binding can assign it in setViewModel.
     */
    @Nullable
    protected GameIcon mViewModel;

    protected GameIconInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount, PieceGameIconBinding includeGameIcon, TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeGameIcon = includeGameIcon;
        this.descriptionText = descriptionText;
    }

    /**
     * The implementation decides how the value is stored and rebound; getViewModel only returns
     * mViewModel.
     */
    public abstract void setViewModel(@Nullable GameIcon viewModel);

    @Nullable
    public GameIcon getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static GameIconInfoBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_game_mini, root, attachToRoot);
    }

    @NonNull
    public static GameIconInfoBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GameIconInfoBindingBase bind(@NonNull View view) {
        // A null component means the default DataBindingComponent is used, and the result is cast
        // to this type.
        return (GameIconInfoBindingBase) bind(null, view, R.layout.item_game_mini);
    }
}
