/*
 * Holds the time-axis row's root and its horizontal list, with no data logic. inflate creates
 * item_time_axis_list and passes the new root to bind. bind looks up the recycler view by id and
 * throws if it is absent, so a returned binding always has its list.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * View binding of item_time_axis_list (a topic's games on a time axis, a horizontal list): the
 * views its callers use.
 */
public final class ItemTimeAxisBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private ItemTimeAxisBinding(@NonNull LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTimeAxisBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the caller attaches the root and its layout params come from
        // wherever it is added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTimeAxisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the root by hand, so bind gets the item's root
        // rather than the parent. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_time_axis_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTimeAxisBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block breaks out on a failed lookup while id still names the missing view.
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so any other root type throws ClassCastException.
            return new ItemTimeAxisBinding((LinearLayout) rootView, recyclerView);
        }
        // Resolves the id to its resource name, so the message names the recycler_view id instead
        // of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
