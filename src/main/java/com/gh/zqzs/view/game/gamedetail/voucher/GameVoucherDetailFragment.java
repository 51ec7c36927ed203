/*
 * Shows one voucher's detail page and the action button used to claim it. onCreate restores the
 * game id, the default-sub-account flag and the voucher from the arguments or saved state, and
 * finishes the activity when no voucher is found. onViewCreated binds the voucher and subscribes
 * to VoucherReceiveViewModel. Claim clicks go to the view model, and its LiveData outputs come
 * back as a rebind, a loading indicator, closing the activity, a sub-account picker or a
 * create-role prompt. bindVoucher runs again on each result, so it rebuilds the login-game list
 * and resets the operation area instead of assuming a fresh layout.
 */
package com.gh.zqzs.view.game.gamedetail.voucher;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwner;

import com.beieryouxi.zqyxh.mcff4.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.gh.zqzs.common.annotation.Route;
import com.gh.zqzs.view.game.rebate.SubAccount;

import app.base.HostFragment;

import app.search.VoucherReceiveViewModel;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;

import kotlin.text.StringsKt;

import app.rebate.SubAccountDialog;

import app.util2.BundleStore;
import app.util2.DialogHelper;
import app.util2.AppIntents;
import app.util2.TimeFormatter;
import app.util2.DensityUtils;
import app.util2.ToastUtils;
import app.util2.CommonExtensionsKt;
import app.util2.ViewUtils;

import kotlin.Lazy;
import kotlin.Unit;

import app.model.Game;
import app.model.Voucher;

import app.binding.VoucherDetailBindingBase;

import app.voucher2.VoucherDialog;

@Route(container = "toolbar_container", path = "intent_game_voucher_detail")
public final class GameVoucherDetailFragment extends HostFragment {
    /**
     * Empty until onCreate fills it; it is passed to claimVoucher, to the sub-account dialog and
     * to the game detail navigation.
     */
    private String gameId = "";
    /**
     * Starts true and may be overwritten in onCreate. While false, bindVoucher replaces the
     * status-driven button with a plain receive button; picking a sub-account after a true result
     * sets it back to true.
     */
    private boolean haveDefaultSubAccount = true;
    /**
     * Read in onCreate; it stays null only when neither the arguments nor the saved state held a
     * voucher, and in that case the activity is finished.
     */
    private Voucher voucher;
    /**
     * Built on the first search click and reused for every later click.
     */
    private VoucherDialog searchDialog;

    /**
     * Resolves the view model on first access; the constructor explains how.
     */
    private final Lazy viewModel$delegate;
    /**
     * Set by createLayoutView; bindVoucher dereferences it, so binding must not happen before the
     * layout is inflated.
     */
    private VoucherDetailBindingBase binding;

    /**
     * Target of the search mask's click listener set in bindVoucher.
     */
    private static final void handleSearchClick(GameVoucherDetailFragment fragment, View v) {
        fragment.showSearchDialog();
    }

    private final VoucherReceiveViewModel getViewModel() {
        return ((VoucherReceiveViewModel) viewModel$delegate.getValue());
    }

