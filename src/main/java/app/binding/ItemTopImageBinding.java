/*
 * Binds a topic to a row that shows its top picture. The constructor maps the layout's views into
 * slots. setData stores the topic and marks the binding dirty, so the next executeBindings pass
 * loads the picture into ivIcon. A dirty bit guarded by the instance lock links the setter,
 * hasPendingBindings and executeBindings. The three text views are only located here and never
 * filled.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.model.TopContent;
import app.model.Topic;
import app.util2.BindingAdapters;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * The data-binding Impl of {@link GameSummaryBinding} (layout item_top_image): it finds each view the
 * base holds by its id, and shows the topic's top picture.
 */
public class ItemTopImageBinding extends GameSummaryBinding {
    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is always the
        // root, so ids start at 1, and the count 5 passed below is one more than the highest slot.
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_left_text, 2);
        sViewsWithIds.put(R.id.tv_center_text, 3);
        sViewsWithIds.put(R.id.tv_right_text, 4);
    }
    /**
     * A value of -1 sets every bit, so the binding counts as pending from construction; the
     * constructor's invalidateAll then narrows it to bit 0.
     */
    private long mDirtyFlags = -1L;

    public ItemTopImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemTopImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (CustomPainSizeTextView) bindings[2], (CustomPainSizeTextView) bindings[3], (CustomPainSizeTextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Attaches this binding to the root view, so a later bind on that view returns it.
        setRootTag(root);
        // Forces a first pass even if setData is never called, so the empty state is shown.
        invalidateAll();
    }

    @Override
    public void setData(@Nullable Topic data) {
        // The topic is stored before the bit is raised and the rebind is requested, so the
        // scheduled pass reads this topic.
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared first under the lock; a setData that arrives while the picture
            // loads raises the bit again and gets its own pass.
            mDirtyFlags = 0;
        }
        // A null topic and a topic with no top content both give a null picture; for example,
        // setData(null) passes null to loadImage rather than throwing.
        TopContent top = mData == null ? null : mData.getTop();
        BindingAdapters.loadImage(ivIcon, top == null ? null : top.getPicture());
    }
}
