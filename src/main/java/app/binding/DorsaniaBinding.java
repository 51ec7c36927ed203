/*
 * Abstract data-binding base whose subclass supplies the view-model setters. The subclass
 * constructor passes in eighteen views and one included TagItemBinding, which are stored as public
 * final fields. The class also holds a Dorsania and a Game and provides getters for both. getGame
 * and setGame are aliases over the article accessors, so both names read and write the same
 * mArticle state. This class never writes mArticle or mDorsania itself; subclasses set them
 * through the abstract setters.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model.Game;

import com.gh.zqzs.data.Dorsania;

public abstract class DorsaniaBinding extends ViewDataBinding {

    /**
     * Each argument is stored unchanged in the public final field of the same name;
     * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observable
     * fields.
     */
    protected DorsaniaBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull android.widget.TextView tvName, @NonNull android.widget.LinearLayout layoutInfo, @NonNull android.widget.RelativeLayout layoutRoot, @NonNull android.widget.LinearLayout layoutBody, @NonNull android.view.View viewTop, @NonNull TagItemBinding gameIconHolder, @NonNull android.widget.ImageView ivCover, @NonNull com.gh.zqzs.common.widget.LoadingView loading, @NonNull android.widget.TextView tvSize, @NonNull android.widget.ImageView ivBadge, @NonNull com.gh.zqzs.common.widget.text.SuperTextView tvButton, @NonNull android.widget.TextView tvStatus, @NonNull com.gh.zqzs.common.widget.ProgressView progress, @NonNull android.view.View viewBottom, @NonNull androidx.constraintlayout.widget.ConstraintLayout layoutConstraint, @NonNull android.widget.TextView tvPrice, @NonNull android.widget.TextView tvCount, @NonNull android.widget.TextView tvTime, @NonNull android.widget.TextView tvNote
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.layoutInfo = layoutInfo;
        this.layoutRoot = layoutRoot;
        this.layoutBody = layoutBody;
        this.viewTop = viewTop;
        this.gameIconHolder = gameIconHolder;
        this.ivCover = ivCover;
        this.loading = loading;
        this.tvSize = tvSize;
        this.ivBadge = ivBadge;
        this.tvButton = tvButton;
        this.tvStatus = tvStatus;
        this.progress = progress;
        this.viewBottom = viewBottom;
        this.layoutConstraint = layoutConstraint;
        this.tvPrice = tvPrice;
        this.tvCount = tvCount;
        this.tvTime = tvTime;
        this.tvNote = tvNote;

    }

    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.LinearLayout layoutInfo;
    @NonNull
    public final android.widget.RelativeLayout layoutRoot;
    @NonNull
    public final android.widget.LinearLayout layoutBody;
    @NonNull
    public final android.view.View viewTop;
    @NonNull
    public final app.binding.TagItemBinding gameIconHolder;
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final com.gh.zqzs.common.widget.LoadingView loading;
    @NonNull
    public final android.widget.TextView tvSize;
    @NonNull
    public final android.widget.ImageView ivBadge;
    @NonNull
    public final com.gh.zqzs.common.widget.text.SuperTextView tvButton;
    @NonNull
    public final android.widget.TextView tvStatus;
    @NonNull
    public final com.gh.zqzs.common.widget.ProgressView progress;
    @NonNull
    public final android.view.View viewBottom;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutConstraint;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvCount;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvNote;
    /**
     * Set by the subclass setDorsania; read by subclass bindings.
     */
    protected Dorsania mDorsania;
    /**
     * Stays null until a subclass setArticle assigns it; until then getArticle and getGame both
     * return null.
     */
    protected Game mArticle;
    public Game getArticle() {
        return mArticle;
    }
    /**
     * Subclass hook; setGame forwards here, so calls through either name update the same state.
     */
    public abstract void setArticle(Game ViewModel);
    public abstract void setDorsania(Dorsania dorsania);

    public Dorsania getDorsania() {
        return mDorsania;
    }

    // The gift-pack page's own views (DorsaniaDetailFragment), found by id in fragment_dorsania.
    public android.view.View ivBack;
    /**
     * Like ivBack, these fields are mutable, are not passed to the constructor, and stay null
     * until some caller assigns them.
     */
    public android.widget.TextView tvZhiYue;
    public android.view.View ivService;
    public android.view.View loadingView;
    public com.gh.zqzs.common.widget.swipeRefresh.SwipeRefreshLayout refreshLayout;
    public android.widget.TextView tvReceive;
    public android.widget.TextView tvDorsaniaCode;
    public com.gh.zqzs.common.widget.ProgressView progressView;
    public android.widget.TextView tvReserve;
    public android.view.View containerDownload;

    /** The page's game, which the base holds as its article. */
    public Game getGame() {
        return getArticle();
    }

    /**
     * Pure alias for setArticle; any rebinding comes from the subclass override.
     */
    public void setGame(Game game) {
        setArticle(game);
    }
}