    /**
     * Writes the voucher's fields into the layout and wires the operation button according to
     * status. It is called from onViewCreated, on each view-model voucher result and after a
     * sub-account is picked.
     */
    private final void bindVoucher(Voucher voucher) {
        VoucherDetailBindingBase voucherDetailBindingBase = this.binding;
        VoucherDetailBindingBase voucherDetailBindingBase2 = this.binding;
        voucherDetailBindingBase2.setVoucher(voucher);
        // Without a linked game, the range text stands in for the game name and the version badge
        // is hidden.
        if (voucher.getGame() == null) {
            TextView tvGameName = voucherDetailBindingBase.tvGameName;
            tvGameName.setText(voucher.getRange());
            TextView tvGameVersionSuffix = voucherDetailBindingBase.tvGameVersionSuffix;
            tvGameVersionSuffix.setVisibility(View.GONE);
        } else {

            voucherDetailBindingBase.tvGameName.setText(voucher.getGame().getShowName());
            voucherDetailBindingBase.tvGameVersionSuffix.setText(voucher.getGame().getVersionSuffix());
            TextView tvGameVersionSuffix = voucherDetailBindingBase.tvGameVersionSuffix;
            String versionSuffix = voucher.getGame().getVersionSuffix();
            // 0 is View.VISIBLE and 8 is View.GONE; the badge shows only for a non-null, non-blank
            // suffix, so a suffix of two spaces hides it.
            tvGameVersionSuffix.setVisibility(versionSuffix != null && !StringsKt.isBlank(versionSuffix) ? 0 : 8);
        }

        VoucherDetailBindingBase voucherDetailBindingBase3 = this.binding;
        TextView tvVoucherGetTips = voucherDetailBindingBase3.tvVoucherGetTips;
        // The acquire tip row is shown only when the description is non-empty.
        tvVoucherGetTips.setVisibility(voucher.getAcquireDescription().length() > 0 ? 0 : 8);

        VoucherDetailBindingBase voucherDetailBindingBase4 = this.binding;
        tvVoucherGetTips = voucherDetailBindingBase4.tvVoucherGetTips;
        tvVoucherGetTips.setText(voucher.getAcquireDescription());

        // Times arrive in seconds and are scaled to milliseconds for Date, so 1,700,000,000
        // becomes 1,700,000,000,000.
        final long startMillis = voucher.getEffectiveTime() * 1000L;

        final Date date = new Date(startMillis);
        final long expireMillis = voucher.getExpiryTime() * 1000L;
        final Date date2 = new Date(expireMillis);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        // Formatting is pinned to GMT+8, so the range shown does not depend on the device's own
        // time zone.
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));

        TextView tvVoucherTime = voucherDetailBindingBase.tvVoucherTime;

        tvVoucherTime.setText(simpleDateFormat.format(date) + " - " + simpleDateFormat.format(date2));
        // An unused voucher shows its invalid time. Other statuses show a day count unless the
        // effective type is "time", in which case they also show the invalid time. Each branch
        // writes the same text to both tvValidTime and tvVoucherTime.
        if (Intrinsics.areEqual(voucher.getStatus(), "unused")) {
            String use_time = getString(R.string.valid_until)
                    + TimeFormatter.INSTANCE.formatDayMinuteDot(voucher.getInvalidTime() * 1000L);

            TextView textView = voucherDetailBindingBase.tvValidTime;
            textView.setText(use_time);

            TextView tvVoucherTime2 = voucherDetailBindingBase.tvVoucherTime;
            tvVoucherTime2.setText(use_time);
        } else {
            if (!Intrinsics.areEqual(voucher.getEffectiveType(), "time")) {

                String validDaysFormat = getString(R.string.valid_days);
                // The valid_days resource is used as a format string with the effective day count
                // as its only argument; a count of 7 fills its placeholder with 7.
                String use_time = String.format(validDaysFormat, Arrays.copyOf(new Object[]{Integer.valueOf(voucher.getEffectiveDay())}, 1));

                TextView tvVoucherTime4 = voucherDetailBindingBase.tvValidTime;
                tvVoucherTime4.setText(use_time);

                TextView tvVoucherTime5 = voucherDetailBindingBase.tvVoucherTime;
                tvVoucherTime5.setText(use_time);
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append(getString(R.string.valid_until));
                sb.append(TimeFormatter.INSTANCE.formatDayMinuteDot(voucher.getInvalidTime() * 1000L));
                String use_time = sb.toString();

                TextView tvVoucherTime3 = voucherDetailBindingBase.tvValidTime;
                tvVoucherTime3.setText(use_time);


                TextView tvVoucherTime6 = voucherDetailBindingBase.tvVoucherTime;
                tvVoucherTime6.setText(use_time);
            }
        }
        // The container is hidden only when there are no login games and the status is none of
        // end, over or time_out. In those three statuses it stays visible even when the list is
        // empty.
        if (voucher.getLoginGames().isEmpty() && !Intrinsics.areEqual(voucher.getStatus(), "end") && !Intrinsics.areEqual(voucher.getStatus(), "over") && !Intrinsics.areEqual(voucher.getStatus(), "time_out")) {
            voucherDetailBindingBase.loginGamesContainer.setVisibility(View.GONE);
        } else {

            // Lists at most ten login games, followed by a "more games" hint
            int index = 0;
            // Cleared first because bindVoucher runs again on each result, and the rows would
            // otherwise pile up.
            voucherDetailBindingBase.llLoginGames.removeAllViews();
            for (Game game : voucher.getLoginGames()) {
                int nextIndex = index + 1;
                Game game2 = game;
                // Indexes 0 to 9 become rows, index 10 becomes the hint, and later games are
                // skipped. With 15 games this gives 10 rows plus one hint; with exactly 10 games
                // no hint appears.
                if (index >= 0 && index < 10) {

                    LinearLayout linearLayout = new LinearLayout(getContext());
                    // 0 is LinearLayout.HORIZONTAL and 16 is Gravity.CENTER_VERTICAL, so the name
                    // and the badge sit side by side and are centred vertically.
                    linearLayout.setOrientation(0);
                    linearLayout.setGravity(16);
                    linearLayout.setPadding(0, DensityUtils.dpToPx(6.0F), 0, 0);

                    TextView textView4 = new TextView(getContext());
                    textView4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
                    textView4.setTextColor(CommonExtensionsKt.toColor(R.color.color_919499));
                    textView4.setText(game2.getShowName());

                    linearLayout.addView(textView4);
                    CharSequence versionSuffix = game2.getVersionSuffix();
                    boolean isEmpty;
                    // Unlike the header check above, only a null or empty suffix suppresses the
                    // badge here, so a whitespace-only suffix still gets one.
                    if (versionSuffix == null || versionSuffix.length() == 0) {
                        isEmpty = true;
                    } else {
                        isEmpty = false;
                    }
                    if (!isEmpty) {

                        TextView textView2 = new TextView(getContext());
                        textView2.setPadding(DensityUtils.dpToPx(3.0F), 0, DensityUtils.dpToPx(3.0F), 0);
                        textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0F);
                        textView2.setBackgroundResource(R.drawable.bg_ffffff_corner_4dp_border_919499);
                        textView2.setTextColor(CommonExtensionsKt.toColor(R.color.color_919499));
                        textView2.setGravity(Gravity.CENTER);
                        textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0F);
                        textView2.setText(game2.getVersionSuffix());

                        // The badge has a fixed 13dp height and a wrapping width, and the 3dp left
                        // margin separates it from the game name.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dpToPx(13.0F));
                        layoutParams.leftMargin = DensityUtils.dpToPx(3.0F);

                        linearLayout.addView(textView2, layoutParams);
                    }

                    voucherDetailBindingBase.llLoginGames.addView(linearLayout);
                } else if (index == 10) {

                    TextView textView5 = new TextView(getContext());
                    textView5.setPadding(0, DensityUtils.dpToPx(6.0F), 0, 0);
                    textView5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0F);
                    textView5.setTextColor(CommonExtensionsKt.toColor(R.color.color_919499));
                    textView5.setText(getString(R.string.fragment_voucher_detail_label_more_game));

                    voucherDetailBindingBase.llLoginGames.addView(textView5);
                }
                index = nextIndex;
            }
        }

        View rlVoucherCanUseTips = voucherDetailBindingBase.useRecordContainer;
        // The usage record appears only when the used game name is not blank.
        rlVoucherCanUseTips.setVisibility(!StringsKt.isBlank(voucher.getUsedGameName()) ? 0 : 8);

        boolean searchMaskVisible = (voucher.getGame() == null);
        // Only a voucher without a linked game gets a clickable search mask; otherwise the mask is
        // removed from the layout.
        if (searchMaskVisible) {
            voucherDetailBindingBase.rlSearchMask.setOnClickListener(v ->
                    GameVoucherDetailFragment.handleSearchClick(this, v)
            );
        } else {
            voucherDetailBindingBase.rlSearchMask.setVisibility(View.GONE);
        }

        voucherDetailBindingBase = this.binding;
        rlVoucherCanUseTips = voucherDetailBindingBase.flOperation;
        // Made visible before the switch because the default branch hides it, and a later rebind
        // with a known status must bring it back.
        rlVoucherCanUseTips.setVisibility(View.VISIBLE);

        voucherDetailBindingBase = this.binding;
        TextView tvBuy = voucherDetailBindingBase.tvOperation;
        String status = voucher.getStatus();
        // Each known status sets the button's background, text colour, label and click handler.
        // Any other status hides the whole operation area.
        switch (status) {
            case "unclaimed":
                tvBuy.setBackgroundResource(R.drawable.bg_219bfd_corner_45dp);
                tvBuy.setTextColor(ContextCompat.getColor(tvBuy.getContext(), cn.jzvd.R.color.colorWhite));
                tvBuy.setText(getString(R.string.item_daily_mission_receive));
                // Only the unclaimed state actually claims the voucher; the other states show a
                // toast explaining why they cannot.
                tvBuy.setOnClickListener(it -> GameVoucherDetailFragment.onReceiveClick(this, voucher, it));
                break;
            case "unused":
                tvBuy.setBackgroundResource(R.drawable.bg_caccce_corner_45dp);
                tvBuy.setTextColor(ContextCompat.getColor(tvBuy.getContext(), cn.jzvd.R.color.colorWhite));
                tvBuy.setText(getString(R.string.fragment_sign_in_received));
                tvBuy.setOnClickListener(it -> GameVoucherDetailFragment.onReceivedClick(this, it));
                break;
            case "expired":
                tvBuy.setBackgroundResource(R.drawable.bg_caccce_corner_45dp);
                tvBuy.setTextColor(ContextCompat.getColor(tvBuy.getContext(), cn.jzvd.R.color.colorWhite));
                tvBuy.setText(getString(R.string.already_finish));
                tvBuy.setOnClickListener(it -> GameVoucherDetailFragment.onExpiredClick(this, it));
                break;
            case "unable":
                tvBuy.setBackgroundResource(R.drawable.bg_ffffff_corner_45dp_border_219bfd);
                tvBuy.setTextColor(ContextCompat.getColor(tvBuy.getContext(), R.color.color_219bfd));
                tvBuy.setText(getString(R.string.not_up_to_standard));
                tvBuy.setOnClickListener(it -> GameVoucherDetailFragment.onUnableClick(voucher, this, it));
                break;

            default:
                VoucherDetailBindingBase voucherDetailBindingBase6 = this.binding;
                View flOperation = voucherDetailBindingBase6.flOperation;
                flOperation.setVisibility(View.GONE);

                break;
        }
        // This runs after the switch, so without a default sub-account the button always reads
        // receive and uses the checked claim path, whatever the status. If the default branch hid
        // the operation area, it stays hidden.
        if (!this.haveDefaultSubAccount) {
            tvBuy.setBackgroundResource(R.drawable.bg_219bfd_corner_45dp);
            tvBuy.setTextColor(ContextCompat.getColor(tvBuy.getContext(), cn.jzvd.R.color.colorWhite));
            tvBuy.setText(getString(R.string.item_daily_mission_receive));
            tvBuy.setOnClickListener(it -> GameVoucherDetailFragment.onReceiveConfirmClick(this, voucher, it));
        }
    }

    /**
     * Explains why the voucher cannot be claimed, with the message chosen by the voucher's type;
     * unknown types show nothing.
     */
    private static final void onUnableClick(Voucher voucher, GameVoucherDetailFragment fragment, View it) {
        switch (voucher.getType()) {

            case "first_login":
                ToastUtils.showToast(fragment.getString(R.string.receive_only_new_user));
                break;

            case "total_login":
                String totalLoginFormat = fragment.getString(R.string.no_satisfy_total_login);
                // The format takes the current amount text and then the total amount text as its
                // two arguments; the real_pay case below uses the same order.
                String totalLoginTip = String.format(totalLoginFormat, Arrays.copyOf(new Object[]{voucher.getCurrentAmountText(), voucher.getTotalAmountText()}, 2));
                ToastUtils.showToast(totalLoginTip);
                break;

            case "real_pay":
                String realPayFormat = fragment.getString(R.string.did_not_make_it);
                String realPayTip = String.format(realPayFormat, Arrays.copyOf(new Object[]{voucher.getCurrentAmountText(), voucher.getTotalAmountText()}, 2));
                ToastUtils.showToast(realPayTip);
                break;

            case "limited_login":
                ToastUtils.showToast(fragment.getString(R.string.login_before_receive));
                break;

            default:
                break;
        }
    }

    private static final void onReceivedClick(GameVoucherDetailFragment fragment, View it) {
        ToastUtils.showToast(fragment.getString(R.string.the_voucher_has_been_received));
    }

    private static final void onExpiredClick(GameVoucherDetailFragment fragment, View it) {
        ToastUtils.showToast(fragment.getString(R.string.collection_time_has_passed));
    }

    /**
     * Unlike onReceiveClick, the claim is wrapped in a callback passed to
     * CommonExtensionsKt.runChecked with the button's context, and runChecked decides whether and
     * when it runs.
     */
    private static final void onReceiveConfirmClick(GameVoucherDetailFragment fragment, Voucher voucher, View it) {
        Context context = it.getContext();
        CommonExtensionsKt.runChecked(context, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                claim();
                return Unit.INSTANCE;
            }

            public final void claim() {
                GameVoucherDetailFragment.getVoucherViewModel(fragment).claimVoucher(GameVoucherDetailFragment.getGameId(fragment), voucher);
            }

        });
    }

    /**
     * Claims at once with the stored game id.
     */
    private static final void onReceiveClick(GameVoucherDetailFragment fragment, Voucher voucher, View it) {
        fragment.getViewModel().claimVoucher(fragment.gameId, voucher);
    }

    @Override
    protected View createLayoutView(ViewGroup container) {
        // Inflates the binding and keeps it in a field; the container argument is not used.
        VoucherDetailBindingBase voucherDetailBindingBase = VoucherDetailBindingBase.inflate(getLayoutInflater());
        this.binding = voucherDetailBindingBase;

        return this.binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String argGameId;
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // The game id comes from the arguments first, then from the saved state, and defaults to
        // an empty string.
        if (bundle == null || (argGameId = bundle.getString("game_id")) == null) {
            String savedGameId;
            if (savedInstanceState != null) {
                savedGameId = savedInstanceState.getString("game_id");
            } else {
                savedGameId = null;
            }
            if (savedGameId == null) {
                savedGameId = "";
            }
            argGameId = savedGameId;
        }
        this.gameId = argGameId;

        Bundle bundle2 = getArguments();
        // When arguments exist their value wins, and Bundle.getBoolean gives false for a missing
        // key. Saved state is read only when there are no arguments; with neither, the field keeps
        // its default of true.
        this.haveDefaultSubAccount = (bundle2 != null) ? bundle2.getBoolean("have_default_sub_account")
                : (savedInstanceState != null) ? savedInstanceState.getBoolean("have_default_sub_account")
                : this.haveDefaultSubAccount;
        Bundle bundle3 = getArguments();

        Voucher voucher = null;
        // The voucher is looked up the same way: arguments first, then saved state.
        if (bundle3 == null || (voucher = BundleStore.take(bundle3, "key_voucher", Voucher.class)) == null) {
            if (savedInstanceState != null) {
                voucher = BundleStore.take(savedInstanceState, "key_voucher", Voucher.class);
            }
        }
        this.voucher = voucher;
        // A detail page without a voucher has nothing to show, so the host activity is closed.
        if (voucher == null) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the game id and the voucher under the keys that onCreate reads back.
        outState.putString("game_id", this.gameId);
        BundleStore.put(outState, "key_voucher", this.voucher);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("\u4ee3\u91d1\u5238\u8be6\u60c5");
        Voucher voucher = this.voucher;
        // The voucher is null here only when onCreate has already asked the activity to finish.
        if (voucher != null) {
            bindVoucher(voucher);
        }
        VoucherReceiveViewModel viewModel = getViewModel();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Every observer uses the view lifecycle, so each one stops when the view is destroyed and
        // is registered again when onViewCreated runs for a new view. Each emitted voucher rebinds
        // the page.
        viewModel.getVoucherResultLiveData().observe(viewLifecycleOwner, result -> {

            GameVoucherDetailFragment.onVoucherChanged(this, result);
        });

        VoucherReceiveViewModel viewModel2 = getViewModel();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        viewModel2.getLoadingLiveData().observe(viewLifecycleOwner2, v -> GameVoucherDetailFragment.onLoadingChanged(this, v));
        VoucherReceiveViewModel viewModel3 = getViewModel();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();

        // This event closes the host activity.
        viewModel3.getNoSubAccountEvent().observe(viewLifecycleOwner3, cc -> {
            GameVoucherDetailFragment.onCloseRequested(this, cc);
        });
        VoucherReceiveViewModel viewModel4 = getViewModel();
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        // The emitted boolean is handed to the sub-account dialog and decides whether picking an
        // account restores the normal button.
        viewModel4.getClaimableLiveData().observe(viewLifecycleOwner4, s -> GameVoucherDetailFragment.showSubAccountDialog(this, s));
        VoucherReceiveViewModel viewModel5 = getViewModel();
        LifecycleOwner viewLifecycleOwner5 = getViewLifecycleOwner();
        // This event prompts the user to create a role before claiming.
        viewModel5.getDuplicateLiveData().observe(viewLifecycleOwner5, cc -> {

            GameVoucherDetailFragment.showCreateRoleTipsDialog(this, cc);
        });
    }

    private static final void onVoucherChanged(GameVoucherDetailFragment this$0, Voucher voucher) {
        this$0.bindVoucher(voucher);
    }

    /**
     * Shows or hides the loading indicator through ViewUtils according to the emitted flag.
     */
    private static final void onLoadingChanged(GameVoucherDetailFragment this$0, Boolean loading) {
        if (loading.booleanValue()) {
            ViewUtils.showLoading(this$0);
        } else {
            ViewUtils.hideLoading(this$0);
        }
    }

    private static final void onCloseRequested(GameVoucherDetailFragment this$0, Unit u) {
        Activity activity = this$0.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Does nothing when the fragment has no context. The dialog gets the game id and two
     * callbacks: one opens the game's detail page with this page's track, and the other runs when
     * a sub-account is selected.
     */
    private static final void showSubAccountDialog(GameVoucherDetailFragment this$0, Boolean success) {
        SubAccountDialog.Companion companion = SubAccountDialog.Companion;
        Context context = this$0.getContext();
        if (context != null) {
            companion.show(context, this$0.gameId, null, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    navigate();
                    return Unit.INSTANCE;
                }

                public final void navigate() {
                    AppIntents.startGameDetail(this$0.getContext(), GameVoucherDetailFragment.getGameId(this$0), this$0.getPageTrack());
                }

            }, new Function1<SubAccount, Unit>() {
                @Override
                public Unit invoke(SubAccount it) {
                    onSelected(it);
                    return Unit.INSTANCE;
                }

                public final void onSelected(SubAccount it) {
                    // Only when the view model reported true does selecting an account set the
                    // flag and rebind the stored voucher, which returns the button to its
                    // status-driven form. Otherwise the selection changes nothing here.
                    if (success.booleanValue()) {
                        GameVoucherDetailFragment.setHaveDefaultSubAccount(this$0, true);
                        GameVoucherDetailFragment gameVoucherDetailFragment2 = this$0;
                        Voucher voucher = GameVoucherDetailFragment.getVoucher(gameVoucherDetailFragment2);
                        if (voucher == null) {
                            return;
                        }
                        GameVoucherDetailFragment.updateVoucher(gameVoucherDetailFragment2, voucher);
                    }
                }

            });
        }
    }

    /**
     * The dialog is created once from the current voucher and then kept, so it holds the voucher
     * it was built with. With no voucher or no context, nothing is shown.
     */
    private final void showSearchDialog() {
        if (this.searchDialog == null) {
            Voucher voucher = this.voucher;
            if (voucher == null) {
                return;
            }
            this.searchDialog = new VoucherDialog(voucher);
        }
        VoucherDialog voucherDialog = this.searchDialog;
        Context context = getContext();
        if (context == null) {
            return;
        }
        voucherDialog.show(context);
    }

    /**
     * The prompt needs the context to be an Activity; otherwise nothing is shown.
     */
    private static final void showCreateRoleTipsDialog(GameVoucherDetailFragment this$0, Unit u) {
        Context context = this$0.getContext();
        Activity activity;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        if (activity == null) {
            return;
        }

        String title = this$0.getString(R.string.tips);
        String content = this$0.getString(R.string.can_not_receive_while_have_not_create_role);
        String negative = this$0.getString(R.string.receive_later);
        String positive = this$0.getString(R.string.download_game);
        DialogHelper.showCommonDialog(activity, title, content, negative, positive, null, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                onConfirm(it);
                return Unit.INSTANCE;
            }

            // The positive button sets RESULT_OK on the host activity and then triggers back
            // navigation, which leaves this page.
            public final void onConfirm(View it) {
                Activity fragmentActivity = this$0.getActivity();
                if (fragmentActivity != null) {
                    fragmentActivity.setResult(Activity.RESULT_OK);
                }
                ComponentActivity fragmentActivity2 = this$0.getActivity();
                if (fragmentActivity2 != null) {
                    fragmentActivity2.onBackPressed();
                }
            }

        });
    }

    /**
     * These static accessors let the anonymous callbacks above reach private state; updateVoucher
     * simply rebinds the page.
     */
    public static final void updateVoucher(GameVoucherDetailFragment gameVoucherDetailFragment, Voucher voucher) {
        gameVoucherDetailFragment.bindVoucher(voucher);
    }

    public static final String getGameId(GameVoucherDetailFragment gameVoucherDetailFragment) {
        return gameVoucherDetailFragment.gameId;
    }

    public static final Voucher getVoucher(GameVoucherDetailFragment fragment) {
        return fragment.voucher;
    }

    public static final VoucherReceiveViewModel getVoucherViewModel(GameVoucherDetailFragment gameVoucherDetailFragment2) {
        return gameVoucherDetailFragment2.getViewModel();
    }

    public static final void setHaveDefaultSubAccount(GameVoucherDetailFragment gameVoucherDetailFragment2, boolean haveDefaultSubAccount) {
        gameVoucherDetailFragment2.haveDefaultSubAccount = haveDefaultSubAccount;
    }

    /**
     * Builds the lazy view-model delegate without creating anything yet. The first getViewModel
     * call builds a ViewModelProvider from the store returned by ownerProducer and the fragment's
     * default factory, then fetches VoucherReceiveViewModel. That first call therefore needs the
     * fragment to be attached.
     */
    public GameVoucherDetailFragment() {
        super();

        com.gh.zqzs.view.game.rebate.FragmentProvider fragmentProvider = new com.gh.zqzs.view.game.rebate.FragmentProvider(this);
        com.gh.zqzs.view.game.rebate.ViewModelStoreProvider ownerProducer = new com.gh.zqzs.view.game.rebate.ViewModelStoreProvider(fragmentProvider);
        viewModel$delegate = kotlin.LazyKt.lazy(() -> new ViewModelProvider(ownerProducer.invoke(),
                getDefaultViewModelProviderFactory()).get(VoucherReceiveViewModel.class));
    }
}
