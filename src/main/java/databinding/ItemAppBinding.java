/*
 * Binds one app row: inflate creates the item detached from its parent and adds it only when
 * asked, and bind finds the icon and the name by id. A missing view is reported by its resource
 * name in a NullPointerException. The root is cast to LinearLayout without a check.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * View binding of item_app (an installed app: its icon and name): the
 * views its callers use.
 */
public final class ItemAppBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView name;

    private ItemAppBinding(@NonNull LinearLayout rootView, ImageView icon, TextView name) {
        this.rootView = rootView;
        this.icon = icon;
        this.name = name;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the row. The row
        // is added to it below, or not at all.
        View root = inflater.inflate(R.layout.item_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAppBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first, so a break out of this labeled block reports the view
        // that was not found; the icon is checked before the name.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            return new ItemAppBinding((LinearLayout) rootView, icon, name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
