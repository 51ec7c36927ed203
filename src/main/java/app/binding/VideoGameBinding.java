/*
 * Abstract data binding for a game card that carries a video. It keeps the card's layout, name,
 * tag and reserved-count areas, the nested icon binding, the card and the video player, plus the
 * Game a subclass binds into them. inflate and bind go through the data binding library, which
 * returns the concrete subclass registered for item_game_with_video. setGame is left to that
 * subclass, which stores the game and refreshes the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.model.Game;
import cn.jzvd.JzvdStd;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.DiscountTagView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Data binding of item_game_with_video (a game card with its video): the
 * views its callers and its Impl use.
 */
public abstract class VideoGameBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final DiscountTagView tagView;
    /**
     * A nested binding for the included icon piece; its own views are reached through it, not
     * directly from this class.
     */
    @NonNull
    public final TagItemBinding pieceGameIcon;
    @NonNull
    public final LinearLayout layoutGameDescription;
    @NonNull
    public final ShrinkWrapLinearLayout layoutGameName;
    @NonNull
    public final LinearLayout reservedCountContainer;
    @NonNull
    public final LinearLayout tagLayout;
    @NonNull
    public final TextView tagsTextView;
    /**
     * extraView and selectedView are the same view, because the constructor sets both from the one
     * extraView argument and has no selectedView parameter.
     */
    @NonNull
    public final CustomPainSizeTextView extraView;
    @NonNull
    public final CustomPainSizeTextView selectedView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final JzvdStd videoPlayer;

    /**
     * The bound game, written by the subclass in setGame and returned by getGame; null when none
     * is set.
     */
    @Nullable
    protected Game game;

    /**
     * Subclasses must pass the views in this parameter order. It follows the field order, except
     * that selectedView has no slot of its own.
     */
    protected VideoGameBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout root, DiscountTagView tagView, TagItemBinding pieceGameIcon, LinearLayout layoutGameDescription, ShrinkWrapLinearLayout layoutGameName, LinearLayout reservedCountContainer, LinearLayout tagLayout, TextView tagsTextView, CustomPainSizeTextView extraView, CardView cardView, JzvdStd videoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.tagView = tagView;
        this.pieceGameIcon = pieceGameIcon;
        this.layoutGameDescription = layoutGameDescription;
        this.layoutGameName = layoutGameName;
        this.reservedCountContainer = reservedCountContainer;
        this.tagLayout = tagLayout;
        this.tagsTextView = tagsTextView;
        this.extraView = extraView;
        this.selectedView = extraView;
        this.cardView = cardView;
        this.videoPlayer = videoPlayer;
    }

    public abstract void setGame(@Nullable Game game);

    @Nullable
    public Game getGame() {
        return game;
    }

    @NonNull
    public static VideoGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_game_with_video, root, attachToRoot);
    }

    @NonNull
    public static VideoGameBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    public static VideoGameBinding bind(@NonNull View view) {
        // Uses a null binding component here, while inflate uses DataBindingUtil's default one.
        return (VideoGameBinding) bind(null, view, R.layout.item_game_with_video);
    }
}
