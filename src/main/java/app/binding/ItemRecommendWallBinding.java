/*
 * Holds the recommendation wall's root and its three child views, with no data logic. inflate
 * creates item_recommend_wall and passes the new root to bind. bind looks each required child up
 * by id under that root and throws if any of them is absent. The views are found once and then
 * reached through the public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * View binding of item_recommend_wall (the recommendation wall: a more link over a horizontal
 * list): the views its callers use.
 */
public final class ItemRecommendWallBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView moreButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvTitle;

    private ItemRecommendWallBinding(@NonNull LinearLayout rootView, TextView moreButton, RecyclerView recyclerView, TextView tvTitle) {
        this.rootView = rootView;
        this.moreButton = moreButton;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecommendWallBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no parent layout params until the caller adds it
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecommendWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout params, then adds the
        // root by hand. This way bind always receives the item's own root, not the parent. A true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_recommend_wall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommendWallBinding bind(@NonNull View rootView) {
        int id;
        // In this labeled block, each failed lookup breaks out while id still holds the id that
        // wasn't found.
        missingId: {
            id = R.id.more_button;
            TextView moreButton = ViewBindings.findChildViewById(rootView, id);
            if (moreButton == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a root of any other type throws
            // ClassCastException.
            return new ItemRecommendWallBinding((LinearLayout) rootView, moreButton, recyclerView, tvTitle);
        }
        // The id becomes its resource name for the message, e.g. a missing title gives a name
        // ending in id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
