/*
 * Abstract data-binding base for the category game fragment, built by inflating the
 * fragment_category_game layout through the static inflate methods. It holds the filter rows,
 * their labels, the horizontal filter scroller, a GameFilterView, a divider and the game
 * RecyclerView. It also holds eight Boolean filter states and an expanded flag. Subclasses store
 * the filter states through the abstract setters, and the getters below hand back whatever was
 * stored. Several public fields are second names for views that already have a field, so code
 * reaching a view through either name touches the same LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.zqzs.common.widget.GameFilterView;

public abstract class CategoryGameFragmentBinding extends ViewDataBinding {

    public final LinearLayout llFilterOne;
    public final LinearLayout llFilterTwo;
    /** llFilterTwo under the name its bindings read. */
    public final LinearLayout llTwoVisibility;
    public final LinearLayout llFilterThree;
    public final LinearLayout llFilterFour;
    public final LinearLayout llFilterFive;
    /** llFilterFive under the name its bindings read. */
    public final LinearLayout llFiveVisibility;
    public final GameFilterView filterView;
    public final View divider;
    public final HorizontalScrollView scrollFilter;
    public final LinearLayout llFilterSix;
    public final LinearLayout llFilterSeven;
    /** llFilterSeven under the name its bindings read. */
    public final LinearLayout llSevenVisibility;
    public final LinearLayout llFilterEight;
    /** llFilterEight under the name its bindings read. */
    public final LinearLayout llEightVisibility;
    public final RecyclerView recyclerGames;
    public final TextView tvFilterOne;
    public final TextView tvFilterTwo;
    public final TextView tvFilterThree;
    public final TextView tvFilterFour;
    public final TextView tvFilterFive;
    public final TextView tvFilterSix;
    public final TextView tvFilterSeven;
    public final TextView tvFilterEight;
    public final TextView tvFilterNine;

    /**
     * Not a separate view: the constructor assigns it llFilterSix, so it and llFilterSix always
     * refer to the same LinearLayout.
     */
    public final LinearLayout selectedContainer;

    /**
     * Boxed Boolean, so it is null until a subclass setter stores a value; nothing in this class
     * supplies a default, and getFilterNew returns the null as is.
     */
    protected Boolean filterNew;

    protected Boolean filterHot;

    protected Boolean filterFree;

    protected Boolean filterDiscount;

    protected Boolean filterRecommend;

    protected Boolean filterRank;

    protected Boolean filterSort;

    protected Boolean filterOther;

    /** The filter states as ClassifyFilterBinding's bindings keep them; its setters set both. */
    protected Boolean mFilterNew, mFilterHot, mFilterFree, mFilterDiscount, mFilterRecommend, mFilterRank, mFilterSort, mFilterOther;

    /** Whether the tag list is expanded; CategoryAdapter reads it to pick per-row updates. */
    protected Boolean isExpanded;

    /**
     * The parameter order differs from the field order: llFilterSix comes after scrollFilter, and
     * tvFilterNine has no matching row layout. Callers must pass views in exactly this order,
     * because every argument is stored as given with no checks, null included.
     */
    protected CategoryGameFragmentBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout llFilterOne,
                                          LinearLayout llFilterTwo, LinearLayout llFilterThree, LinearLayout llFilterFour,
                                          LinearLayout llFilterFive, GameFilterView filterView, View divider, HorizontalScrollView scrollFilter,
                                          LinearLayout llFilterSix, LinearLayout llFilterSeven, LinearLayout llFilterEight, RecyclerView recyclerGames, TextView tvFilterOne,
                                          TextView tvFilterTwo, TextView tvFilterThree, TextView tvFilterFour, TextView tvFilterFive,
                                          TextView tvFilterSix, TextView tvFilterSeven, TextView tvFilterEight, TextView tvFilterNine) {
        super(bindingComponent, root, localFieldCount);
        this.llFilterOne = llFilterOne;
        this.llFilterTwo = llFilterTwo;
        // Alias assignments like this one make the *Visibility fields the same objects as their
        // llFilter* counterparts, not copies.
        this.llTwoVisibility = llFilterTwo;
        this.llFilterThree = llFilterThree;
        this.llFilterFour = llFilterFour;
        this.llFilterFive = llFilterFive;
        this.llFiveVisibility = llFilterFive;
        this.filterView = filterView;
        this.divider = divider;
        this.scrollFilter = scrollFilter;
        this.llFilterSix = llFilterSix;
        this.llFilterSeven = llFilterSeven;
        this.llSevenVisibility = llFilterSeven;
        this.llFilterEight = llFilterEight;
        this.llEightVisibility = llFilterEight;
        this.recyclerGames = recyclerGames;
        this.tvFilterOne = tvFilterOne;
        this.tvFilterTwo = tvFilterTwo;
        this.tvFilterThree = tvFilterThree;
        this.tvFilterFour = tvFilterFour;
        this.tvFilterFive = tvFilterFive;
        this.tvFilterSix = tvFilterSix;
        this.tvFilterSeven = tvFilterSeven;
        this.tvFilterEight = tvFilterEight;
        this.tvFilterNine = tvFilterNine;
        this.selectedContainer = llFilterSix;
    }

    /**
     * Convenience overload that fills in DataBindingUtil's default binding component and delegates
     * to the two-argument inflate.
     */
    public static CategoryGameFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CategoryGameFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // Parent is null and attachToParent is false, so the returned binding's root is detached
        // and the caller must add it to a view hierarchy itself.
        return ViewDataBinding.inflateInternal(inflater, com.beieryouxi.zqyxh.mcff4.R.layout.fragment_category_game, null, false, component);
    }

    /**
     * Each setter is left to the subclass, which decides how the value is stored and whether a
     * rebind follows; the getters below only read the protected field.
     */
    public abstract void setFilterNew(Boolean filterNew);

    public abstract void setFilterHot(Boolean filterHot);

    public abstract void setFilterFree(Boolean filterFree);

    public abstract void setFilterDiscount(Boolean filterDiscount);

    public abstract void setFilterRecommend(Boolean filterRecommend);

    public abstract void setFilterRank(Boolean filterRank);

    public abstract void setFilterSort(Boolean filterSort);

    public abstract void setFilterOther(Boolean filterOther);

    /**
     * No code in this class writes isExpanded, so this returns null unless a subclass has assigned
     * it.
     */
    public Boolean getIsExpanded() {
        return isExpanded;
    }

    public Boolean getFilterNew() {
        return filterNew;
    }

    public Boolean getFilterFree() {
        return filterFree;
    }

    public Boolean getFilterHot() {
        return filterHot;
    }


    public Boolean getFilterDiscount() {
        return filterDiscount;
    }

    public Boolean getFilterOther() {
        return filterOther;
    }

    public Boolean getFilterRank() {
        return filterRank;
    }

    public Boolean getFilterRecommend() {
        return filterRecommend;
    }

    public Boolean getFilterSort() {
        return filterSort;
    }
}
