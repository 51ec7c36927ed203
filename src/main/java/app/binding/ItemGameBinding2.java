/*
 * Declares the views of layout item_game_for_amway and the Game they show, with a subclass
 * supplying setGameDetail. setGame forwards to setGameDetail, and getGame and getGameDetail return
 * the same field. Both names therefore share one state and any rebind the subclass queues. inflate
 * and bind go through DataBindingUtil and cast the result to this type.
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

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Data binding of item_game_for_amway (a game to recommend on the amway wall): the views its
 * callers and its Impl use.
 */
public abstract class ItemGameBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView tvSelect;
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * The binding of an included layout; its own views and variables are reached through it.
     */
    @NonNull
    public final TagItemBinding includedHeader;
    @NonNull
    public final LinearLayout reservedCountLayout;
    @NonNull
    public final LinearLayout layoutInfo;
    @NonNull
    public final CustomPainSizeTextView tvTags;
    @NonNull
    public final CustomPainSizeTextView tvTitle;

    /**
     * Written by the subclass's setGameDetail and read by both getters.
     */
    @Nullable
    protected Game model;

    /**
     * The subclass passes the views in this order from its slot array.
     */
    protected ItemGameBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView tvSelect, LinearLayout rootLayout, TagItemBinding includedHeader, LinearLayout reservedCountLayout, LinearLayout layoutInfo, CustomPainSizeTextView tvTags, CustomPainSizeTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSelect = tvSelect;
        this.rootLayout = rootLayout;
        this.includedHeader = includedHeader;
        this.reservedCountLayout = reservedCountLayout;
        this.layoutInfo = layoutInfo;
        this.tvTags = tvTags;
        this.tvTitle = tvTitle;
    }

    /**
     * Implementations store the game and queue a rebind, so the views change on the next pass.
     */
    public abstract void setGameDetail(@Nullable Game gameDetail);

    @Nullable
    public Game getGameDetail() {
        return model;
    }

    @NonNull
    public static ItemGameBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_game_for_amway, root, attachToRoot);
    }

    @NonNull
    public static ItemGameBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from one.
        return inflate(inflater, null, false);
    }

    public static ItemGameBinding2 bind(@NonNull View view) {
        // The view must come from item_game_for_amway, since the result is cast to this type.
        return (ItemGameBinding2) bind(null, view, R.layout.item_game_for_amway);
    }

    /** The game, under the name the amway game lists give it. */
    public void setGame(@Nullable Game game) {
        // Forwards rather than assigning model, so the subclass's rebind still runs.
        setGameDetail(game);
    }

    @Nullable
    public Game getGame() {
        return model;
    }
}
