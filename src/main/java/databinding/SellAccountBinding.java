package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.gh.zqzs.common.js.DWebView;
import com.gh.zqzs.common.widget.game.GameIconView;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * View binding of fragment_sell_account (the sell-an-account form), which the first commit lacks: the
 * views its callers use.
 */
public final class SellAccountBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final LinearLayout layoutEntrance;
    @NonNull
    public final GameIconView ivGameIcon;
    @NonNull
    public final TextView tvGameName;
    @NonNull
    public final TextView tvGameNameVersionSuffix;
    @NonNull
    public final TextView tvSubUserName;
    @NonNull
    public final TextView tvPayAmount;
    @NonNull
    public final TextView tvRealPayAmount;
    @NonNull
    public final LinearLayout layoutSellInfo;
    @NonNull
    public final EditText serverArea;
    @NonNull
    public final EditText etTitle;
    @NonNull
    public final EditText etDesc;
    @NonNull
    public final EditText etNote;
    @NonNull
    public final EditText etPrice;
    @NonNull
    public final TextView tvPriceUnit;
    @NonNull
    public final TextView tvPriceHint;
    @NonNull
    public final TextView tvGuessPrice;
    @NonNull
    public final LinearLayout layoutScreenshots;
    @NonNull
    public final ImageView ivAddScreenshot;
    @NonNull
    public final LinearLayout layoutBindTip;
    @NonNull
    public final TextView tvGoBind;
    @NonNull
    public final DWebView webView;
    @NonNull
    public final TextView tvSubmit;

    private SellAccountBinding(@NonNull LinearLayout rootView, LinearLayout layoutContent, LinearLayout layoutEntrance, GameIconView ivGameIcon, TextView tvGameName, TextView tvGameNameVersionSuffix, TextView tvSubUserName, TextView tvPayAmount, TextView tvRealPayAmount, LinearLayout layoutSellInfo, EditText serverArea, EditText etTitle, EditText etDesc, EditText etNote, EditText etPrice, TextView tvPriceUnit, TextView tvPriceHint, TextView tvGuessPrice, LinearLayout layoutScreenshots, ImageView ivAddScreenshot, LinearLayout layoutBindTip, TextView tvGoBind, DWebView webView, TextView tvSubmit) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.layoutEntrance = layoutEntrance;
        this.ivGameIcon = ivGameIcon;
        this.tvGameName = tvGameName;
        this.tvGameNameVersionSuffix = tvGameNameVersionSuffix;
        this.tvSubUserName = tvSubUserName;
        this.tvPayAmount = tvPayAmount;
        this.tvRealPayAmount = tvRealPayAmount;
        this.layoutSellInfo = layoutSellInfo;
        this.serverArea = serverArea;
        this.etTitle = etTitle;
        this.etDesc = etDesc;
        this.etNote = etNote;
        this.etPrice = etPrice;
        this.tvPriceUnit = tvPriceUnit;
        this.tvPriceHint = tvPriceHint;
        this.tvGuessPrice = tvGuessPrice;
        this.layoutScreenshots = layoutScreenshots;
        this.ivAddScreenshot = ivAddScreenshot;
        this.layoutBindTip = layoutBindTip;
        this.tvGoBind = tvGoBind;
        this.webView = webView;
        this.tvSubmit = tvSubmit;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SellAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SellAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sell_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SellAccountBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layout_entrance;
            LinearLayout layoutEntrance = ViewBindings.findChildViewById(rootView, id);
            if (layoutEntrance == null) {
                break missingId;
            }

            id = R.id.iv_game_icon;
            GameIconView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivGameIcon == null) {
                break missingId;
            }

            id = R.id.tv_game_name;
            TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
            if (tvGameName == null) {
                break missingId;
            }

            id = R.id.tv_game_name_version_suffix;
            TextView tvGameNameVersionSuffix = ViewBindings.findChildViewById(rootView, id);
            if (tvGameNameVersionSuffix == null) {
                break missingId;
            }

            id = R.id.tv_sub_user_name;
            TextView tvSubUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvSubUserName == null) {
                break missingId;
            }

            id = R.id.tv_pay_amount;
            TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvPayAmount == null) {
                break missingId;
            }

            id = R.id.tv_real_pay_amount;
            TextView tvRealPayAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvRealPayAmount == null) {
                break missingId;
            }

            id = R.id.layout_sell_info;
            LinearLayout layoutSellInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutSellInfo == null) {
                break missingId;
            }

            id = R.id.server_area;
            EditText serverArea = ViewBindings.findChildViewById(rootView, id);
            if (serverArea == null) {
                break missingId;
            }

            id = R.id.et_title;
            EditText etTitle = ViewBindings.findChildViewById(rootView, id);
            if (etTitle == null) {
                break missingId;
            }

            id = R.id.et_desc;
            EditText etDesc = ViewBindings.findChildViewById(rootView, id);
            if (etDesc == null) {
                break missingId;
            }

            id = R.id.et_note;
            EditText etNote = ViewBindings.findChildViewById(rootView, id);
            if (etNote == null) {
                break missingId;
            }

            id = R.id.et_price;
            EditText etPrice = ViewBindings.findChildViewById(rootView, id);
            if (etPrice == null) {
                break missingId;
            }

            id = R.id.tv_price_unit;
            TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceUnit == null) {
                break missingId;
            }

            id = R.id.tv_price_hint;
            TextView tvPriceHint = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceHint == null) {
                break missingId;
            }

            id = R.id.tv_guess_price;
            TextView tvGuessPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvGuessPrice == null) {
                break missingId;
            }

            id = R.id.layout_screenshots;
            LinearLayout layoutScreenshots = ViewBindings.findChildViewById(rootView, id);
            if (layoutScreenshots == null) {
                break missingId;
            }

            id = R.id.iv_add_screenshot;
            ImageView ivAddScreenshot = ViewBindings.findChildViewById(rootView, id);
            if (ivAddScreenshot == null) {
                break missingId;
            }

            id = R.id.layout_bind_tip;
            LinearLayout layoutBindTip = ViewBindings.findChildViewById(rootView, id);
            if (layoutBindTip == null) {
                break missingId;
            }

            id = R.id.tv_go_bind;
            TextView tvGoBind = ViewBindings.findChildViewById(rootView, id);
            if (tvGoBind == null) {
                break missingId;
            }

            id = R.id.web_view;
            DWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            return new SellAccountBinding((LinearLayout) rootView, layoutContent, layoutEntrance, ivGameIcon, tvGameName, tvGameNameVersionSuffix, tvSubUserName, tvPayAmount, tvRealPayAmount, layoutSellInfo, serverArea, etTitle, etDesc, etNote, etPrice, tvPriceUnit, tvPriceHint, tvGuessPrice, layoutScreenshots, ivAddScreenshot, layoutBindTip, tvGoBind, webView, tvSubmit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
