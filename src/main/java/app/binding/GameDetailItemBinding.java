/*
 * Binds a Game to a game detail row. The private constructor receives the 11 mapped views, hands
 * six of them to the superclass, and keeps five text views of its own. setViewModel stores the
 * model, sets dirty bit 2 and schedules a rebind, while invalidateAll resets the flags to 4.
 * executeBindings then takes and clears the flags under the lock and, for either bit, reads the
 * model into locals. It pushes those values into the row's text views, the tag layout and the
 * included piece_game_icon binding, and finishes by running that included binding's pending work.
 * hasPendingBindings reports work in either this binding or the included one.
 */
package app.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.layout.TagLayout;
import com.gh.zqzs.common.widget.text.SuperTextView;
import com.gh.zqzs.data.Tag;
import app.model.Game;
import app.model.RowData;
import app.util2.BindingAdapters;
import adapters.TextBindingAdapter;

import java.util.ArrayList;
import java.util.List;

public class GameDetailItemBinding extends GameItemBinding4 {

    private final TextView tvSize;
    private final TextView tvVersion;
    private final TextView tvCategory;
    private final CustomPainSizeTextView tvPrice;
    private final TextView tvDiscount;

    /**
     * Starts as all bits set so the first executeBindings() call binds everything. Bit 2 is set when the view
     * model changes, and bit 4 means a full rebind has been requested, which also applies the icon
     * radius.
     */
    private long dirtyFlags = -1;

