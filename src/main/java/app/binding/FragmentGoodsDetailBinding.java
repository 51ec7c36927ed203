/*
 * Binds a selling-account detail and two Boolean flags to the views of a goods detail screen,
 * computing all texts and visibilities in one pass. The three setters and invalidateAll each OR a
 * bit into mDirtyFlags and request a rebind; executeBindings later snapshots and clears those
 * bits, then recomputes and pushes only the values whose input bits are set. Bit 1 comes from
 * setData, 2 from setEmpty, 4 from setLoading and 8 from invalidateAll, so mask 9 means the data
 * changed, 0xa the loadingState field, and 0xd anything the rating row reads. Higher bits only
 * record which branch of each condition was taken.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.LoadingView;
import com.gh.zqzs.common.widget.text.SuperTextView;
import com.to.aboomy.pager2banner.Banner;

import app.model.Game;
import app.model.SellingAccountDetail;
import app.util2.BindingAdapters;

public class FragmentGoodsDetailBinding extends GameDetailBinding {
    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout IDs to slots 16 to 35 of the array that mapBindings fills; slots 0 to 15 come
     * from the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final FrameLayout mboundView0;
    private final ScrollView mboundView1;
    private final TextView mboundView10;
    private final TextView mboundView11;
    private final TextView mboundView12;
    private final TextView mboundView13;
    private final TextView mboundView14;
    private final TextView mboundView15;
    private final TextView mboundView3;
    private final ImageView mboundView4;
    private final TextView mboundView5;
    /**
     * Pending-work bitmask; the setters and executeBindings touch it only inside synchronized
     * (this).
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.root_container, 16);
        sViewsWithIds.put(R.id.looping_banner, 17);
        sViewsWithIds.put(R.id.navigation_hint, 18);
        sViewsWithIds.put(R.id.original_price, 19);
        sViewsWithIds.put(R.id.tv_label_game_name, 20);
        sViewsWithIds.put(R.id.tv_platform, 21);
        sViewsWithIds.put(R.id.iv_ios, 22);
        sViewsWithIds.put(R.id.iv_android, 23);
        sViewsWithIds.put(R.id.tv_cost, 24);
        sViewsWithIds.put(R.id.tv_real_pay_money, 25);
        sViewsWithIds.put(R.id.tv_create_time, 26);
        sViewsWithIds.put(R.id.tv_created_day, 27);
        sViewsWithIds.put(R.id.tv_upper_time, 28);
        sViewsWithIds.put(R.id.ll_trading_time, 29);
        sViewsWithIds.put(R.id.recommend_header_view, 30);
        sViewsWithIds.put(R.id.tv_more, 31);
        sViewsWithIds.put(R.id.iv_back, 32);
        sViewsWithIds.put(R.id.bt_action, 33);
        sViewsWithIds.put(R.id.pg_list_loading, 34);
        sViewsWithIds.put(R.id.tv_error, 35);
    }

    public FragmentGoodsDetailBinding(DataBindingComponent component, View view) {
        // Asks mapBindings for 36 slots, one per tagged or ID-mapped view, then hands the array to
        // the private constructor.
        this(component, view, ViewDataBinding.mapBindings(component, view, 36, sIncludes, sViewsWithIds));
    }

    private FragmentGoodsDetailBinding(DataBindingComponent component, View view, Object[] views) {
        // Passes the mapped views in the parent's constructor order; the 0 is the local field
        // count, so no observable fields are tracked.
        super(component, view, 0, (TextView) views[33], (ImageView) views[23], (ImageView) views[32], (ImageView) views[22], (LinearLayout) views[29], (Banner) views[17], (TextView) views[18], (TextView) views[19], (LoadingView) views[34], (RelativeLayout) views[30], (LinearLayout) views[16], (TextView) views[24], (TextView) views[26], (TextView) views[27], (SuperTextView) views[9], (TextView) views[35], (TextView) views[7], (TextView) views[20], (TextView) views[31], (TextView) views[21], (TextView) views[2], (TextView) views[10], (TextView) views[25], (TextView) views[6], (TextView) views[28]);
        // Starts with all bits set; invalidateAll below then narrows it to bit 8, which still
        // matches every mask in executeBindings.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (FrameLayout) views[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ScrollView) views[1];
        this.mboundView1.setTag(null);
        // Field names do not follow slot numbers here, e.g. mboundView10 holds slot 11 and
        // mboundView15 holds slot 3.
        this.mboundView10 = (TextView) views[11];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) views[12];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) views[13];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) views[14];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) views[15];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) views[3];
        this.mboundView15.setTag(null);
        this.mboundView3 = (TextView) views[4];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) views[5];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) views[8];
        this.mboundView5.setTag(null);
        this.ratingView.setTag(null);
        this.commentCountText.setTag(null);
        this.categoryText.setTag(null);
        this.serverTextView.setTag(null);
        this.notesText.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll then schedules the first
        // full bind.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags together, so setter calls made during this pass set fresh
        // bits and trigger another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SellingAccountDetail detail = this.data;
        Boolean loading = this.loadingState;
        Boolean empty = this.emptyState;
        // Mask 0xd: the data bit, the setLoading bit, or a full invalidate.
        long dataDirty = dirtyFlags & 0xdL;
        // Starts hidden; only the not-submitted branch below can reveal the status icon.
        boolean statusIconHidden = true;
        // 8 is View.GONE; every visibility computed here is either 0 (VISIBLE) or 8.
        int hiddenVisibility = 8;
        String subtitle = null;
        String serverText = null;
        String status;
        boolean gameOn;
        boolean reviewing;
        int sellerNotesVisibility;
        String priceText;
        long onSaleTime;
        String customerNotesText;
        String sellerNotesText;
        String gameName;
        int customerNotesVisibility;
        String title;
        long createdDays;
        int subtitleVisibility;
        long createdTime;
        String desc;
        // The labeled block lets the full-data path break out and skip the resets at its end,
        // which would otherwise zero the values pushed under mask 9.
        bindData:
        {
            if (dataDirty != 0L) {
                String gameStatus;
                if (detail != null) {
                    gameStatus = detail.getGameStatus();
                } else {
                    gameStatus = null;
                }
                if (gameStatus != null) {
                    // A null detail or null game status counts as not on.
                    gameOn = gameStatus.equals("on");
                } else {
                    gameOn = false;
                }
                if (dataDirty != 0L) {
                    if (gameOn) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // Only setData or invalidateAll reach the body; a lone setLoading change keeps
                // gameOn but takes the reset path below.
                long detailDirty = dirtyFlags & 9L;
                if (detailDirty != 0L) {
                    String serverName;
                    Game game;
                    String sellerNote;
                    int price;
                    String customerNote;
                    if (detail != null) {
                        serverName = detail.getServerName();
                        title = detail.getTitle();
                        createdTime = detail.getCreatedTime();
                        sellerNote = detail.getNote();
                        status = detail.getStatus();
                        price = detail.getPrice();
                        createdDays = detail.getSubUserCreatedTime();
                        desc = detail.getDesc();
                        customerNote = detail.getCustomerNote();
                        onSaleTime = detail.getReviewedTime();
                        game = detail.getGame();
                    } else {
                        createdTime = 0L;
                        createdDays = 0L;
                        onSaleTime = 0L;
                        game = null;
                        customerNote = null;
                        serverName = null;
                        sellerNote = null;
                        status = null;
                        desc = null;
                        title = null;
                        price = 0;
                    }
                    // Labels come from string resources with the raw value appended; e.g. label L
                    // and server name S give L followed directly by S with no separator.
                    String serverLabel = this.serverTextView.getResources()
                            .getString(R.string.fragment_goods_detail_game_server) + serverName;
                    sellerNotesText = this.mboundView13.getResources()
                            .getString(R.string.fragment_goods_detail_seller_notes) + sellerNote;
                    // Price is an int; e.g. 25 becomes 25 followed by a fixed suffix character.
                    priceText = price + "\u5143";
                    customerNotesText = this.mboundView14.getResources()
                            .getString(R.string.fragment_goods_detail_customer_notes) + customerNote;
                    boolean sellerNoteEmpty;
                    // A null note is not treated as empty, so its row stays visible; only an empty
                    // string hides it.
                    if (sellerNote != null) {
                        sellerNoteEmpty = sellerNote.isEmpty();
                    } else {
                        sellerNoteEmpty = false;
                    }
                    if (detailDirty != 0L) {
                        dirtyFlags |= sellerNoteEmpty ? 32L : 16L;
                    }
                    if (status != null) {
                        // Bit 131072 versus 65536 records this branch, and 65536 (not reviewing)
                        // later gates the submit check.
                        reviewing = status.equals("review");
                    } else {
                        reviewing = false;
                    }
                    if ((dirtyFlags & 9L) != 0L) {
                        dirtyFlags |= reviewing ? 131072L : 65536L;
                    }
                    boolean customerNoteEmpty;
                    if (customerNote != null) {
                        customerNoteEmpty = customerNote.isEmpty();
                    } else {
                        customerNoteEmpty = false;
                    }
                    if ((dirtyFlags & 9L) != 0L) {
                        dirtyFlags |= customerNoteEmpty ? 2048L : 1024L;
                    }
                    // subtitle stays null when there is no game, which makes hasSubtitle false and
                    // hides the subtitle view.
                    if (game != null) {
                        gameName = game.getName();
                        subtitle = game.getVersionSuffix();
                    } else {
                        gameName = null;
                    }
                    sellerNotesVisibility = sellerNoteEmpty ? 8 : 0;
                    customerNotesVisibility = customerNoteEmpty ? 8 : 0;
                    // The length test treats null and empty alike; e.g. a suffix of length 3 shows
                    // the view, length 0 hides it.
                    boolean hasSubtitle = (subtitle != null ? subtitle.length() : 0) > 0;
                    if ((dirtyFlags & 9L) != 0L) {
                        dirtyFlags |= hasSubtitle ? 32768L : 16384L;
                    }
                    serverText = serverLabel;
                    subtitleVisibility = hasSubtitle ? 0 : 8;
                    break bindData;
                }
                // Reached when data is dirty only through setLoading; these texts are reset but
                // not pushed, because mask 9 is clear.
                status = null;
                gameName = null;
                desc = null;
                title = null;
                customerNotesText = null;
                sellerNotesText = null;
                priceText = null;
                createdDays = 0L;
            } else {
                status = null;
                gameName = null;
                desc = null;
                title = null;
                customerNotesText = null;
                sellerNotesText = null;
                priceText = null;
                createdDays = 0L;
                gameOn = false;
            }
            // Shared tail of both non-full paths; these defaults never reach the views, since mask
            // 9 is clear whenever this runs.
            reviewing = false;
            sellerNotesVisibility = 0;
            createdTime = 0L;
            onSaleTime = 0L;
            subtitleVisibility = 0;
            customerNotesVisibility = 0;
        }
        // Mask 0xa: the setEmpty bit or a full invalidate.
        long loadingDirty = dirtyFlags & 0xaL;
        int contentVisibility;
        if (loadingDirty != 0L) {
            // safeUnbox turns null into false, so a null loadingState hides the scroll content,
            // while true shows it.
            boolean showContent = ViewDataBinding.safeUnbox(loading);
            if (loadingDirty != 0L) {
                dirtyFlags |= showContent ? 8192L : 4096L;
            }
            if (!showContent) {
                contentVisibility = 8;
            } else {
                contentVisibility = 0;
            }
        } else {
            contentVisibility = 0;
        }
        boolean submitted;
        // Checked only when bit 0x10000 says the status was not review; otherwise the review rule
        // below forces submitted anyway.
        if ((dirtyFlags & 0x10000L) != 0L && status != null) {
            submitted = status.equals("submit");
        } else {
            submitted = false;
        }
        boolean showRating;
        // Bit 0x80 means the status is on; a null emptyState unboxes to false, so the rating
        // counts as shown.
        if ((dirtyFlags & 0x80L) != 0L) {
            showRating = !ViewDataBinding.safeUnbox(empty);
        } else {
            showRating = false;
        }
        // Shown only while the game status is "on" and the empty flag is not set
        long ratingDirty = dirtyFlags & 0xdL;
        int ratingVisibility;
        if (ratingDirty != 0L) {
            if (!gameOn) {
                showRating = false;
            }
            if (ratingDirty != 0L) {
                dirtyFlags |= showRating ? 512L : 256L;
            }
            if (!showRating) {
                ratingVisibility = 8;
            } else {
                ratingVisibility = 0;
            }
        } else {
            ratingVisibility = 0;
        }
        long statusDirty = dirtyFlags & 9L;
        if (statusDirty != 0L) {
            // Review and submit are merged here: either one sets submitted, and bit 0x200000 or
            // 0x100000 records the result.
            if (reviewing) {
                submitted = true;
            }
            if (statusDirty != 0L) {
                if (submitted) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
        } else {
            submitted = false;
        }
        // not_pass is tested only when the status was neither review nor submit (bit 0x100000).
        boolean rejected = (dirtyFlags & 0x100000L) != 0L && status != null ? status.equals("not_pass") : false;
        // The status icon and notes are hidden for the "review", "submit" and "not_pass" states
        long statusIconDirty = dirtyFlags & 9L;
        int statusIconVisibility;
        if (statusIconDirty != 0L) {
            // Worked cases: review or submit keeps hidden true, and not_pass sets it true; any
            // other status, or null, gives rejected false, so the icon and notes show.
            if (!submitted) {
                statusIconHidden = rejected;
            }
            if (statusIconDirty != 0L) {
                dirtyFlags |= statusIconHidden ? 524288L : 262144L;
            }
            statusIconVisibility = !statusIconHidden ? 0 : hiddenVisibility;
        } else {
            statusIconVisibility = 0;
        }
        // Each group of view writes uses the same mask its values were computed under, so views
        // whose inputs did not change keep their last values.
        if ((dirtyFlags & 0xaL) != 0L) {
            this.mboundView1.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 9L) != 0L) {
            // BindingAdapters formats the long values; createdDays comes from
            // getSubUserCreatedTime and onSaleTime from getReviewedTime.
            BindingAdapters.setTime(this.mboundView10, createdTime);
            BindingAdapters.setDate(this.mboundView11, createdDays);
            BindingAdapters.setDate(this.mboundView12, onSaleTime);
            TextViewBindingAdapter.setText(this.mboundView13, sellerNotesText);
            this.mboundView13.setVisibility(sellerNotesVisibility);
            TextViewBindingAdapter.setText(this.mboundView14, customerNotesText);
            this.mboundView14.setVisibility(customerNotesVisibility);
            TextViewBindingAdapter.setText(this.mboundView15, title);
            TextViewBindingAdapter.setText(this.mboundView3, desc);
            this.mboundView4.setVisibility(statusIconVisibility);
            TextViewBindingAdapter.setText(this.mboundView5, subtitle);
            this.mboundView5.setVisibility(subtitleVisibility);
            // The parent's widget names differ from what they receive: commentCountText gets the
            // game name and categoryText the price text.
            TextViewBindingAdapter.setText(this.commentCountText, gameName);
            TextViewBindingAdapter.setText(this.categoryText, priceText);
            TextViewBindingAdapter.setText(this.serverTextView, serverText);
            // notesText shares the status icon's visibility.
            this.notesText.setVisibility(statusIconVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            this.ratingView.setVisibility(ratingVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit, including a branch-record bit, is still pending.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags: bit 8 alone matches masks 9, 0xa and 0xd, so
            // every view is recomputed.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public void setData(SellingAccountDetail sellingAccountDetail) {
        // The field is written before the bit is set, so the next executeBindings reads the new
        // value.
        this.data = sellingAccountDetail;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // The property ID tells registered listeners which property changed.
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setEmpty(Boolean empty) {
        // Stores into loadingState, which executeBindings reads for the scroll content visibility
        // under bit 2 (mask 0xa).
        this.loadingState = empty;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setLoading(Boolean loading) {
        // Stores into emptyState, which executeBindings reads for the rating row under bit 4 (mask
        // 0xd).
        this.emptyState = loading;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(25);
        super.requestRebind();
    }
}
