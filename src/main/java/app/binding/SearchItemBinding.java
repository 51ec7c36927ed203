/*
 * Abstract data binding for one search result row. It holds the rank and name views and keeps the
 * bound Game for subclasses to read. Its inflate and bind entry points go through the data binding
 * library, which creates the concrete Impl for the layout.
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
import app.model.Game;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Data binding of item_search_result (a search result: its rank and the game's name): the views its
 * callers and its Impl use.
 */
public abstract class SearchItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView rank;
    @NonNull
    public final TextView nameText;

    /**
     * Written by setGame in a subclass; null means no game is bound.
     */
    @Nullable
    protected Game mGame;

    protected SearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView rank, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rank = rank;
        this.nameText = nameText;
    }

    public abstract void setGame(@Nullable Game game);

    @Nullable
    public Game getGame() {
        return mGame;
    }

    @NonNull
    public static SearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_search_result, root, attachToRoot);
    }

    @NonNull
    public static SearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root has no layout params until it is added elsewhere.
        return inflate(inflater, null, false);
    }

    public static SearchItemBinding bind(@NonNull View view) {
        // Uses a null binding component, unlike the inflate path, which goes through
        // DataBindingUtil's default component.
        return (SearchItemBinding) bind(null, view, R.layout.item_search_result);
    }
}
