/*
 * Fills a row of five recommended entries from the first five items of a RecommendViewModel's
 * list. Each of the three setters marks its own bit in mDirtyFlags (view model 0x1, page track
 * 0x2, title 0x4), and invalidateAll marks 0x8. executeBindings reads the list and passes each
 * item to HomeAdapter.HomeRecyclerHelper.bindRecommendItem, together with its position label, the
 * title and the page track. When the list or the whole binding changed, it also loads each item's
 * icon and name into the matching views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.homepage.HomeAdapter;
import app.model.Recommend;
import app.model.RecommendViewModel;
import adapters.TextBindingAdapter;
import app.util2.BindingAdapters;

import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.data.PageTrack;

import java.util.List;

public class PlayedRecordBinding extends RecommendItemBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-only views, so mapBindings collects only the sixteen tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The views come in groups of three slots per list item: slot 1+3k is the layout, 2+3k the
     * icon and 3+3k the name of item k. The field numbering does not follow list order; for
     * example, mTagLayoutTwo, mIconOne and mTextOne all show item 3.
     */
    private final LinearLayout mTagLayoutOne;
    private final LinearLayout mTagLayoutTwo;
    private final ImageView mIconOne;
    private final CustomPainSizeTextView mTextOne;
    private final LinearLayout mTagLayoutThree;
    private final ImageView mIconTwo;
    private final CustomPainSizeTextView mTextTwo;
    private final ImageView mIconThree;
    private final CustomPainSizeTextView mTextThree;
    private final LinearLayout mTagLayoutFour;
    private final ImageView mIconFour;
    private final CustomPainSizeTextView mTextFour;
    private final LinearLayout mTagLayoutFive;
    private final ImageView mIconFive;
    private final CustomPainSizeTextView mTextFive;
    /**
     * All ones until the constructor's invalidateAll sets it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public PlayedRecordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    // runs the binding logic.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecommendViewModel viewModelVar = viewModel;
        PageTrack pageTrackVar = pageTrack;
        String titleVar = title;
        String recommendItemModelCIconUrl = null;
        Recommend recommendItemModelCNoticeModel = null;
        List<Recommend> viewModelSubBannerList = null;
        String recommendItemModelBIconUrl = null;
        String recommendItemModelBGameName = null;
        Recommend recommendItemModelDNoticeModel = null;
        String recommendItemModelCGameName = null;
        String recommendItemModelAIconUrl = null;
        String recommendItemModelAGameName = null;
        String recommendItemModelDIconUrl = null;
        Recommend recommendItemModelENoticeModel = null;
        String recommendItemModelDGameName = null;
        Recommend recommendItemModelBNoticeModel = null;
        String recommendItemModelEGameName = null;
        String recommendItemModelEIconUrl = null;
        Recommend recommendItemModelANoticeModel = null;

        // Any of the four bits rereads the list, because every bindRecommendItem call below needs
        // the items together with the title and page track.
        if ((dirtyFlags & 0xfL) != 0) {


            if (viewModelVar != null) {
                // read viewModel.getList()
                viewModelSubBannerList = viewModelVar.getList();
            }


            // getFromList returns null for an index past the end. With a three-item list, items 3
            // and 4 are null, and their slots get null models, names and icons.
            if (viewModelSubBannerList != null) {
                recommendItemModelCNoticeModel  = ViewDataBinding.getFromList(viewModelSubBannerList, 4);
                recommendItemModelBNoticeModel  = ViewDataBinding.getFromList(viewModelSubBannerList, 2);
                recommendItemModelANoticeModel  = ViewDataBinding.getFromList(viewModelSubBannerList, 0);
                recommendItemModelDNoticeModel  = ViewDataBinding.getFromList(viewModelSubBannerList, 3);
                recommendItemModelENoticeModel  = ViewDataBinding.getFromList(viewModelSubBannerList, 1);
            }

            // Icons and names depend only on the list, so they are reread only for a new view
            // model (0x1) or a full invalidation (0x8); a title or page track change alone skips
            // this.
            if((dirtyFlags & 0x9L) != 0) {


                if (recommendItemModelCNoticeModel != null) {
                    // read recommendItemModelC.getIconUrl()
                    recommendItemModelCIconUrl = recommendItemModelCNoticeModel.getIcon();
                    // read recommendItemModelC.getGameName()
                    recommendItemModelCGameName = recommendItemModelCNoticeModel.getName();
                }


                if (recommendItemModelBNoticeModel != null) {
                    // read recommendItemModelB.getGameName()
                    recommendItemModelBGameName = recommendItemModelBNoticeModel.getName();
                    // read recommendItemModelB.getIconUrl()
                    recommendItemModelBIconUrl = recommendItemModelBNoticeModel.getIcon();
                }


                if (recommendItemModelANoticeModel != null) {
                    // read recommendItemModelA.getGameName()
                    recommendItemModelAGameName = recommendItemModelANoticeModel.getName();
                    // read recommendItemModelA.getIconUrl()
                    recommendItemModelAIconUrl = recommendItemModelANoticeModel.getIcon();
                }


                if (recommendItemModelDNoticeModel != null) {
                    // read recommendItemModelD.getIconUrl()
                    recommendItemModelDIconUrl = recommendItemModelDNoticeModel.getIcon();
                    // read recommendItemModelD.getGameName()
                    recommendItemModelDGameName = recommendItemModelDNoticeModel.getName();
                }


                if (recommendItemModelENoticeModel != null) {
                    // read recommendItemModelE.getGameName()
                    recommendItemModelEGameName = recommendItemModelENoticeModel.getName();
                    // read recommendItemModelE.getIconUrl()
                    recommendItemModelEIconUrl = recommendItemModelENoticeModel.getIcon();
                }
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The string label is the item's list position plus one: item 0 gets "1", item 3 gets
            // "4" and item 4 gets "5".
            HomeAdapter.HomeRecyclerHelper.bindRecommendItem(this.mTagLayoutOne, "1", recommendItemModelANoticeModel, titleVar, pageTrackVar);
            HomeAdapter.HomeRecyclerHelper.bindRecommendItem(this.mTagLayoutTwo, "4", recommendItemModelDNoticeModel, titleVar, pageTrackVar);
            HomeAdapter.HomeRecyclerHelper.bindRecommendItem(this.mTagLayoutThree, "5", recommendItemModelCNoticeModel, titleVar, pageTrackVar);
            HomeAdapter.HomeRecyclerHelper.bindRecommendItem(this.mTagLayoutFour, "2", recommendItemModelENoticeModel, titleVar, pageTrackVar);
            HomeAdapter.HomeRecyclerHelper.bindRecommendItem(this.mTagLayoutFive, "3", recommendItemModelBNoticeModel, titleVar, pageTrackVar);
        }
        // Example: setTitle sets only 0x4. Since 0x4 & 0xf is nonzero, the five bindRecommendItem
        // calls rerun, but 0x4 & 0x9 is zero, so no icon is reloaded.
        if ((dirtyFlags & 0x9L) != 0) {

            BindingAdapters.loadImageFromUrl(this.mIconOne, recommendItemModelDIconUrl);
            TextBindingAdapter.bindText(this.mTextOne, recommendItemModelDGameName);
            BindingAdapters.loadImageFromUrl(this.mIconTwo, recommendItemModelCIconUrl);
            TextBindingAdapter.bindText(this.mTextTwo, recommendItemModelCGameName);
            BindingAdapters.loadImageFromUrl(this.mIconThree, recommendItemModelAIconUrl);
            TextBindingAdapter.bindText(this.mTextThree, recommendItemModelAGameName);
            BindingAdapters.loadImageFromUrl(this.mIconFour, recommendItemModelEIconUrl);
            TextBindingAdapter.bindText(this.mTextFour, recommendItemModelEGameName);
            BindingAdapters.loadImageFromUrl(this.mIconFive, recommendItemModelBIconUrl);
            TextBindingAdapter.bindText(this.mTextFive, recommendItemModelBGameName);
        }
    }
    /** Return true if any of the invalidateAll() methods have been called since the last time
     * {@link #executeBindings()} was called.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There is no included binding to consult, so only this binding's own flags count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 lies in both the 0xf and 0x9 masks, so this bit alone redraws every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setPageTrack(PageTrack pageTrack) {
        // Each setter writes its field, marks only its own bit, notifies observers with its
        // property id and requests a rebind; the views change when executeBindings next runs.
        this.pageTrack = pageTrack;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setViewModel(RecommendViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    private PlayedRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root layout in slot 0 goes to the parent, and the other fifteen views are kept here.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        this.mTagLayoutOne = (LinearLayout) bindings[1];
        this.mTagLayoutOne.setTag(null);
        this.mTagLayoutTwo = (LinearLayout) bindings[10];
        this.mTagLayoutTwo.setTag(null);
        this.mIconOne = (ImageView) bindings[11];
        this.mIconOne.setTag(null);
        this.mTextOne = (CustomPainSizeTextView) bindings[12];
        this.mTextOne.setTag(null);
        this.mTagLayoutThree = (LinearLayout) bindings[13];
        this.mTagLayoutThree.setTag(null);
        this.mIconTwo = (ImageView) bindings[14];
        this.mIconTwo.setTag(null);
        this.mTextTwo = (CustomPainSizeTextView) bindings[15];
        this.mTextTwo.setTag(null);
        this.mIconThree = (ImageView) bindings[2];
        this.mIconThree.setTag(null);
        this.mTextThree = (CustomPainSizeTextView) bindings[3];
        this.mTextThree.setTag(null);
        this.mTagLayoutFour = (LinearLayout) bindings[4];
        this.mTagLayoutFour.setTag(null);
        this.mIconFour = (ImageView) bindings[5];
        this.mIconFour.setTag(null);
        this.mTextFour = (CustomPainSizeTextView) bindings[6];
        this.mTextFour.setTag(null);
        this.mTagLayoutFive = (LinearLayout) bindings[7];
        this.mTagLayoutFive.setTag(null);
        this.mIconFive = (ImageView) bindings[8];
        this.mIconFive.setTag(null);
        this.mTextFive = (CustomPainSizeTextView) bindings[9];
        this.mTextFive.setTag(null);
        // Tags the root with this binding before the first invalidateAll schedules a full bind.
        setRootTag(root);
        invalidateAll();
    }
}
