/*
 * Wraps the views data binding finds in item_game_for_search together with the Game they display.
 * Here setGame is the abstract entry point, and setItem only forwards to it, so search code can
 * use either name. A concrete subclass stores the game in the game field, and getGame and getItem
 * both read that field, so they cannot disagree. Instances come from inflate, which lets
 * DataBindingUtil pick the subclass, or from bind on a view that is already inflated.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.model.Game;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.DiscountTagView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Data binding of item_game_for_search (a searched game's row): the
 * views its callers and its Impl use.
 */
public abstract class GameItemBindingBase2 extends ViewDataBinding {
    @NonNull
    public final LinearLayout itemContainer;
    @NonNull
    public final DiscountTagView discountTagView;
    @NonNull
    public final TagItemBinding gameIcon;
    @NonNull
    public final LinearLayout layoutGameDescription;
    @NonNull
    public final ShrinkWrapLinearLayout layoutGameName;
    @NonNull
    public final LinearLayout tagContainer;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final CustomPainSizeTextView titleView;

    /**
     * Unassigned in this class, so it is null until the subclass's setGame stores a game.
     */
    @Nullable
    protected Game game;

    protected GameItemBindingBase2(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout itemContainer, DiscountTagView discountTagView, TagItemBinding gameIcon, LinearLayout layoutGameDescription, ShrinkWrapLinearLayout layoutGameName, LinearLayout tagContainer, TextView labelView, CustomPainSizeTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemContainer = itemContainer;
        this.discountTagView = discountTagView;
        this.gameIcon = gameIcon;
        this.layoutGameDescription = layoutGameDescription;
        this.layoutGameName = layoutGameName;
        this.tagContainer = tagContainer;
        this.labelView = labelView;
        this.titleView = titleView;
    }

    /**
     * Unlike in the sibling bindings, the abstract setter here is named setGame, and the alias is
     * setItem.
     */
    public abstract void setGame(@Nullable Game game);

    @Nullable
    public Game getGame() {
        return game;
    }

    @NonNull
    public static GameItemBindingBase2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_game_for_search, root, attachToRoot);
    }

    @NonNull
    public static GameItemBindingBase2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the caller places the returned root.
        return inflate(inflater, null, false);
    }

    public static GameItemBindingBase2 bind(@NonNull View view) {
        // Binds an existing view from item_game_for_search rather than inflating a new one.
        return (GameItemBindingBase2) bind(null, view, R.layout.item_game_for_search);
    }

    /** The game, under the name the search list gives it. */
    public void setItem(@Nullable Game item) {
        setGame(item);
    }

    @Nullable
    public Game getItem() {
        // Same field as getGame, so both getters report one game.
        return game;
    }
}
