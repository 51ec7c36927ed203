package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.model.Voucher;

import com.beieryouxi.zqyxh.mcff4.R;

/**
 * Data binding of fragment_game_voucher_detail (a voucher's detail page), which the first commit
 * lacks: the views its callers and its Impl use.
 */
public abstract class VoucherDetailBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView tvOperation;
    @NonNull
    public final FrameLayout flOperation;
    @NonNull
    public final ImageView ivState;
    @NonNull
    public final ImageView ivVoucherLeftBg;
    @NonNull
    public final ImageView ivVoucherRightBg;
    @NonNull
    public final LinearLayout llLoginGames;
    @NonNull
    public final LinearLayout llUseInstruction;
    @NonNull
    public final LinearLayout loginGamesContainer;
    @NonNull
    public final ConstraintLayout rootContainer;
    @NonNull
    public final TextView tvGameName;
    @NonNull
    public final TextView tvGameVersionSuffix;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView tvSeeRange;
    @NonNull
    public final TextView tvVoucherTime;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextView tvValidTime;
    @NonNull
    public final TextView tvVoucherGetTips;
    @NonNull
    public final TextView usageMoneyView;
    @NonNull
    public final LinearLayout useRecordContainer;
    @NonNull
    public final TextView hintView;

    /** The mask over the game search, which the Impl does not map: found by id. */
    public final RelativeLayout rlSearchMask;

    @Nullable
    protected Voucher voucher;

    protected VoucherDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView tvOperation, FrameLayout flOperation, ImageView ivState, ImageView ivVoucherLeftBg, ImageView ivVoucherRightBg, LinearLayout llLoginGames, LinearLayout llUseInstruction, LinearLayout loginGamesContainer, ConstraintLayout rootContainer, TextView tvGameName, TextView tvGameVersionSuffix, TextView titleView, TextView tvSeeRange, TextView tvVoucherTime, TextView nameView, TextView tvValidTime, TextView tvVoucherGetTips, TextView usageMoneyView, LinearLayout useRecordContainer, TextView hintView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvOperation = tvOperation;
        this.flOperation = flOperation;
        this.ivState = ivState;
        this.ivVoucherLeftBg = ivVoucherLeftBg;
        this.ivVoucherRightBg = ivVoucherRightBg;
        this.llLoginGames = llLoginGames;
        this.llUseInstruction = llUseInstruction;
        this.loginGamesContainer = loginGamesContainer;
        this.rootContainer = rootContainer;
        this.tvGameName = tvGameName;
        this.tvGameVersionSuffix = tvGameVersionSuffix;
        this.titleView = titleView;
        this.tvSeeRange = tvSeeRange;
        this.tvVoucherTime = tvVoucherTime;
        this.nameView = nameView;
        this.tvValidTime = tvValidTime;
        this.tvVoucherGetTips = tvVoucherGetTips;
        this.usageMoneyView = usageMoneyView;
        this.useRecordContainer = useRecordContainer;
        this.hintView = hintView;
        this.rlSearchMask = _root.findViewById(R.id.rl_search_mask);
    }

    public abstract void setVoucher(@Nullable Voucher voucher);

    @Nullable
    public Voucher getVoucher() {
        return voucher;
    }

    @NonNull
    public static VoucherDetailBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_game_voucher_detail, root, attachToRoot);
    }

    @NonNull
    public static VoucherDetailBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VoucherDetailBindingBase bind(@NonNull View view) {
        return (VoucherDetailBindingBase) bind(null, view, R.layout.fragment_game_voucher_detail);
    }
}
