/*
 * Shows a two-page trade screen with a pager: a buy page and a sell page. setupPager fills a
 * shared fragment list that the anonymous pager adapter reads from, and it attaches a page-change
 * listener. Event-bus subscriptions made in onViewCreated switch pages, rebuild the sell page, or
 * re-post a buy-list event with deep-link trade data. A background request loads a list of games,
 * and the recover-tips dialog appears at most once. It shows only when that list is non-empty and
 * the sell page is current, whichever of the two happens last.
 */
package com.gh.zqzs.view.trade;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;
import com.gh.zqzs.common.annotation.Route;
import com.gh.zqzs.common.util.RxJavaExtensionsKt;
import com.gh.zqzs.common.widget.TabIndicatorView;
import com.gh.zqzs.view.MainActivity;

import app.base.LoadingFragment;
import app.binding.FragmentMainTradeBinding;
import app.ui.account.BuyAccountFragment;
import app.sell.SellAccountFragment;
import dialog.RecoverTipsDialog;
import network2.RetrofitClient;
import app.network2.ErrorHandlingCallback;
import app.model.GameIcon;
import user.UserManager;
import bus.RxBus;
import rxbus.RxBusEvent;
import app.util2.AppIntents;
import app.util2.ContextUtils;
import app.util2.DeepLinkRouter;
import app.util2.KeyboardHelper;
import app.util2.ToastUtils;
import app.statusbar.StatusBarKt;

import java.util.ArrayList;
import java.util.List;

