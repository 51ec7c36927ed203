/*
 * Binds one game's detail data and a click handler onto a fixed info layout of linear layouts and
 * text views. The private constructor takes each view from the slot array built by mapBindings,
 * clears its binding tag and calls invalidateAll, so the first pass refreshes every view. Each
 * setter stores its variable, sets its dirty bit and requests a rebind. executeBindings then takes
 * and clears the flags under the object lock and runs only the blocks whose mask overlaps them.
 * Game data sets text and visibility on most views, and the handler is wrapped in one reused
 * ActionClickListener that four views share.
 */
package app.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.MarqueeTextView;
import com.gh.zqzs.data.Apk;
import com.gh.zqzs.data.Tag;
import com.gh.zqzs.view.game.gamedetail.GameDetailFragment;
import app.util2.BindingAdapters;
import app.gamedetail2.GameDetailAdapter;
import app.gamedetail2.GameDetailFragment2;
import app.model.Game;

import java.util.List;

/**
 * Data binding for the game detail info block. It is driven by two variables, the click handler
 * (dorsaniaInfo) and the game (gameDetail). Each one sets its own dirty bit, so changing one rebinds
 * only the views that depend on it.
 */
public class GameDetailInfoBinding extends ItemExchangeChangeBinding {
    /**
     * No layouts are included, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of views that carry no binding expressions to their fixed slots in the
     * array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created on the first pass that has a non-null handler and kept afterwards, so a new handler
     * re-points the same listener object instead of allocating another.
     */
    private ActionClickListener clickListener;
    /**
     * Bit 1 means dorsaniaInfo changed, bit 2 means gameDetail changed, and bit 4 means everything is
     * invalid. The masks 5 and 6 combine one variable bit with the invalidate-all bit.
     */
    private long mDirtyFlags;
    private final LinearLayout rootLayout;
    private final LinearLayout tagsLayout;
    private final TextView apkSizeText;
    private final CustomPainSizeTextView apkSizeValue;
    private final TextView versionText;
    private final CustomPainSizeTextView updateTimeValue;
    private final TextView updateTimeLabel;
    private final CustomPainSizeTextView versionValue;
    private final MarqueeTextView titleMarquee;
    private final CustomPainSizeTextView tagValue;
    private final TextView tagsLabel;
    private final CustomPainSizeTextView privacyValue;
    private final CustomPainSizeTextView privacyHint;
    /**
     * Each divider and label pair shows the tag at position 1, 2 or 3 of the game's tag list; the
     * tag at position 0 is shown by tagsLabel alone.
     */
    private final View tagDivider1;
    private final TextView tagLabel1;
    private final View tagDivider2;
    private final TextView tagLabel2;
    private final View tagDivider3;
    private final TextView tagLabel3;
    private final CustomPainSizeTextView ageValue;

    /**
     * Forwards clicks to the handler attached last, so one instance can stay set on the views
     * while the handler behind it changes.
     */
    public static class ActionClickListener implements View.OnClickListener {
        private GameDetailAdapter.GameInfoViewHolder.GameInfoClickHandler action;

        public ActionClickListener attach(GameDetailAdapter.GameInfoViewHolder.GameInfoClickHandler value) {
            action = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener, which then removes the listener from the view.
            return value == null ? null : this;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            // Only reached from views that got this instance back from attach, and attach returns
            // it only after a non-null handler was attached.
            action.onButtonClick(view);
        }
    }

    static {
        // The views without expressions take slots 26 to 31, after the 26 slots used by views with
        // bindings; the array has 32 slots in all.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.container1, 26);
        sparseIntArray.put(R.id.tv_time, 27);
        sparseIntArray.put(R.id.ll_privacy, 28);
        sparseIntArray.put(R.id.ll_age_tips, 29);
        sparseIntArray.put(R.id.ll_privacy2, 30);
        sparseIntArray.put(R.id.layout_permission, 31);
    }

