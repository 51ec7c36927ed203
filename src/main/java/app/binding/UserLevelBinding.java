/*
 * Binds a Comment, stored through setExpandState, onto a layout that shows the commenter's image,
 * nickname and content. setExpandState sets bit 1 and invalidateAll sets bit 2. executeBindings
 * takes and clears both bits under the lock and writes all three views when either bit is set. Two
 * level image views are only located and are not bound in this class.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.ExpendTextView;

import adapters.TextBindingAdapter;
import app.model.Comment;
import app.util2.BindingAdapters;

public class UserLevelBinding extends ExpandableTextBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags;

    static {
        // These two ids fill slots 4 and 5, which are the two id-mapped ImageViews passed to the
        // superclass with no tag to clear.
        sViewsWithIds.put(R.id.iv_experience_level, 4);
        sViewsWithIds.put(R.id.iv_wealth_level, 5);
    }

    public UserLevelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private UserLevelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 3 are views found by layout tag, and their tags are cleared below. Slots 4
        // and 5 are the id-mapped level images.
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (ImageView)bindings[4], (ImageView)bindings[1], (ImageView)bindings[5], (ExpendTextView)bindings[3], (CustomPainSizeTextView)bindings[2]);
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.arrowView.setTag(null);
        this.contentView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long flags;
        String str;
        String str2;
        String str3;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Comment comment = this.mExpandState;
        // Mask 3 covers bit 1 from setExpandState and bit 2 from invalidateAll. A set bit with a
        // null comment passes null to all three views.
        if ((3 & flags) == 0) {
            str = null;
            str2 = null;
            str3 = null;
        } else if (comment != null) {
            String str4 = comment.getNickname();
            str = comment.getIcon();
            str2 = comment.getContent();
            str3 = str4;
        } else {
            str = null;
            str2 = null;
            str3 = null;
        }
        if ((3 & flags) != 0) {
            // arrowView receives the comment's icon URL, contentView its content, and titleView
            // its nickname.
            BindingAdapters.loadImage(this.arrowView, str);
            TextBindingAdapter.setText(this.contentView, str2);
            TextBindingAdapter.setText(this.titleView, str3);
        }
    }

    @Override // app.binding.ExpandableTextBinding2
    public void setExpandState(Comment expandState) {
        this.mExpandState = expandState;
        synchronized (this) {
            // Bit 1 makes the next pass reread the comment. Property id 8 is announced to
            // observers.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
}
