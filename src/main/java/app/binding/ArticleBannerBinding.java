/*
 * Binds an Article to a banner row. The constructor maps the view tree into a slot array, keeps
 * the root and two text views, and marks everything dirty. Later, executeBindings writes the
 * article's author and published time into those two text views. setItem, invalidateAll and
 * executeBindings share the dirty bits under the instance lock. Bit 0x1 means a new article and
 * bit 0x2 means a full refresh, and either bit triggers the same rebinding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.NoFontPaddingTextView;
import com.gh.zqzs.common.widget.shapeView.ShapeLinearLayout;

public class ArticleBannerBinding extends ArticleBannerBaseBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 3 and 4 are found by these ids. Slots 0 to 2 are the root and the two bound text views,
   * which the constructor casts from the array.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_banner, 3);
    sViewsWithIds.put(R.id.tv_article_title, 4);
  }
  private final ShapeLinearLayout rootLayout;

  private final NoFontPaddingTextView articleTitle;

  private final TextView bannerTitle;

  /**
   * Starts at -1 so every bit is set until the constructor's invalidateAll replaces it with 0x2.
   */
  private long dirtyFlags = -1;

  public ArticleBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding
        .mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
  }

  private ArticleBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View view,
      Object[] bindings) {
    super(bindingComponent, view, 0
        , (com.gh.zqzs.common.widget.CustomRoundAngleImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.rootLayout = (ShapeLinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.articleTitle = (NoFontPaddingTextView) bindings[1];
    this.articleTitle.setTag(null);
    this.bannerTitle = (TextView) bindings[2];
    this.bannerTitle.setTag(null);
    setRootTag(view);
    // Schedules a first pass so the views show the article's fields. If setItem has not been
    // called yet, they show null values.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Copy and clear the flags under the lock. A setItem that runs during this pass then sets
    // fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String articleBannerArticleAuthor = null;
    app.model.Article article = this.article;
    java.lang.Long articleBannerArticlePublishedTime = null;

    // Mask 0x3 covers both the item bit and the full-refresh bit. With a null article both values
    // stay null and are still written to the views.
    if ((dirtyFlags & 0x3L) != 0) {



                if (article != null) {
                    // read article.author
                    articleBannerArticleAuthor = article.getAuthor();
                    // read article.publishedTime
                    articleBannerArticlePublishedTime = article.getPublishedTime();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Example: after setItem the flags are 0x1, so both values are read. The time goes to
        // bindings[1] through setPlayTime and the author goes to bindings[2].
        app.gamedetail2.GameDetailFragment2.Bindings.setPlayTime(this.articleTitle, articleBannerArticlePublishedTime);
        adapters.TextBindingAdapter.setText(this.bannerTitle, articleBannerArticleAuthor);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setItem(app.model.Article article) {
    this.article = article;
    synchronized(this) {
        // OR keeps a pending full refresh (0x2) instead of overwriting it. Listeners of property
        // id 2 are then notified and a rebind is scheduled.
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

}
