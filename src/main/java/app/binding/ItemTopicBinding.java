/*
 * Declares the views of a topic header (a picture, a header row and a show-all text), the topic
 * they show, and the static ways to get an instance. inflate and bind go through the data-binding
 * library, which picks the concrete subclass for item_topic. setTopic is left to that subclass,
 * which stores the topic into mTopic and schedules a rebind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.model.Topic;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Data binding of item_topic (a topic's header: its picture and a show-all link): the views its
 * callers and its Impl use.
 */
public abstract class ItemTopicBinding extends ViewDataBinding {
    @NonNull
    public final ImageView topicImage;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final TextView tvShowAll;

    /**
     * Written only by the subclass's setTopic; getTopic returns it as is and gives null until a
     * topic is set.
     */
    @Nullable
    protected Topic mTopic;

    protected ItemTopicBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView topicImage, LinearLayout headerLayout, TextView tvShowAll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topicImage = topicImage;
        this.headerLayout = headerLayout;
        this.tvShowAll = tvShowAll;
    }

    /**
     * Implementations must store the topic and request a rebind, because the base holds no dirty
     * state.
     */
    public abstract void setTopic(@Nullable Topic topic);

    @Nullable
    public Topic getTopic() {
        return mTopic;
    }

    @NonNull
    public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The library resolves the layout to its binding class. With attachToRoot false, root only
        // supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.item_topic, root, attachToRoot);
    }

    @NonNull
    public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root view has no layout parameters until a container adds it.
        return inflate(inflater, null, false);
    }

    public static ItemTopicBinding bind(@NonNull View view) {
        // The view must have been inflated from item_topic for the library to map it to this
        // binding.
        return (ItemTopicBinding) bind(null, view, R.layout.item_topic);
    }
}
