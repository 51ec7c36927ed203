/*
 * Concrete binding over ItemLanneliaTopicBinding for one Topic. setTopic stores the topic, sets
 * dirty bit 0x1 and requests a rebind. executeBindings then runs on bit 0x1 or the initial bit
 * 0x2: it sets the top area's and the cover's visibility, passes the picture URL to
 * BindingAdapters.loadImageFromUrl, and writes the topic name. With a null topic, the top area and
 * the cover are both GONE and the name is set to null.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.Topic;
import app.util2.BindingAdapters;
import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binds a Topic to a lannelia topic item: top area visibility, cover image and name.
 */
public class ShapeTextItemBinding extends ItemLanneliaTopicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tv_all is the only view mapped by id, into slot 4; slots 0 to 3 hold the views this
        // class binds data into.
        sViewsWithIds.put(R.id.tv_all, 4);
    }
    @NonNull
    private final CustomPainSizeTextView tvName;

    public ShapeTextItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root container, 1 the cover, 2 the top layout, 3 the name and 4
        // tv_all.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ShapeTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (RelativeLayout) bindings[2]
            , (ShapeableImageView) bindings[1]
            , (TextView) bindings[4]
            );
        this.container.setTag(null);
        this.layoutTop.setTag(null);
        this.ivCover.setTag(null);
        // tvName is kept in this class because the parent constructor takes only the other four
        // views.
        this.tvName = (CustomPainSizeTextView) bindings[3];
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit for the initial full rebind; 0x1 belongs to the topic variable.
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
    public void setTopic(@Nullable Topic Topic) {
        // The field is assigned before the dirty bit is set, so the rebind reads the new topic;
        // notifyPropertyChanged then tells any property-change listeners.
        this.topic = Topic;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A setTopic that arrives during this
            // bind then sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Topic topic = this.topic;
        boolean topicTopContentVisible = false;
        int layoutTopVisibility = 0;
        int ivCoverVisibility = 0;
        String topicIndexPicture = null;
        String topicTopicName = null;

        // 0x3 covers both the topic bit and the initial bit, so the first bind runs even if
        // setTopic was never called.
        if ((dirtyFlags & 0x3L) != 0) {
                if (topic != null) {
                    topicTopContentVisible = topic.getTop() != null;
                    topicTopicName = topic.getTopicName();
                    topicIndexPicture = topic.getIndexPicture();
                }
            if(topicTopContentVisible) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }

                // Example: getTop() returning any non-null value gives VISIBLE; null gives GONE,
                // which removes the area from the layout.
                layoutTopVisibility = ((topicTopContentVisible) ? (View.VISIBLE) : (View.GONE));

                // the cover is hidden when the topic has no picture
                boolean topicIndexPictureEmpty = TextUtils.isEmpty(topicIndexPicture);
                if(topicIndexPictureEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                // TextUtils.isEmpty is true for null or zero length. Any such picture gives GONE,
                // and a non-empty one gives VISIBLE.
                ivCoverVisibility = ((topicIndexPictureEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.layoutTop.setVisibility(layoutTopVisibility);
            // The image call runs even when the picture is empty; in that case the line after it
            // hides the cover.
            BindingAdapters.loadImageFromUrl(this.ivCover, topicIndexPicture);
            this.ivCover.setVisibility(ivCoverVisibility);
            TextViewBindingAdapter.setText(this.tvName, topicTopicName);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
