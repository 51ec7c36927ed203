/*
 * Binds a Comment to a comment row: the commenter's name and avatar, the comment text, the like
 * count and the meta model string. setInfo stores the comment, marks it dirty and asks for a
 * rebind. executeBindings then reads every field of the comment in one pass and pushes the values
 * to the views through the text and image adapters. Views at slots 6 to 11 are found by id through
 * sViewsWithIds and the rest through the tags the layout carries. All twelve views go to the
 * superclass constructor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.data.Meta;

import adapters.TextBindingAdapter;
import app.model.Comment;
import app.util2.BindingAdapters;

public class CommentItemBinding extends GameInfoBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_experience_level, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.iv_wealth_level, 8);
        sViewsWithIds.put(R.id.iv_official_identity, 9);
        sViewsWithIds.put(R.id.tv_reply_comment, 10);
        sViewsWithIds.put(R.id.btn_comment, 11);
    }

    
    /**
     * Dirty bits: 0x1 means info changed and 0x2 means a full rebind. executeBindings acts when
     * either bit is set (mask 3).
     */
    private long mDirtyFlags;

    
    public CommentItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, indices 0 to 11, matching the highest id slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private CommentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[6]
            , (ImageView) bindings[1]
            , (ImageView) bindings[9]
            , (ImageView) bindings[8]
            , (TextView) bindings[3]
            , (CustomPainSizeTextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            );
        // -1 sets every bit, and invalidateAll below overwrites it with 2, so the first bind pass
        // runs in full.
        this.mDirtyFlags = -1;
        // Clears the tags that mapBindings used to find these views, which leaves each view's tag
        // free.
        this.tvVersion.setTag(null);
        this.root.setTag(null);
        this.ivBadge1.setTag(null);
        this.tvDesc.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String desc = null;
        String content = null;
        String nickname = null;
        String icon = null;
        String metaModel = null;
        // Reads the superclass's info once into a local, so one pass binds one comment even if
        // setInfo runs again meanwhile.
        Comment info = this.info;
        Integer infoLike = null;
        Meta infoMeta = null;
    
        if ((dirtyFlags & 3) != 0) {

                // A null info leaves every value null, so each adapter call below gets null
                // instead of the previous comment's values.
                if (info != null) {
                    // read info.like
                    infoLike = info.getLike();
                    // read info.nickname
                    nickname = info.getNickname();
                    // read info.icon
                    icon = info.getIcon();
                    // read info.content
                    content = info.getContent();
                    // read info.meta
                    infoMeta = info.getMeta();
                }


                // read info.like.toString()
                desc = infoLike != null ? infoLike.toString() : null;


                if (infoMeta != null) {
                    // read info.meta.model
                    metaModel = infoMeta.getModel();
                }
        }
        // Views are written only when info changed or a full rebind is pending; otherwise the pass
        // sets nothing.
        if ((dirtyFlags & 3) != 0) {
            TextBindingAdapter.setText(this.tvVersion, desc);
            BindingAdapters.loadImage(this.ivBadge1, icon);
            TextBindingAdapter.setText(this.tvDesc, content);
            TextBindingAdapter.setText(this.tvTitle, nickname);
            TextBindingAdapter.setText(this.tvTime, metaModel);
        }
    }

    @Override
    public void setInfo(@Nullable Comment Info) {
        this.info = Info;
        synchronized(this) {
            this.mDirtyFlags |= 0x1;
        }
        // Notifies listeners of property id 8 before scheduling the rebind; the views only change
        // later, in executeBindings.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

}