    public GameDetailInfoBinding(DataBindingComponent bindingComponent, View view) {
        // Walks the view tree once, fills a 32-slot array from the layout tags and the id map,
        // then hands it to the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 32, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        // Taking a snapshot and clearing the field under the lock means a setter that runs during
        // this pass sets bits for the next pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Both variables are read once into locals so the whole pass works on one consistent pair
        // even if a setter runs meanwhile.
        GameDetailAdapter.GameInfoViewHolder.GameInfoClickHandler dorsaniaInfo = this.dorsaniaInfo;
        Game gameDetail = this.gameDetail;
        ActionClickListener dorsaniaInfoGotoBaiDuLight = null;
        int valueTextVisibility = 0;
        Tag dorsaniaInfoTagsTag_0 = null;
        Tag dorsaniaInfoTagsTag_1 = null;
        Tag dorsaniaInfoTagsTag_2 = null;
        Tag dorsaniaInfoTagsTag_3 = null;
        String dorsaniaInfoTagsTag_0Name = null;
        String dorsaniaInfoTagsTag_1Name = null;
        String dorsaniaInfoTagsTag_2Name = null;
        String dorsaniaInfoTagsTag_3Name = null;
        String dorsaniaInfoVersion = null;
        String apkSize = null;
        long updateTime = 0;
        List<Tag> tags = null;
        String developer = null;
        String publisher = null;
        String tagValueText = null;
        String privacyValueText = null;
        // If the handler is null, dorsaniaInfoGotoBaiDuLight stays null and the listeners are cleared
        // further down.
        if ((dirtyFlags & 5L) != 0 && dorsaniaInfo != null) {
            ActionClickListener existingListener = clickListener;
            if (existingListener == null) {
                existingListener = new ActionClickListener();
                clickListener = existingListener;
            }
            // For a non-null handler attach returns the shared listener itself, so the local ends
            // up holding that one instance.
            dorsaniaInfoGotoBaiDuLight = existingListener.attach(dorsaniaInfo);
        }
        // Mask 6 is the gameDetail bit or the invalidate-all bit. After only setGameDetail the
        // flags are 2, so 2 & 6 enters here while 2 & 5 skips both listener blocks.
        if ((dirtyFlags & 6L) != 0) {
            Apk gameDetailApk = null;
            String privacyUrl = null;
            String switchStatus = null;
            if (gameDetail != null) {
                // With a null game every local below keeps its null or zero default, and the views
                // are updated with those defaults.
                tags = gameDetail.getTags();
                gameDetailApk = gameDetail.getApk();
                developer = gameDetail.getDeveloper();
                privacyUrl = gameDetail.getPrivacyUrl();
                publisher = gameDetail.getPublisher();
                switchStatus = gameDetail.getSwitchStatus();
            }
            if (tags != null) {
                // getFromList returns null for an index past the end. A game with two tags fills
                // positions 0 and 1 and leaves 2 and 3 null, so their names stay null too.
                dorsaniaInfoTagsTag_0 = ViewDataBinding.getFromList(tags, 0);
                dorsaniaInfoTagsTag_3 = ViewDataBinding.getFromList(tags, 3);
                dorsaniaInfoTagsTag_2 = ViewDataBinding.getFromList(tags, 2);
                dorsaniaInfoTagsTag_1 = ViewDataBinding.getFromList(tags, 1);
            }
            if (gameDetailApk != null) {
                updateTime = gameDetailApk.getUpdateTime();
                apkSize = gameDetailApk.getSize();
                dorsaniaInfoVersion = gameDetailApk.getVersion();
            }
            // A null URL counts as not empty, so only an empty string selects the permission_info
            // text; null and any non-empty URL select the privacy policy text.
            boolean privacyUrlEmpty = false;
            if (privacyUrl != null) {
                privacyUrlEmpty = privacyUrl.isEmpty();
            }
            if ((dirtyFlags & 6L) != 0) {
                dirtyFlags |= privacyUrlEmpty ? (16L | 64L) : (8L | 32L);
            }
            boolean switchOn = false;
            if (switchStatus != null) {
                // Only the exact, case-sensitive string "on" shows valueText; null or any other
                // value hides it.
                switchOn = switchStatus.equals("on");
            }
            if ((dirtyFlags & 6L) != 0) {
                dirtyFlags |= switchOn ? 256L : 128L;
            }
            if (dorsaniaInfoTagsTag_0 != null) {
                dorsaniaInfoTagsTag_0Name = dorsaniaInfoTagsTag_0.getName();
            }
            if (dorsaniaInfoTagsTag_3 != null) {
                dorsaniaInfoTagsTag_3Name = dorsaniaInfoTagsTag_3.getName();
            }
            if (dorsaniaInfoTagsTag_2 != null) {
                dorsaniaInfoTagsTag_2Name = dorsaniaInfoTagsTag_2.getName();
            }
            if (dorsaniaInfoTagsTag_1 != null) {
                dorsaniaInfoTagsTag_1Name = dorsaniaInfoTagsTag_1.getName();
            }
            Resources tagValueResources = tagValue.getResources();
            // tagValue and privacyValue receive the same text choice, each resolved through its
            // own view's resources.
            tagValueText = privacyUrlEmpty ? tagValueResources.getString(R.string.permission_info)
                    : tagValueResources.getString(R.string.fragment_setting_privacy_policy);
            privacyValueText = privacyUrlEmpty ? privacyValue.getResources().getString(R.string.permission_info)
                    : privacyValue.getResources().getString(R.string.fragment_setting_privacy_policy);
            // 0 and 8 are View.VISIBLE and View.GONE.
            valueTextVisibility = switchOn ? 0 : 8;
        }
        if ((dirtyFlags & 6L) != 0) {
            // Every view in this block is rewritten whenever the game changes, because the whole
            // block sits behind one mask check.
            BindingAdapters.setVisibleIfNotEmpty(tagsLayout, tags);
            // Both the visibility and the text of apkSizeText come from the apk version string.
            BindingAdapters.setVisibleIfNotEmpty(apkSizeText, dorsaniaInfoVersion);
            TextBindingAdapter.setText(apkSizeText, dorsaniaInfoVersion);
            BindingAdapters.setVisibleIfNotEmpty(apkSizeValue, apkSize);
            // setGameSize receives the whole game object rather than one field, and versionText's
            // visibility is then driven by apkSize.
            GameDetailFragment.BindingAdapters.setGameSize(versionText, gameDetail);
            BindingAdapters.setVisibleIfNotEmpty(versionText, apkSize);
            BindingAdapters.setVisibleIfNotEmpty(updateTimeValue, developer);
            BindingAdapters.setVisibleIfNotEmpty(updateTimeLabel, developer);
            TextBindingAdapter.setText(updateTimeLabel, developer);
            BindingAdapters.setVisibleIfNotEmpty(versionValue, publisher);
            BindingAdapters.setVisibleIfNotEmpty(titleMarquee, publisher);
            TextBindingAdapter.setText(titleMarquee, publisher);
            BindingAdapters.setVisibleIfNotEmpty(tagValue, publisher);
            TextBindingAdapter.setText(tagValue, tagValueText);
            // Each tag label takes its visibility from the Tag object at its position and its text
            // from that tag's name.
            BindingAdapters.setVisibleIfNotEmpty(tagsLabel, dorsaniaInfoTagsTag_0);
            TextBindingAdapter.setText(tagsLabel, dorsaniaInfoTagsTag_0Name);
            BindingAdapters.setVisibleIfNotEmpty(privacyValue, publisher);
            TextBindingAdapter.setText(privacyValue, privacyValueText);
            BindingAdapters.setVisibleIfNotEmpty(privacyHint, publisher);
            BindingAdapters.setVisibleIfNotEmpty(tagDivider1, dorsaniaInfoTagsTag_1);
            BindingAdapters.setVisibleIfNotEmpty(tagLabel1, dorsaniaInfoTagsTag_1);
            TextBindingAdapter.setText(tagLabel1, dorsaniaInfoTagsTag_1Name);
            BindingAdapters.setVisibleIfNotEmpty(tagDivider2, dorsaniaInfoTagsTag_2);
            BindingAdapters.setVisibleIfNotEmpty(tagLabel2, dorsaniaInfoTagsTag_2);
            TextBindingAdapter.setText(tagLabel2, dorsaniaInfoTagsTag_2Name);
            BindingAdapters.setVisibleIfNotEmpty(tagDivider3, dorsaniaInfoTagsTag_3);
            BindingAdapters.setVisibleIfNotEmpty(tagLabel3, dorsaniaInfoTagsTag_3);
            TextBindingAdapter.setText(tagLabel3, dorsaniaInfoTagsTag_3Name);
            BindingAdapters.setVisibleIfNotEmpty(ageValue, dorsaniaInfoVersion);
            BindingAdapters.setVisibleIfNotEmpty(nameText, developer);
            // setPlayTime receives the apk update time, which stays 0 when the game or its apk is
            // null.
            GameDetailFragment2.Bindings.setPlayTime(contentText, updateTime);
            // nameText, contentText, valueText, exchangeText, descText and buttonText are
            // superclass fields, filled through its constructor.
            valueText.setVisibility(valueTextVisibility);
            BindingAdapters.setVisibleIfNotEmpty(exchangeText, publisher);
        }
        // Mask 5 is the handler bit or the invalidate-all bit, so a pass triggered only by a game
        // change leaves these four listeners as they were.
        if ((dirtyFlags & 5L) != 0) {
            valueText.setOnClickListener(dorsaniaInfoGotoBaiDuLight);
            exchangeText.setOnClickListener(dorsaniaInfoGotoBaiDuLight);
            descText.setOnClickListener(dorsaniaInfoGotoBaiDuLight);
            buttonText.setOnClickListener(dorsaniaInfoGotoBaiDuLight);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Also true right after construction, since invalidateAll leaves bit 4 set until the
            // first pass runs.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs the flags. Bit 4 overlaps both masks 5 and 6, so the
            // next pass redoes every block regardless of earlier bits.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // app.binding.ItemExchangeChangeBinding
    public void setDorsaniaInfo(GameDetailAdapter.GameInfoViewHolder.GameInfoClickHandler dorsaniaInfo) {
        this.dorsaniaInfo = dorsaniaInfo;
        synchronized (this) {
            // Sets only bit 1, so the next pass redoes the listener block and skips the game block
            // unless other bits are pending.
            this.mDirtyFlags |= 1;
        }
        // The number is the property id reported to property-change callbacks for this variable.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override // app.binding.ItemExchangeChangeBinding
    public void setGameDetail(Game gameDetail) {
        this.gameDetail = gameDetail;
        synchronized (this) {
            // Sets bit 2 so the game-driven block reruns; the listener block stays untouched
            // unless bit 1 or 4 is also set.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    private GameDetailInfoBinding(DataBindingComponent bindingComponent, View root, Object[] args) {
        // The superclass receives the views at slots 10, 14, 20, 21, 23 and 25 and the id-only
        // views at slots 26 to 31, in the order its constructor declares.
        super(bindingComponent, root, 0, (LinearLayout) args[26], (LinearLayout) args[31], (LinearLayout) args[29], (LinearLayout) args[28], (LinearLayout) args[30], (TextView) args[21], (TextView) args[14], (TextView) args[10], (TextView) args[25], (TextView) args[20], (TextView) args[23], (CustomPainSizeTextView) args[27]);
        // All bits stay set until invalidateAll below replaces them with 4.
        mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) args[0];
        rootLayout = linearLayout;
        // Clearing the tag removes the marker that mapBindings used to find this view.
        linearLayout.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) args[1];
        tagsLayout = linearLayout2;
        linearLayout2.setTag(null);
        TextView textView = (TextView) args[11];
        apkSizeText = textView;
        textView.setTag(null);
        CustomPainSizeTextView customPainSizeTextView = (CustomPainSizeTextView) args[12];
        apkSizeValue = customPainSizeTextView;
        customPainSizeTextView.setTag(null);
        TextView textView2 = (TextView) args[13];
        versionText = textView2;
        textView2.setTag(null);
        CustomPainSizeTextView customPainSizeTextView2 = (CustomPainSizeTextView) args[15];
        updateTimeValue = customPainSizeTextView2;
        customPainSizeTextView2.setTag(null);
        TextView textView3 = (TextView) args[16];
        updateTimeLabel = textView3;
        textView3.setTag(null);
        CustomPainSizeTextView customPainSizeTextView3 = (CustomPainSizeTextView) args[17];
        versionValue = customPainSizeTextView3;
        customPainSizeTextView3.setTag(null);
        MarqueeTextView marqueeTextView = (MarqueeTextView) args[18];
        titleMarquee = marqueeTextView;
        marqueeTextView.setTag(null);
        CustomPainSizeTextView customPainSizeTextView4 = (CustomPainSizeTextView) args[19];
        tagValue = customPainSizeTextView4;
        customPainSizeTextView4.setTag(null);
        TextView textView4 = (TextView) args[2];
        tagsLabel = textView4;
        textView4.setTag(null);
        CustomPainSizeTextView customPainSizeTextView5 = (CustomPainSizeTextView) args[22];
        privacyValue = customPainSizeTextView5;
        customPainSizeTextView5.setTag(null);
        CustomPainSizeTextView customPainSizeTextView6 = (CustomPainSizeTextView) args[24];
        privacyHint = customPainSizeTextView6;
        customPainSizeTextView6.setTag(null);
        View view = (View) args[3];
        tagDivider1 = view;
        view.setTag(null);
        TextView textView5 = (TextView) args[4];
        tagLabel1 = textView5;
        textView5.setTag(null);
        View view2 = (View) args[5];
        tagDivider2 = view2;
        view2.setTag(null);
        TextView textView6 = (TextView) args[6];
        tagLabel2 = textView6;
        textView6.setTag(null);
        View view3 = (View) args[7];
        tagDivider3 = view3;
        view3.setTag(null);
        TextView textView7 = (TextView) args[8];
        tagLabel3 = textView7;
        textView7.setTag(null);
        CustomPainSizeTextView customPainSizeTextView7 = (CustomPainSizeTextView) args[9];
        ageValue = customPainSizeTextView7;
        customPainSizeTextView7.setTag(null);
        nameText.setTag(null);
        contentText.setTag(null);
        valueText.setTag(null);
        exchangeText.setTag(null);
        descText.setTag(null);
        buttonText.setTag(null);
        // Links the root view to this binding so the binding can be found from the view.
        setRootTag(root);
        // Schedules the first full pass through bit 4.
        invalidateAll();
    }
}
