/*
 * Binds a game-category filter layout: eight Boolean filter flags each restyle one filter tab
 * (text colour, background or arrow icon) and, for some flags, show or hide a panel. Each setter
 * stores its value, sets one bit in mDirtyFlags and schedules a rebind. executeBindings then takes
 * and clears the flags under the lock and recomputes only the groups whose bit, or the full-rebind
 * bit 256, is set. It then writes those results to the views under the same masks. The included
 * piece_list binding is invalidated, checked for pending work and executed together with this one.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.GameFilterView;

/**
 * Inherits the public view fields and the eight m-prefixed Boolean fields it reads from
 * CategoryGameFragmentBinding; this class adds the views that the parent does not expose.
 */
public class ClassifyFilterBinding extends CategoryGameFragmentBinding  {

    /**
     * Describes the included piece_list layout: the root in slot 0 contains it, and its binding is
     * placed in slot 15.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids to slots 16-25; these views are found by id but no expression here writes to
     * them.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Views with no id that are written by bindings; each field name carries the slot index it was
     * read from.
     */
    private final RelativeLayout mboundView0;
    /**
     * Child binding for the included piece_list; its invalidation, pending state and execution are
     * chained to this binding's.
     */
    private final PieceListBinding2 mboundView15;
    private final ImageView mboundView4;
    private final ImageView mboundView6;
    private final ImageView mboundView8;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 256.
     */
    private long mDirtyFlags = -1L;

