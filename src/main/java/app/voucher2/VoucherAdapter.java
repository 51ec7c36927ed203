/*
 * Binds voucher rows in a paged list. bindItem fills each recycled row from a Voucher: the voucher
 * tag chooses the corner badge and the time text, and the seal chooses the status stamp or the
 * open-game button. bindInvalidButton then adds or moves an icon that opens a popup explaining why
 * the voucher became invalid. Tapping a row asks the fragment to show its loading view and asks
 * the view model to fetch the voucher detail, which the fragment observes. VoucherTextBinder is a
 * separate helper that formats a recharge validity line.
 */
package app.voucher2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.PaintDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import app.base2.FooterAdapter;
import app.binding.VoucherDetailBaseBinding;
import app.model.AccountOperation;
import app.model.Voucher;
import app.util2.AppIntents;
import app.util2.BindingAdapters;
import app.util2.CommonExtensionsKt;
import app.util2.PackageUtils;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class VoucherAdapter extends FooterAdapter<Voucher> implements FooterAdapter.FooterCallback {

    private final Context context;
    private final VoucherViewModel viewModel;
    private final VoucherListFragment fragment;
    /**
     * showSubscript controls the corner badge ivSubscript for every row; showGetTips gates the
     * usage hint line, which also needs a non-empty hint to appear.
     */
    private final boolean showSubscript;
    private final boolean showGetTips;

    public VoucherAdapter(Context context, VoucherViewModel viewModel, VoucherListFragment fragment, boolean showSubscript, boolean showGetTips) {
        this.context = context;
        this.viewModel = viewModel;
        this.fragment = fragment;
        this.showSubscript = showSubscript;
        this.showGetTips = showGetTips;
        // Registers itself as the footer callback, so the end-of-list text comes from getEndHint.
        setFooterCallback(this);
    }

    @Override
    public boolean areContentsTheSame(Voucher oldItem, Voucher newItem) {
        // Only id and status are compared, so two vouchers with the same id and status are
        // reported as having the same contents even when other fields such as the hint or expiry
        // differ.
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId()) &&
                Intrinsics.areEqual(oldItem.getStatus(), newItem.getStatus());
    }

    @Override
    public void bindItem(@NonNull RecyclerView.ViewHolder holder, @NonNull Voucher item, int position) {
        if (holder instanceof VoucherViewHolder) {

            VoucherViewHolder h = ((VoucherViewHolder) holder);

            h.getBinding().setVoucher(item);
            // The listener is set again on each bind, so it always refers to the item currently
            // shown in this recycled row.
            h.getBinding().getRoot().setOnClickListener(v -> onUseClick(item, v));
            h.getBinding().tvRelationSubAccount.setText(h.getBinding().tvRelationSubAccount.getContext().getString(R.string.item_my_dorsania_label_usage_limit, item.getSubUserNote()));
            // Rows are recycled, so each visibility is set in both directions; an empty
            // sub-account note hides the line rather than showing the label with a blank value.
            h.getBinding().tvRelationSubAccount.setVisibility(item.getSubUserNote().length() > 0 ? View.VISIBLE : View.GONE);

            h.getBinding().tvVoucherGetTips.setVisibility(showGetTips && item.getUsedHint().length() > 0 ? View.VISIBLE : View.GONE);
            h.getBinding().tvVoucherGetTips.setText(item.getUsedHint());

            // Without a game, the name falls back to the range text, or to a single dash when the
            // range is blank or only whitespace; the version suffix is then hidden.
            if (item.getGame() == null) {
                h.getBinding().voucherName.setText(StringsKt.isBlank(item.getRange()) ? "-" : item.getRange());
                h.getBinding().tvGameVersionSuffix.setVisibility(View.GONE);
            } else {
                h.getBinding().voucherName.setText(item.getGame().getShowName());

                h.getBinding().tvGameVersionSuffix.setText(item.getGame().getVersionSuffix());
                String versionSuffix = item.getGame().getVersionSuffix();
                // A null or blank suffix hides the view, so rows without a suffix keep no space
                // for it.
                h.getBinding().tvGameVersionSuffix.setVisibility(versionSuffix == null || StringsKt.isBlank(versionSuffix) ? View.GONE : View.VISIBLE);
            }

            h.getBinding().ivSubscript.setVisibility(showSubscript ? View.VISIBLE : View.GONE);
            // The tag picks the corner image and the time line: only not_effective shows the start
            // time, and the other tags show the expiry validity through BindingAdapters. Unknown
            // tags clear the image with resource 0, so a recycled row loses its previous badge.
            switch (item.getVoucherTag()) {
                case "new":
                    h.getBinding().ivSubscript.setImageResource(R.drawable.ic_new_receive);
                    BindingAdapters.setValidityText(h.getBinding().tvTime, item.getExpiryTime());
                    break;
                case "not_effective":
                    h.getBinding().ivSubscript.setImageResource(R.drawable.ic_not_effective);
                    // The effective time is in seconds and is formatted in GMT+8 whatever the
                    // device zone; for example, 3600 becomes 3,600,000 ms and prints as 1970.01.01
                    // 09:00.
                    Date d = new Date(item.getEffectiveTime() * 1000);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd  HH:mm");
                    sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                    h.getBinding().tvTime.setText("生效时间 " + sdf.format(d));
                    break;
                case "time_out":
                    h.getBinding().ivSubscript.setImageResource(R.drawable.ic_expiring_soon);
                    BindingAdapters.setValidityText(h.getBinding().tvTime, item.getExpiryTime());
                    break;
                default:
                    h.getBinding().ivSubscript.setImageResource(0);
                    BindingAdapters.setValidityText(h.getBinding().tvTime, item.getExpiryTime());
            }

            // Hidden first so that only the unused branch with a game id can turn it back on;
            // invalid, end and used rows never show it.
            h.getBinding().tvOpenApp.setVisibility(View.GONE);
            // A seal outside the four listed values leaves ivStatus showing whatever the previous
            // bind set.
            switch (item.getVoucherSeal()) {
                case "invalid":
                    h.getBinding().ivStatus.setImageResource(R.drawable.ic_invalid);
                    break;
                case "end":
                    h.getBinding().ivStatus.setImageResource(R.drawable.ic_expired);
                    break;
                case "used":
                    h.getBinding().ivStatus.setImageResource(R.drawable.ic_already_used);
                    break;
                case "unused":
                    // An unused voucher tied to a game with a non-blank id shows the open button
                    // in place of a stamp; otherwise it gets the received stamp.
                    if (item.getGame() != null && item.getGame().getId() != null && !StringsKt.isBlank(item.getGame().getId())) {
                        h.getBinding().ivStatus.setImageResource(0);
                        h.getBinding().tvOpenApp.setVisibility(View.VISIBLE);
                        h.getBinding().tvOpenApp.setOnClickListener(view -> onOpenAppClick(item, h.getBinding().tvOpenApp, view));
                    } else {
                        h.getBinding().ivStatus.setImageResource(R.drawable.ic_received);
                        h.getBinding().tvOpenApp.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
            // Runs last, after the other views are bound, because it rewires the constraints of
            // tv_time and tv_relation_sub_account.
            bindInvalidButton(h.getBinding(), item);
        }
    }

    /**
     * Keeps one invalid icon per row, found by the id id_voucher_invalid_button. It anchors the
     * icon to the sub-account line when a note exists and otherwise to the time line. The view tag
     * records which line the icon is anchored to, so a recycled row only rebuilds constraints when
     * that line changes.
     */
    private void bindInvalidButton(VoucherDetailBaseBinding binding, Voucher item) {
        ImageView invalidView = binding.contentLayout.findViewById(R.id.id_voucher_invalid_button);
        AccountOperation invalidType = item.getInvalidType();
        if (invalidType == null) {
            if (invalidView != null)
                invalidView.setVisibility(View.GONE);
        } else {
            // Re-attach the button only when it is missing or anchored to the wrong row
            if ((item.getSubUserNote().length() == 0 || invalidView == null || !Intrinsics.areEqual(invalidView.getTag(), R.id.tv_relation_sub_account))
                    && (item.getSubUserNote().length() > 0 || invalidView == null || !Intrinsics.areEqual(invalidView.getTag(), R.id.tv_time))) {
                // For example, a row with a note whose icon is tagged tv_time fails the match, so
                // the icon is removed and re-added anchored to tv_relation_sub_account; a row
                // whose tag already matches skips straight to showing it.
                if (invalidView == null) {
                    invalidView = new ImageView(binding.getRoot().getContext());
                    invalidView.setId(R.id.id_voucher_invalid_button);
                    invalidView.setImageResource(R.drawable.ic_voucher_invalid);
                    // Created once per row layout and reused on later binds; the padding enlarges
                    // its touch area on the top, end and bottom.
                    invalidView.setPadding(0, CommonExtensionsKt.dpToPx(4f), CommonExtensionsKt.dpToPx(4f), CommonExtensionsKt.dpToPx(4f));
                } else {
                    // Removing the icon before re-adding it keeps addView from rejecting a child
                    // that already has a parent.
                    binding.contentLayout.removeView(invalidView);
                }
                ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                if (item.getSubUserNote().length() > 0) {
                    lp.topToTop = R.id.tv_relation_sub_account;
                    lp.bottomToBottom = R.id.tv_relation_sub_account;
                    lp.startToStart = R.id.voucher_name;
                    // 6 and 7 are ConstraintSet.START and END. The sub-account line is made to
                    // start after the icon, and the time line is pinned back to the name's start
                    // in case it held the icon before.
                    ConstraintSet c = new ConstraintSet();
                    c.clone(binding.contentLayout);
                    c.clear(R.id.tv_relation_sub_account, 6);
                    c.connect(R.id.tv_relation_sub_account, 6, R.id.id_voucher_invalid_button, 7);
                    c.clear(R.id.tv_time, 6);
                    c.connect(R.id.tv_time, 6, R.id.voucher_name, 6);
                    c.applyTo(binding.contentLayout);
                    invalidView.setTag(R.id.tv_relation_sub_account);
                } else {
                    lp.topToTop = R.id.tv_time;
                    lp.bottomToBottom = R.id.tv_time;
                    lp.startToStart = R.id.voucher_name;
                    // Mirror of the branch above, with the roles of the time line and the
                    // sub-account line swapped.
                    ConstraintSet c = new ConstraintSet();
                    c.clone(binding.contentLayout);
                    c.clear(R.id.tv_time, 6);
                    c.connect(R.id.tv_time, 6, R.id.id_voucher_invalid_button, 7);
                    c.clear(R.id.tv_relation_sub_account, 6);
                    c.connect(R.id.tv_relation_sub_account, 6, R.id.voucher_name, 6);
                    c.applyTo(binding.contentLayout);
                    invalidView.setTag(R.id.tv_time);
                }
                binding.contentLayout.addView(invalidView, lp);
            }
            // The listener is rebound on every call, so the popup shows the current item's reason.
            invalidView.setVisibility(View.VISIBLE);
            invalidView.setOnClickListener(v -> showInvalidPopup(v, invalidType));
        }
    }

    /**
     * Inflates a popup, fills its text with the hint for the given reason, and shows it below the
     * anchor, shifted 8 dp to the left and 2 dp down. invalidType must be non-null;
     * bindInvalidButton passes it only after a null check.
     */
    private void showInvalidPopup(View anchor, AccountOperation invalidType) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.voucher_invalid_popup_window, null, false);

        TextView textView = popupView.findViewById(cn.jzvd.R.id.content);
        switch (invalidType) {
            case RECYCLE:
                textView.setText(CommonExtensionsKt.getAppString(R.string.voucher_invalid_hint_recycle));
                break;
            case SELL_ACCOUNT:
                textView.setText(CommonExtensionsKt.getAppString(R.string.voucher_invalid_hint_sell_account));
                break;
            case CHANGE_GAME:
                textView.setText(CommonExtensionsKt.getAppString(R.string.voucher_invalid_hint_change_game));
                break;
            case ADMIN:
                textView.setText(CommonExtensionsKt.getAppString(R.string.voucher_invalid_hint_admin));
                break;
            default:
                // An AccountOperation value not listed above throws here rather than showing an
                // empty popup.
                throw new NoWhenBranchMatchedException();
        }

        PopupWindow popupWindow = new PopupWindow(popupView, ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // A background set together with focusable lets the popup be dismissed by touching outside
        // it or pressing back.
        popupWindow.setBackgroundDrawable(new PaintDrawable(Color.TRANSPARENT));
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(anchor, CommonExtensionsKt.dpToPx(-8f), CommonExtensionsKt.dpToPx(2f));
    }

    /**
     * Shows the fragment's loading view first; the fragment's observer of voucherLiveData hides it
     * again once the detail request succeeds or fails.
     */
    private void onUseClick(@NonNull Voucher item, View view) {
        fragment.refresh();
        viewModel.loadVoucher(item.getId());
    }

    /**
     * The package name is null when the game has no apk info and is passed to canLaunchPackage as
     * is. Whenever launching is not possible, the game detail page opens, tagged with the
     * fragment's page name.
     */
    private void onOpenAppClick(@NonNull Voucher item, @NonNull TextView view, View anchor) {
        if (PackageUtils.canLaunchPackage(item.getGame().getApk() == null ? null : item.getGame().getApk().getPackageName())) {
            PackageUtils.launchPackage(view.getContext(), item.getGame().getApk() == null ? null : item.getGame().getApk().getPackageName());
        } else {
            AppIntents.openGameDetail(view.getContext(), item.getGame().getId(), fragment.getPageName());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // context must be an Activity; the cast throws otherwise.
        VoucherDetailBaseBinding binding = VoucherDetailBaseBinding.inflate(((Activity) context).getLayoutInflater(), parent, false);
        return new VoucherViewHolder(binding);
    }

    @Override
    public String getEndHint() {
        // Fixed text handed to the footer for the end of the list.
        return "到底了，请留意活动";
    }

    @Override
    public void onEndClick() {

    }

    /**
     * Keeps the row's binding so bindItem can reach its views directly.
     */
    public static final class VoucherViewHolder extends RecyclerView.ViewHolder {
        private final VoucherDetailBaseBinding binding;

        public VoucherViewHolder(VoucherDetailBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public VoucherDetailBaseBinding getBinding() {
            return binding;
        }
    }

    /**
     * Stateless helper; the private constructor leaves INSTANCE as the only instance, and the work
     * is done by static methods.
     */
    public static final class VoucherTextBinder {

        public static final VoucherTextBinder INSTANCE = new VoucherTextBinder();

        private VoucherTextBinder() {

        }

        /**
         * Hides the view when range is null or blank. Otherwise it formats expire, in seconds, as
         * a GMT+8 date and fills item_voucher_label_recharge with the date and the range; for
         * example, expire 86400 gives 1970.01.02.
         */
        public static void bindValidity(TextView textView, String range, long expire) {
            if (range == null || StringsKt.isBlank(range)) {
                textView.setVisibility(View.GONE);
            } else {
                Date d = new Date(expire * 1000);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
                sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                textView.setVisibility(View.VISIBLE);
                textView.setText(App.Companion.getInstance().getString(R.string.item_voucher_label_recharge, sdf.format(d), range));
            }
        }

    }
}
