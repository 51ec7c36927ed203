/*
 * Declares the views of a ranking card (its game container, list, more link and title), the topic
 * it shows, and static inflate and bind entry points for item_ranking. setInfo is left to the
 * concrete subclass. setTopic and getTopic expose the same topic under a second name and go
 * through setInfo, so both names share one field and one rebind path.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.model.Topic;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Data binding of item_ranking (a ranking card: title, more and a game list): the views its callers
 * and its Impl use.
 */
public abstract class ItemTopicBinding2 extends ViewDataBinding {
    @NonNull
    public final LinearLayout containerGame;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView more;
    @NonNull
    public final TextView tvTitle;

    /**
     * Set only through setInfo, whichever name the caller uses; both getters read it and return
     * null until it is set.
     */
    @Nullable
    protected Topic info;

    protected ItemTopicBinding2(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout containerGame, RecyclerView recyclerView, TextView more, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerGame = containerGame;
        this.recyclerView = recyclerView;
        this.more = more;
        this.tvTitle = tvTitle;
    }

    /**
     * Implementations must store the topic in info and request a rebind; this base keeps no dirty
     * state.
     */
    public abstract void setInfo(@Nullable Topic info);

    @Nullable
    public Topic getInfo() {
        return info;
    }

    @NonNull
    public static ItemTopicBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.item_ranking, root, attachToRoot);
    }

    @NonNull
    public static ItemTopicBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemTopicBinding2 bind(@NonNull View view) {
        return (ItemTopicBinding2) bind(null, view, R.layout.item_ranking);
    }

    /** The topic, under the name the ranking holder gives it. */
    public void setTopic(@Nullable Topic topic) {
        // Delegating keeps the subclass's dirty bit and rebind in one place instead of writing
        // info directly; for example, setTopic(t) followed by getInfo() returns t.
        setInfo(topic);
    }

    @Nullable
    public Topic getTopic() {
        return info;
    }
}
