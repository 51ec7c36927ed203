/*
 * Fills the item_comment views. The constructor maps the layout's eleven ids to slots 1 to 11 and
 * hands them to ItemCommentBinding. setComment stores the comment and sets the dirty bit under the
 * object's lock, and executeBindings later copies the nickname, content and like count into the
 * views. Badges, time, device model and replies are left to callers, which reach them through the
 * base's public fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.model.Comment;
import com.gh.zqzs.common.widget.ExpendTextView;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * The data-binding Impl of {@link ItemCommentBinding} (layout item_comment): it finds each view the
 * base holds by its id, and shows the comment's author, text and
 * likes.
 */
public class ItemCommentBinding2 extends ItemCommentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // No included layouts, so mapBindings only finds views by id.
        sIncludes = null;
        sViewsWithIds.put(R.id.official_tag, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.iv_experience_level, 3);
        sViewsWithIds.put(R.id.iv_wealth_level, 4);
        sViewsWithIds.put(R.id.tv_device_model, 5);
        sViewsWithIds.put(R.id.iv_excellent_symbol, 6);
        sViewsWithIds.put(R.id.tv_comment, 7);
        sViewsWithIds.put(R.id.tv_time, 8);
        sViewsWithIds.put(R.id.tv_like, 9);
        sViewsWithIds.put(R.id.reply_container, 10);
        sViewsWithIds.put(R.id.more_replies, 11);
    }
    /**
     * Starts with every bit set, so the binding is pending before the constructor's invalidateAll
     * narrows it to bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemCommentBinding2(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root in slot 0 and the eleven ids after it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemCommentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (ImageView) bindings[3], (ImageView) bindings[4], (TextView) bindings[5], (ImageView) bindings[6], (ExpendTextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (LinearLayout) bindings[10], (TextView) bindings[11]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting the same comment again still marks the binding dirty and queues a pass.
     */
    @Override
    public void setComment(@Nullable Comment comment) {
        this.mComment = comment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    /**
     * Replaces any pending bits with 0x1, forcing a full pass even if no comment was ever set.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True only while the bit is set; there are no included bindings to ask.
     */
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
        // Copies and clears the flags in one locked step, so a setComment that lands during this
        // pass leaves a bit for the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags != 0) {
            Comment comment = mComment;
            nameText.setText(comment != null ? comment.getNickname() : null);
            contentText.setText(comment != null ? comment.getContent() : null);
            // The like count becomes text only when present: a like of 12 shows "12", while a null
            // comment or a null like clears the view.
            tvLike.setText(comment != null && comment.getLike() != null ? String.valueOf(comment.getLike()) : null);
        }
    }
}
