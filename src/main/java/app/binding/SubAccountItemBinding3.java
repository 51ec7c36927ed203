/*
 * Holds the views of one sub-account row: a check icon and a name text, with tvSubAccountName as a
 * second name for that same text view. bind looks up both views by ID under the root and throws
 * with the resource name of the first one missing. inflate creates the row layout and hands its
 * root to bind.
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

import com.beieryouxi.zqyxh.mcff4.R;

public final class SubAccountItemBinding3 {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView checkIcon;

    @NonNull
    public final TextView nameText;

    /** The name text under the name the sub-account dialog's adapter uses. */
    @NonNull
    public final TextView tvSubAccountName;

    /**
     * The alias field has no parameter of its own and is filled from nameText.
     */
    private SubAccountItemBinding3(@NonNull LinearLayout rootView, @NonNull ImageView checkIcon,
            @NonNull TextView nameText) {
        this.rootView = rootView;
        this.checkIcon = checkIcon;
        this.nameText = nameText;
        this.tvSubAccountName = nameText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubAccountItemBinding3 bind(@NonNull View rootView) {
        int id;
        // Labelled block: a null lookup breaks out to the error path with id naming the missing
        // view.
        missingId: {
            id = R.id.iv_sub_account_check;
            ImageView checkIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (checkIcon == null) {
                break missingId;
            }

            id = R.id.tv_sub_account_name;
            TextView nameText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new SubAccountItemBinding3((LinearLayout) rootView, checkIcon, nameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SubAccountItemBinding3 inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, then added by hand when attachToParent is true, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_sub_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