    /**
     * INCLUDES describes the 11 binding slots: slot 0, the root, includes piece_game_icon, whose
     * binding lands at index 9. VIEWS_WITH_IDS adds reservedCountlayout at index 10, a view found
     * by id because it carries no binding expression.
     */
    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = new IncludedLayouts(11);
        INCLUDES.setIncludes(0, new String[]{"piece_game_icon"}, new int[]{9}, new int[]{R.layout.piece_game_icon});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.reservedCountlayout, 10);
    }


    public GameDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root using the two static tables and returns an
        // 11-element array in the index layout the private constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    protected void executeBindings() {
        // Taking a snapshot and clearing it under the lock means a setViewModel arriving mid-pass
        // sets bit 2 on the field again and causes another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        List<Tag> viewModelTags = null;
        String viewModelTp = null;
        String viewModelSubtitle = null;
        String viewModelBriefTag = null;
        List<Tag> viewModelStyleSize = null;
        String viewModelVersionName = null;
        String viewModelRecommend = null;
        List<Tag> viewModelGroups = null;
        String viewModelLabel = null;
        int viewModelVersionNameVISIBLEVISIBLEGONE = 0;
        ArrayList<Tag> viewModelPTag = null;
        String viewModelOriginalIcon = null;
        RowData viewModelServerTime = null;
        String javaLangStringJavaLangObjectNull = null;
        Integer viewModelSReservedCount = null;
        String viewModelSReservedCountString = null;
        List<Tag> viewModelCategory = null;
        Tag viewModelTagsGetJavaLangObjectNull = null;
        Game viewModel = this.viewModel;

        // Mask 6 is bit 2 or bit 4, a model change or a full rebind. With a null model every local
        // stays null, and those nulls are still passed to the views below.
        if ((dirtyFlags & 6) != 0) {

            if (viewModel != null) {
                // read viewModel.priceBriefTag
                viewModelBriefTag = viewModel.getDiscountAmount();
                // read viewModel.tags
                viewModelTags = viewModel.getComplexTags();
                // read viewModel.category
                viewModelCategory = viewModel.getThemeTags();
                // read viewModel.serverTime
                viewModelServerTime = viewModel.getServerTime();
                // read viewModel.reservedCount
                viewModelSReservedCount = viewModel.getReservedCount();
                // read viewModel.icon
                javaLangStringJavaLangObjectNull = viewModel.getIcon();
                // read viewModel.recommend
                viewModelRecommend = viewModel.getRecommendContent();
                // read viewModel.versionName
                viewModelVersionName = viewModel.getVersion();
                // read viewModel.pTag
                viewModelPTag = viewModel.getDiscountTags();
                // read viewModel.showName
                viewModelLabel = viewModel.getShowName();
                // read viewModel.originalIcon
                viewModelOriginalIcon = viewModel.getOriginalIcon();
                // read viewModel.subtitle
                viewModelSubtitle = viewModel.getSubTitle();
                // read viewModel.groups
                viewModelGroups = viewModel.getPlayTags();
                // read viewModel.styleSize
                viewModelStyleSize = viewModel.getStyleTags();
            }

            // getFromList returns null instead of throwing when the list is shorter than the
            // index, so an empty tag list gives a null tag for the icon.
            if (viewModelTags != null) {
                // read viewModel.tags.get(0)
                viewModelTagsGetJavaLangObjectNull = ViewDataBinding.getFromList(viewModelTags, 0);
            }
            // The server time's getValue() supplies the text shown in tvCategory.
            if (viewModelServerTime != null) {
                // read viewModel.serverTime.detailDate
                viewModelTp = viewModelServerTime.getValue();
            }
            if (viewModelSReservedCount != null) {
                // read viewModel.reservedCount.toString()
                viewModelSReservedCountString = viewModelSReservedCount.toString();
            }

            // read viewModel.versionName.isEmpty()
            boolean viewModelVersionNameIsEmpty = false;
            // A null versionName counts as not empty, and so does a null model, so tvSize stays
            // VISIBLE in both cases. For example, "" gives GONE, "1.0" gives VISIBLE and null
            // gives VISIBLE.
            if (viewModel != null) {
                viewModelVersionNameIsEmpty = (viewModelVersionName != null) ? viewModelVersionName.isEmpty() : false;
                // Bit 16 marks the empty branch and bit 8 the non-empty one. They are ORed into
                // the local copy only, so the field cleared above stays 0.
                if ((dirtyFlags & 6) != 0) {
                    if (viewModelVersionNameIsEmpty) {
                        dirtyFlags |= 16;
                    } else {
                        dirtyFlags |= 8;
                    }
                }
            }

            // read viewModel.versionName.isEmpty() ? View.GONE : View.VISIBLE
            viewModelVersionNameVISIBLEVISIBLEGONE = viewModelVersionNameIsEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 6) != 0) {
            // The icon string goes to the included binding's name property, recommend to its
            // description, and the first complex tag, or null, to its tag.
            this.pieceGameIcon.setName(javaLangStringJavaLangObjectNull);
            this.pieceGameIcon.setDescription(viewModelRecommend);
            this.pieceGameIcon.setOriginalIcon(viewModelOriginalIcon);
            this.pieceGameIcon.setTag(viewModelTagsGetJavaLangObjectNull);
            TextBindingAdapter.bindText(this.tvSize, viewModelVersionName);
            this.tvSize.setVisibility(viewModelVersionNameVISIBLEVISIBLEGONE);
            BindingAdapters.setVisibleIfNotEmpty(this.tvVersion, viewModelSubtitle);
            TextBindingAdapter.bindText(this.tvVersion, viewModelSubtitle);
            BindingAdapters.setLongText(this.tvCategory, viewModelTp);
            // tvPrice and tagLayout are driven by the same pTag list through opposite adapters,
            // setVisibleIfEmpty and setVisibleIfNotEmpty.
            BindingAdapters.setVisibleIfEmpty(this.tvPrice, viewModelPTag);
            TextBindingAdapter.bindText(this.tvPrice, viewModelBriefTag);
            TextBindingAdapter.bindText(this.tvDiscount, viewModelSReservedCountString);
            // The tag layout is refilled from pTag before its visibility is applied from the same
            // list.
            TagLayout.TagLayoutUpdater.updateTags(this.tagLayout, viewModelPTag);
            BindingAdapters.setVisibleIfNotEmpty(this.tagLayout, viewModelPTag);
            BindingAdapters.bindTagsText(this.tvTags, viewModelCategory, viewModelGroups, viewModelStyleSize);
            TextBindingAdapter.bindText(this.tvShowName, viewModelLabel);
        }
        // Bit 4 comes only from the initial -1 and from invalidateAll, so the icon radius is read
        // from resources on a full rebind but not on each model change. getDimension returns the
        // dimension in pixels as a float.
        if ((dirtyFlags & 4) != 0) {
            // read R.dimen.game_icon_radius
            int rDimenGameIconRadius = R.dimen.game_icon_radius;
            // read view.getResources()
            Resources viewResources = getRoot().getResources();
            // read view.getResources().getDimension(R.dimen.game_icon_radius)
            float viewResourcesGetDimensionRDimenGameIconRadius = viewResources.getDimension(rDimenGameIconRadius);

            this.pieceGameIcon.setRating(viewResourcesGetDimensionRDimenGameIconRadius);
        }
        // Runs the included icon binding's pending work now, so the icon updates in the same pass
        // as the row instead of waiting for its own scheduling.
        ViewDataBinding.executeBindingsOn(this.pieceGameIcon);
    }

    /**
     * Checks this binding's own flags under the lock first, then the included binding, and returns
     * true as soon as either has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (pieceGameIcon.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        // Setting the flags to exactly 4 marks a full rebind. The child is invalidated too, and
        // then requestRebind() schedules the pass.
        synchronized (this) {
            // Overwriting instead of OR-ing loses no work, because the mask-6 test treats bit 4
            // the same as a model change.
            dirtyFlags = 4;
        }
        pieceGameIcon.invalidateAll();
        requestRebind();
    }

    /**
     * Stores the model before marking bit 2, notifies listeners of property id 15, and schedules a
     * rebind. The views themselves change only when executeBindings runs later.
     */
    @Override
    public void setViewModel(Game viewModel) {
        this.viewModel = viewModel;

        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * The casts pass indices 0, 9, 10, 6, 4 and 1 to the superclass in its parameter order, with
     * localFieldCount 1, and the remaining text views come from indices 2, 3, 5, 7 and 8.
     */
    private GameDetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[0]
                , (TagItemBinding) bindings[9]
                , (LinearLayout) bindings[10]
                , (TagLayout) bindings[6]
                , (TextView) bindings[4]
                , (SuperTextView) bindings[1]
        );

        this.rootLayout.setTag(null);
        // Registers the included piece_game_icon binding as contained in this one, so its rebind
        // requests go through this binding.
        setContainedBinding(this.pieceGameIcon);
        this.tvSize = (TextView) bindings[2];
        this.tvSize.setTag(null);
        this.tvVersion = (TextView) bindings[3];
        this.tvVersion.setTag(null);
        this.tvCategory = (TextView) bindings[5];
        this.tvCategory.setTag(null);
        this.tvPrice = (CustomPainSizeTextView) bindings[7];
        this.tvPrice.setTag(null);
        this.tvDiscount = (TextView) bindings[8];
        this.tvDiscount.setTag(null);
        this.tagLayout.setTag(null);
        this.tvTags.setTag(null);
        this.tvShowName.setTag(null);
        // setRootTag stores this binding on the root view so it can later be looked up from that
        // view.
        setRootTag(root);
        // Requests the first full bind as soon as all fields are assigned, so invalidateAll() must stay the
        // last step.
        invalidateAll();

    }

}
