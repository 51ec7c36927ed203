/*
 * Inflates or binds the award-record page and keeps its root and its single action view. bind
 * checks that the view exists and fails with the view's resource name if it does not.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * View binding of fragment_award_record (the award records list with its action button): the views
 * its callers use.
 */
public final class FragmentAwardRecordBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView actionView;

    private FragmentAwardRecordBinding(@NonNull RelativeLayout rootView, TextView actionView) {
        this.rootView = rootView;
        this.actionView = actionView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAwardRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAwardRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated with attach set to false so its layout params come from parent, and
        // it is added only when attachToParent is true. This means parent must be non-null in that
        // case.
        View root = inflater.inflate(R.layout.fragment_award_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAwardRecordBinding bind(@NonNull View rootView) {
        // id always holds the id last looked up, so when the labeled block is left through break
        // the message names the view that was missing. A found view returns from inside the block
        // and never reaches the throw.
        int id;
        missingId: {
            id = R.id.action_view;
            TextView actionView = ViewBindings.findChildViewById(rootView, id);
            if (actionView == null) {
                break missingId;
            }

            return new FragmentAwardRecordBinding((RelativeLayout) rootView, actionView);
        }
        // getResourceName gives the full package:type/entry form of the id, which makes the
        // exception name the layout entry rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
