/*
 * Wraps the views data binding finds in item_game_small together with the Game they display. A
 * caller gets an instance from inflate or bind, then passes a Game to setViewModel or to its alias
 * setGame. The concrete subclass must store that game in viewModel and refresh the views. Both
 * getters read that one field, so they always return the same game.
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
import com.gh.zqzs.common.widget.layout.TagLayout;
import com.gh.zqzs.common.widget.text.SuperTextView;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Data binding of item_game_small (a game row of a category's list): the
 * views its callers and its Impl use.
 */
public abstract class GameItemBinding4 extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TagItemBinding pieceGameIcon;
    @NonNull
    public final LinearLayout reservedCountLayout;
    @NonNull
    public final TagLayout tagLayout;
    @NonNull
    public final TextView tvTags;
    @NonNull
    public final SuperTextView tvShowName;

    /**
     * This class never writes the field, so it stays null until a subclass's setViewModel stores a
     * game.
     */
    @Nullable
    protected Game viewModel;

    protected GameItemBinding4(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, TagItemBinding pieceGameIcon, LinearLayout reservedCountLayout, TagLayout tagLayout, TextView tvTags, SuperTextView tvShowName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.pieceGameIcon = pieceGameIcon;
        this.reservedCountLayout = reservedCountLayout;
        this.tagLayout = tagLayout;
        this.tvTags = tvTags;
        this.tvShowName = tvShowName;
    }

    public abstract void setViewModel(@Nullable Game viewModel);

    @Nullable
    public Game getViewModel() {
        return viewModel;
    }

    @NonNull
    public static GameItemBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Going through DataBindingUtil lets the library create the concrete subclass for this
        // layout; with attachToRoot false, root only lends layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.item_game_small, root, attachToRoot);
    }

    @NonNull
    public static GameItemBinding4 inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the caller must add the returned root view itself.
        return inflate(inflater, null, false);
    }

    public static GameItemBinding4 bind(@NonNull View view) {
        // Reuses a view already inflated from item_game_small instead of inflating a new one; no
        // binding component is passed.
        return (GameItemBinding4) bind(null, view, R.layout.item_game_small);
    }

    /** The game, under the name the category list gives it. */
    public void setGame(@Nullable Game game) {
        // Pure forwarding, so whatever setViewModel does to the views happens here too.
        setViewModel(game);
    }

    @Nullable
    public Game getGame() {
        // Reads the same field as getViewModel, so the two names can never disagree.
        return viewModel;
    }
}
