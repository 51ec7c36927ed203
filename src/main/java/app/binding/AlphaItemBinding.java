/*
 * Wraps the three child views of the item_alpha layout (a name label, a switch and a tips label)
 * behind typed final fields, with no data-binding variables. inflate creates the layout detached,
 * adds it to the parent if asked, then hands it to bind. bind looks up each child by ID and fails
 * fast if any is absent. Callers keep the returned object and reach the root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.beieryouxi.zqyxh.mcff4.R;

import views.ViewFinder;

public final class AlphaItemBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final SwitchCompat switchButton;

    @NonNull
    public final TextView tipsText;

    private AlphaItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameText,
            @NonNull SwitchCompat switchButton, @NonNull TextView tipsText) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.switchButton = switchButton;
        this.tipsText = tipsText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlphaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToParent false and adds the view by hand afterwards, so bind gets
        // the layout's own root rather than the parent that an attached inflate would return.
        View root = inflater.inflate(R.layout.item_alpha, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlphaItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the throw below. id still
        // holds the ID of the failed lookup, so the message names the first missing view in the
        // order name, switch_button, tips.
        missingId: {
            id = R.id.name;
            TextView nameText = (TextView) ViewFinder.findView(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.switch_button;
            SwitchCompat switchButton = (SwitchCompat) ViewFinder.findView(rootView, id);
            if (switchButton == null) {
                break missingId;
            }

            id = R.id.tips;
            TextView tipsText = (TextView) ViewFinder.findView(rootView, id);
            if (tipsText == null) {
                break missingId;
            }

            // Casts the root itself, so a root that is not a ConstraintLayout fails with
            // ClassCastException after all three lookups succeed.
            return new AlphaItemBinding((ConstraintLayout) rootView, nameText, switchButton, tipsText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
