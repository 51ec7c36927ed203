/*
 * Binds an Article to a row that shows the article's game name and hides a spacer depending on how
 * the title starts. setInfo stores the article and sets bit 1, invalidateAll sets bit 2, and
 * executeBindings swaps out the mask and updates the views when either bit is present. The title
 * is read only to choose the spacer's visibility and is not shown.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import app.model.Article;

public class ItemNameBinding extends BaseItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only tv_name is mapped without an expression, into slot 3, which the constructor passes up
     * as the CustomPainSizeTextView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_name, 3);
    }

    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private long mDirtyFlags = -1L;

    public ItemNameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are used: 0 is the root, 1 is the game name text, 2 is the spacer and 3 is
        // tv_name.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Space) bindings[2], (CustomPainSizeTextView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.space.setTag(null);
        setRootTag(root);
        // invalidate all bindings
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String gameNameValue = null;
        Article info = this.info;
        int oldGameName2VISIBLEViewVISIBLEViewGONE = 0;
        String gameNameValue1 = null;

        // Mask 3 covers bit 1 from setInfo and bit 2 from invalidateAll, so either one triggers
        // the update.
        if ((dirtyFlags & 3L) != 0) {
                if (info != null) {
                    // A null article, or an article with no game, leaves the name null, which
                    // clears the text.
                    gameNameValue = info.getGame() != null ? info.getGame().getName() : null;
                    gameNameValue1 = info.getTitle();
                }


                // With a null title this stays false, so the spacer stays visible. For example, a
                // null article gives an empty name and a visible space.
                boolean gameNameValueOldGameName2StartsWithStringH1 = false;
                if (gameNameValue1 != null) {
                    // the space is hidden when the title opens with a book title mark
                    gameNameValueOldGameName2StartsWithStringH1 = gameNameValue1.startsWith("\u300a");
                }


                if ((dirtyFlags & 3L) != 0) {
                    if (gameNameValueOldGameName2StartsWithStringH1) {
                        dirtyFlags |= 8;
                        oldGameName2VISIBLEViewVISIBLEViewGONE = View.GONE;
                    } else {
                        dirtyFlags |= 4;
                        oldGameName2VISIBLEViewVISIBLEViewGONE = View.VISIBLE;

                    }
                }
            }
        // The text and the spacer are updated together in one step, so their values always come
        // from the same article.
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1,  gameNameValue);
            space.setVisibility(oldGameName2VISIBLEViewVISIBLEViewGONE);
        }


    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // No included bindings exist here, so pending work is only this binding's own mask.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setInfo(@Nullable Article info) {

        this.info = info;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