@Route(container = "single_task_router_container", path = "intent_account_trade")
public final class MainTradeFragment
extends LoadingFragment
implements MainActivity.TabShownListener {
    /**
     * Assigned in createLayoutView. getBinding throws until then, so every view access must come
     * after layout creation.
     */
    public FragmentMainTradeBinding binding;
    /**
     * Set once the recover dialog has been shown, so later page switches or data arrivals never
     * show it again for this fragment instance.
     */
    private boolean hasShownRecoverDialog;
    /**
     * Backing list for the pager adapter, indexed by page position: 0 is the buy page and 1 is the
     * sell page. It is replaced in place by setupPager and onSellFinish.
     */
    private List<Fragment> fragments = new ArrayList();
    /**
     * Tab labels read by getPageTitle, indexed by the same positions as the fragment list.
     */
    private final List<String> tabTitles = CollectionsKt.listOf(new String[]{"买号", "卖号"});
    /**
     * Holds the three event-bus subscriptions, which are disposed together in onDestroy.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Games returned by the background request; it stays empty until the response arrives, and
     * while empty it blocks the recover dialog.
     */
    private List<GameIcon> accounts = CollectionsKt.emptyList();
    /**
     * Kept so that a repeated setupPager can detach the previous listener before adding a new one.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    public static final Companion Companion = new Companion(null);

    /**
     * Static bridges that let the anonymous adapter, listener and callback reach this fragment's
     * private members.
     */
    public static final /* synthetic */ void access$tryShowRecoverDialog(final MainTradeFragment $this) {
        $this.showRecoverDialog();
    }

    public static final /* synthetic */ List access$getFragments$p(final MainTradeFragment $this) {
        return $this.fragments;
    }

    public static final /* synthetic */ List access$getTabTitles$p(final MainTradeFragment $this) {
        return $this.tabTitles;
    }

    public static final /* synthetic */ void access$setAccounts$p(final MainTradeFragment $this, final List accounts) {
        $this.accounts = accounts;
    }

    /**
     * A refresh rebuilds both pages and the adapter from scratch through setupPager.
     */
    @Override
    public void tapRefresh() {
        super.tapRefresh();
        this.setupPager();
    }

    /**
     * Inflates the binding, stores it for getBinding, and returns its root as the fragment's view.
     */
    @Override
    protected View createLayoutView(final ViewGroup container) {
        final FragmentMainTradeBinding inflate = FragmentMainTradeBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.setBinding(inflate);
        final LinearLayout root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue((Object)root, "binding.root");
        return (View)root;
    }

    public final FragmentMainTradeBinding getBinding() {
        final FragmentMainTradeBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(final FragmentMainTradeBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    /**
     * Ends the event-bus subscriptions when the fragment itself is destroyed, not when its view
     * is, so they outlive view recreation.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.disposables.dispose();
    }

    /**
     * Returns silently unless all four conditions hold: the dialog has not been shown, page 1 is
     * current, accounts is non-empty, and an activity is attached. It is called both on page
     * selection and when the data arrives.
     */
    private final void showRecoverDialog() {
        if (this.hasShownRecoverDialog) {
            return;
        }
        if (this.getBinding().viewPager.getCurrentItem() != 1) {
            return;
        }
        // The XOR reads as "not empty", so the method returns when the account list is empty.
        if (!(this.accounts.isEmpty() ^ true)) {
            return;
        }
        final FragmentActivity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        RecoverTipsDialog.Companion.show(activity, this.accounts, R.string.dialog_account_recover_tips_message2);
        // The flag is set only after a successful show, so an early return leaves a later attempt
        // possible.
        this.hasShownRecoverDialog = true;
    }

    /**
     * The list is cleared and both pages are appended in tab order. getCount is fixed at 2, so the
     * list must hold at least these two entries.
     */
    private final void setupPager() {
        this.fragments.clear();
        this.fragments.add(new BuyAccountFragment());
        this.fragments.add(new SellAccountFragment());
        final ViewPager viewPager = this.getBinding().viewPager;
        final FragmentManager childFragmentManager = this.getChildFragmentManager();
        // A fresh adapter is built on each call. It reads the shared list through the accessors,
        // so replacing an entry followed by notifyDataSetChanged is enough to swap a page.
        viewPager.setAdapter(new FragmentStatePagerAdapter(childFragmentManager) {
            @Override
            public void destroyItem(final ViewGroup container, final int position, final Object obj) {
                Intrinsics.checkNotNullParameter(container, "container");
                Intrinsics.checkNotNullParameter(obj, "obj");
                final LoadingFragment fragment = (LoadingFragment)obj;
                if (MainTradeFragment.access$getFragments$p(MainTradeFragment.this).contains(fragment)) {
                    super.destroyItem(container, position, obj);
                    return;
                }
                // Fragments no longer in the list are taken out of the fragment manager directly
                MainTradeFragment.this.getChildFragmentManager().beginTransaction().remove(fragment).commit();
            }

            // Together with onSellFinish, this makes only the sell page be destroyed and
            // re-instantiated on notifyDataSetChanged. The new list entry is then used while the
            // buy page keeps its instance.
            @Override
            public int getItemPosition(final Object obj) {
                Intrinsics.checkNotNullParameter(obj, "obj");
                // The buy page stays in place, any other page is recreated on data change
                return obj instanceof BuyAccountFragment ? -1 : -2;
            }

            @Override
            public CharSequence getPageTitle(final int position) {
                return (CharSequence)MainTradeFragment.access$getTabTitles$p(MainTradeFragment.this).get(position);
            }

            // The base adapter may return a fragment restored from saved state rather than the
            // list entry. In that case the list's fragment is added to the container directly and
            // returned, so the page shows the list's instance.
            @Override
            public Object instantiateItem(final ViewGroup container, final int position) {
                Intrinsics.checkNotNullParameter(container, "container");
                final LoadingFragment created = (LoadingFragment)super.instantiateItem(container, position);
                final Fragment fragment = (Fragment)MainTradeFragment.access$getFragments$p(MainTradeFragment.this).get(position);
                if (Intrinsics.areEqual(created, fragment)) {
                    return created;
                }
                MainTradeFragment.this.getChildFragmentManager().beginTransaction().add(container.getId(), fragment).commit();
                return fragment;
            }

            // Called by the base adapter when it has no existing fragment for the position; it
            // hands out the shared list entry instead of creating a new one.
            @Override
            public Fragment getItem(final int position) {
                return (Fragment)MainTradeFragment.access$getFragments$p(MainTradeFragment.this).get(position);
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // Without this removal, each refresh would stack another listener and fire the dialog
        // check and keyboard hide several times.
        if (this.pageChangeListener != null) {
            this.getBinding().viewPager.removeOnPageChangeListener(this.pageChangeListener);
        }
        this.pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                super.onPageSelected(position);
                MainTradeFragment.access$tryShowRecoverDialog(MainTradeFragment.this);
                // Moving back to the buy page hides any keyboard left open by the sell page. The
                // activity is resolved from the context and skipped if none is found.
                if (MainTradeFragment.this.getBinding().viewPager.getCurrentItem() == 0) {
                    final Context context = MainTradeFragment.this.getContext();
                    if (context != null) {
                        final Activity activity = ContextUtils.findActivity(context);
                        if (activity != null) {
                            KeyboardHelper.INSTANCE.hide(activity);
                        }
                    }
                }
            }
        };
        this.getBinding().viewPager.addOnPageChangeListener(this.pageChangeListener);
        // A limit of 2 keeps both pages alive, so switching tabs does not destroy either page.
        this.getBinding().viewPager.setOffscreenPageLimit(2);
        this.getBinding().tabLayout.setupWithViewPager(this.getBinding().viewPager);
        final TabIndicatorView tabIndicator = this.getBinding().tabIndicator;
        // The indicator follows both the tab layout and the pager, so it tracks taps as well as
        // swipes.
        tabIndicator.setIndicatorWidth(20);
        tabIndicator.setupWithTabLayout(this.getBinding().tabLayout);
        tabIndicator.setupWithViewPager(this.getBinding().viewPager);
    }

    /**
     * Event handler that moves the pager to the buy page, whatever the event carries.
     */
    private static final void onSwitchToBuyList(final MainTradeFragment this$0, final RxBusEvent rxBusEvent) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getBinding().viewPager.setCurrentItem(0);
    }

    /**
     * Drops the sell page at index 1 and appends a fresh one. The list must already hold two
     * entries from setupPager, otherwise remove(1) throws. The adapter refresh then rebuilds only
     * the sell page.
     */
    private static final void onSellFinish(final MainTradeFragment this$0, final RxBusEvent rxBusEvent) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.fragments.remove(1);
        this$0.fragments.add(new SellAccountFragment());
        final PagerAdapter adapter = this$0.getBinding().viewPager.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Any data other than the exact string "buy" selects the sell page. For example, null data
     * becomes "null" through String.valueOf and goes to page 1.
     */
    private static final void onSwitchToBuyOrSell(final MainTradeFragment this$0, final RxBusEvent it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (Intrinsics.areEqual((Object)String.valueOf(it.getData()), (Object)"buy")) {
            this$0.getBinding().viewPager.setCurrentItem(0);
            final DeepLinkRouter instance = DeepLinkRouter.INSTANCE;
            final String tradeId = instance.getTradeId();
            // tradeDataBlank stays true when the trade data is null or blank. The event is reposted
            // only when both the trade id and the trade data are non-blank.
            boolean tradeDataBlank = true;
            boolean tradeIdBlank;
            if (tradeId == null || StringsKt.isBlank(tradeId)) {
                tradeIdBlank = true;
            }
            else {
                tradeIdBlank = false;
            }
            if (!tradeIdBlank) {
                final String tradeData = instance.getTradeData();
                if (tradeData != null && !StringsKt.isBlank(tradeData)) {
                    tradeDataBlank = false;
                }
                if (!tradeDataBlank) {
                    // This fragment also listens for this action, so the re-post sets page 0 again
                    // here while passing the deep-link pair to any other subscriber.
                    RxBus.INSTANCE.post(RxBusEvent.Action.ACTION_SWITCH_TO_BUY_ACCOUNT_LIST, new Pair<String, String>(instance.getTradeId(), instance.getTradeData()));
                }
            }
        }
        else {
            this$0.getBinding().viewPager.setCurrentItem(1);
        }
    }

    /**
     * Applies the status-bar settings each time the host reports this tab as shown.
     */
    @Override
    public void onTabShown() {
        StatusBarKt.withStatusBar(this, StatusBarParamsLambda.INSTANCE);
    }

    /**
     * Subscribes to events and starts the data request on each view creation. The subscriptions
     * are only disposed in onDestroy, so a recreated view adds another set of subscriptions.
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The container is looked up from the window root, not from this fragment's view, and is
        // skipped when absent.
        final View rootView = view.getRootView();
        View viewById;
        if (rootView == null) {
            viewById = null;
        }
        else {
            viewById = rootView.findViewById(R.id.fragment_container);
        }
        if (viewById != null) {
            viewById.setFitsSystemWindows(true);
        }
        // When this flag is true, the back button and top bar are GONE and the compact title is
        // VISIBLE.
        if (App.Companion.getFirstLaunch()) {
            this.getBinding().backButton.setVisibility(View.GONE);
            this.getBinding().topBar.setVisibility(View.GONE);
            this.getBinding().compactTitle.setVisibility(View.VISIBLE);
        }
        // Click listeners must be bound after the binding exists, which holds here because
        // createLayoutView runs first.
        this.bindClickListeners();
        this.disposables.add(RxBus.INSTANCE.toObservable(RxBusEvent.Action.ACTION_SWITCH_TO_BUY_ACCOUNT_LIST, RxBusEvent.class).subscribe(event -> onSwitchToBuyList(this, event)));
        this.disposables.add(RxBus.INSTANCE.toObservable(RxBusEvent.Action.ACTION_SELL_FINISH, RxBusEvent.class).subscribe(event -> onSellFinish(this, event)));
        this.disposables.add(RxBus.INSTANCE.toObservable(RxBusEvent.Action.ACTION_SWITCH_TO_BUY_OR_SELL_PAGE, RxBusEvent.class).subscribe(event -> onSwitchToBuyOrSell(this, event)));
        // Fetches the game list on the IO scheduler and delivers it on the main thread. Storing it
        // and then calling the dialog check covers the case where the sell page was already
        // current.
        final io.reactivex.disposables.Disposable subscribe = RetrofitClient.INSTANCE.getAppService().getScoreNoPayLoginGames().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(new ErrorHandlingCallback<List<GameIcon>>() {
            @Override
            public void handleData(final List<GameIcon> data) {
                Intrinsics.checkNotNullParameter(data, "data");
                MainTradeFragment.access$setAccounts$p(MainTradeFragment.this, data);
                MainTradeFragment.access$tryShowRecoverDialog(MainTradeFragment.this);
            }
        });
        Intrinsics.checkNotNullExpressionValue((Object)subscribe, "override fun onViewCreat\u2026NDEX_SELL\n        }\n    }");
        // Tied to the fragment's lifecycle, so a response after destruction is not delivered.
        RxJavaExtensionsKt.disposeOnDestroy(subscribe, this);
        final Bundle arguments = this.getArguments();
        // A "page" argument of exactly "sell" opens the sell page; a missing bundle or any other
        // value leaves the pager at its current item.
        if (Intrinsics.areEqual((Object)((arguments == null) ? null : arguments.getString("page")), (Object)"sell")) {
            this.getBinding().viewPager.setCurrentItem(1);
        }
    }

    /**
     * Wires the buy, help and back buttons; each handler reads the fragment's context at click
     * time.
     */
    public final void bindClickListeners() {
        this.getBinding().buyButton.setOnClickListener(view -> onBuyClick(this, view));
        this.getBinding().helpButton.setOnClickListener(view -> onHelpClick(this, view));
        this.getBinding().backButton.setOnClickListener(view -> onBackClick(this, view));
    }

    /**
     * Logged-in users go straight to the buy trade page. Others see a login-required toast and are
     * sent to the login page.
     */
    private static final void onBuyClick(final MainTradeFragment this$0, final View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (UserManager.INSTANCE.isLoggedIn()) {
            AppIntents.openTradePage(this$0.getContext(), "buy");
        }
        else {
            ToastUtils.show(this$0.getString(R.string.need_login));
            AppIntents.openLoginPage(this$0.getContext());
        }
    }

    /**
     * Opens the trading help web page in the app's URL handler.
     */
    private static final void onHelpClick(final MainTradeFragment this$0, final View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AppIntents.openUrl(this$0.getContext(), "https://static.tradehub.example/web/entrance/transaction");
    }

    /**
     * Finishes the host activity, doing nothing if the fragment is detached.
     */
    private static final void onBackClick(final MainTradeFragment this$0, final View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        final Activity activity = this$0.getActivity();
        if (activity == null) {
            return;
        }
        activity.finish();
    }

    /**
     * An empty holder with no members beyond its constructors; the public constructor only
     * delegates to the private one.
     */
    public static final class Companion
    {
        private Companion() {
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }
}
