/*
 * Draws one voucher row and sets up what its title button does. bind fills the expiry text, the
 * threshold text and the button's look and click action from the voucher's status and type.
 * Claims, voucher loads and the exhausted event all go through the GameVoucherViewModel given by
 * the adapter. A final check replaces the button with a plain receive action when no user is
 * logged in or no sub-account is cached.
 */
package app.search;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Voucher;
import app.binding.ItemGameVoucherBinding;
import user.UserManager;
import app.util2.CommonExtensionsKt;
import app.util2.StringUtils;
import app.util2.TimeFormatter;
import app.util2.ToastUtils;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.data.PageTrack;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class VoucherViewHolder extends RecyclerView.ViewHolder {
    private final GameVoucherViewModel viewModel;
    private final ItemGameVoucherBinding binding;

    public VoucherViewHolder(ItemGameVoucherBinding binding, GameVoucherViewModel viewModel) {
        super(binding.getRoot());
        this.binding = binding;
        this.viewModel = viewModel;
    }

    /**
     * Called on every bind, including rows that are being reused. Each view this method touches
     * therefore gets a value on every path, so nothing from the previous voucher is left behind.
     */
    public final void bind(Voucher voucher, PageTrack pageTrack) {
        binding.setItem(voucher);
        String type = voucher.getType();
        String status = voucher.getStatus();
        // The tip line is hidden when the acquire description is empty.
        binding.tvVoucherGetTips.setVisibility(voucher.getAcquireDescription().length() > 0 ? View.VISIBLE : View.GONE);
        binding.tvVoucherGetTips.setText(voucher.getAcquireDescription());
        long invalidTime = voucher.getInvalidTime();
        // A missing or zero invalid time falls back to the end time.
        if (invalidTime <= 0) {
            invalidTime = voucher.getEndTime();
        }
        // Scaled by 1000 before formatting. For example, an invalid time of 0 with an end time of
        // 1700000000 gives 1700000000000.
        invalidTime = invalidTime * 1000L;
        // Claimed vouchers always show the absolute expiry. Unclaimed vouchers of effective type
        // "day" show a relative count instead, for example "领取后7天有效" for seven days. All other
        // vouchers show the formatted expiry.
        binding.tvDesc.setText(Intrinsics.areEqual(status, "claimed") ? "有效期至 " + TimeFormatter.INSTANCE.formatDayMinuteDot(invalidTime) : (Intrinsics.areEqual("day", voucher.getEffectiveType()) ? "领取后" + voucher.getEffectiveDay() + "天有效" : "有效期至 " + TimeFormatter.INSTANCE.formatDayMinuteDot(invalidTime)));
        // Vouchers marked as the last to receive get the first color resource; all others get the
        // second.
        binding.tvDesc.setTextColor(CommonExtensionsKt.getColorCompat(voucher.isLastReceiveVoucher() ? R.color.color_ff4455 : R.color.color_919499));
        TextView tvPrice = binding.tvPrice;
        // The price line only appears for "unable" vouchers of a pay or total-login type, where it
        // shows the recharge amount or login days still needed. Every other case hides it.
        if (Intrinsics.areEqual("unable", status)) {
            // A String switch throws on null, so type must be set whenever status is "unable".
            switch (type) {
                case "game_pay":
                case "real_pay":
                    binding.tvPrice.setText("累计充值" + StringUtils.floatToString(voucher.getRechargeMoney()) + "元可领");
                    tvPrice.setVisibility(View.VISIBLE);
                    break;
                case "total_login":
                    binding.tvPrice.setText("累计登录" + voucher.getTotalLoginDay() + "天可领");
                    tvPrice.setVisibility(View.VISIBLE);
                    break;
                default:
                    tvPrice.setVisibility(View.GONE);
                    break;
            }
        } else {
            tvPrice.setVisibility(View.GONE);
        }
        TextView tvTitle = binding.tvTitle;
        // Each status branch sets the background, text color, text and click listener, so a reused
        // row never keeps an action from another status. Status must not be null.
        switch (voucher.getStatus()) {
            case "over":
                tvTitle.setBackgroundResource(R.drawable.bg_caccce_corner_5dp);
                tvTitle.setTextColor(ContextCompat.getColor(tvTitle.getContext(), cn.jzvd.R.color.colorWhite));
                tvTitle.setText(CommonExtensionsKt.getAppString(R.string.already_nothing));
                // Sold-out, timed-out and expired vouchers only show a toast when tapped.
                tvTitle.setOnClickListener(v -> ToastUtils.show(CommonExtensionsKt.getAppString(R.string.insufficient_stock_of_vouchers)));
                break;
            case "timeout-claimed":
            case "timeout-unclaimed":
                tvTitle.setBackgroundResource(R.drawable.bg_caccce_corner_5dp);
                tvTitle.setTextColor(ContextCompat.getColor(tvTitle.getContext(), cn.jzvd.R.color.colorWhite));
                tvTitle.setText(CommonExtensionsKt.getAppString(R.string.voucher_status_timeout));
                tvTitle.setOnClickListener(v -> ToastUtils.show(CommonExtensionsKt.getAppString(R.string.collection_time_has_passed)));
                break;
            case "expired":
                tvTitle.setBackgroundResource(R.drawable.bg_caccce_corner_5dp);
                tvTitle.setTextColor(ContextCompat.getColor(tvTitle.getContext(), cn.jzvd.R.color.colorWhite));
                tvTitle.setText(CommonExtensionsKt.getAppString(R.string.already_finish));
                tvTitle.setOnClickListener(v -> ToastUtils.show(CommonExtensionsKt.getAppString(R.string.collection_time_has_passed)));
                break;
            case "unclaimed":
                tvTitle.setBackgroundResource(R.drawable.bg_219bfd_corner_5dp);
                tvTitle.setTextColor(ContextCompat.getColor(tvTitle.getContext(), cn.jzvd.R.color.colorWhite));
                tvTitle.setText(CommonExtensionsKt.getAppString(R.string.item_daily_mission_receive));
                // Claiming goes through runIfLoggedIn, with the row's context and the page track
                // passed to the view model.
                tvTitle.setOnClickListener(it -> CommonExtensionsKt.runIfLoggedIn(it.getContext(), () -> {
                    viewModel.claimVoucher(tvTitle.getContext(), voucher, pageTrack);
                    return Unit.INSTANCE;
                }));
                break;
            case "unable":
                tvTitle.setBackgroundResource(R.drawable.bg_ffffff_corner_5dp_border_219bfd);
                tvTitle.setTextColor(ContextCompat.getColor(tvTitle.getContext(), R.color.color_219bfd));
                tvTitle.setText(CommonExtensionsKt.getAppString(R.string.not_up_to_standard));
                // The action is chosen from the voucher's type when it is tapped, not when the row
                // is bound.
                tvTitle.setOnClickListener(it -> {
                    switch (voucher.getType()) {
                        case "game_pay":
                        case "real_pay":
                            // Pay types show the current amount against the total amount.
                            ToastUtils.show(String.format(CommonExtensionsKt.getAppString(R.string.did_not_make_it), StringUtils.floatToString(voucher.getCurrentAmount()), StringUtils.floatToString(voucher.getTotalAmount())));
                            break;
                        case "limited_login":
                            // limited_login shows no toast and triggers the view model's exhausted
                            // event instead.
                            viewModel.getExhaustedEvent().trigger();
                            break;
                        case "total_login":
                            ToastUtils.show(String.format(CommonExtensionsKt.getAppString(R.string.voucher_day_did_not_make_it), StringUtils.floatToString(voucher.getCurrentAmount()), StringUtils.floatToString(voucher.getTotalAmount())));
                            break;
                        case "first_login":
                            // first_login calls claimVoucher directly, not through runIfLoggedIn
                            // as the other claim paths do.
                            viewModel.claimVoucher(tvTitle.getContext(), voucher, pageTrack);
                            break;
                        default:
                            ToastUtils.show("未知类型=>" + voucher.getType());
                            break;
                    }
                });
                break;
            case "claimed":
                tvTitle.setBackgroundResource(R.drawable.bg_caccce_corner_5dp);
                tvTitle.setTextColor(ContextCompat.getColor(tvTitle.getContext(), cn.jzvd.R.color.colorWhite));
                tvTitle.setText(CommonExtensionsKt.getAppString(R.string.fragment_sign_in_received));
                // A claimed voucher's button still calls claimVoucher, with the same login gate as
                // "unclaimed".
                tvTitle.setOnClickListener(it -> CommonExtensionsKt.runIfLoggedIn(it.getContext(), () -> {
                    viewModel.claimVoucher(tvTitle.getContext(), voucher, pageTrack);
                    return Unit.INSTANCE;
                }));
                break;
            default:
                tvTitle.setBackgroundResource(R.drawable.bg_caccce_corner_5dp);
                tvTitle.setTextColor(ContextCompat.getColor(tvTitle.getContext(), cn.jzvd.R.color.colorWhite));
                tvTitle.setText("未知状态:" + voucher.getStatus());
                // An unknown status gets an empty listener, so any listener left from an earlier
                // bind is cleared.
                tvTitle.setOnClickListener(it -> {});
                break;
        }
        // Without a login or a default sub-account the button always offers to receive
        if (!UserManager.INSTANCE.isLoggedIn() || viewModel.getCacheSubAccount() == null) {
            tvTitle.setText(CommonExtensionsKt.getAppString(R.string.item_daily_mission_receive));
            tvTitle.setBackgroundResource(R.drawable.bg_219bfd_corner_5dp);
            // -1 is opaque white as an ARGB color int.
            tvTitle.setTextColor(-1);
            // This replaces whichever listener the status branch set. For example, an "over"
            // voucher seen while logged out still calls claimVoucher through runIfLoggedIn and no
            // longer shows the stock toast.
            tvTitle.setOnClickListener(it -> CommonExtensionsKt.runIfLoggedIn(it.getContext(), () -> {
                viewModel.claimVoucher(tvTitle.getContext(), voucher, pageTrack);
                return Unit.INSTANCE;
            }));
        }
        // Applies the setItem binding right away, so the row shows this voucher's values before it
        // is drawn, not on a later frame.
        binding.executePendingBindings();
    }


}
