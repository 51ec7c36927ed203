/*
 * Abstract data-binding holder for a comment row, holding name, version, icon, three badges,
 * description, title, time, count and status views plus a Comment variable. Four extra fields are
 * second names for views also held under their layout names.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.Comment;

import com.gh.zqzs.common.widget.CustomPainSizeTextView;

public abstract class GameInfoBinding2 extends ViewDataBinding {

    public final TextView tvName;
    public final TextView tvVersion;
    public final ConstraintLayout root;
    public final ImageView ivIcon;
    public final ImageView ivBadge1;
    public final ImageView ivBadge2;
    public final ImageView ivBadge3;
    public final TextView tvDesc;
    public final CustomPainSizeTextView tvTitle;
    public final TextView tvTime;
    public final TextView tvCount;
    public final TextView tvStatus;

    /**
     * Refers to the same view as ivIcon.
     */
    public final ImageView ivExperienceLevel;

    /**
     * Refers to the same view as ivBadge3.
     */
    public final ImageView ivWealthLevel;

    /**
     * Refers to the same view as tvVersion.
     */
    public final TextView tvLike;

    /**
     * Refers to the same view as tvCount.
     */
    public final TextView tvReplyComment;

    /**
     * Starts null and is only exposed read-only here through getInfo.
     */
    protected Comment info;

    /**
     * The alias fields are assigned from the same constructor arguments as their layout-named
     * fields, so each pair is one view under two names.
     */
    protected GameInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName, TextView tvVersion,
                               ConstraintLayout root, ImageView ivIcon, ImageView ivBadge1, ImageView ivBadge2, ImageView ivBadge3,
                               TextView tvDesc, CustomPainSizeTextView tvTitle, TextView tvTime, TextView tvCount, TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
        this.tvVersion = tvVersion;
        this.root = root;
        this.ivIcon = ivIcon;
        this.ivBadge1 = ivBadge1;
        this.ivBadge2 = ivBadge2;
        this.ivBadge3 = ivBadge3;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
        this.tvTime = tvTime;
        this.tvCount = tvCount;
        this.tvStatus = tvStatus;
        this.ivExperienceLevel = ivIcon;
        this.ivWealthLevel = ivBadge3;
        this.tvLike = tvVersion;
        this.tvReplyComment = tvCount;
    }

    public Comment getInfo() {
        return this.info;
    }

    public abstract void setInfo(Comment info);
}
