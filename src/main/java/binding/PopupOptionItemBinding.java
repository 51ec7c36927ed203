/*
 * View binding for popup_option_item, whose root is itself the option's TextView, so bind casts
 * the view and getRoot returns that same view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * View binding of popup_option_item, one row of the options popup: the row is its text.
 */
public final class PopupOptionItemBinding {

    public final TextView optionText;

    private PopupOptionItemBinding(TextView optionText) {
        this.optionText = optionText;
    }

    public static PopupOptionItemBinding bind(View view) {
        return new PopupOptionItemBinding((TextView) view);
    }

    public static PopupOptionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Inflated with attach false and added by hand only when asked, so the binding always
        // wraps the row itself. When attach is true, parent must not be null.
        View view = inflater.inflate(R.layout.popup_option_item, parent, false);
        if (attach) {
            parent.addView(view);
        }
        return bind(view);
    }

    public TextView getRoot() {
        return optionText;
    }
}
