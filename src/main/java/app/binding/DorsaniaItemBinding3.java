/*
 * Binds a Dorsania model into a list row that includes the piece_game_icon layout. setDorsania
 * stores the model and sets dirty bit 2, and invalidateAll sets bit 4 and invalidates the included
 * binding too. executeBindings snapshots the bits and, when bit 2 or 4 is set, reads the label,
 * time, icon fields, total and title. It writes them into the included binding and four text
 * views. Bit 4 alone also sets the icon's rating from a dimension resource. The included binding
 * is executed at the end of every pass, and its pending state counts toward this binding's
 * hasPendingBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.util2.BindingAdapters;
import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.text.SuperTextView;
import com.gh.zqzs.data.Dorsania;

public class DorsaniaItemBinding3 extends DorsaniaItemBinding2 {
    /**
     * Seven slots: the root, four bound text views, the included icon layout and one id-mapped
     * button.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds;
    private final SuperTextView titleView2;
    private final TextView countView;
    private final TextView pieceCountView;
    private long mDirtyFlags = -1L;

    static {
        // The root includes piece_game_icon at slot 5, and btn_dorsania is found by id at slot 6.
        sIncludes.setIncludes(0, new String[]{"piece_game_icon"}, new int[]{5}, new int[]{R.layout.piece_game_icon});
        sViewsWithIds = new SparseIntArray();
        // Only btn_dorsania needs an id lookup, because the other bound views are found by their
        // binding tags.
        sViewsWithIds.put(R.id.btn_dorsania, 6);
    }

    public DorsaniaItemBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private DorsaniaItemBinding3(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slots 6, 0, 5 and 1 go to the superclass as the button, container, included icon binding
        // and action text, and slots 2 to 4 stay in this class.
        super(bindingComponent, view, 1, (TextView) objects[6], (RelativeLayout) objects[0], (TagItemBinding) objects[5], (TextView) objects[1]);
        this.container.setTag(null);
        // Registers the included binding as a child of this one so it is tracked together with it.
        setContainedBinding(this.includedItem);
        this.titleView2 = (SuperTextView) objects[2];
        this.titleView2.setTag(null);
        this.countView = (TextView) objects[3];
        this.countView.setTag(null);
        this.pieceCountView = (TextView) objects[4];
        this.pieceCountView.setTag(null);
        this.actionText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Reading and clearing the flags under the lock means a setter that runs during this
            // pass sets fresh bits for the next pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        Dorsania dorsania = this.mDorsania;
        // Nonzero when the model changed (bit 2) or after a full invalidation (bit 4), so a fresh
        // invalidateAll also rebinds every model-derived view.
        long j2 = j & 6;
        String label = null;
        // label and iconName keep null when the model is null, because only the non-null branch
        // assigns them.
        String iconName = null;
        long time;
        String subtitle;
        String description;
        String countText;
        int labelVisibility;
        String title;
        if (j2 != 0) {
            int total;
            if (dorsania != null) {
                subtitle = dorsania.getIconSubtitle();
                description = dorsania.getIconDescription();
                label = dorsania.getLabel();
                time = dorsania.getTime();
                iconName = dorsania.getIconName();
                total = dorsania.getTotal();
                title = dorsania.getTitle();
            } else {
                // A null model yields time 0 and total 0, so the count text still renders with 0
                // between the two resource strings.
                time = 0;
                title = null;
                subtitle = null;
                description = null;
                total = 0;
            }
            // A null label counts as length 0, so it hides the title view just as an empty label
            // does.
            int length = label != null ? label.length() : 0;
            String str = this.countView.getResources().getString(R.string.item_game_dorsania_total_number_of_packages) + total;
            boolean z = length > 0;
            // The count text is the total-packages string, then the total, then the piece string;
            // for a total of 12 the number 12 sits between the two resource strings.
            countText = str + this.countView.getResources().getString(R.string.item_game_dorsania_piece);
            if (j2 != 0) {
                if (z) {
                    j |= 16;
                } else {
                    j |= 8;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so titleView2 shows only for a label with at
            // least one character.
            labelVisibility = z ? 0 : 8;
        } else {
            countText = null;
            title = null;
            subtitle = null;
            description = null;
            labelVisibility = 0;
            time = 0;
        }
        // When neither bit 2 nor bit 4 was set, no view is touched, so the placeholder values from
        // the else branch are never written.
        if ((j & 6) != 0) {
            this.includedItem.setName(iconName);
            this.includedItem.setSubtitle(subtitle);
            this.includedItem.setDescription(description);
            // titleView2 receives the label, not the title; the model's title goes to actionText
            // below.
            TextBindingAdapter.setText(this.titleView2, label);
            this.titleView2.setVisibility(labelVisibility);
            TextBindingAdapter.setText(this.countView, countText);
            BindingAdapters.setDateText(this.pieceCountView, time);
            TextBindingAdapter.setText(this.actionText, title);
        }
        // Bit 4 comes only from invalidateAll, so the icon radius is applied on the first pass and
        // after each full invalidation, not on every model change.
        if ((j & 4) != 0) {
            this.includedItem.setRating(getRoot().getResources().getDimension(R.dimen.game_icon_radius_9));
        }
        // Runs the included binding's pending work in the same pass, after its setters above have
        // marked it dirty.
        executeBindingsOn(this.includedItem);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work also makes this binding pending, even when its own flags are
        // clear.
        if (this.includedItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending model bit is dropped; this does no harm
            // because the bit-4 pass rebinds the model fields as well.
            this.mDirtyFlags = 4;
        }
        this.includedItem.invalidateAll();
        requestRebind();
    }

    @Override // app.binding.DorsaniaItemBinding2
    public void setDorsania(Dorsania dorsania) {
        // The field is stored before the dirty bit is set, so the pass that the bit triggers reads
        // the new model.
        this.mDorsania = dorsania;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Notifies property listeners with this generated property id, then schedules the rebind.
        notifyPropertyChanged(41);
        super.requestRebind();
    }
}
