/*
 * Fills a game ranking row from a Game view model. Icon strings go to an included header binding,
 * and the version suffix controls a tag view. The official score shows or hides a score icon and
 * label, and the complex tag list feeds a rank image, a rank name and a duration text.
 * setViewModel and invalidateAll set bits in a dirty mask held under this object's lock and
 * request a rebind. executeBindings copies and clears the mask, reads the view model once, derives
 * visibility and first-tag values, and writes every view. It then runs the included binding so it
 * picks up the new values in the same pass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.Game;
import app.util2.BindingAdapters;

import com.beieryouxi.zqyxh.mcff4.R;

import adapters.TextBindingAdapter;

public class GameRankItemBindingImpl extends ProgressItemBinding2  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots: the layout at slot 1 includes piece_game_icon as slot 10, and slots 11
        // to 18 are views found only by id, which are handed straight to the superclass.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"piece_game_icon"},
            new int[] {10},
            new int[] {R.layout.piece_game_icon});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_left, 11);
        sViewsWithIds.put(R.id.iv_rank, 12);
        sViewsWithIds.put(R.id.tv_rank, 13);
        sViewsWithIds.put(R.id.tag_layout, 14);
        sViewsWithIds.put(R.id.container_download, 15);
        sViewsWithIds.put(R.id.btn_download, 16);
        sViewsWithIds.put(R.id.btn_gray_download, 17);
        sViewsWithIds.put(R.id.btn_circle_download, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout containerLeft;
    @NonNull
    private final com.gh.zqzs.common.widget.text.SuperTextView superTextTag;
    @NonNull
    private final android.widget.ImageView ivIcon;
    @NonNull
    private final android.widget.TextView tvLabel;
    @NonNull
    private final android.widget.ImageView ivRank;
    @NonNull
    private final android.widget.TextView tvRank;
    @NonNull
    private final android.widget.TextView tvDuration;
    @NonNull
    private final android.widget.LinearLayout tagLayout;

    public GameRankItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private GameRankItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the id-only views plus slots 1, 2 and 10. The remaining tagged
        // views at slot 0 and slots 3 to 9 are kept in this class's own fields below.
        super(bindingComponent, root, 1
            , (com.gh.zqzs.common.widget.CircleProgressView) bindings[18]
            , (com.gh.zqzs.common.widget.ProgressView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (TagItemBinding) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            );
        this.contentLayout.setTag(null);
        // Registers the included header as a child binding.
        setContainedBinding(this.includedHeader);
        this.containerLeft = (android.widget.FrameLayout) bindings[0];
        this.containerLeft.setTag(null);
        this.superTextTag = (com.gh.zqzs.common.widget.text.SuperTextView) bindings[3];
        this.superTextTag.setTag(null);
        this.ivIcon = (android.widget.ImageView) bindings[4];
        this.ivIcon.setTag(null);
        this.tvLabel = (android.widget.TextView) bindings[5];
        this.tvLabel.setTag(null);
        this.tagLayout = (android.widget.LinearLayout) bindings[6];
        this.tagLayout.setTag(null);
        // Slots 7 and 8 are the image and text this class binds. The views with the iv_rank and
        // tv_rank ids, at slots 12 and 13, go only to the superclass.
        this.ivRank = (android.widget.ImageView) bindings[7];
        this.ivRank.setTag(null);
        this.tvRank = (android.widget.TextView) bindings[8];
        this.tvRank.setTag(null);
        this.tvDuration = (android.widget.TextView) bindings[9];
        this.tvDuration.setTag(null);
        this.rightTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit replaces any pending bits, and the included header is
                // invalidated so both redraw.
                mDirtyFlags = 0x4L;
        }
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts as pending here.
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable Game ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property id 15, then schedules the rebind.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a view model set mid-pass marks the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.gh.zqzs.data.Tag> androidxDatabindingViewDataBindingSafeUnboxViewModelComplexTags = null;
        java.lang.String viewModelShowName = null;
        int superTextTagVISIBLESuperTextTagGONE = 0;
        java.lang.String viewModelOriginalIcon = null;
        java.lang.String viewModelCornerMark = null;
        java.lang.String viewModelVersionSuffix = null;
        com.gh.zqzs.data.Tag viewModelComplexTagsGet0Tag = null;
        boolean viewModelVersionSuffixIsEmpty = false;
        java.lang.String viewModelOfficialScore = null;
        java.lang.String viewModelComplexTagsGet0TagName = null;
        java.lang.String viewModelComplexTagsGet0TagIcon = null;
        java.lang.String viewModelBrief = null;
        Game viewModel = this.viewModel;
        java.lang.String viewModelIcon = null;

        // This runs on a view model change (0x2) or a full rebind (0x4). A null view model leaves
        // every string and list null and the suffix flag false.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.complexTags
                    androidxDatabindingViewDataBindingSafeUnboxViewModelComplexTags = viewModel.getComplexTags();
                    // read viewModel.showName
                    viewModelShowName = viewModel.getShowName();
                    // read viewModel.originalIcon
                    viewModelOriginalIcon = viewModel.getOriginalIcon();
                    // read viewModel.cornerMark
                    viewModelCornerMark = viewModel.getCornerMark();
                    // read viewModel.versionSuffix
                    viewModelVersionSuffix = viewModel.getVersionSuffix();
                    // read viewModel.officialScore
                    viewModelOfficialScore = viewModel.getOfficialScore();
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                    // read viewModel.brief
                    viewModelBrief = viewModel.getBrief();
                }


                // A null suffix keeps isEmpty false, so superTextTag stays VISIBLE with null text;
                // only "" hides it.
                if (viewModelVersionSuffix != null) {
                    // read viewModel.versionSuffix.isEmpty()
                    viewModelVersionSuffixIsEmpty = viewModelVersionSuffix.isEmpty();
                }
                if((dirtyFlags & 0x6L) != 0) {
                    // Records the chosen suffix branch in the local flags: 0x10 for empty and 0x8
                    // otherwise.
                    if(viewModelVersionSuffixIsEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // getFromList returns null when index 0 is past the end, so an empty list gives no
                // first tag instead of throwing.
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelComplexTags != null) {
                    // read viewModel.complexTags.get(0)
                    viewModelComplexTagsGet0Tag = androidx.databinding.ViewDataBinding.getFromList(androidxDatabindingViewDataBindingSafeUnboxViewModelComplexTags, 0);
                }
                // read viewModelVersionSuffix.isEmpty() ? View.GONE : View.VISIBLE
                superTextTagVISIBLESuperTextTagGONE = ((viewModelVersionSuffixIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // Without a first tag, both its icon and its name stay null.
                if (viewModelComplexTagsGet0Tag != null) {
                    // read viewModel.complexTags.get(0).icon
                    viewModelComplexTagsGet0TagIcon = viewModelComplexTagsGet0Tag.getIcon();
                    // read viewModel.complexTags.get(0).name
                    viewModelComplexTagsGet0TagName = viewModelComplexTagsGet0Tag.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The icon string goes to setName, the corner mark to setSubtitle and the original
            // icon to setDescription of the included header.
            this.includedHeader.setName(viewModelIcon);
            this.includedHeader.setSubtitle(viewModelCornerMark);
            this.includedHeader.setDescription(viewModelOriginalIcon);
            // Example: a suffix of "" sets GONE; a suffix of "beta" sets VISIBLE and shows "beta".
            this.superTextTag.setVisibility(superTextTagVISIBLESuperTextTagGONE);
            TextBindingAdapter.setText(this.superTextTag, viewModelVersionSuffix);
            // The same official score string drives the visibility of both the icon and the label,
            // and it is also the label's text.
            BindingAdapters.setVisibleIfNotEmpty(this.ivIcon, viewModelOfficialScore);
            BindingAdapters.setVisibleIfNotEmpty(this.tvLabel, viewModelOfficialScore);
            TextBindingAdapter.setText(this.tvLabel, viewModelOfficialScore);
            // The complex tag list goes to the if-not-empty adapter for tagLayout and to the
            // if-empty adapter for tvDuration, so both views are keyed to the same list.
            BindingAdapters.setVisibleIfNotEmpty(this.tagLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelComplexTags);
            // With an empty or null tag list, the rank image and rank text receive null.
            BindingAdapters.loadImageCropped(this.ivRank, viewModelComplexTagsGet0TagIcon);
            TextBindingAdapter.setText(this.tvRank, viewModelComplexTagsGet0TagName);
            BindingAdapters.setVisibleIfEmpty(this.tvDuration, androidxDatabindingViewDataBindingSafeUnboxViewModelComplexTags);
            // tvDuration shows the brief string.
            TextBindingAdapter.setText(this.tvDuration, viewModelBrief);
            TextBindingAdapter.setText(this.rightTextView, viewModelShowName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

                // The radius comes from a fixed dimension resource, so it is applied only on a
                // full rebind.
                this.includedHeader.setRating(getRoot().getResources().getDimension( R.dimen.game_icon_radius_9));
        }
        // This runs last so the included header applies this pass's values now.
        executeBindingsOn(includedHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): full rebind
        flag 3 (0x8L): viewModel.versionSuffix.isEmpty() == false
        flag 4 (0x10L): viewModel.versionSuffix.isEmpty() == true
    flag mapping end*/
}
