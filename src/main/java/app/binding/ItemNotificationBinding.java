/*
 * Fills one notification row. The constructor maps seven views by id and passes them to the
 * CommentItemBinding2 base, then schedules a first pass. setUserItem stores the item, sets the
 * single dirty bit and requests a rebind. executeBindings clears that bit and writes two of the
 * item's texts. The avatar, name, time and divider views are held by the base but never written by
 * this pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.model.UserItem;
import com.google.android.material.imageview.ShapeableImageView;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * The data-binding Impl of {@link CommentItemBinding2} (layout item_notification): it finds each
 * view the base holds by its id.
 */
public class ItemNotificationBinding extends CommentItemBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes = null;
        sViewsWithIds.put(R.id.name_and_tag_container, 1);
        sViewsWithIds.put(R.id.avatar_image, 2);
        sViewsWithIds.put(R.id.name_text, 3);
        sViewsWithIds.put(R.id.time_text, 4);
        sViewsWithIds.put(R.id.content_text, 5);
        sViewsWithIds.put(R.id.reply_text, 6);
        // Slots 1 to 7 are found by id and slot 0 is the root, which gives the eight-slot array.
        sViewsWithIds.put(R.id.divider, 7);
    }
    /**
     * Starts fully dirty, so the binding reports pending work before any item is set.
     */
    private long mDirtyFlags = -1L;

    public ItemNotificationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemNotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (ShapeableImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (View) bindings[7]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setUserItem(@Nullable UserItem userItem) {
        this.userItem = userItem;
        synchronized (this) {
            // setUserItem and invalidateAll use the same bit, and both lead to the same full pass.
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
            // The flag is cleared before userItem is read, so a setUserItem during the pass
            // schedules another one.
            mDirtyFlags = 0;
        }
        // A null userItem skips both writes, so a reused row keeps the texts of the item it showed
        // before.
        if (userItem != null) {
            // what the notice says, and what it is about (a game's name)
            contentText.setText(userItem.getContent());
            replyText.setText(userItem.getName());
        }
    }
}
