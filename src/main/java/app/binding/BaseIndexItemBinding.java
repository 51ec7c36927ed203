/*
 * Abstract data binding for a hot-search game row: an included game-icon binding, the name text
 * and a SuperTextView, with the bound Game kept in the game field. The concrete subclass
 * implements setGame, and getGame returns the field as stored. inflate and bind go through
 * DataBindingUtil keyed on item_search_hot_game.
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
import com.gh.zqzs.common.widget.text.SuperTextView;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Data binding of item_search_hot_game (a hot searched game with its rank): the views its callers
 * and its Impl use.
 */
public abstract class BaseIndexItemBinding extends ViewDataBinding {
    @NonNull
    public final TagItemBinding pieceGameIcon;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final SuperTextView superTextView;

    @Nullable
    protected Game game;

    protected BaseIndexItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TagItemBinding pieceGameIcon, TextView tvName, SuperTextView superTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pieceGameIcon = pieceGameIcon;
        this.tvName = tvName;
        this.superTextView = superTextView;
    }

    /**
     * Implemented by the concrete binding. getGame returns only the game field, so it reflects
     * this call only if that field is written.
     */
    public abstract void setGame(@Nullable Game game);

    @Nullable
    public Game getGame() {
        return game;
    }

    @NonNull
    public static BaseIndexItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_search_hot_game, root, attachToRoot);
    }

    @NonNull
    public static BaseIndexItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach, so the caller adds the returned root where it is needed.
        return inflate(inflater, null, false);
    }

    public static BaseIndexItemBinding bind(@NonNull View view) {
        // Binds a view that is already the root of item_search_hot_game, passing a null binding
        // component, and casts the result to this type.
        return (BaseIndexItemBinding) bind(null, view, R.layout.item_search_hot_game);
    }
}
