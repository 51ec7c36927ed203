/*
 * Binds a Game to a detail row that includes a separate icon binding. setInfo() stores the game
 * and marks it dirty. The next executeBindings() pass reads each needed field from the game once
 * and pushes the values into the row's views and into the included header. Dirty bits live in
 * mDirtyFlags under the object's lock: bit 0x2 is a model change and 0x4 a full refresh, and
 * either one triggers the same data pass. The header is a contained binding, so its pending state
 * counts in hasPendingBindings() and it is executed at the end of each pass. With a null game,
 * every derived value passed to the views is null or a default.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.JzvdStd;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.DiscountTagView;
import com.gh.zqzs.common.widget.TagView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;
import com.gh.zqzs.data.Tag;

import java.util.ArrayList;
import java.util.List;

import app.model.Game;
import app.model.RowData;
import app.util2.BindingAdapters;

public class GameItemDetailBinding2 extends LanneliaGameVideoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // The view at slot 1 contains one included piece_game_icon layout, and its binding fills
        // slot 14. 22 is the total number of slots that mapBindings() fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(
                1,
                new String[]{"piece_game_icon"},
                new int[]{14},
                new int[]{R.layout.piece_game_icon});
        // Views that carry no expressions but have ids are looked up by id into slots 15 to 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_game_name, 15);
        sViewsWithIds.put(R.id.layout_game_description, 16);
        sViewsWithIds.put(R.id.discount_label_view, 17);
        sViewsWithIds.put(R.id.tag_layout, 18);
        sViewsWithIds.put(R.id.reservedCountlayout, 19);
        sViewsWithIds.put(R.id.video_container, 20);
        sViewsWithIds.put(R.id.video_view, 21);
    }

    /**
     * These views take bound values but are not exposed by the base class. Each is read once from
     * the mapped array in the constructor.
     */
    private final LinearLayout layoutPrice;
    private final TagView tagFirst;
    private final TagView tagSecond;
    private final TagView tagThird;
    private final CustomPainSizeTextView tvGameName;
    private final TextView tvDescription;
    private final TextView tvDiscount;
    private final TextView tvReserved;
    private final TextView tvCountdown;
    private final TextView tvVideoHint;
    private final LinearLayout welfareLayout;
    /**
     * All bits set at first; the constructor calls invalidateAll(), which narrows this to the full-refresh bit
     * 0x4.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings() walks the root view tree once and returns the 22-slot array that the private
     * constructor splits into fields.
     */
    public GameItemDetailBinding2(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private GameItemDetailBinding2(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Passes 1 as the local field count and gives the base class the slots it exposes: the
        // header binding at 14, and the video container and player at 20 and 21.
        super(
                bindingComponent,
                root,
                1,
                (LinearLayout) bindings[0],
                (DiscountTagView) bindings[17],
                (TagItemBinding) bindings[14],
                (LinearLayout) bindings[16],
                (ShrinkWrapLinearLayout) bindings[15],
                (LinearLayout) bindings[19],
                (LinearLayout) bindings[18],
                (TextView) bindings[5],
                (CustomPainSizeTextView) bindings[2],
                (CardView) bindings[20],
                (JzvdStd) bindings[21]);
        // Clears the layout tags that mapBindings() used to locate each bound view.
        this.rootView.setTag(null);
        // Registers the header as a child binding, which the executeBindingsOn() call at the end
        // of each pass works with.
        this.setContainedBinding(this.includedHeader);
        this.layoutPrice = (LinearLayout) bindings[1];
        this.layoutPrice.setTag(null);
        this.tagFirst = (TagView) bindings[10];
        this.tagFirst.setTag(null);
        this.tagSecond = (TagView) bindings[11];
        this.tagSecond.setTag(null);
        this.tagThird = (TagView) bindings[9];
        this.tagThird.setTag(null);
        this.tvGameName = (CustomPainSizeTextView) bindings[12];
        this.tvGameName.setTag(null);
        this.tvDescription = (TextView) bindings[13];
        this.tvDescription.setTag(null);
        this.tvDiscount = (TextView) bindings[3];
        this.tvDiscount.setTag(null);
        this.tvReserved = (TextView) bindings[4];
        this.tvReserved.setTag(null);
        this.tvCountdown = (TextView) bindings[6];
        this.tvCountdown.setTag(null);
        this.tvVideoHint = (TextView) bindings[7];
        this.tvVideoHint.setTag(null);
        this.welfareLayout = (LinearLayout) bindings[8];
        this.welfareLayout.setTag(null);
        this.titleView.setTag(null);
        this.sizeText.setTag(null);
        // invalidateAll() comes last because it schedules a pass that reads every field assigned
        // above.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setInfo(Game info) {
        this.gameInfo = info;
        synchronized (this) {
            // 0x2 means the game info changed; the full-refresh bit 0x4 covers the same bindings,
            // hence the 0x6 mask in executeBindings().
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
        Game info = this.gameInfo;
        String videoHint = null;
        String discountText = null;
        String icon = null;
        String originalIcon = null;
        String iconFrame = null;
        String name = null;
        String subtitle = null;
        String sizeValue = null;
        String reservedCountText = null;
        String summary = null;
        Tag labelTag = null;
        ArrayList<Tag> welfareTags = null;
        Tag welfareTag0 = null;
        Tag welfareTag1 = null;
        Tag welfareTag2 = null;
        List<Tag> themeTags = null;
        List<Tag> playStatusTags = null;
        List<Tag> activeStyleTags = null;
        int videoHintVisibility = 0;
        int discountVisibility = 0;

        // Takes and clears the dirty bits in one locked step, so a setInfo() call made during the
        // pass sets fresh bits and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            boolean videoHintVisible = false;
            List<Tag> labelTags = null;
            RowData rowData = null;
            Integer reservedCount = null;

            if (info != null) {
                videoHintVisible = info.getGameVideo() != null;
                name = info.getName();
                labelTags = info.getPeculiarityTag();
                themeTags = info.getThemeTags();
                rowData = info.getTopText();
                reservedCount = info.getReservedCount();
                icon = info.getIcon();
                originalIcon = info.getOriginalIcon();
                discountText = info.getDiscountAmount();
                videoHint = info.getRecommendContent();
                welfareTags = info.getWelfareTags();
                sizeValue = info.getVersion();
                iconFrame = info.getCornerMark();
                subtitle = info.getSubTitle();
                playStatusTags = info.getPlayTags();
                activeStyleTags = info.getStyleTags();
            }

            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= videoHintVisible
                        ? 0x10L
                        : 0x8L;
            }
            // 0 is View.VISIBLE and 8 is View.GONE. A game with a video shows the hint; without
            // one, the hint takes no space.
            videoHintVisibility = videoHintVisible ? 0 : 8;
            // getFromList() returns null for an out-of-range index, so an empty peculiarity list
            // gives a null label tag.
            labelTag = labelTags != null ? ViewDataBinding.getFromList(labelTags, 0) : null;
            summary = rowData != null ? rowData.getContent() : null;
            reservedCountText = reservedCount != null ? reservedCount.toString() : null;

            // A null discount text counts as not empty, so only an empty string hides the discount
            // view. For example, "" gives visibility 8 and null gives 0.
            boolean discountEmpty;
            if (discountText != null) {
                discountEmpty = discountText.isEmpty();
            } else {
                discountEmpty = false;
            }

            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= discountEmpty
                        ? 0x40L
                        : 0x20L;
            }

            // Slots 0 to 2 of the welfare list are read separately. A list of two tags leaves
            // welfareTag2 null.
            if (welfareTags != null) {
                welfareTag2 = ViewDataBinding.getFromList(welfareTags, 2);
                welfareTag0 = ViewDataBinding.getFromList(welfareTags, 0);
                welfareTag1 = ViewDataBinding.getFromList(welfareTags, 1);
            }
            discountVisibility = discountEmpty ? 8 : 0;
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // The header receives the icon URLs, the frame and the first peculiarity tag before
            // executeBindingsOn() below applies them.
            this.includedHeader.setIcon(icon);
            this.includedHeader.setOriginalIcon(originalIcon);
            this.includedHeader.setIconFrame(iconFrame);
            this.includedHeader.setTag(labelTag);

            // Welfare tag 1 goes to tagFirst and tag 2 to tagSecond. Tag 0 goes to tagThird
            // further down.
            BindingAdapters.bindTag(this.tagFirst, welfareTag1);
            BindingAdapters.bindTag(this.tagSecond, welfareTag2);
            BindingAdapters.setVisibleIfEmpty(this.tvGameName, welfareTags);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameName, name);
            // tvDescription shows the reserved count as decimal text, so 1200 becomes "1200".
            // tvReserved shows the subtitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, reservedCountText);
            // visibility bindings
            this.tvDiscount.setVisibility(discountVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscount, discountText);
            BindingAdapters.setVisibleIfNotEmpty(this.tvReserved, subtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReserved, subtitle);
            // The content of the game's top-text row goes to tvCountdown through setLongText().
            BindingAdapters.setLongText(this.tvCountdown, summary);
            // visibility bindings
            this.tvVideoHint.setVisibility(videoHintVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideoHint, videoHint);
            BindingAdapters.setVisibleIfNotEmpty(this.welfareLayout, welfareTags);
            BindingAdapters.bindTag(this.tagThird, welfareTag0);
            // The theme, play and style tag lists go to titleView in a single adapter call.
            // sizeText gets the version string.
            BindingAdapters.bindTagsText(this.titleView, themeTags, playStatusTags, activeStyleTags);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText, sizeValue);
        }
        // The radius depends only on a dimension resource, not on the game, so it is set only on a
        // full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            this.includedHeader.setRadius(this.getRoot().getResources().getDimension(R.dimen.game_icon_radius));
        }
        // Runs the header's pending bindings after its setters above, so the header updates in the
        // same pass.
        ViewDataBinding.executeBindingsOn(this.includedHeader);
    }
}
