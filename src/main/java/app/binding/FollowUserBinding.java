/*
 * Binds a Fans model into a follow row: avatar, nickname, an introduction hint, and a follow
 * button held in the inherited title view. The button's text, text color and background all switch
 * on isFollow. setViewModel sets dirty bit 1 and invalidateAll sets bit 2, and executeBindings
 * does its work only when either bit is set. A null model is treated as not followed, with null
 * text and image values. An empty introduction is replaced by a default signature hint string.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.adapter.ViewBindingAdapters;
import app.model.Fans;
import app.compat.DrawableUtils;
import app.util2.BindingAdapters;
import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;

public class FollowUserBinding extends TitleTextBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all five views are found through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout layoutRoot;
    private final ImageView avatarView;
    private final CustomPainSizeTextView nameView;
    private final TextView hintView;
    private long mDirtyFlags = -1L;

    public FollowUserBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private FollowUserBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slot 4 becomes the inherited title view, which this binding uses as the follow button.
        super(bindingComponent, view, 0, (TextView) objects[4]);
        this.layoutRoot = (LinearLayout) objects[0];
        this.layoutRoot.setTag(null);
        this.avatarView = (ImageView) objects[1];
        this.avatarView.setTag(null);
        this.nameView = (CustomPainSizeTextView) objects[2];
        this.nameView.setTag(null);
        this.hintView = (TextView) objects[3];
        this.hintView.setTag(null);
        this.title.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Fans fans = this.mViewModel;
        // Mask 3 covers a model change (bit 1) and a full invalidation (bit 2).
        long j2 = j & 3;
        // z stays false for a null introduction, so only a non-null empty string switches the hint
        // to the default text.
        boolean z = false;
        String str = null;
        String introduction;
        String icon;
        String nickname;
        String followText;
        int textColor;
        Drawable background;
        if (j2 != 0) {
            boolean isFollow;
            if (fans != null) {
                isFollow = fans.isFollow();
                introduction = fans.getIntroduction();
                icon = fans.getIcon();
                nickname = fans.getNickname();
            } else {
                nickname = null;
                introduction = null;
                icon = null;
                // A null model falls into the not-followed styling: follow text, white text color
                // and the blue background.
                isFollow = false;
            }
            if (j2 != 0) {
                if (isFollow) {
                    j |= 8 | 32 | 512;
                } else {
                    j |= 4 | 16 | 256;
                }
            }
            // For example, isFollow true gives the followed string with light black text and a
            // gray border, while false gives the follow string with white text on the blue
            // selector.
            followText = this.title.getResources().getString(isFollow ? R.string.followed : R.string.follow_he);
            textColor = getColorFromResource(this.title, isFollow ? R.color.colorLightBlack : cn.jzvd.R.color.colorWhite);
            Context context;
            int drawableId;
            if (isFollow) {
                context = this.title.getContext();
                drawableId = R.drawable.shape_border_gray;
            } else {
                context = this.title.getContext();
                drawableId = R.drawable.selector_blue_theme_fillet;
            }
            // Both branches take the context from the title view, and only the drawable resource
            // differs.
            background = DrawableUtils.getDrawable(context, drawableId);
            if (introduction != null) {
                z = introduction.isEmpty();
            }
            if ((j & 3) != 0) {
                if (z) {
                    j |= 128;
                } else {
                    j |= 64;
                }
            }
        } else {
            nickname = null;
            followText = null;
            background = null;
            introduction = null;
            icon = null;
            textColor = 0;
        }
        long j3 = j & 3;
        if (j3 != 0) {
            // Traced: an introduction of "" gives the default_signature_hint string, null gives
            // null, and "hi" gives "hi".
            str = z ? this.hintView.getResources().getString(R.string.default_signature_hint) : introduction;
        }
        if (j3 != 0) {
            BindingAdapters.loadImage(this.avatarView, icon);
            TextBindingAdapter.setText(this.nameView, nickname);
            TextBindingAdapter.setText(this.hintView, str);
            // The background, text and color are written together in one pass, so the button's
            // look stays consistent with its label.
            ViewBindingAdapters.setBackground(this.title, background);
            TextBindingAdapter.setText(this.title, followText);
            this.title.setTextColor(textColor);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation, which the mask-3 checks include.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // app.binding.TitleTextBinding
    public void setViewModel(Fans fans) {
        // The model is stored before bit 1 is set, so the scheduled pass reads the new value.
        this.mViewModel = fans;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies property listeners with this generated property id, then schedules the rebind.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
}
