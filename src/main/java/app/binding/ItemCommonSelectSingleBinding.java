/*
 * Wraps a single-choice row whose root LinearLayout also serves as itemContainer, together with
 * its check icon and text. inflate always inflates without attaching, adds the view to parent
 * itself when asked, then runs bind. bind throws and names the first required child that is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beieryouxi.zqyxh.mcff4.R;
import views.ViewFinder;

public final class ItemCommonSelectSingleBinding {

    public final ImageView checkIcon;
    public final LinearLayout itemContainer;
    public final TextView textView;

    private final LinearLayout rootLayout;

    private ItemCommonSelectSingleBinding(LinearLayout rootLayout, ImageView checkIcon, LinearLayout itemContainer, TextView textView) {
        this.rootLayout = rootLayout;
        this.checkIcon = checkIcon;
        this.itemContainer = itemContainer;
        this.textView = textView;
    }

    public static ItemCommonSelectSingleBinding bind(View bindView) {
        // id starts at the check icon, the first lookup, so the error names it if that view is
        // absent.
        int id = R.id.iv_common_item_check;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(bindView, R.id.iv_common_item_check);
        if (imageView != null) {
            LinearLayout linearLayout = (LinearLayout) bindView;
            TextView textView = (TextView) ViewFinder.findChildViewById(bindView, R.id.tv_common_item_text);
            if (textView != null) {
                // The root is passed twice, as rootLayout and as itemContainer.
                return new ItemCommonSelectSingleBinding(linearLayout, imageView, linearLayout, textView);
            }
            id = R.id.tv_common_item_text;
        }
        String name = bindView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static ItemCommonSelectSingleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // attach is handled by hand after inflation; parent must be non-null when attach is true
        // because addView is called on it.
        View view = inflater.inflate(R.layout.item_common_select_single, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }
}
