/*
 * Binds a Topic and a PageTrack into a game group card. Three RecyclerViews receive the same icon
 * corner wall list, each with its own index 0, 1 or 2 and the page track, through
 * GameIconWallAdapter.ThirdsLayoutHelper.setupLayout. A title and a description come from the
 * topic's top content. Dirty bit 1 marks the view model, bit 2 the page track and bit 4 a full
 * invalidation. Any of the three reruns the recycler setup, while the texts update only for bits 1
 * or 4. A page track change alone therefore rebuilds the lists but leaves the texts alone.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import adapters.TextBindingAdapter;
import app.icon.wall.GameIconWallAdapter;
import app.model.GameIcon;
import app.model.TopContent;
import app.model.Topic;
import cn.jzvd.R;

import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.NotDispatchTouchEventLinearLayout;
import com.gh.zqzs.data.PageTrack;

import java.util.List;

public class GameGroupBinding extends PageTrackBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final NotDispatchTouchEventLinearLayout tagContainer;
    private final RecyclerView recyclerFirst;
    private final RecyclerView recyclerSecond;
    private final RecyclerView recyclerThird;
    private final TextView titleView;
    private final CustomPainSizeTextView descView;
    private long mDirtyFlags = -1L;

    static {
        // Only icon_group is found by id, in slot 6, and it is handed to the superclass.
        sViewsWithIds.put(R.id.icon_group, 6);
    }

    public GameGroupBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private GameGroupBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0, (LinearLayout) objects[6]);
        this.tagContainer = (NotDispatchTouchEventLinearLayout) objects[0];
        this.tagContainer.setTag(null);
        this.recyclerFirst = (RecyclerView) objects[1];
        this.recyclerFirst.setTag(null);
        this.recyclerSecond = (RecyclerView) objects[2];
        this.recyclerSecond.setTag(null);
        this.recyclerThird = (RecyclerView) objects[3];
        this.recyclerThird.setTag(null);
        this.titleView = (TextView) objects[4];
        this.titleView.setTag(null);
        this.descView = (CustomPainSizeTextView) objects[5];
        this.descView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        String str;
        String str2;
        List<GameIcon> list = null;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Topic topic = this.mViewModel;
        PageTrack pageTrack = this.mPageTrack;
        // Mask 7 holds all three bits, because the recycler setup depends on both the topic and
        // the page track.
        long j2 = j & 7;
        if (j2 != 0) {
            if (topic != null) {
                // A null topic passes a null list to all three setupLayout calls.
                list = topic.getIconCornerWall();
            } else {
                list = null;
            }
            // Traced: after only setPageTrack, j is 2, so j & 7 is nonzero but j & 5 is zero, and
            // the title and description keep their current text.
            if ((j & 5) != 0) {
                TopContent topContent;
                if (topic != null) {
                    topContent = topic.getTop();
                } else {
                    topContent = null;
                }
                // A topic without top content leaves both texts null, which clears the views once
                // the mask-5 branch writes them.
                if (topContent != null) {
                    str = topContent.getContent1();
                    str2 = topContent.getContent2();
                } else {
                    str = null;
                    str2 = null;
                }
            } else {
                str = null;
                str2 = null;
            }
        } else {
            str = null;
            str2 = null;
        }
        if (j2 != 0) {
            // All three recyclers get the same list, and only the index argument 0, 1 or 2 differs
            // between them.
            GameIconWallAdapter.ThirdsLayoutHelper.setupLayout(this.recyclerFirst, list, 0, pageTrack);
            GameIconWallAdapter.ThirdsLayoutHelper.setupLayout(this.recyclerSecond, list, 1, pageTrack);
            GameIconWallAdapter.ThirdsLayoutHelper.setupLayout(this.recyclerThird, list, 2, pageTrack);
        }
        if ((j & 5) != 0) {
            TextBindingAdapter.setText(this.titleView, str);
            TextBindingAdapter.setText(this.descView, str2);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is included in both masks, so the first pass after construction sets up the
            // recyclers and the texts.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // app.binding.PageTrackBinding
    public void setPageTrack(PageTrack pageTrack) {
        // Only the page-track bit is set, so the next pass reruns the recycler setup but skips the
        // text writes.
        this.mPageTrack = pageTrack;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override // app.binding.PageTrackBinding
    public void setViewModel(Topic topic) {
        // Bit 1 is in both masks, so a new topic refreshes both the lists and the texts.
        this.mViewModel = topic;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
}
