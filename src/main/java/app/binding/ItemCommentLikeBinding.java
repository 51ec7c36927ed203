/*
 * Binds a comment or like notification Message onto a list row through Android data binding.
 * mapBindings fills nine slots with no included layouts: 0 to 4 carry binding tags, and 5 to 8 are
 * found only by id. setCommentModel sets bit 1 and invalidateAll resets the flags to bit 2.
 * executeBindings clears them and, if either bit is set, loads the operator's icon, nickname and
 * content, then picks the label and the comment visibility from the message type.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import model.Message;
import app.util2.BindingAdapters;
import com.beieryouxi.zqyxh.mcff4.R;

public class ItemCommentLikeBinding extends ItemCommentLikeBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with ids but no binding expression, placed in slots 5 to 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes = null;
        sViewsWithIds.put(R.id.iv_official_identity, 5);
        sViewsWithIds.put(R.id.tv_relative, 6);
        sViewsWithIds.put(R.id.tv_original, 7);
        sViewsWithIds.put(R.id.view, 8);
    }

    private final LinearLayout container;
    private final TextView contentText;
    private long mDirtyFlags;

    public ItemCommentLikeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemCommentLikeBinding(DataBindingComponent bindingComponent, View root, Object[] binding) {
        // Local field count is 0 because nothing is observed; the base receives the operator icon,
        // the id-only views and the tagged text views.
        super(bindingComponent, root, 0,
                (ImageView) binding[1],
                (ImageView) binding[5],
                (TextView) binding[4],
                (TextView) binding[2],
                (TextView) binding[7],
                (TextView) binding[6],
                (View) binding[8]
        );
        mDirtyFlags = -1L;
        operateIcon.setTag(null);
        container = (LinearLayout) binding[0];
        container.setTag(null);
        contentText = (TextView) binding[3];
        contentText.setTag(null);
        commentText.setTag(null);
        nicknameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null message leaves every value at its default: the type is not like, the comment is
        // visible and blank, and the label is the reply string.
        Message item = comment;
        int itemTypeEqualLikeViewGONEViewVISIBLE = 0;
        String itemType = null;
        String itemOperateIcon = null;
        String itemContent = null;
        String itemOperateNickname = null;
        String itemTypeEqualLikeCommentCommentString = null;
        boolean itemTypeEqualLike = false;

        if ((dirtyFlags & 3L) != 0) {
            if (item != null) {
                itemType = item.getType();
                itemContent = item.getContent();
                itemOperateIcon = item.getOperateIcon();
                itemOperateNickname = item.getOperateNickname();
            }

            // Exact, case-sensitive comparison: only the string like counts, and null or any other
            // type takes the reply branch.
            itemTypeEqualLike = itemType != null ? itemType.equals("like") : false;

            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags |= itemTypeEqualLike ? 8L : 4L;
                dirtyFlags |= itemTypeEqualLike ? 32L : 16L;
            }

            // A like hides commentText with View.GONE (8); any other type keeps it visible (0).
            itemTypeEqualLikeViewGONEViewVISIBLE = itemTypeEqualLike ? 8 : 0;

            // The label is looked up through contentText's resources, choosing like_comment for a
            // like and replay_comment otherwise.
            itemTypeEqualLikeCommentCommentString = contentText.getResources().getString(
                    itemTypeEqualLike ? R.string.like_comment : R.string.replay_comment
            );
        }

        if ((dirtyFlags & 3L) != 0) {
            BindingAdapters.loadImage(operateIcon, itemOperateIcon);
            TextBindingAdapter.setText(contentText, itemTypeEqualLikeCommentCommentString);
            TextBindingAdapter.setText(commentText, itemContent);
            commentText.setVisibility(itemTypeEqualLikeViewGONEViewVISIBLE);
            TextBindingAdapter.setText(nicknameText, itemOperateNickname);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There are no included layouts, so only this binding's own flags matter.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone enables the refresh branch, so the flags are replaced.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setCommentModel(Message commentModel) {
        this.comment = commentModel;
        synchronized (this) {
            // OR keeps any pending full rebind.
            mDirtyFlags |= 1L;
        }
        // Notifies listeners of property id 42 before scheduling the rebind.
        notifyPropertyChanged(42);
        super.requestRebind();
    }
}
