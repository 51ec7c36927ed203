/*
 * Binds the status filter shared by the purchases and listings tabs. inflate creates
 * fragment_sell_out and adds it to the parent only when asked; bind finds the filter's row, label
 * and arrow. The constructor stores each view twice, under the filter names and under the status
 * names, so either set of fields reaches the same widgets.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * View binding of the two "my trades" tabs, my purchases and my listings (fragment_sell_out): the
 * status filter (its label and arrow) over the list that BaseListFragment finds by its ids.
 */
public final class SellOutBinding {
    private final RelativeLayout rootView;
    public final LinearLayout filterLayout;
    public final TextView filterText;
    public final ImageView filterArrow;
    /** The same filter views, as the purchases tab (TradeBuyinFragment) names them. */
    public final LinearLayout statusButton;
    public final TextView statusText;
    public final ImageView arrowIcon;

    private SellOutBinding(RelativeLayout rootView, LinearLayout filterLayout, TextView filterText, ImageView filterArrow) {
        this.rootView = rootView;
        this.filterLayout = filterLayout;
        this.filterText = filterText;
        this.filterArrow = filterArrow;
        // These are aliases, not copies: statusButton is filterLayout itself, so a listener or
        // text set through either field affects the same view.
        this.statusButton = filterLayout;
        this.statusText = filterText;
        this.arrowIcon = filterArrow;
    }

    public static SellOutBinding bind(View view) {
        // id is updated before each lookup and left unchanged when one fails, so the throw below
        // names the first missing view. Because of the nesting, later lookups never run once one
        // fails.
        int id = R.id.filter_layout;
        LinearLayout filterLayout = ViewBindings.findChildViewById(view, id);
        if (filterLayout != null) {
            id = R.id.filter_text;
            TextView filterText = ViewBindings.findChildViewById(view, id);
            if (filterText != null) {
                id = R.id.filter_arrow;
                ImageView filterArrow = ViewBindings.findChildViewById(view, id);
                if (filterArrow != null) {
                    // The root must be a RelativeLayout; only the three filter views are required.
                    return new SellOutBinding((RelativeLayout) view, filterLayout, filterText, filterArrow);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static SellOutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static SellOutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.fragment_sell_out, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
