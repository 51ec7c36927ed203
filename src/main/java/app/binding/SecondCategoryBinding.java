/*
 * Copies a SecondCategory's name into the name TextView of a category item. setSecondCategory sets
 * dirty bit 0x1 and invalidateAll sets bit 0x2. When either bit is set, executeBindings passes the
 * name to TextBindingAdapter, or passes null if the category is null.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

import com.beieryouxi.zqyxh.mcff4.R;

public class SecondCategoryBinding extends CategoryItemBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_recommend_tag, 2);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout container;

    public SecondCategoryBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SecondCategoryBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // With a local field count of 0 nothing observable is tracked, so only explicit setter
        // calls and invalidateAll trigger rebinding.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR: a full refresh replaces any pending 0x1 bit, which is fine
            // because executeBindings tests both bits with mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setSecondCategory(@Nullable com.gh.zqzs.data.NewClassify.FirstCategory.SecondCategory SecondCategory) {
        // The reference is stored first, then the bit is set under the lock, so the next
        // executeBindings sees the new category.
        this.mSecondCategory = SecondCategory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear happen atomically, so a setter racing with this pass leaves its bit
            // set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String secondCategoryName = null;
        com.gh.zqzs.data.NewClassify.FirstCategory.SecondCategory secondCategory = mSecondCategory;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null category leaves secondCategoryName null, and that null is what the view
                // receives.
                if (secondCategory != null) {
                    // read secondCategory.name
                    secondCategoryName = secondCategory.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextBindingAdapter.setText(this.tvName, secondCategoryName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): secondCategory
        flag 1 (0x2L): null
    flag mapping end*/
}
