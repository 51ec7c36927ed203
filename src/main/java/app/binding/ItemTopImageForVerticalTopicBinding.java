/*
 * Binds a topic to the picture-and-description block of a vertical topic. The constructor locates
 * the icon and description views by id, and setInfo stores the topic in model and requests a
 * rebind. executeBindings only clears the dirty bit, so no view is written from here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.model.Topic;
import com.gh.zqzs.common.widget.AppendClickableSpanTextView;
import com.google.android.material.imageview.ShapeableImageView;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * The data-binding Impl of {@link TopImageVerticalBinding} (layout
 * item_top_image_for_vertical_topic): it finds each view the base holds by its id.
 */
public class ItemTopImageForVerticalTopicBinding extends TopImageVerticalBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes = null;
        // Slots 1 and 2 hold the icon and the description; slot 0 is the root, hence the count 3
        // passed to mapBindings below.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.description, 2);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to bit 0.
     */
    private long mDirtyFlags = -1L;

    public ItemTopImageForVerticalTopicBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemTopImageForVerticalTopicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ShapeableImageView) bindings[1], (AppendClickableSpanTextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets bit 0 and requests the first pass, which here only clears the flag.
        invalidateAll();
    }

    @Override
    public void setInfo(@Nullable Topic info) {
        // Stored in the base's model field before the bit is raised, so the scheduled pass would
        // see it.
        this.model = info;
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
            // Clearing the flags is the whole pass, since nothing in this method reads the topic.
            mDirtyFlags = 0;
        }
    }
}
