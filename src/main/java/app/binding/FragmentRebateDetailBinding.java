/*
 * Binds the fragment_game_rebate_detail layout by looking up each required child view by id and
 * keeping it in a final field, without the data-binding runtime. inflate creates the layout,
 * optionally adds it to a parent and passes it to bind. bind checks the views one by one and
 * either builds the binding or throws, naming the first missing id. Four views are also exposed
 * under a second field name, and getRoot returns the ConstraintLayout the lookup started from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.js.DWebView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;
import com.gh.zqzs.common.widget.text.SuperTextView;
import views.ViewFinder;

public final class FragmentRebateDetailBinding {

    /**
     * This field is private, so callers get the root through getRoot, typed as the
     * ConstraintLayout it was cast to in bind.
     */
    private final ConstraintLayout rootView;

    public final FrameLayout operationLayout;

    public final ShrinkWrapLinearLayout gameNameLayout;

    public final TextView activityNameLabel;

    public final TextView activityNameValue;

    public final TextView descriptionLabel;

    public final TextView gameNameLabel;

    public final SuperTextView gameNameValue;

    public final SuperTextView gameVersionSuffix;

    public final TextView operationText;

    public final TextView ruleLabel;

    public final TextView ruleValue;

    public final TextView timeLabel;

    public final TextView timeValue;

    /**
     * The web view that receives the description; bind checks it last of all the views.
     */
    public final DWebView descriptionWebView;

    /** Views under the names the rebate detail page uses. */
    public final FrameLayout flOperation;

    /**
     * This is the same object as gameVersionSuffix, because both fields are assigned from one
     * constructor argument.
     */
    public final SuperTextView tvGameVersionSuffix;

    /**
     * This is the same object as ruleLabel.
     */
    public final TextView tvRuleLabel;

    /**
     * This is the same object as ruleValue.
     */
    public final TextView tvRuleValue;

    /**
     * The constructor is private, so instances come only from bind, which passes views it has
     * already checked as non-null.
     */
    private FragmentRebateDetailBinding(ConstraintLayout rootView,
                                        FrameLayout operationLayout,
                                        ShrinkWrapLinearLayout gameNameLayout,
                                        TextView activityNameLabel,
                                        TextView activityNameValue,
                                        TextView descriptionLabel,
                                        TextView gameNameLabel,
                                        SuperTextView gameNameValue,
                                        SuperTextView gameVersionSuffix,
                                        TextView operationText,
                                        TextView ruleLabel,
                                        TextView ruleValue,
                                        TextView timeLabel,
                                        TextView timeValue,
                                        DWebView descriptionWebView) {
        this.rootView = rootView;
        this.operationLayout = operationLayout;
        this.gameNameLayout = gameNameLayout;
        this.activityNameLabel = activityNameLabel;
        this.activityNameValue = activityNameValue;
        this.descriptionLabel = descriptionLabel;
        this.gameNameLabel = gameNameLabel;
        this.gameNameValue = gameNameValue;
        this.gameVersionSuffix = gameVersionSuffix;
        this.operationText = operationText;
        this.ruleLabel = ruleLabel;
        this.ruleValue = ruleValue;
        // The alias fields get the same references as the long-named fields, so a view set up
        // through one name is the view seen through the other; if one of these assignments
        // changes, its pair must change with it.
        this.flOperation = operationLayout;
        this.tvGameVersionSuffix = gameVersionSuffix;
        this.tvRuleLabel = ruleLabel;
        this.tvRuleValue = ruleValue;
        this.timeLabel = timeLabel;
        this.timeValue = timeValue;
        this.descriptionWebView = descriptionWebView;
    }

    /**
     * Looks up fourteen child views in a fixed order, each lookup nested inside the previous
     * non-null check. A single local id is updated just before each lookup, so when a lookup
     * returns null, control falls out of every nested if with id still naming the absent view. For
     * example, if tv_rule_label is absent, the nine earlier lookups pass, id has just been set to
     * R.id.tv_rule_label, and the exception names that resource.
     */
    public static FragmentRebateDetailBinding bind(View rootView) {
        // id is set before the first lookup so that a missing fl_operation is reported by its own
        // name.
        int id = R.id.fl_operation;
        FrameLayout operationLayout = ViewFinder.findChildViewById(rootView, R.id.fl_operation);
        if (operationLayout != null) {
            id = R.id.ll_game_name_value;
            ShrinkWrapLinearLayout gameNameLayout = ViewFinder.findChildViewById(rootView, R.id.ll_game_name_value);
            if (gameNameLayout != null) {
                id = R.id.tv_activite_name_label;
                TextView activityNameLabel = ViewFinder.findChildViewById(rootView, R.id.tv_activite_name_label);
                if (activityNameLabel != null) {
                    id = R.id.tv_activite_name_value;
                    TextView activityNameValue = ViewFinder.findChildViewById(rootView, R.id.tv_activite_name_value);
                    if (activityNameValue != null) {
                        id = R.id.tv_description_label;
                        TextView descriptionLabel = ViewFinder.findChildViewById(rootView, R.id.tv_description_label);
                        if (descriptionLabel != null) {
                            id = R.id.tv_game_name_label;
                            TextView gameNameLabel = ViewFinder.findChildViewById(rootView, R.id.tv_game_name_label);
                            if (gameNameLabel != null) {
                                id = R.id.tv_game_name_value;
                                SuperTextView gameNameValue = ViewFinder.findChildViewById(rootView, R.id.tv_game_name_value);
                                if (gameNameValue != null) {
                                    id = R.id.tv_game_version_suffix;
                                    SuperTextView gameVersionSuffix = ViewFinder.findChildViewById(rootView, R.id.tv_game_version_suffix);
                                    if (gameVersionSuffix != null) {
                                        id = R.id.tv_operation;
                                        TextView operationText = ViewFinder.findChildViewById(rootView, R.id.tv_operation);
                                        if (operationText != null) {
                                            id = R.id.tv_rule_label;
                                            TextView ruleLabel = ViewFinder.findChildViewById(rootView, R.id.tv_rule_label);
                                            if (ruleLabel != null) {
                                                id = R.id.tv_rule_value;
                                                TextView ruleValue = ViewFinder.findChildViewById(rootView, R.id.tv_rule_value);
                                                if (ruleValue != null) {
                                                    id = R.id.tv_time_label;
                                                    TextView timeLabel = ViewFinder.findChildViewById(rootView, R.id.tv_time_label);
                                                    if (timeLabel != null) {
                                                        id = R.id.tv_time_value;
                                                        TextView timeValue = ViewFinder.findChildViewById(rootView, R.id.tv_time_value);
                                                        if (timeValue != null) {
                                                            id = R.id.wv_description_value;
                                                            DWebView descriptionWebView = ViewFinder.findChildViewById(rootView, R.id.wv_description_value);
                                                            if (descriptionWebView != null) {
                                                                // The root itself is cast, not looked up, so a root
                                                                // that is not a ConstraintLayout throws
                                                                // ClassCastException here even when every child is
                                                                // present.
                                                                return new FragmentRebateDetailBinding((ConstraintLayout) rootView,
                                                                        operationLayout,
                                                                        gameNameLayout,
                                                                        activityNameLabel,
                                                                        activityNameValue,
                                                                        descriptionLabel,
                                                                        gameNameLabel,
                                                                        gameNameValue,
                                                                        gameVersionSuffix,
                                                                        operationText,
                                                                        ruleLabel,
                                                                        ruleValue,
                                                                        timeLabel,
                                                                        timeValue,
                                                                        descriptionWebView);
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
            }
        }
        // getResourceName returns the full package:type/entry name of the id, and that name
        // becomes the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        // Whichever view is absent, the failure surfaces as this NullPointerException carrying
        // that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentRebateDetailBinding inflate(LayoutInflater inflater) {
        // With no parent and no attach, the root comes back detached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    public static FragmentRebateDetailBinding inflate(LayoutInflater inflater,
                                                      ViewGroup parent,
                                                      boolean attachToParent) {
        // Always inflates with attachToParent false, so inflate returns the layout's own root
        // rather than the parent, which is the view bind needs; attaching is then done by addView.
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_game_rebate_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing view still throws even though the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Returns the root stored at construction, which is the view that was passed to bind.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
