/*
 * Binds a topic to its header. The constructor takes the picture, header row and show-all text
 * from the mapped slots and keeps a private name text. setTopic stores the topic and schedules a
 * pass, and executeBindings then writes the topic name into that text and loads the index picture,
 * cropped, into topicImage. A dirty bit held under the instance lock ties setTopic, invalidateAll
 * and hasPendingBindings to that pass.
 */
package app.binding;

import app.util2.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.model.Topic;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * The data-binding Impl of {@link ItemTopicBinding} (layout item_topic): it finds each view the base
 * holds by its id, and shows the topic's name and its picture.
 */
public class ItemTopicBinding3 extends ItemTopicBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes = null;
        // Only slots 1 to 3 come from ids. Slot 4 is the name text, which mapBindings finds
        // through its layout tag, hence the count 5.
        sViewsWithIds.put(R.id.topic_image, 1);
        sViewsWithIds.put(R.id.header_layout, 2);
        sViewsWithIds.put(R.id.tv_show_all, 3);
    }
    /**
     * The name text has no entry in the id map, so only this binding holds it.
     */
    private final TextView mboundView4;
    private long mDirtyFlags = -1L;

    public ItemTopicBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemTopicBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        // Clears the tag that marked this view for mapping.
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTopic(@Nullable Topic topic) {
        // Stored before bit 0 is raised, so the scheduled pass reads this topic.
        this.mTopic = topic;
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
            // Cleared before mTopic is read, so a setTopic during the pass raises the bit again
            // and gets another pass.
            mDirtyFlags = 0;
        }
        // Read once into a local so that the text and the picture come from the same topic.
        Topic topic = mTopic;
        // A null topic clears the text, and so does a topic whose name is null.
        mboundView4.setText(topic == null ? null : topic.getTopicName());
        BindingAdapters.loadImageCropped(topicImage, topic == null ? null : topic.getIndexPicture());
    }
}
