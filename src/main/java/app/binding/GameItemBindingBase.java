/*
 * Wraps the views data binding finds in item_lannelia_game together with the Game they display.
 * Callers create it with inflate or bind and hand it a game through setItemModel or the alias
 * setGame. The subclass implementing setItemModel keeps that game in the game field, so
 * getItemModel and getGame always return the same value. The view fields are final and set once in
 * the constructor, so a binding stays tied to the view tree it was built from.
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
import com.gh.zqzs.common.widget.DiscountTagView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;
import com.gh.zqzs.common.widget.text.SuperTextView;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Data binding of item_lannelia_game (a game row of a section list): the
 * views its callers and its Impl use.
 */
public abstract class GameItemBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final DiscountTagView discountTagView;
    @NonNull
    public final TagItemBinding pieceBinding;
    @NonNull
    public final LinearLayout layoutGameDescription;
    @NonNull
    public final ShrinkWrapLinearLayout layoutGameName;
    @NonNull
    public final LinearLayout reservedCountLayout;
    @NonNull
    public final LinearLayout tagLayout;
    @NonNull
    public final TextView tagsText;
    @NonNull
    public final SuperTextView nameText;

    /**
     * Shared by getItemModel and getGame; nothing in this class assigns it, so it is null until
     * setItemModel runs in a subclass.
     */
    @Nullable
    protected Game game;

    protected GameItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, DiscountTagView discountTagView, TagItemBinding pieceBinding, LinearLayout layoutGameDescription, ShrinkWrapLinearLayout layoutGameName, LinearLayout reservedCountLayout, LinearLayout tagLayout, TextView tagsText, SuperTextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.discountTagView = discountTagView;
        this.pieceBinding = pieceBinding;
        this.layoutGameDescription = layoutGameDescription;
        this.layoutGameName = layoutGameName;
        this.reservedCountLayout = reservedCountLayout;
        this.tagLayout = tagLayout;
        this.tagsText = tagsText;
        this.nameText = nameText;
    }

    /**
     * Implemented by the concrete binding; the parameter is nullable, so passing null to clear a
     * row is a valid call.
     */
    public abstract void setItemModel(@Nullable Game itemModel);

    @Nullable
    public Game getItemModel() {
        return game;
    }

    @NonNull
    public static GameItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With root given and attachToRoot false, root only supplies layout parameters, and the
        // caller adds the returned root view itself.
        return DataBindingUtil.inflate(inflater, R.layout.item_lannelia_game, root, attachToRoot);
    }

    @NonNull
    public static GameItemBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GameItemBindingBase bind(@NonNull View view) {
        // Reuses a view already inflated from item_lannelia_game; the null argument means no
        // binding component is passed.
        return (GameItemBindingBase) bind(null, view, R.layout.item_lannelia_game);
    }

    /** The game, under the name the list holders give it. */
    public void setGame(@Nullable Game game) {
        setItemModel(game);
    }

    @Nullable
    public Game getGame() {
        return game;
    }
}
