/*
 * Shows a list of game vouchers that the user can buy with change-game points, plus the user's
 * avatar, point balance, floating entries and popup ads. BaseListFragment builds the screen from
 * createViewModel, createLayoutView and createListAdapter. The voucher adapter calls back into
 * onVoucherExchange and onGameClick. A confirmed exchange goes to the voucher view model, and its
 * LiveData streams, observed in onViewCreated, show a success or low-points dialog and refresh the
 * list and balance. A separate FloatEntryViewModel feeds the ExchangeAdapter, and it is reloaded
 * on view creation and on every list refresh.
 */
package com.gh.zqzs.view.game.changeGame.v8exchange;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.annotation.Route;
import com.gh.zqzs.data.Apk;
import com.gh.zqzs.data.PageTrack;

import app.base2.BaseListFragment;
import app.base2.FooterAdapter;
import app.binding.FragmentExchangeBinding;
import app.dialog.ConfirmDialog;
import kotlin.jvm.internal.Reflection;
import dorsania.exchange.DorsaniaStatus;
import app.model.Game;
import app.model.Voucher;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import user.UserManager;
import app.util2.ContextUtils;
import app.util2.DialogHelper;
import app.util2.GameLaunchHelper;
import util.GameNavigator;
import app.util2.ImageLoader;
import app.util2.RouteDispatcher;
import app.changegame.voucher.ChangeGameVoucher;
import app.changegame.voucher.ChangeGameVoucherAdapter;
import app.changegame.voucher.ChangeGameVoucherInfo;
import app.changegame.voucher.ChangeGameVoucherViewModel;
import app.changegame.voucher.ExchangeVoucherSuccessDialog;
import app.welfare.ExchangeAdapter;
import app.welfare.FloatEntryViewModel;


/**
 * Registers the screen under a fixed route path and container, with needLogin set to true; the
 * code below reads UserManager user and points info without checking for a login.
 */
