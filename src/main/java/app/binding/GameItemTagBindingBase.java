/*
 * Wraps the views data binding finds in item_game_info together with the Game they display: a
 * title, a MarqueeTextView subtitle, a tag row and an included TagItemBinding. The game enters
 * only through the abstract setItemModel. A concrete subclass implements it and must store the
 * game in the game field for getItemModel to return it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.model.Game;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.MarqueeTextView;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Data binding of item_game_info (a game with its tags): the views its
 * callers and its Impl use.
 */
public abstract class GameItemTagBindingBase extends ViewDataBinding {
    @NonNull
    public final TagItemBinding pieceBinding;
    @NonNull
    public final LinearLayout tagLayout;
    @NonNull
    public final MarqueeTextView subtitleText;
    @NonNull
    public final CustomPainSizeTextView titleText;

    /**
     * Null until a subclass's setItemModel assigns it; this class never writes it.
     */
    @Nullable
    protected Game game;

    protected GameItemTagBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TagItemBinding pieceBinding, LinearLayout tagLayout, MarqueeTextView subtitleText, CustomPainSizeTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pieceBinding = pieceBinding;
        this.tagLayout = tagLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public abstract void setItemModel(@Nullable Game itemModel);

    @Nullable
    public Game getItemModel() {
        return game;
    }

    @NonNull
    public static GameItemTagBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil builds the concrete subclass for item_game_info; when attachToRoot is
        // false, root only provides layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.item_game_info, root, attachToRoot);
    }

    @NonNull
    public static GameItemTagBindingBase inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller adds the root view.
        return inflate(inflater, null, false);
    }

    public static GameItemTagBindingBase bind(@NonNull View view) {
        // For a view already inflated from item_game_info; no binding component is passed.
        return (GameItemTagBindingBase) bind(null, view, R.layout.item_game_info);
    }
}
