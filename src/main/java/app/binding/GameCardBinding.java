/*
 * Binds a Game to a card layout with an included game-icon piece plus name, tag, score, time,
 * reservation and video views. setGame sets bit 2 of the dirty mask and invalidateAll sets bit 4.
 * executeBindings snapshots the mask and reads about twenty values from the game. It derives
 * visibilities, the reservation text and up to three welfare tags, then pushes them into the views
 * and the icon piece. The icon corner radius is set only on a full invalidation, and the included
 * piece is flushed with executeBindingsOn at the end of each pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.Game;
import app.model.RowData;
import app.util2.BindingAdapters;
import cn.jzvd.JzvdStd;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.CustomPainSizeTextView;
import com.gh.zqzs.common.widget.DiscountTagView;
import com.gh.zqzs.common.widget.TagView;
import com.gh.zqzs.common.widget.layout.ShrinkWrapLinearLayout;
import com.gh.zqzs.data.Tag;

import java.util.ArrayList;
import java.util.List;

public class GameCardBinding extends VideoGameBinding {

    /**
     * The view in slot 1 contains the included piece_game_icon, bound into slot 14 of a 22-slot
     * array. VIEW_IDS fills slots 15 to 21 with views found by id.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(22);
        INCLUDES.setIncludes(1, new String[]{"piece_game_icon"}, new int[]{14}, new int[]{R.layout.piece_game_icon});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.layout_game_name, 15);
        VIEW_IDS.put(R.id.layout_game_description, 16);
        VIEW_IDS.put(R.id.discount_label_view, 17);
        VIEW_IDS.put(R.id.tag_layout, 18);
        VIEW_IDS.put(R.id.reservedCountlayout, 19);
        VIEW_IDS.put(R.id.video_container, 20);
        VIEW_IDS.put(R.id.video_view, 21);
    }

    /**
     * -1 marks everything dirty until the constructor's invalidateAll replaces it with 4.
     */
    private long dirtyFlags = -1L;

    private final LinearLayout rootLayout;
    private final TagView tagView;
    private final TagView tagViewSecond;
    private final CustomPainSizeTextView nameView;
    private final TextView priceView;
    private final TextView tipView;
    private final TextView descView;
    private final TextView sizeView;
    private final TextView versionView;
    private final LinearLayout reservedCountLayout;
    private final TagView labelView;


    public GameCardBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 22, INCLUDES, VIEW_IDS));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Read and reset under the lock, so a setGame arriving during a pass sets a bit for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String brief = null;
        Tag peculiarityTag = null;
        Game game = this.game;
        String officialTime = null;
        String reservedCount = null;
        String icon = null;
        String versionSuffix = null;
        String nameSuffix = null;
        ArrayList<Tag> welfareTag = null;
        String showName = null;
        String originIcon = null;
        String officialScore = null;
        Tag welfareTagFirst = null;
        Tag welfareTagSecond = null;
        Tag welfareTagThird = null;
        int versionVisibility = View.VISIBLE;
        Integer reservedCountInt = null;
        String cornerMark = null;
        int tipVisibility = View.VISIBLE;
        List<Tag> peculiarityTags = null;
        List<Tag> themeTags = null;
        RowData serverDate = null;
        List<Tag> playTags = null;
        List<Tag> styleTags = null;
        boolean nameSuffixActive = false;

        // Bit 2 means a new game and bit 4 a full invalidation. With a null game all reads are
        // skipped, so every text and tag below becomes null, nameSuffixActive is false,
        // versionView goes GONE and tipView stays VISIBLE.
        if ((dirtyFlags & 6) != 0) {
            if (game != null) {
                // read game.nameSuffixActive
                nameSuffixActive = game.isNameSuffixActive();
                // read game.peculiarityTags
                peculiarityTags = game.getPeculiarityTags();
                // read game.themeTags
                themeTags = game.getThemeTags();
                // read game.serverTime
                serverDate = game.getServerTime();
                // read game.reservedCount
                reservedCountInt = game.getReservedCount();
                // read game.welfareTags
                welfareTag = game.getWelfareTags();
                // read game.playTags
                playTags = game.getPlayTags();
                // read game.icon
                icon = game.getIcon();
                // read game.versionSuffix
                versionSuffix = game.getVersionSuffix();
                // read game.nameSuffix
                nameSuffix = game.getNameSuffix();
                // read game.originalIcon
                // read game.officialScore
                originIcon = game.getOriginalIcon();
                officialScore = game.getOfficialScore();
                // read game.styleTags
                styleTags = game.getStyleTags();
                // read game.brief
                brief = game.getBrief();
                showName = game.getShowName();
                cornerMark = game.getCornerMark();
            }

            // read game.serverTime.value
            String serverDateValue = serverDate != null ? serverDate.getValue() : null;
            // read game.reservedCount.toString()
            reservedCount = reservedCountInt != null ? reservedCountInt.toString() : null;
            // serverTime and reservedCount are unwrapped null-safely: a null one gives null text,
            // and a reservedCount of 1200 gives "1200". Next, a null versionSuffix counts as not
            // empty, so tipView stays visible with no text; only an empty string hides it.
            officialTime = serverDateValue;
            // read game.versionSuffix.isEmpty()
            boolean version = versionSuffix != null ? versionSuffix.isEmpty() : false;
            // getFromList returns null for an index past the end. A list of two welfare tags
            // therefore gives a null third tag, and tagViewSecond is bound with null.
            if (welfareTag != null) {
                // read game.welfareTags.get(2)
                welfareTagThird = getFromList(welfareTag, 2);
                // read game.welfareTags.get(0)
                welfareTagFirst = getFromList(welfareTag, 0);
                // read game.welfareTags.get(1)
                welfareTagSecond = getFromList(welfareTag, 1);
            }
            if ((dirtyFlags & 6) != 0) {
                if (version) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= nameSuffixActive ? 16 : 8;
            }

            // read game.nameSuffixActive ? VISIBLE : GONE
            versionVisibility = nameSuffixActive ? View.VISIBLE : View.GONE;
            // read game.versionSuffix.isEmpty() ? GONE : VISIBLE
            tipVisibility = version ? View.GONE : View.VISIBLE;
            // read game.peculiarityTags.get(0)
            peculiarityTag = peculiarityTags != null ? getFromList(peculiarityTags, 0) : null;
        }
        // versionView shows nameSuffix and is GONE unless nameSuffixActive is true. Only the first
        // peculiarity tag is used, and it goes to the icon piece.
        if ((dirtyFlags & 6) != 0) {
            // The icon piece's setters receive, as written, icon as name, cornerMark as subtitle
            // and originalIcon as description.
            pieceGameIcon.setName(icon);
            pieceGameIcon.setSubtitle(cornerMark);
            pieceGameIcon.setDescription(originIcon);
            pieceGameIcon.setTag(peculiarityTag);

            // Welfare tags are spread over three views: index 0 goes to labelView, index 1 to
            // tagView and index 2 to tagViewSecond.
            BindingAdapters.bindTag(tagView, welfareTagSecond);
            BindingAdapters.bindTag(tagViewSecond, welfareTagThird);

            // nameView and reservedCountLayout both take their visibility from the welfare tag
            // list, through setVisibleIfEmpty and setVisibleIfNotEmpty respectively. nameView's
            // text is the brief.
            BindingAdapters.setVisibleIfEmpty(this.nameView, welfareTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, brief);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, reservedCount);

            this.tipView.setVisibility(tipVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipView, versionSuffix);

            // descView is shown or hidden by whether officialScore is empty, then given that same
            // string.
            BindingAdapters.setVisibleIfNotEmpty(this.descView, officialScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descView, officialScore);

            // The server time text goes through setLongText rather than the plain text adapter.
            BindingAdapters.setLongText(this.sizeView, officialTime);
            this.versionView.setVisibility(versionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionView, nameSuffix);
            BindingAdapters.setVisibleIfNotEmpty(this.reservedCountLayout, welfareTag);

            BindingAdapters.bindTag(this.labelView, welfareTagFirst);

            // One adapter call combines the theme, play and style lists into tagsTextView;
            // extraView gets the show name.
            BindingAdapters.bindTagsText(tagsTextView, themeTags, playTags, styleTags);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(extraView, showName);
        }
        // Only bit 4 is tested here, so game_icon_radius is applied after invalidateAll but not
        // after a setGame alone.
        if ((dirtyFlags & 4) != 0) {
            pieceGameIcon.setRating(getRoot().getResources().getDimension(R.dimen.game_icon_radius));
        }
        executeBindingsOn(pieceGameIcon);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included icon piece keeps its own mask, so pending work there also counts.
        if (pieceGameIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        // Invalidating the included piece as well makes all its fields rebind on the next pass.
        pieceGameIcon.invalidateAll();
        requestRebind();
    }

    @Override
    public void setGame(Game game) {
        this.game = game;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    private GameCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views passed up are kept by the base class; the remaining slots are assigned to this
        // class's fields below, and each captured view's tag is cleared.
        super(bindingComponent, root, 1,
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
        this.root.setTag(null);
        // Links the included icon piece to this binding as its container.
        setContainedBinding(pieceGameIcon);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.tagView = (TagView) bindings[10];
        this.tagView.setTag(null);
        this.tagViewSecond = (TagView) bindings[11];
        this.tagViewSecond.setTag(null);
        this.nameView = (CustomPainSizeTextView) bindings[12];
        this.nameView.setTag(null);
        this.priceView = (TextView) bindings[13];
        this.priceView.setTag(null);
        this.tipView = (TextView) bindings[3];
        this.tipView.setTag(null);
        this.descView = (TextView) bindings[4];
        this.descView.setTag(null);
        this.sizeView = (TextView) bindings[6];
        this.sizeView.setTag(null);
        this.versionView = (TextView) bindings[7];
        this.versionView.setTag(null);
        this.reservedCountLayout = (LinearLayout) bindings[8];
        this.reservedCountLayout.setTag(null);
        this.labelView = (TagView) bindings[9];
        this.labelView.setTag(null);
        this.tagsTextView.setTag(null);
        this.extraView.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, because it schedules the first
        // executeBindings, which reads them.
        invalidateAll();
    }
}
