/*
 * View binding for fragment_score without data binding. bind looks up eleven child views by id
 * under a FrameLayout root and stores them in final fields. It stops at the first id it cannot
 * find and throws with that id's resource name, so a layout missing any of these views fails at
 * bind time rather than at first use. inflate inflates the layout and then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.google.android.material.imageview.ShapeableImageView;

import views.ViewFinder;

public final class ScoreFragmentBinding {

    /**
     * Kept private; getRoot and getRootView both return it.
     */
    private final FrameLayout rootView;

    public final TextView btnComment;

    public final ShapeableImageView cornerMarks;

    public final EditText etComment;

    public final ShapeableImageView gameIcon;

    public final RelativeLayout gameIconContainer;

    public final ImageView ivBack;

    public final LinearLayout successContainer;

    public final Toolbar toolbar;

    public final CustomPainSizeTextView toolbarTitle;

    public final TextView tvBackAmwayWall;

    public final TextView tvRightToolbar;

    private ScoreFragmentBinding(FrameLayout rootView, TextView btnComment, ShapeableImageView cornerMarks, EditText etComment, ShapeableImageView gameIcon, RelativeLayout gameIconContainer, ImageView ivBack, LinearLayout successContainer, Toolbar toolbar, CustomPainSizeTextView toolbarTitle, TextView tvBackAmwayWall, TextView tvRightToolbar) {
        this.rootView = rootView;
        this.btnComment = btnComment;
        this.cornerMarks = cornerMarks;
        this.etComment = etComment;
        this.gameIcon = gameIcon;
        this.gameIconContainer = gameIconContainer;
        this.ivBack = ivBack;
        this.successContainer = successContainer;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.tvBackAmwayWall = tvBackAmwayWall;
        this.tvRightToolbar = tvRightToolbar;
    }

    @NonNull
    public FrameLayout getRootView() {
        return rootView;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container's layout parameters are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScoreFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. The view is added below only when attachToParent is true,
        // which then requires a non-null parent or addView throws a NullPointerException.
        View view = inflater.inflate(R.layout.fragment_score, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ScoreFragmentBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was not
        // found.
        int id;
        // Any lookup that returns null leaves this block, skips construction and falls through to
        // the exception.
        missingId:
        {
            id = R.id.btn_comment_standard;
            // Each cast throws ClassCastException if the view with that id has a different type.
            TextView btnComment = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (btnComment == null) {
                break missingId;
            }

            id = R.id.corner_marks;
            ShapeableImageView cornerMarks = (ShapeableImageView) ViewFinder.findChildViewById(rootView, id);
            if (cornerMarks == null) {
                break missingId;
            }

            id = R.id.et_comment;
            EditText etComment = (EditText) ViewFinder.findChildViewById(rootView, id);
            if (etComment == null) {
                break missingId;
            }

            id = R.id.game_icon;
            ShapeableImageView gameIcon = (ShapeableImageView) ViewFinder.findChildViewById(rootView, id);
            if (gameIcon == null) {
                break missingId;
            }

            id = R.id.game_icon_container;
            RelativeLayout gameIconContainer = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (gameIconContainer == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.success_container;
            LinearLayout successContainer = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
            if (successContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            CustomPainSizeTextView toolbarTitle = (CustomPainSizeTextView) ViewFinder.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.tv_back_amway_wall;
            TextView tvBackAmwayWall = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvBackAmwayWall == null) {
                break missingId;
            }

            id = R.id.tv_right_toolbar;
            TextView tvRightToolbar = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (tvRightToolbar == null) {
                break missingId;
            }

            // Reached only when all eleven views were found. Casting rootView fails if the layout
            // root is not a FrameLayout.
            return new ScoreFragmentBinding((FrameLayout) rootView, btnComment, cornerMarks,
                    etComment, gameIcon, gameIconContainer, ivBack, successContainer, toolbar,
                    toolbarTitle, tvBackAmwayWall, tvRightToolbar);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
