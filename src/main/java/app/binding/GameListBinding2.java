/*
 * Binds a Topic to a list header whose only data-bound view is the title text. setItem stores the
 * topic, sets dirty bit 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings
 * clears the flags under the lock. When either bit was set, it writes the topic name into
 * titleText, or null when no topic is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.model.Topic;

public class GameListBinding2 extends LanneliaRankingItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 2 (tv_more) and 3 (container_game_list) come from these IDs; slot 1, titleText,
        // and slot 0, the root, are not listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.beieryouxi.zqyxh.mcff4.R.id.tv_more, 2);
        sViewsWithIds.put(com.beieryouxi.zqyxh.mcff4.R.id.container_game_list, 3);
    }

    private final RelativeLayout rootView;
    /**
     * Bit 1 means the item changed and bit 2 means full invalidation. Starts with all bits set
     * until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;

    public GameListBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private GameListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (com.gh.zqzs.common.widget.CustomPainSizeTextView) bindings[1]
        );
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Topic item = this.item;
        String itemTitle = null;

        // Mask 3 matches either bit; a null item leaves itemTitle null, so the title is set to
        // null.
        if ((dirtyFlags & 3) != 0) {

            if (item != null) {
                itemTitle = item.getTopicName();
            }
        }

        if ((dirtyFlags & 3) != 0) {
            TextBindingAdapter.setText(this.titleText, itemTitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setItem(Topic item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

}
