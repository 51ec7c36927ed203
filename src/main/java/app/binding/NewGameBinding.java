/*
 * Abstract data-binding base for the new-game screen. It exposes an app bar, a header with a title
 * and subtitle, game info texts, a horizontally scrolling tag row, icon and banner images, and a
 * swipe-refresh list with loading, error and header pieces. The inflate methods create
 * fragment_new_game through the data-binding library and return the resulting binding cast to this
 * type. The four btnType fields are second names for info text views, not separate views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;

public abstract class NewGameBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ConstraintLayout constraintRoot;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView categoryText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView sizeText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView downloadCountText;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final LinearLayout tagLayout;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final RelativeLayout emptyLayout;

    @NonNull
    public final TextView headerTitleText;

    @NonNull
    public final TextView headerSubtitleText;

    @NonNull
    public final HorizontalScrollView tagScroll;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView bannerView;

    @NonNull
    public final LoadingView loadingView;

    /**
     * Nested binding of the included error panel; its inner views are reached through it.
     */
    @NonNull
    public final PieceListErrorBinding pieceErrorPanel;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Nested binding of the included status bar piece.
     */
    @NonNull
    public final StatusBarBinding pieceHeader;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RelativeLayout contentContainer;

    @NonNull
    public final TextView btnTypeOne;

    @NonNull
    public final TextView btnTypeTwo;

    @NonNull
    public final TextView btnTypeThree;

    @NonNull
    public final TextView btnTypeFour;

    /**
     * Takes twenty-five views after the three base arguments; the four btnType fields have no
     * parameters and reuse text views passed here.
     */
    protected NewGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, ConstraintLayout constraintRoot, TextView nameText,
            TextView categoryText, TextView dateText, TextView sizeText, TextView ratingText,
            TextView downloadCountText, TextView versionText, TextView descriptionText,
            TextView tagText, LinearLayout tagLayout, LinearLayout infoLayout,
            RelativeLayout emptyLayout, TextView headerTitleText, TextView headerSubtitleText,
            HorizontalScrollView tagScroll, ImageView iconView, ImageView bannerView,
            LoadingView loadingView, PieceListErrorBinding pieceErrorPanel,
            RecyclerView recyclerView, StatusBarBinding pieceHeader, SwipeRefreshLayout swipeRefresh,
            RelativeLayout contentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.constraintRoot = constraintRoot;
        this.nameText = nameText;
        this.categoryText = categoryText;
        this.dateText = dateText;
        this.sizeText = sizeText;
        this.ratingText = ratingText;
        this.downloadCountText = downloadCountText;
        this.versionText = versionText;
        this.descriptionText = descriptionText;
        this.tagText = tagText;
        this.tagLayout = tagLayout;
        this.infoLayout = infoLayout;
        this.emptyLayout = emptyLayout;
        this.headerTitleText = headerTitleText;
        this.headerSubtitleText = headerSubtitleText;
        this.tagScroll = tagScroll;
        this.iconView = iconView;
        this.bannerView = bannerView;
        this.loadingView = loadingView;
        this.pieceErrorPanel = pieceErrorPanel;
        this.recyclerView = recyclerView;
        this.pieceHeader = pieceHeader;
        this.swipeRefresh = swipeRefresh;
        this.contentContainer = contentContainer;
        // btnTypeOne is downloadCountText, Two is descriptionText, Three is versionText and Four
        // is ratingText; each pair is one view object under two names.
        this.btnTypeOne = downloadCountText;
        this.btnTypeTwo = descriptionText;
        this.btnTypeThree = versionText;
        this.btnTypeFour = ratingText;
    }

    @NonNull
    public static NewGameBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates using the library's default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NewGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // inflateInternal inflates with no parent and without attaching, so the root gets no
        // parent layout params and the caller must add it to a container; the cast requires the
        // binding created for this layout to extend this class.
        return (NewGameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_game, null, false, component);
    }

}
