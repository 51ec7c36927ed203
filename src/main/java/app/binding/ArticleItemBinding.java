/*
 * Binds an Article model to the three text views of an article row: content goes to the title view
 * through an HTML setter, published time through a play-time formatter, and author as plain text.
 * setTextInfo stores the model, sets bit 0x1 and requests a rebind, while invalidateAll sets bit
 * 0x2. executeBindings takes and clears the flags under the object's lock, then reads the model
 * once. Any set bit in 0x3 pushes all three values, and a null model pushes null to all three
 * views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.NoFontPaddingTextView;
import com.gh.zqzs.common.widget.shapeView.ShapeRelativeLayout;
import app.gamedetail2.GameDetailFragment2;
import adapters.TextBindingAdapter;
import app.util2.BindingAdapters;

public class ArticleItemBinding extends PainSizeTextBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final ShapeRelativeLayout rootView;
  @NonNull
  private final CustomPainSizeTextView tvArticleTitle;
  @NonNull
  private final NoFontPaddingTextView tvArticleTime;
  @NonNull
  private final TextView tvArticleSource;

  /**
   * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
   * any binding pass runs.
   */
  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 4 holds the view found by this ID and is handed to the parent constructor; slots 0 to 3
    // are the tagged views this class keeps.
    sViewsWithIds.put(R.id.tv_article_title, 4);
  }

  public ArticleItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 5 must cover the highest slot index used, which is 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ArticleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CustomPainSizeTextView) bindings[4]
        );
    this.rootView = (ShapeRelativeLayout) bindings[0];
    // mapBindings finds these views by their binding tags, so each tag is cleared once the view
    // has been read.
    this.rootView.setTag(null);
    this.tvArticleTitle = (CustomPainSizeTextView) bindings[1];
    this.tvArticleTitle.setTag(null);
    this.tvArticleTime = (NoFontPaddingTextView) bindings[2];
    this.tvArticleTime.setTag(null);
    this.tvArticleSource = (TextView) bindings[3];
    this.tvArticleSource.setTag(null);
    setRootTag(root);
    // initialize invalidate flag
    invalidateAll();
  }

  /**
   * Invalidates any flags that are currently set. It does the same for all dependencies.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing cannot drop a pending model change, because the 0x3 check
        // in executeBindings treats bit 0x2 the same as 0x1.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are copied and cleared in one locked step, so a setter that runs during this
      // pass sets a fresh bit and causes another pass instead of being lost.
      mDirtyFlags = 0;
    }
    app.model.Article textInfo = mTextInfo;
    java.lang.String TextInfoAuthor = null;
    java.lang.Long TextInfoPublishedTime = null;
    java.lang.String TextInfoContent = null;

    // For example, after only setTextInfo the flags are 0x1, and 0x1 & 0x3 is non-zero, so the
    // model is read.
    if ((dirtyFlags & 0x3L) != 0) {

        if (textInfo != null) {
            TextInfoAuthor = textInfo.getAuthor();
            TextInfoContent = textInfo.getContent();
            TextInfoPublishedTime = textInfo.getPublishedTime();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        BindingAdapters.setHtmlText(this.tvArticleTitle, TextInfoContent);
        GameDetailFragment2.Bindings.setPlayTime(this.tvArticleTime, TextInfoPublishedTime);
        TextBindingAdapter.setText(this.tvArticleSource, TextInfoAuthor);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setTextInfo(@Nullable app.model.Article TextInfo) {
    this.mTextInfo = TextInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // 2 is the property ID that observers of this binding receive.
    notifyPropertyChanged(2);
    super.requestRebind();
  }
}
