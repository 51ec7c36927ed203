/*
 * Binds the sell tab. inflate creates fragment_sell_account and adds it to the parent only when
 * asked; bind looks up twenty-two required children by id into an array whose slot 0 is the root.
 * The constructor then casts each slot to its field's type, so the ids array and the constructor's
 * indices must stay in the same order. The first id with no view stops binding with a
 * NullPointerException naming that id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.js.DWebView;
import com.gh.zqzs.common.widget.game.GameIconView;

/**
 * View binding for the sell tab (fragment_sell_account): the entrance with the seller's guide page
 * and the sub-account chooser link, then the sell form (the chosen sub-account, price, server,
 * title, description, note, screenshots and the submit button).
 */
public final class SellAccountBinding {
    private final LinearLayout rootView;
    public final LinearLayout layoutContent;
    public final LinearLayout layoutEntrance;
    public final LinearLayout layoutBindTip;
    public final TextView tvGoBind;
    public final DWebView webView;
    public final LinearLayout layoutSellInfo;
    public final GameIconView ivGameIcon;
    public final TextView tvGameName;
    public final TextView tvGameNameVersionSuffix;
    public final TextView tvSubUserName;
    public final TextView tvPayAmount;
    public final TextView tvRealPayAmount;
    public final EditText etPrice;
    public final TextView tvPriceUnit;
    public final TextView tvPriceHint;
    public final TextView tvGuessPrice;
    public final EditText serverArea;
    public final EditText etTitle;
    public final EditText etDesc;
    public final EditText etNote;
    public final LinearLayout layoutScreenshots;
    public final ImageView ivAddScreenshot;
    public final TextView tvSubmit;

    private SellAccountBinding(View[] views) {
        this.rootView = (LinearLayout) views[0];
        // layoutContent is the root itself, read again from slot 0, so both fields refer to the
        // same LinearLayout. The looked-up views start with layoutEntrance at slot 1.
        this.layoutContent = (LinearLayout) views[0];
        this.layoutEntrance = (LinearLayout) views[1];
        this.layoutBindTip = (LinearLayout) views[2];
        this.tvGoBind = (TextView) views[3];
        this.webView = (DWebView) views[4];
        this.layoutSellInfo = (LinearLayout) views[5];
        this.ivGameIcon = (GameIconView) views[6];
        this.tvGameName = (TextView) views[7];
        this.tvGameNameVersionSuffix = (TextView) views[8];
        this.tvSubUserName = (TextView) views[9];
        this.tvPayAmount = (TextView) views[10];
        this.tvRealPayAmount = (TextView) views[11];
        this.etPrice = (EditText) views[12];
        this.tvPriceUnit = (TextView) views[13];
        this.tvPriceHint = (TextView) views[14];
        this.tvGuessPrice = (TextView) views[15];
        this.serverArea = (EditText) views[16];
        this.etTitle = (EditText) views[17];
        this.etDesc = (EditText) views[18];
        this.etNote = (EditText) views[19];
        this.layoutScreenshots = (LinearLayout) views[20];
        this.ivAddScreenshot = (ImageView) views[21];
        this.tvSubmit = (TextView) views[22];
    }

    public static SellAccountBinding bind(View view) {
        // Order matters: ids[i] becomes views[i + 1]. For example, tv_submit, the twenty-second
        // id, is read by the constructor from views[22].
        int[] ids = {R.id.layout_entrance, R.id.layout_bind_tip, R.id.tv_go_bind, R.id.web_view, R.id.layout_sell_info,
                R.id.iv_game_icon, R.id.tv_game_name, R.id.tv_game_name_version_suffix, R.id.tv_sub_user_name, R.id.tv_pay_amount,
                R.id.tv_real_pay_amount, R.id.et_price, R.id.tv_price_unit, R.id.tv_price_hint, R.id.tv_guess_price, R.id.server_area,
                R.id.et_title, R.id.et_desc, R.id.et_note, R.id.layout_screenshots, R.id.iv_add_screenshot, R.id.tv_submit};
        // Twenty-three slots: the root plus one per id.
        View[] views = new View[ids.length + 1];
        views[0] = view;
        for (int i = 0; i < ids.length; i++) {
            views[i + 1] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i + 1] == null) {
                // The loop never continues past a missing view, so no binding is ever built with a
                // null slot.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new SellAccountBinding(views);
    }

    public static SellAccountBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, no layout params are built from the root's layout attributes.
        return inflate(layoutInflater, null, false);
    }

    public static SellAccountBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is given only for layout params. Adding happens below, and only when
        // attachToParent is true, which then needs a non-null parent.
        View view = layoutInflater.inflate(R.layout.fragment_sell_account, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
