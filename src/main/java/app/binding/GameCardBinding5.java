/*
 * Binds a SellingAccountEntity, stored through setButtonState, onto a listing card and forwards
 * icon-related values to an included piece_game_icon binding. setButtonState sets bit 2 and
 * invalidateAll sets bit 4. executeBindings takes and clears the bits under the lock and writes
 * the entity's fields when bit 2 or bit 4 is set. It sets the included binding's rating only on
 * bit 4, then executes the included binding in the same pass. hasPendingBindings and invalidateAll
 * both reach into the included binding, so the two stay in step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beieryouxi.zqyxh.mcff4.R;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;

import adapters.TextBindingAdapter;
import app.model.SellingAccountEntity;
import app.util2.BindingAdapters;

public class GameCardBinding5 extends ItemSelectBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    private final ShapeableImageView iconImage;
    private final LinearLayout rootContainer;
    private final TextView subtitleText;
    private final TextView versionText;
    private final TextView dateText;
    private final RelativeLayout topRelativeLayout;
    private final TextView priceText;
    private final TextView titleText;

    static {
        // Layout slot 1, the RelativeLayout, includes piece_game_icon, and that binding lands in
        // slot 8 of the 13-slot array.
        sIncludes.setIncludes(1, new String[]{"piece_game_icon"}, new int[]{8}, new int[]{R.layout.piece_game_icon});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 9 to 12 go to views found by id, and these are handed to the superclass
        // constructor.
        sparseIntArray.put(R.id.iv_ios, 9);
        sViewsWithIds.put(R.id.iv_android, 10);
        sViewsWithIds.put(R.id.original_price, 11);
        sViewsWithIds.put(R.id.time_type, 12);
    }

    public GameCardBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private GameCardBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The TagItemBinding from slot 8 becomes includedLayout. The four id-mapped views from
        // slots 9 to 12 also go to the superclass.
        super(bindingComponent, root, 1, (TagItemBinding)bindings[8], (ImageView)bindings[10], (ImageView)bindings[9], (TextView)bindings[11], (TextView)bindings[12]);
        this.dirtyFlags = -1L;
        // Makes rebind requests from the included binding go through this binding.
        setContainedBinding(this.includedLayout);
        this.rootContainer = (LinearLayout)bindings[0];
        this.rootContainer.setTag(null);
        this.topRelativeLayout = (RelativeLayout)bindings[1];
        this.topRelativeLayout.setTag(null);
        this.titleText = (TextView)bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView)bindings[3];
        this.subtitleText.setTag(null);
        this.iconImage = (ShapeableImageView)bindings[4];
        this.iconImage.setTag(null);
        this.versionText = (TextView)bindings[5];
        this.versionText.setTag(null);
        this.dateText = (TextView)bindings[6];
        this.dateText.setTag(null);
        this.priceText = (TextView)bindings[7];
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings runs it.
        return this.includedLayout.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone passes both the 6 mask for the entity fields and the 4 check for the
            // rating, so one full invalidation refreshes everything.
            this.dirtyFlags = 4L;
        }
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long flags;
        int i = 0;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SellingAccountEntity sellingAccountEntity = this.buttonState;
        String originalIcon;
        long pubTime;
        String versionSuffix;
        String title;
        String showName;
        String cornerMark;
        String gameIcon;
        String priceString;
        String imagesGet0;
        if ((6 & flags) != 0) {
            int price;
            List<String> images;
            if (sellingAccountEntity != null) {
                originalIcon = sellingAccountEntity.getOriginalIcon();
                price = sellingAccountEntity.getPrice();
                title = sellingAccountEntity.getTitle();
                versionSuffix = sellingAccountEntity.getVersionSuffix();
                images = sellingAccountEntity.getImages();
                cornerMark = sellingAccountEntity.getCornerMark();
                showName = sellingAccountEntity.getShowName();
                pubTime = sellingAccountEntity.getReviewedTime();
                gameIcon = sellingAccountEntity.getGameIcon();
            } else {
                pubTime = 0L;
                gameIcon = null;
                images = null;
                originalIcon = null;
                price = 0;
                title = null;
                versionSuffix = null;
                cornerMark = null;
                showName = null;
            }
            // The price is shown with 元 appended, so 30 becomes "30元". A null entity still yields
            // "0元", not null.
            priceString = price + "元";
            // Only an empty suffix hides the view. A null suffix counts as not empty, so the view
            // stays VISIBLE (0) and shows nothing, while "" gives GONE (8).
            boolean isVersionSuffixEmpty = versionSuffix != null ? versionSuffix.isEmpty() : false;
            if ((6 & flags) != 0) {
                flags |= isVersionSuffixEmpty ? 16 : 8;
            }
            if (images != null) {
                // The library's getFromList returns null for an out-of-range index, so an empty
                // list gives a null first image URL instead of an exception.
                imagesGet0 = getFromList(images, 0);
            } else {
                imagesGet0 = null;
            }
            i = isVersionSuffixEmpty ? 8 : 0;
        } else {
            pubTime = 0L;
            gameIcon = null;
            showName = null;
            imagesGet0 = null;
            priceString = null;
            cornerMark = null;
            originalIcon = null;
            title = null;
            versionSuffix = null;
        }
        if ((6 & flags) != 0) {
            // The game icon, corner mark and original icon reach the included binding through
            // setName, setSubtitle and setDescription.
            this.includedLayout.setName(gameIcon);
            this.includedLayout.setSubtitle(cornerMark);
            this.includedLayout.setDescription(originalIcon);
            // Each view receives a different value. titleText gets the show name, subtitleText the
            // version suffix, versionText the title, dateText the price string, and priceText the
            // reviewed time.
            TextBindingAdapter.setText(this.titleText, showName);
            TextBindingAdapter.setText(this.subtitleText, versionSuffix);
            this.subtitleText.setVisibility(i);
            BindingAdapters.loadImageFromUrl(this.iconImage, imagesGet0);
            TextBindingAdapter.setText(this.versionText, title);
            TextBindingAdapter.setText(this.dateText, priceString);
            BindingAdapters.setDateText(this.priceText, pubTime);
        }
        if ((flags & 4) != 0) {
            // The rating is a fixed dimension resource, so it is set only on full invalidation and
            // not on each entity change.
            this.includedLayout.setRating(getRoot().getResources().getDimension(R.dimen.game_icon_radius_9));
        }
        // Executes the included binding now, so the values just set on it are applied in this same
        // pass.
        executeBindingsOn(this.includedLayout);
    }

    @Override // app.binding.ItemSelectBinding
    public void setButtonState(SellingAccountEntity buttonState) {
        // Stores the entity, marks bit 2, announces property id 59 to observers and schedules a
        // rebind. The new entity is read on the next executeBindings.
        this.buttonState = buttonState;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
}
