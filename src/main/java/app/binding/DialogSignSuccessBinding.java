/*
 * Inflates the dialog_sign_success layout and collects twelve of its child views (five ImageViews
 * and seven TextViews) and its ConstraintLayout root into one immutable holder. Callers use
 * inflate, or bind on an already inflated view, and both end in bind. bind looks the views up in a
 * fixed order and either returns a fully populated instance or throws a NullPointerException
 * naming the first id it could not find. The only constructor is private and is called only from
 * bind, so every public field of a returned instance is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import views.ViewFinder;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Fields are public and final, so dialog code reads the views directly and nothing changes after
 * construction.
 */
public final class DialogSignSuccessBinding {
    /**
     * This is the root as passed to bind, exposed only through getRoot; callers show or attach the
     * dialog content through that method.
     */
    private final ConstraintLayout rootView;

    public final ImageView awardScoreIcon;

    public final ImageView awardVoucherIcon;

    public final ImageView closeIcon;

    public final ImageView tomorrowAwardScoreIcon;

    public final ImageView tomorrowAwardVoucherIcon;

    public final TextView awardScoreText;

    public final TextView awardVoucherText;

    public final TextView knownText;

    public final TextView titleText;

    public final TextView tomorrowAwardLabel;

    public final TextView tomorrowAwardScoreText;

    public final TextView tomorrowAwardVoucherText;

    /**
     * Reached only from bind after every lookup has succeeded, so no argument is null here.
     */
    private DialogSignSuccessBinding(ConstraintLayout rootView, ImageView awardScoreIcon,
            ImageView awardVoucherIcon, ImageView closeIcon,
            ImageView tomorrowAwardScoreIcon, ImageView tomorrowAwardVoucherIcon,
            TextView awardScoreText, TextView awardVoucherText, TextView knownText,
            TextView titleText, TextView tomorrowAwardLabel,
            TextView tomorrowAwardScoreText, TextView tomorrowAwardVoucherText) {
        this.rootView = rootView;
        this.awardScoreIcon = awardScoreIcon;
        this.awardVoucherIcon = awardVoucherIcon;
        this.closeIcon = closeIcon;
        this.tomorrowAwardScoreIcon = tomorrowAwardScoreIcon;
        this.tomorrowAwardVoucherIcon = tomorrowAwardVoucherIcon;
        this.awardScoreText = awardScoreText;
        this.awardVoucherText = awardVoucherText;
        this.knownText = knownText;
        this.titleText = titleText;
        this.tomorrowAwardLabel = tomorrowAwardLabel;
        this.tomorrowAwardScoreText = tomorrowAwardScoreText;
        this.tomorrowAwardVoucherText = tomorrowAwardVoucherText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot set to false and adds the view itself when asked; passing the
     * parent to the inflater still lets it build layout parameters for the root. When
     * attachToParent is true the parent must be non-null, or addView fails.
     */
    public static DialogSignSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_sign_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind then checks the freshly inflated tree, so a layout lacking a required id fails here
        // rather than at first use.
        return bind(root);
    }

    /**
     * Looks up each required id in turn, with one nested check per view; the first null ends the
     * chain and control drops through to the error path at the end.
     */
    public static DialogSignSuccessBinding bind(View rootView) {
        // id always holds the id currently being looked up, so a failed lookup reports that view.
        // For example, if every view up to tv_i_known exists but tv_title does not, id holds
        // R.id.tv_title when the chain exits.
        int id = R.id.iv_award_score;
        ImageView awardScoreIcon = ViewFinder.findView(rootView, R.id.iv_award_score);
        if (awardScoreIcon != null) {
            id = R.id.iv_award_voucher;
            ImageView awardVoucherIcon = ViewFinder.findView(rootView, R.id.iv_award_voucher);
            if (awardVoucherIcon != null) {
                id = R.id.iv_close;
                ImageView closeIcon = ViewFinder.findView(rootView, R.id.iv_close);
                if (closeIcon != null) {
                    id = R.id.iv_tomorrow_award_score;
                    ImageView tomorrowAwardScoreIcon = ViewFinder.findView(rootView, R.id.iv_tomorrow_award_score);
                    if (tomorrowAwardScoreIcon != null) {
                        id = R.id.iv_tomorrow_award_voucher;
                        ImageView tomorrowAwardVoucherIcon = ViewFinder.findView(rootView, R.id.iv_tomorrow_award_voucher);
                        if (tomorrowAwardVoucherIcon != null) {
                            id = R.id.tv_award_score;
                            TextView awardScoreText = ViewFinder.findView(rootView, R.id.tv_award_score);
                            if (awardScoreText != null) {
                                id = R.id.tv_award_voucher;
                                TextView awardVoucherText = ViewFinder.findView(rootView, R.id.tv_award_voucher);
                                if (awardVoucherText != null) {
                                    id = R.id.tv_i_known;
                                    TextView knownText = ViewFinder.findView(rootView, R.id.tv_i_known);
                                    if (knownText != null) {
                                        id = R.id.tv_title;
                                        TextView titleText = ViewFinder.findView(rootView, R.id.tv_title);
                                        if (titleText != null) {
                                            id = R.id.tv_tomorrow_award_label;
                                            TextView tomorrowAwardLabel = ViewFinder.findView(rootView, R.id.tv_tomorrow_award_label);
                                            if (tomorrowAwardLabel != null) {
                                                id = R.id.tv_tomorrow_award_score;
                                                TextView tomorrowAwardScoreText = ViewFinder.findView(rootView, R.id.tv_tomorrow_award_score);
                                                if (tomorrowAwardScoreText != null) {
                                                    id = R.id.tv_tomorrow_award_voucher;
                                                    TextView tomorrowAwardVoucherText = ViewFinder.findView(rootView, R.id.tv_tomorrow_award_voucher);
                                                    if (tomorrowAwardVoucherText != null) {
                                                        // The cast fails with ClassCastException if the
                                                        // given root is not a ConstraintLayout, even when
                                                        // all child views are present.
                                                        return new DialogSignSuccessBinding((ConstraintLayout) rootView, awardScoreIcon,
                                                                awardVoucherIcon, closeIcon, tomorrowAwardScoreIcon,
                                                                tomorrowAwardVoucherIcon, awardScoreText, awardVoucherText,
                                                                knownText, titleText, tomorrowAwardLabel,
                                                                tomorrowAwardScoreText, tomorrowAwardVoucherText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message,
        // and it throws Resources.NotFoundException if the resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
