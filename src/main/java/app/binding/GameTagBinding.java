/*
 * Binds a Game to a list row that has a select button and an included icon binding.
 * setGameDetail() stores the game and sets dirty bit 0x2, and invalidateAll() sets the
 * full-refresh bit 0x4 and cascades to the header. executeBindings() takes the bits under the
 * lock, reads the game's fields once, derives the select button's background, label and color from
 * the comment status, then writes every view and runs the header. The dirty bits are shared
 * between the setters and the pass through the object's lock.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.TagView;
import com.gh.zqzs.data.Tag;

import java.util.ArrayList;
import java.util.List;

import app.model.CommentStatus;
import app.model.Game;
import app.util2.BindingAdapters;

public class GameTagBinding extends ItemGameBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // The included icon layout sits inside the view at slot 0, and its binding fills slot 12
        // of 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(
                0,
                new String[]{"piece_game_icon"},
                new int[]{12},
                new int[]{R.layout.piece_game_icon});
        // tag_layout and reservedCountlayout carry no expressions and are found by id into slots
        // 13 and 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tag_layout, 13);
        sViewsWithIds.put(R.id.reservedCountlayout, 14);
    }

    private final TextView tvPrice;
    private final TextView tvSubtitle;
    private final TagView tagMain;
    private final LinearLayout layoutTags;
    private final TextView tvTagOne;
    private final TextView tvTagTwo;
    private final TextView tvTagThree;
    private final CustomPainSizeTextView tvName;
    /**
     * Starts with every bit set. The constructor's invalidateAll() then reduces it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public GameTagBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private GameTagBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The base class receives the select view from slot 11, the info layout from slot 0, the
        // header binding from slot 12 and both id-only layouts.
        super(
                bindingComponent,
                root,
                1,
                (TextView) bindings[11],
                (LinearLayout) bindings[0],
                (TagItemBinding) bindings[12],
                (LinearLayout) bindings[14],
                (LinearLayout) bindings[13],
                (CustomPainSizeTextView) bindings[3],
                (CustomPainSizeTextView) bindings[1]);
        // Clears the tags that mapBindings() used to find each bound view. The header is attached
        // as a child binding right after.
        this.tvSelect.setTag(null);
        this.layoutInfo.setTag(null);
        this.setContainedBinding(this.includedHeader);
        this.tvPrice = (TextView) bindings[10];
        this.tvPrice.setTag(null);
        this.tvSubtitle = (TextView) bindings[2];
        this.tvSubtitle.setTag(null);
        this.tagMain = (TagView) bindings[4];
        this.tagMain.setTag(null);
        this.layoutTags = (LinearLayout) bindings[5];
        this.layoutTags.setTag(null);
        this.tvTagOne = (TextView) bindings[6];
        this.tvTagOne.setTag(null);
        this.tvTagTwo = (TextView) bindings[7];
        this.tvTagTwo.setTag(null);
        this.tvTagThree = (TextView) bindings[8];
        this.tvTagThree.setTag(null);
        this.tvName = (CustomPainSizeTextView) bindings[9];
        this.tvName.setTag(null);
        this.tvTags.setTag(null);
        this.tvTitle.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setGameDetail(Game gameDetail) {
        this.model = gameDetail;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        this.includedHeader.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        Game model = this.model;
        List<Tag> themeTags = null;
        List<Tag> playStatusTags = null;
        List<Tag> activeStyleTags = null;
        ArrayList<Tag> welfareTags = null;
        String name = null;
        String icon = null;
        String originalIcon = null;
        String iconFrame = null;
        String title = null;
        String subtitle = null;
        String reservedCountText = null;
        String commentStatus = null;
        Tag labelTag = null;
        Tag welfareTag0 = null;
        Tag welfareTag1 = null;
        Tag welfareTag2 = null;
        String welfareTag0Name = null;
        String welfareTag1Name = null;
        String welfareTag2Name = null;
        boolean commentStatusEqualsHide = false;

        // Reads and resets the bits in one locked step, so a setter called during the pass
        // schedules a new pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            CommentStatus modelCommentStatus = null;
            List<Tag> labelTags = null;
            Integer reservedCount = null;

            if (model != null) {
                themeTags = model.getThemeTags();
                modelCommentStatus = model.getCommentStatus();
                welfareTags = model.getWelfareTags();
                activeStyleTags = model.getStyleTags();
                name = model.getName();
                labelTags = model.getPeculiarityTag();
                reservedCount = model.getReservedCount();
                icon = model.getIcon();
                originalIcon = model.getOriginalIcon();
                title = model.getShowName();
                iconFrame = model.getCornerMark();
                subtitle = model.getSubTitle();
                playStatusTags = model.getPlayTags();
            }

            // The status string is read only when the game has a comment status object. Otherwise
            // it stays null and neither special value matches.
            if (modelCommentStatus != null) {
                commentStatus = modelCommentStatus.getStatus();
            }

            if (welfareTags != null) {
                welfareTag0 = ViewDataBinding.getFromList(welfareTags, 0);
                welfareTag2 = ViewDataBinding.getFromList(welfareTags, 2);
                welfareTag1 = ViewDataBinding.getFromList(welfareTags, 1);
            }

            // getFromList() yields null for an empty list, so a game without peculiarity tags
            // binds a null tag to tagMain.
            labelTag = labelTags != null ? ViewDataBinding.getFromList(labelTags, 0) : null;
            reservedCountText = reservedCount != null ? reservedCount.toString() : null;

            // The comparison is exact and case-sensitive: "hide" matches and "Hide" does not.
            if (commentStatus != null) {
                commentStatusEqualsHide = commentStatus.equals("hide");
            }

            // Bit 0x8 records that the status is not "hide". The filter check below runs only
            // then, because a hidden status already disables the button.
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= commentStatusEqualsHide
                        ? 0x10L
                        : 0x8L;
            }

            // Each name is read only when its slot exists. A list with one tag gives a name for
            // slot 0 and nulls for slots 1 and 2.
            welfareTag0Name = welfareTag0 != null ? welfareTag0.getName() : null;
            welfareTag2Name = welfareTag2 != null ? welfareTag2.getName() : null;
            welfareTag1Name = welfareTag1 != null ? welfareTag1.getName() : null;
        }

        // For example, status "filter" leaves hide false, so bit 0x8 is set, this check yields
        // true and the button is disabled. Status "open" leaves both checks false.
        boolean commentStatusEqualsFilter = false;
        if ((dirtyFlags & 0x8L) != 0 && commentStatus != null) {
            commentStatusEqualsFilter = commentStatus.equals("filter");
        }

        int selectTextColor = 0;
        String selectText = null;
        Drawable selectBackground = null;
        if ((dirtyFlags & 0x6L) != 0) {
            // a hidden or filtered comment status disables the select button
            boolean selectDisabled = commentStatusEqualsHide || commentStatusEqualsFilter;

            if ((dirtyFlags & 0x6L) != 0) {
                if (selectDisabled) {
                    dirtyFlags |= 0x40L | 0x100L | 0x400L;
                } else {
                    dirtyFlags |= 0x20L | 0x80L | 0x200L;
                }
            }

            // A disabled button gets no background, the colorCountDown color and the first fixed
            // label. An enabled button gets bg_border_blue_corner_style, colorBlueTheme and the
            // second label.
            selectBackground = selectDisabled
                    ? null
                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvSelect.getContext(), R.drawable.bg_border_blue_corner_style);
            selectTextColor = ViewDataBinding.getColorFromResource(this.tvSelect,
                    selectDisabled ? R.color.colorCountDown : cn.jzvd.R.color.colorBlueTheme);
            selectText = selectDisabled ? "暂未开放" : "选择";
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // Background, label and color are applied together, so all three follow the same
            // status.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvSelect, selectBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelect, selectText);
            this.tvSelect.setTextColor(selectTextColor);
            this.includedHeader.setIcon(icon);
            this.includedHeader.setOriginalIcon(originalIcon);
            this.includedHeader.setIconFrame(iconFrame);
            // tvPrice receives the reserved count as decimal text, so 35 becomes "35".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, reservedCountText);
            BindingAdapters.setVisibleIfNotEmpty(this.tvSubtitle, subtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, subtitle);
            BindingAdapters.bindTag(this.tagMain, labelTag);
            // The tags row receives the whole list for visibility. Each of its three text views
            // gets its single tag for visibility and that tag's name as text, so a slot past the
            // list's end binds null.
            BindingAdapters.setVisibleIfNotEmpty(this.layoutTags, welfareTags);
            // visibility bindings
            BindingAdapters.setVisibleIfNotEmpty(this.tvTagOne, welfareTag0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTagOne, welfareTag0Name);
            // visibility bindings
            BindingAdapters.setVisibleIfNotEmpty(this.tvTagTwo, welfareTag1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTagTwo, welfareTag1Name);
            // visibility bindings
            BindingAdapters.setVisibleIfNotEmpty(this.tvTagThree, welfareTag2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTagThree, welfareTag2Name);
            // tvName takes its visibility from the welfare list through setVisibleIfEmpty() and
            // its text from the game name. tvTitle shows the show name, not the plain name.
            BindingAdapters.setVisibleIfEmpty(this.tvName, welfareTags);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, name);
            BindingAdapters.bindTagsText(this.tvTags, themeTags, playStatusTags, activeStyleTags);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
        // The icon radius comes from a dimension resource and not from the game, so only a full
        // refresh sets it.
        if ((dirtyFlags & 0x4L) != 0) {
            this.includedHeader.setRadius(this.getRoot().getResources().getDimension(R.dimen.game_icon_radius));
        }
        // Executes the header after its values are pushed, so it shows the current icon in this
        // pass.
        ViewDataBinding.executeBindingsOn(this.includedHeader);
    }
}
