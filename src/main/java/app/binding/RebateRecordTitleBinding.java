/*
 * View-binding holder for a rebate record title row. inflate builds the layout and hands it to
 * bind, which looks up the single required child view. bind fails fast, naming that view's
 * resource id, if the child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import views.ViewFinder;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.text.SuperTextView;

public final class RebateRecordTitleBinding {
    private final LinearLayout rootView;

    public final SuperTextView tvHeaderMoney;

    private RebateRecordTitleBinding(final LinearLayout rootView, final SuperTextView tvHeaderMoney) {
        this.rootView = rootView;
        this.tvHeaderMoney = tvHeaderMoney;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RebateRecordTitleBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attach set to false and adding the view afterwards means parent must be
        // non-null whenever attachToParent is true, or addView throws NullPointerException.
        final View root = inflater.inflate(R.layout.item_rebate_recharge_record_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RebateRecordTitleBinding bind(final View rootView) {
        final SuperTextView tvHeaderMoney = (SuperTextView) ViewFinder.findChildViewById(rootView, R.id.tv_header_money);
        if (tvHeaderMoney == null) {
            final String missingId = rootView.getResources().getResourceName(R.id.tv_header_money);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new RebateRecordTitleBinding((LinearLayout) rootView, tvHeaderMoney);
    }
}