@Route(path = "intent_change_game_center_v8_exchange", container = "toolbar_container", needLogin = true)
public final class V8ExchangeFragment extends BaseListFragment<ChangeGameVoucher, ChangeGameVoucher>
        implements ChangeGameVoucherAdapter.VoucherClickListener {

    /**
     * Assigned only in createLayoutView and read in onViewCreated with no null check, so the
     * layout must be created before the view callbacks run.
     */
    private FragmentExchangeBinding binding;
    /**
     * Set only inside createViewModel; onVoucherExchange and every observer in onViewCreated
     * dereference it, so they rely on the base class having called createViewModel first.
     */
    private ChangeGameVoucherViewModel viewModel;

    /**
     * Passed to loadFloatByType both in onViewCreated and in refreshList, so the floating entries
     * reload together with the list.
     */
    private final FloatEntryViewModel.FloatType pageType = FloatEntryViewModel.FloatType.CHANGE_GAME_CENTER_V8_EXCHANGE;
    /**
     * Page key handed to DialogHelper.showPopupAds to pick the popups for this screen.
     */
    private final String pageName2 = "change_game_center_v8_exchange";

    /**
     * Lazy because getString needs the fragment attached to a context, which is not yet true while
     * fields are initialised.
     */
    private final Lazy pageTrack3 = LazyKt.lazy(() -> new PageTrack(getString(R.string.fragment_change_game_center_page_track)));
    public PageTrack getPageTrack() { return (PageTrack) pageTrack3.getValue(); }

    /**
     * Drives the floating entries, not the voucher list; it gets data from the float observer and
     * is released in onDestroy.
     */
    private final Lazy adapter = LazyKt.lazy(() -> new ExchangeAdapter());
    private ExchangeAdapter getAdapter() { return (ExchangeAdapter) adapter.getValue(); }

    /**
     * Scoped to this fragment, so the float data lives as long as the fragment and not the
     * activity.
     */
    private final Lazy exchangeViewModel = LazyKt.lazy(() -> new ViewModelProvider(
            this).get(
            FloatEntryViewModel.class));
    private FloatEntryViewModel getExchangeViewModel() { return (FloatEntryViewModel) exchangeViewModel.getValue(); }

    @Override
    public ChangeGameVoucherViewModel createViewModel() {
        // Repeated calls with the same owner return the same instance, so the cached field and the
        // base class share one view model.
        ViewModel created = new ViewModelProvider(this).get(ChangeGameVoucherViewModel.class);
        ChangeGameVoucherViewModel vm = (ChangeGameVoucherViewModel) created;
        this.viewModel = vm;
        return vm;
    }

    @Override
    protected View createLayoutView(ViewGroup container) {
        // The container argument is not used for inflation, so the root is created without parent
        // layout params.
        FragmentExchangeBinding inflate = FragmentExchangeBinding.inflate(getLayoutInflater());
        binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public FooterAdapter<ChangeGameVoucher> createListAdapter() {
        // Passes this fragment as the listener, which routes voucher and game taps to the two
        // callbacks below.
        return new ChangeGameVoucherAdapter(this);
    }

    @Override
    public void onVoucherExchange(Game game, ChangeGameVoucherInfo voucher) {
        // With no context or activity, for example after detaching, the tap does nothing and no
        // exchange starts.
        Context context = getContext();
        if (context != null) {
            final Activity activity = ContextUtils.findActivity(context);
            if (activity != null) {
                ConfirmDialog.Builder builder = new ConfirmDialog.Builder();
                String title = getString(R.string.dialog_exchange_voucher_confirm_title);
                ConfirmDialog.Builder builder1 = builder.setTitle(title);
                // The confirm message is formatted with the voucher's change-game point cost.
                String msg = getString(R.string.dialog_exchange_voucher_confirm_label_exchange_tips, voucher.getChangeGamePoint());
                ConfirmDialog.Builder builder2 = builder1.setMessage(msg);
                String btn = getString(R.string.dialog_exchange_voucher_confirm_btn_confirm);
                // The exchange runs only on confirm; its outcome comes back through
                // getExchangeState, not as a return value.
                builder2.setConfirmButton(btn, () -> {
                    viewModel.exchangeVoucher2(game, voucher);
                    return Unit.INSTANCE;
                }).show(activity);
            }
        }
    }

    @Override
    public void onGameClick(Game game) {
        GameNavigator.openGameDetail(getContext(), game.getId(), getPageTrack());
    }

    @Override
    public void onDestroy() {
        // Releases the float adapter's activity-bound resources before the base class tears down.
        getAdapter().release(getActivity());
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleRes(R.string.fragment_change_game_v8_exchange_title);
        getExchangeViewModel().loadFloatByType(pageType);
        // Each float data emission fully replaces the adapter data for the current activity and
        // page track.
        getExchangeViewModel().getFloatData().observe(getViewLifecycleOwner(), vouchers -> getAdapter().refreshData(getActivity(), true, getPageTrack(), vouchers));
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Read once when the listener is built; requireContext is valid here because the view
            // already exists.
            private final int touchSlop = ViewConfiguration.get(requireContext()).getScaledTouchSlop();

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Small scrolls are ignored: with a slop of 8, dy 5 does nothing, dy 12 calls
                // onScrollDown and dy -12 calls onScrollUp.
                if (Math.abs(dy) > touchSlop) {
                    if (dy > 0) {
                        getAdapter().onScrollDown();
                    } else {
                        getAdapter().onScrollUp();
                    }
                }
            }
        });

        FragmentActivity activity = getActivity();
        if (activity != null) {
            // A tapped popup is routed with its own type, link, title and extra, and with the page
            // track plus a fixed popup suffix.
            DialogHelper.showPopupAds(activity, null, data -> {
                RouteDispatcher.route(activity, data.getType(), data.getLink(), data.getTitle(),
                        data.getExtra(), data.getLink(), data.getTitle(), getPageTrack().append("-页面弹窗"), null, null);
                return Unit.INSTANCE;
            }, pageName2);
        }

        Context context = getContext();
        // The avatar and balance are a snapshot from UserManager; the balance updates again only
        // through the getUserInfo observer.
        String icon = UserManager.INSTANCE.getUserInfo().getIcon();
        FragmentExchangeBinding bind = binding;
        ImageLoader.loadImageWithPlaceholder(context, icon, bind.avatarView, R.drawable.ic_pikaqiu);
        binding.summaryView.setText(String.valueOf(UserManager.INSTANCE.getPointsInfo().getChangeGamePoint()));
        // The footer opens the change-game center.
        binding.footerView.setOnClickListener(v -> GameNavigator.openChangeGameCenter(getContext()));

        // 换游戏点数不足时弹窗提示
        viewModel.getGoToGameEvent().observe(getViewLifecycleOwner(), ignored -> {
            // Skips the low-points dialog if the fragment has lost its context.
            Context ctx = getContext();
            if (ctx == null) return;
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder();
            String title = getString(R.string.fragment_exchange_change_game_dorsania_dialog_change_game_point_not_enough_title);
            ConfirmDialog.Builder b1 = builder.setTitle(title);
            String msg = getString(R.string.fragment_exchange_change_game_dorsania_dialog_change_game_point_not_enough_message);
            ConfirmDialog.Builder b2 = b1.setMessage(msg);
            String btn = getString(R.string.fragment_exchange_change_game_dorsania_dialog_change_game_point_not_enough_btn_exchange);
            // Confirming sends the user to the page for getting change-game points.
            b2.setConfirmButton(btn, () -> {
                GameNavigator.openChangeGamePoint(ctx);
                return Unit.INSTANCE;
            }).show(ctx);
        });

        // 观察兑换结果
        viewModel.getExchangeState().observe(getViewLifecycleOwner(), exchangeResult -> {
            // Only a Success result gets special handling; every result, successful or not, still
            // reaches tapRefresh.
            if (exchangeResult instanceof ChangeGameVoucherViewModel.ExchangeResult.Success) {
                ChangeGameVoucherViewModel.ExchangeResult.Success success = (ChangeGameVoucherViewModel.ExchangeResult.Success) exchangeResult;
                Game game = success.getGame();
                ChangeGameVoucherInfo voucher = success.getVoucherInfo();
                Voucher data = success.getVoucher();
                // Reloads user info so the getUserInfo observer below updates the point balance.
                viewModel.loadUserInfo5();
                Context ctx = getContext();
                if (ctx == null) return;
                ExchangeVoucherSuccessDialog dialog = new ExchangeVoucherSuccessDialog(data, () -> {
                    Apk apk = game.getApk();
                    // A game with no apk or no package name launches with an empty package string.
                    String pkg = (apk != null) ? apk.getPackageName() : null;
                    if (pkg == null) pkg = "";
                    GameLaunchHelper.INSTANCE.launch(ctx, pkg, game.getId(),
                            new PageTrack(getString(R.string.fragment_change_game_v8_exchange_page_track_exchange_voucher)), true);
                    return Unit.INSTANCE;
                });
                dialog.showSuccessDialog(ctx);
                // Marks the voucher as attained in place and redraws the list at once, before the
                // refresh finishes.
                voucher.setStatus(DorsaniaStatus.Attain);
                getListAdapter().notifyDataSetChanged();
            }
            // Runs for every emitted result, so the list is reloaded after failures too.
            viewModel.tapRefresh();
        });

        // 观察用户信息更新
        viewModel.getUserInfo().observe(getViewLifecycleOwner(), ignored -> binding.summaryView.setText(String.valueOf(UserManager.INSTANCE.getPointsInfo().getChangeGamePoint())));
    }

    @Override
    public void refreshList() {
        // Reloads the voucher list first, then the floating entries, so both refresh together.
        super.refreshList();
        getExchangeViewModel().loadFloatByType(pageType);
    }
}