    public ClassifyFilterBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a 26-slot array, using INCLUDES for slot 15 and
        // VIEWS_WITH_IDS for slots 16-25.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, INCLUDES, VIEWS_WITH_IDS));
    }

    private ClassifyFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Each slot is cast to the type the parent constructor expects, so a layout whose view
        // types differ fails here with a ClassCastException; 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0, (LinearLayout) bindings[22], (LinearLayout) bindings[2], (LinearLayout) bindings[16], (LinearLayout) bindings[17], (LinearLayout) bindings[13], (GameFilterView) bindings[14], (View) bindings[20], (HorizontalScrollView) bindings[18], (LinearLayout) bindings[19], (LinearLayout) bindings[9], (LinearLayout) bindings[1], (RecyclerView) bindings[21], (TextView) bindings[3], (TextView) bindings[10], (TextView) bindings[25], (TextView) bindings[7], (TextView) bindings[11], (TextView) bindings[24], (TextView) bindings[12], (TextView) bindings[23], (TextView) bindings[5]);

        // The layout's binding tags have served their purpose once mapBindings has located the
        // views, so they are cleared from every bound view.
        this.llTwoVisibility.setTag((Object)null);
        this.llFiveVisibility.setTag((Object)null);
        this.filterView.setTag((Object)null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView15 = (PieceListBinding2) bindings[15];
        // Registering the include lets this binding pass its lifecycle owner and rebind requests
        // down to it.
        this.setContainedBinding(this.mboundView15);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag((Object)null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag((Object)null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag((Object)null);
        this.llSevenVisibility.setTag((Object)null);
        this.llEightVisibility.setTag((Object)null);
        this.tvFilterOne.setTag((Object)null);
        this.tvFilterTwo.setTag((Object)null);
        this.tvFilterFour.setTag((Object)null);
        this.tvFilterFive.setTag((Object)null);
        this.tvFilterSeven.setTag((Object)null);
        this.tvFilterNine.setTag((Object)null);
        // Links the binding to its root view so the binding can later be looked up from that view.
        this.setRootTag(root);
        // Forces the first pass to bind every group, because bit 256 hits every mask.
        this.invalidateAll();
    }

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(26);
        // Slot 0 (the root) hosts one include: the piece_list layout, bound into slot 15.
        INCLUDES.setIncludes(0, new String[]{"piece_list"}, new int[]{15}, new int[]{R.layout.piece_list});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.container2, 16);
        VIEWS_WITH_IDS.put(R.id.container3, 17);
        VIEWS_WITH_IDS.put(cn.jzvd.R.id.scrollView, 18);
        VIEWS_WITH_IDS.put(R.id.selected_container, 19);
        VIEWS_WITH_IDS.put(R.id.mask_view, 20);
        VIEWS_WITH_IDS.put(R.id.tag_container, 21);
        VIEWS_WITH_IDS.put(R.id.bottom_container, 22);
        VIEWS_WITH_IDS.put(R.id.tv_select_count, 23);
        VIEWS_WITH_IDS.put(R.id.tv_reset, 24);
        VIEWS_WITH_IDS.put(R.id.tv_determine, 25);
    }

    // Bits 0-7 of the dirty flags mark which bound Boolean changed; bit 8 (256) forces a full rebind.
    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Each field is read once into a local, so every group in this pass works from one
        // consistent set of values.
        Boolean filterRank = this.mFilterRank;
        Boolean filterHot = this.mFilterHot;
        Boolean filterDiscount = this.mFilterDiscount;
        Boolean filterFree = this.mFilterFree;
        Boolean filterRecommend = this.mFilterRecommend;
        Boolean filterSort = this.mFilterSort;
        Boolean filterOther = this.mFilterOther;
        Boolean filterNew = this.mFilterNew;

        // Every mask is 256 OR one setter bit, e.g. 257 = 256 | 1. After invalidateAll the flags
        // are 256, 256 & 257 = 256 is non-zero, and so every group runs; after a single setter
        // call only the group sharing that bit runs.
        long rankDirty = dirtyFlags & 257L;
        int visible = 0;
        int tvFilterSevenTextColor;
        Drawable tvFilterSevenBackground;
        if (rankDirty != 0L) {
            // safeUnbox turns a null Boolean into false, so a filter never set is drawn as
            // unselected.
            boolean rankSelected = ViewDataBinding.safeUnbox(filterRank);
            if (rankDirty != 0L) {
                if (rankSelected) {
                    // These bits go only into the local copy, which was already cleared from the
                    // field, so they do not schedule another pass.
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 16384L;
                } else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 8192L;
                }
            }

            if (rankSelected) {
                // A selected tab gets the shape_retangle_block background and the blue theme
                // colour; an unselected one gets no background and the light black colour.
                tvFilterSevenBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvFilterSeven.getContext(), R.drawable.shape_retangle_block);
            } else {
                tvFilterSevenBackground = null;
            }

            if (rankSelected) {
                tvFilterSevenTextColor = ViewDataBinding.getColorFromResource(this.tvFilterSeven, cn.jzvd.R.color.colorBlueTheme);
            } else {
                tvFilterSevenTextColor = ViewDataBinding.getColorFromResource(this.tvFilterSeven, R.color.colorLightBlack);
            }
        } else {
            // These placeholders are never written to a view, because the apply step below checks
            // the same mask before using them.
            tvFilterSevenBackground = null;
            tvFilterSevenTextColor = 0;
        }

        long hotDirty = dirtyFlags & 258L;
        int tvFilterNineTextColor;
        Drawable mboundView6Src;
        int llSevenVisible;
        if (hotDirty != 0L) {
            boolean hotSelected = ViewDataBinding.safeUnbox(filterHot);
            if (hotDirty != 0L) {
                if (hotSelected) {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000000L;
                    dirtyFlags |= 68719476736L;
                } else {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000000L;
                    dirtyFlags |= 34359738368L;
                }
            }

            // 0 is View.VISIBLE and 8 is View.GONE, so llSevenVisibility is shown only while this
            // flag is true.
            llSevenVisible = hotSelected ? 0 : 8;
            TextView tvNine = this.tvFilterNine;
            tvFilterNineTextColor = hotSelected ? ViewDataBinding.getColorFromResource(tvNine, cn.jzvd.R.color.colorBlueTheme)
                    : ViewDataBinding.getColorFromResource(tvNine, R.color.colorLightBlack);
            Context context = this.mboundView6.getContext();
            // The arrow flips between the blue up icon when selected and the down icon otherwise.
            mboundView6Src = hotSelected ? androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_classify_arrow_up_blue)
                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_classify_arrow_down);
        } else {
            mboundView6Src = null;
            tvFilterNineTextColor = 0;
            llSevenVisible = 0;
        }

        long discountDirty = dirtyFlags & 260L;
        Drawable tvFilterTwoBackground;
        int tvFilterTwoTextColor;
        if (discountDirty != 0L) {
            boolean discountSelected = ViewDataBinding.safeUnbox(filterDiscount);
            if (discountDirty != 0L) {
                if (discountSelected) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 1048576L;
                } else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 524288L;
                }
            }

            tvFilterTwoTextColor = ViewDataBinding.getColorFromResource(this.tvFilterTwo,
                    discountSelected ? cn.jzvd.R.color.colorBlueTheme : R.color.colorLightBlack);
            // A null background when unselected removes any block shape left from a previous
            // selected state.
            tvFilterTwoBackground = discountSelected
                    ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvFilterTwo.getContext(), R.drawable.shape_retangle_block) : null;
        } else {
            tvFilterTwoBackground = null;
            tvFilterTwoTextColor = 0;
        }

        long freeDirty = dirtyFlags & 264L;
        Drawable mboundView8Src;
        int filterViewVisible;
        int tvFilterFourTextColor;
        if (freeDirty != 0L) {
            boolean freeSelected = ViewDataBinding.safeUnbox(filterFree);
            if (freeDirty != 0L) {
                if (freeSelected) {
                    dirtyFlags |= 0x4000000000L;
                    dirtyFlags |= 0x10000000000L;
                    dirtyFlags |= 4398046511104L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                    dirtyFlags |= 0x8000000000L;
                    dirtyFlags |= 2199023255552L;
                }
            }

            // This flag drives three views at once: the GameFilterView's visibility, the arrow in
            // mboundView8 and tvFilterFour's colour.
            filterViewVisible = freeSelected ? 0 : 8;
            mboundView8Src = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView8.getContext(),
                    freeSelected ? R.drawable.ic_classify_arrow_up_blue : R.drawable.ic_classify_arrow_down);
            tvFilterFourTextColor = ViewDataBinding.getColorFromResource(this.tvFilterFour,
                    freeSelected ? cn.jzvd.R.color.colorBlueTheme : R.color.colorLightBlack);
        } else {
            mboundView8Src = null;
            filterViewVisible = 0;
            tvFilterFourTextColor = 0;
        }

        long recommendDirty = dirtyFlags & 272L;
        int tvFilterFiveTextColor;
        Drawable tvFilterFiveBackground;
        if (recommendDirty != 0L) {
            boolean recommendSelected = ViewDataBinding.safeUnbox(filterRecommend);
            if (recommendDirty != 0L) {
                if (recommendSelected) {
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags |= 268435456L;
                } else {
                    dirtyFlags |= 0x800000L;
                    dirtyFlags |= 134217728L;
                }
            }

            tvFilterFiveBackground = recommendSelected
                    ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvFilterFive.getContext(), R.drawable.shape_retangle_block) : null;
            tvFilterFiveTextColor = ViewDataBinding.getColorFromResource(this.tvFilterFive,
                    recommendSelected ? cn.jzvd.R.color.colorBlueTheme : R.color.colorLightBlack);
        } else {
            tvFilterFiveBackground = null;
            tvFilterFiveTextColor = 0;
        }

        long sortDirty = dirtyFlags & 288L;
        int llEightVisible;
        if (sortDirty != 0L) {
            boolean sortSelected = ViewDataBinding.safeUnbox(filterSort);
            if (sortDirty != 0L) {
                // Sort and other only toggle a panel's visibility, so each needs one branch bit
                // and no colours or drawables.
                dirtyFlags |= sortSelected ? 17179869184L : 8589934592L;
            }

            if (!sortSelected) {
                llEightVisible = 8;
            } else {
                llEightVisible = 0;
            }
        } else {
            llEightVisible = 0;
        }

        long otherDirty = dirtyFlags & 320L;
        int llTwoVisible;
        if (otherDirty != 0L) {
            boolean otherSelected = ViewDataBinding.safeUnbox(filterOther);
            if (otherDirty != 0L) {
                dirtyFlags |= otherSelected ? 262144L : 131072L;
            }

            if (!otherSelected) {
                llTwoVisible = 8;
            } else {
                llTwoVisible = 0;
            }
        } else {
            llTwoVisible = 0;
        }

        long newDirty = dirtyFlags & 384L;
        Drawable mboundView4Src;
        int llFiveVisible;
        int tvFilterOneTextColor;
        if (newDirty != 0L) {
            boolean newSelected = ViewDataBinding.safeUnbox(filterNew);
            if (newDirty != 0L) {
                if (newSelected) {
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x4000000L;
                    dirtyFlags |= 4294967296L;
                } else {
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 2147483648L;
                }
            }

            // visible is 0 (View.VISIBLE), so a true flag shows llFiveVisibility and false hides
            // it with 8.
            llFiveVisible = !newSelected ? 8 : visible;
            mboundView4Src = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView4.getContext(),
                    newSelected ? R.drawable.ic_classify_arrow_up_blue : R.drawable.ic_classify_arrow_down);
            tvFilterOneTextColor = ViewDataBinding.getColorFromResource(this.tvFilterOne,
                    newSelected ? cn.jzvd.R.color.colorBlueTheme : R.color.colorLightBlack);
        } else {
            mboundView4Src = null;
            llFiveVisible = 0;
            tvFilterOneTextColor = 0;
        }

        // Views are written only for groups whose mask hits, so views whose flag did not change
        // are left untouched; the groups do not depend on each other, so their order does not
        // matter.
        if ((dirtyFlags & 320L) != 0L) {
            this.llTwoVisibility.setVisibility(llTwoVisible);
        }

        if ((dirtyFlags & 384L) != 0L) {
            this.llFiveVisibility.setVisibility(llFiveVisible);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, mboundView4Src);
            this.tvFilterOne.setTextColor(tvFilterOneTextColor);
        }

        if ((dirtyFlags & 264L) != 0L) {
            this.filterView.setVisibility(filterViewVisible);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView8, mboundView8Src);
            this.tvFilterFour.setTextColor(tvFilterFourTextColor);
        }

        if ((dirtyFlags & 258L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView6, mboundView6Src);
            this.llSevenVisibility.setVisibility(llSevenVisible);
            this.tvFilterNine.setTextColor(tvFilterNineTextColor);
        }

        if ((dirtyFlags & 288L) != 0L) {
            this.llEightVisibility.setVisibility(llEightVisible);
        }

        if ((dirtyFlags & 260L) != 0L) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvFilterTwo, tvFilterTwoBackground);
            this.tvFilterTwo.setTextColor(tvFilterTwoTextColor);
        }

        if ((dirtyFlags & 272L) != 0L) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvFilterFive, tvFilterFiveBackground);
            this.tvFilterFive.setTextColor(tvFilterFiveTextColor);
        }

        if ((dirtyFlags & 257L) != 0L) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvFilterSeven, tvFilterSevenBackground);
            this.tvFilterSeven.setTextColor(tvFilterSevenTextColor);
        }

        // The include's pending bindings run in the same pass, after this binding's own views are
        // updated.
        ViewDataBinding.executeBindingsOn(this.mboundView15);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has dirty bits, or otherwise if the included piece_list still
        // has work.
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.mboundView15.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed: 256 alone already makes every mask hit, so individual
            // bits add nothing.
            this.mDirtyFlags = 256L;
        }

        // The include is invalidated as well, so a full rebind also redraws piece_list.
        this.mboundView15.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setFilterNew(Boolean FilterNew) {
        // Each setter writes the parent's fields, sets one bit, notifies a property id and
        // schedules a pass. For example, setFilterNew writes mFilterNew and sets bit 128, which
        // executeBindings reads as filterNew under mask 384 = 256 | 128.
        this.mFilterNew = this.filterNew = FilterNew;
        synchronized(this) {
            // The bit is ORed in, so several setter calls made before the pending pass all take
            // effect in that one pass.
            this.mDirtyFlags |= 128L;
        }

        // Observers registered on this binding hear the change under property id 26.
        this.notifyPropertyChanged(26);
        // requestRebind schedules executeBindings rather than running it now, so back-to-back
        // setter calls end up in one pass.
        super.requestRebind();
    }

    @Override
    public void setFilterHot(Boolean FilterHot) {
        this.mFilterDiscount = this.filterHot = FilterHot;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setFilterFree(Boolean FilterFree) {
        this.mFilterFree = this.filterFree = FilterFree;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setFilterDiscount(Boolean FilterDiscount) {
        this.mFilterRecommend = this.filterDiscount = FilterDiscount;
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setFilterRecommend(Boolean FilterRecommend) {
        this.mFilterRank = this.filterRecommend = FilterRecommend;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setFilterRank(Boolean FilterRank) {
        this.mFilterHot = this.filterRank = FilterRank;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setFilterSort(Boolean FilterSort) {
        this.mFilterOther = this.filterSort = FilterSort;
        synchronized(this) {
            this.mDirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setFilterOther(Boolean FilterOther) {
        this.mFilterSort = this.filterOther = FilterOther;
        synchronized(this) {
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(38);
        super.requestRebind();
    }
}
