/*
 * Shows a game's categorized list from a RebateViewModel, with a tab strip that follows the scroll
 * position and an account row for choosing a sub-account. Each list emitted by the view model's
 * data LiveData goes through updateGiftList, which submits it to the adapter and rebuilds the tabs
 * from its headers. Two flags keep strip and list from driving each other in a loop. A tab pick
 * scrolls the list and sets isTabScrolling, which mutes scroll-driven tab updates until scrolling
 * stops. updateSelectedTab sets isTabSwitching so that its own selection does not scroll the list
 * back. Bus events mark needsRefresh, and onResume then clears the sub-account and reloads.
 */
package com.gh.zqzs.view.game.gamedetail.dorsania;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.annotation.Route;
import com.gh.zqzs.common.util.RxJavaExtensionsKt;
import com.gh.zqzs.view.game.rebate.SubAccount;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutExtKt;

import app.base.HostFragment;
import app.base.SpacingItemDecoration;

import app.dorsania.DorsaniaAdapter;
import app.dorsania.DorsaniaDetailAction;
import app.dorsania.DorsaniaType;
import app.dorsania.RebateViewModel;

import app.rebate.SubAccountDialog;

import app.util2.AppIntents;
import app.util2.DensityUtils;

import app.binding.GameDorsaniaListBinding;

import app.event.AnalyticsEvents;
import bus.RxBus;

import user.UserManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.sequences.SequencesKt;

/**
 * Routed under "intent_game_gift" and hosted in "toolbar_container". The list mixes DorsaniaType
 * category headers with other rows, and the tab strip holds one tab per header, in list order.
 */
@Route(container = "toolbar_container", path = "intent_game_gift")
public final class GameDorsaniaListFragment extends HostFragment {

    /**
     * Inflated in createLayoutView; every method that touches it must run after the view exists.
     */
    private GameDorsaniaListBinding binding;
    /**
     * The ViewModel uses this fragment itself as its store owner, so it is created on first use
     * and belongs to this fragment rather than being shared with the activity.
     */
    private final Lazy viewModel$delegate;
    /**
     * Filled from arguments in onViewCreated, and stays "" when the argument is absent.
     */
    private String gameId;
    private String packageName;
    /**
     * Built on first access and captures packageName at that moment. The first access is in
     * onViewCreated after packageName is read, so calling getAdapter earlier would pass "".
     */
    private final Lazy adapter$delegate;
    // Set while the list scrolls to a tab the user picked, so scrolling does not move the tab back
    private boolean isTabScrolling;
    // Set while the tab follows the list, so selecting it does not scroll the list
    private boolean isTabSwitching;
    /**
     * Attached to the tab strip only through rebindTabListener, which detaches it while tabs are
     * rebuilt.
     */
    private final TabLayout.OnTabSelectedListener tabSelectedListener;
    private final RecyclerView.OnScrollListener scrollListener;
    /**
     * Set by bus events and consumed once in onResume.
     */
    private boolean needsRefresh;

    public GameDorsaniaListFragment() {
        Function0<Fragment> ownerProducer = () -> this;
        viewModel$delegate = LazyKt.lazy(() -> new androidx.lifecycle.ViewModelProvider((ViewModelStoreOwner) ownerProducer.invoke()).get(RebateViewModel.class));
        gameId = "";
        packageName = "";
        adapter$delegate = LazyKt.lazy(() -> new DorsaniaAdapter(this, getViewModel(), packageName));
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Consumes the flag set by updateSelectedTab. That programmatic selection is
                // ignored once and the flag is cleared, so the next real pick scrolls the list.
                if (isTabSwitching) {
                    isTabSwitching = false;
                    return;
                }

                // Nothing scrolls unless the list is backed by a DorsaniaAdapter that has items.
                RecyclerView.Adapter<?> current = binding.recyclerView.getAdapter();
                DorsaniaAdapter adapter;
                if (current instanceof DorsaniaAdapter) {
                    adapter = (DorsaniaAdapter) current;
                } else {
                    adapter = null;
                }

                if (adapter != null) {
                    List<?> items = adapter.getItems();

                    if (items != null) {
                        // Linear search for the row of the header this tab stands for, counting
                        // every row, not just headers; the result is -1 when the header is absent.
                        // Example: items [H1, a, b, H2, c] and the tab tagged H2 give index 3.
                        int index = 0;
                        Iterator<?> iterator = items.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                index = -1;
                                break;
                            }
                            Object item = iterator.next();
                            boolean matches = false;
                            if (item instanceof DorsaniaType) {
                                Object tag;
                                if (tab != null) {
                                    tag = tab.getTag();
                                } else {
                                    tag = null;
                                }
                                // Matching is by reference. Each tab's tag is the same DorsaniaType
                                // instance that was submitted to the adapter, so equal but
                                // distinct objects never match.
                                matches = item == ((tag instanceof DorsaniaType) ? tag : null);
                            }
                            if (matches) {
                                break;
                            }
                            ++index;
                        }
                        // A tab whose header is no longer in the list leaves the scroll position
                        // alone.
                        if (index < 0) {
                            return;
                        }

                        // Raised before scrolling so onScrolled skips updateSelectedTab while the
                        // smooth scroll passes other headers. Without it the selected tab would
                        // follow each header passed on the way.
                        isTabScrolling = true;
                        binding.recyclerView.smoothScrollToPosition(index);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        };
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only scrolling that was not started by a tab pick moves the tab.
                if (!isTabScrolling) {
                    updateSelectedTab();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 0 is RecyclerView.SCROLL_STATE_IDLE. Once the tab-driven scroll comes to rest,
                // scroll events drive the tab again.
                if (newState == 0 && isTabScrolling) {
                    isTabScrolling = false;
                }
            }
        };
    }

    private final RebateViewModel getViewModel() {
        return (RebateViewModel) this.viewModel$delegate.getValue();
    }

    private final DorsaniaAdapter getAdapter() {
        return (DorsaniaAdapter) this.adapter$delegate.getValue();
    }

    /**
     * Called for each list emitted by the data LiveData.
     */
    private final void updateGiftList(List list) {
        // An empty list only shows the empty hint and returns before submitList, so the adapter
        // and tab strip keep what they held before.
        if (list.isEmpty()) {
            this.binding.llEmptyTips.setVisibility(View.VISIBLE);
            return;
        }

        this.binding.llEmptyTips.setVisibility(View.GONE);
        // Headers in list order. Their positions here are the tab indexes that updateSelectedTab
        // computes.
        List<DorsaniaType> tabItems = new ArrayList<>();
        for (Object item : list) {
            if (item instanceof DorsaniaType) {
                tabItems.add((DorsaniaType) item);
            }
        }

        // A single category needs no tabs
        this.binding.tlCategory.setVisibility(tabItems.size() != 1 ? View.VISIBLE : View.GONE);
        this.getAdapter().submitList(list);
        TabLayout tabLayout = this.binding.tlCategory;
        // Tabs are rebuilt with the listener detached, because adding the first tab to an empty
        // TabLayout selects it and would otherwise scroll the list.
        this.rebindTabListener(tabLayout, it -> {
            it.removeAllTabs();
            int index = 0;
            for (DorsaniaType data : tabItems) {
                // index is the position in tabItems, so each tab view reads its own label.
                View tabView = createTabView(tabItems, index);
                it.addTab(it.newTab().setCustomView(tabView).setTag(data));
                index++;
            }

            // The outer tabs get 16 dp on their outside edge, and every inner edge gets 4 dp. With
            // three tabs, tab 0 has 16/4, tab 1 has 4/4 and tab 2 has 4/16; a lone tab gets 16 on
            // both sides.
            TabLayoutExtKt.updateTabLayoutParams(it,
                    (Function2<ViewGroup.MarginLayoutParams, Integer, Unit>) (params, position) -> {
                        params.setMarginStart(position == 0 ? DensityUtils.dp(16.0F) : DensityUtils.dp(4.0F));
                        params.setMarginEnd(position == tabItems.size() - 1 ? DensityUtils.dp(16.0F) : DensityUtils.dp(4.0F));
                        return Unit.INSTANCE;
                    });
            return Unit.INSTANCE;
        });
        // After the rebuild, the selected tab is matched to the current scroll position instead of
        // staying on the default first tab.
        this.updateSelectedTab();
    }

    /**
     * Builds one tab's custom view: a FrameLayout wrapping a centered label 30 dp high and as wide
     * as its text (-2 is WRAP_CONTENT), with selector background and text colors. position indexes
     * data and is also the tab index used on click.
     */
    private final View createTabView(List<? extends DorsaniaType> data, final int position) {
        FrameLayout layout = new FrameLayout(this.getContext());
        TextView textView = new TextView(this.getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.selector_color_f4f5f6_pre_219bfd_corner_8dp);
        textView.setTextColor(ContextCompat.getColorStateList(textView.getContext(),
                R.color.selector_nor_222426_pre_ffffff));
        textView.setPadding(DensityUtils.dp(8.0F), 0, DensityUtils.dp(8.0F), 0);
        textView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, DensityUtils.dp(30.0F)));
        textView.setText(data.get(position).getLabel());
        layout.addView(textView);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops any running fling so it does not keep firing onScrolled and moving the tab
                // after the pick.
                binding.recyclerView.stopScroll();
                // Clears a flag that updateSelectedTab may have left set, since selectTab on the
                // already-selected tab fires onTabReselected and not onTabSelected. Without this,
                // the user's pick could be swallowed and the list would not scroll.
                isTabSwitching = false;
                binding.tlCategory.selectTab(binding.tlCategory.getTabAt(position));
            }
        });
        return layout;
    }

    /**
     * Opens SubAccountDialog for this game with the current sub-account. The first callback
     * finishes the host activity. The second stores the chosen SubAccount, reloads from the top
     * and then runs onSelected if given; the only call here passes null.
     */
    private final void showAccountPicker(final Function0<Unit> onSelected) {
        SubAccountDialog.Companion companion = SubAccountDialog.Companion;
        Context context = this.requireContext();
        companion.show(context, this.gameId, this.getViewModel().getSubAccount(), () -> {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            return Unit.INSTANCE;
        }, (SubAccount it) -> {
            getViewModel().updateSubAccount(it);
            resetToTop();
            if (onSelected != null) {
                onSelected.invoke();
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    protected View createLayoutView(ViewGroup container) {
        // Inflated with the fragment's own inflater; container is not used.
        this.binding = GameDorsaniaListBinding.inflate(this.getLayoutInflater());
        return this.binding.getRoot();
    }

    /**
     * Jumps without animation to the first row and reloads; it is used after the sub-account
     * changes.
     */
    public final void resetToTop() {
        this.binding.recyclerView.scrollToPosition(0);
        this.getViewModel().loadData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setTitleRes(R.string.game_info_tab_dorsania);
        Bundle arguments = this.getArguments();
        // Missing arguments or keys fall back to "".
        String id = arguments != null ? arguments.getString("game_id") : null;
        this.gameId = id == null ? "" : id;
        Bundle packageArguments = this.getArguments();
        String name = packageArguments != null ? packageArguments.getString("package_name") : null;
        this.packageName = name == null ? "" : name;
        // The view model needs the game id before the first loadData below.
        this.getViewModel().setGameId(this.gameId);

        // A DorsaniaDetailAction event only marks the list stale, and the reload waits for
        // onResume. Both subscriptions are disposed when the fragment is destroyed.
        Disposable dorsaniaDisposable = RxBus.INSTANCE.toObservable(DorsaniaDetailAction.class)
                .subscribe(it -> {
                    needsRefresh = true;
                });
        RxJavaExtensionsKt.disposeOnDestroy(dorsaniaDisposable, this);
        // Refresh and Update analytics events are handled the same way.
        Disposable accountDisposable = Observable
                .merge(RxBus.INSTANCE.toObservable(AnalyticsEvents.Refresh.class),
                        RxBus.INSTANCE.toObservable(AnalyticsEvents.Update.class))
                .subscribe(it -> {
                    needsRefresh = true;
                });
        RxJavaExtensionsKt.disposeOnDestroy(accountDisposable, this);
        // Draws the account row once now; the observer below redraws it whenever the sub-account
        // changes.
        this.refreshAccountView();

        RebateViewModel viewModel = this.getViewModel();
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        viewModel.observeSubAccount(viewLifecycleOwner, account -> refreshAccountView());
        this.getViewModel().getStatusLiveData().observe(this.getViewLifecycleOwner(), state -> {
            // LOADING shows the progress piece but leaves a running swipe-refresh spinner alone.
            // SUCCESS and ERROR stop both, and only ERROR shows the retry text, whose click
            // reloads.
            switch (state.getStatus()) {
                case LOADING:
                    binding.pieceReload.progress.setLoading(true);
                    binding.pieceReload.retryTv.setVisibility(View.GONE);
                    break;
                case SUCCESS:
                    binding.refreshLayout.setRefreshing(false);
                    binding.pieceReload.progress.setLoading(false);
                    binding.pieceReload.retryTv.setVisibility(View.GONE);
                    break;
                case ERROR:
                    binding.refreshLayout.setRefreshing(false);
                    binding.pieceReload.progress.setLoading(false);
                    binding.pieceReload.retryTv.setVisibility(View.VISIBLE);
                    binding.pieceReload.retryTv.setOnClickListener(v -> getViewModel().loadData());
                    break;
                default:
                    break;
            }
        });

        // Pull-to-refresh reloads with the current sub-account.
        this.binding.refreshLayout.setOnRefreshListener(() -> getViewModel().loadData());
        // The mask 111 leaves every argument but the spacing at its default
        this.binding.recyclerView.addItemDecoration(new SpacingItemDecoration(false, false, false, 0,
                DensityUtils.dpToPx(this.getContext(), 12.0F), 0, 0, 111, null));
        // First getAdapter call, which creates the adapter with the packageName read above.
        this.binding.recyclerView.setAdapter(this.getAdapter());
        this.binding.recyclerView.addOnScrollListener(this.scrollListener);
        // Each emitted list rebuilds rows and tabs through updateGiftList.
        this.getViewModel().getDataLiveData().observe(this.getViewLifecycleOwner(), list -> updateGiftList(list));
        this.getViewModel().loadData();

        Bundle titleArguments = this.getArguments();
        String title = null;
        if (titleArguments != null) {
            title = titleArguments.getString("game_name");
        }
        // Falls back to "" when no game name is passed.
        this.setTitle(title != null ? title : "");
    }

    /**
     * Selects the tab for the category at the top of the visible list. Example: items [H1, a, b,
     * H2, c] with first visible position 2. Scanning down from index 4, H2 at 3 is skipped because
     * 2 < 3, and H1 at 0 is chosen.
     */
    private final void updateSelectedTab() {
        RecyclerView recyclerView = this.binding.recyclerView;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager
                ? (LinearLayoutManager) layoutManager : null;
        if (linearLayoutManager != null) {
            // The current category is the last header at or above the first visible item
            DorsaniaType tab = null;
            RecyclerView.Adapter<?> current = this.binding.recyclerView.getAdapter();
            DorsaniaAdapter adapter = current instanceof DorsaniaAdapter ? (DorsaniaAdapter) current : null;
            if (adapter != null) {
                List<?> dataList = adapter.getItems();
                if (dataList != null) {
                    int firstVisible = linearLayoutManager.findFirstVisibleItemPosition();
                    // When the list cannot scroll further down, the last index is used instead.
                    // The final category then gets selected even if its header never reaches the
                    // top; in the example that picks H2.
                    if (!recyclerView.canScrollVertically(1)) {
                        firstVisible = CollectionsKt.getLastIndex(dataList);
                    }

                    for (int i = dataList.size() - 1; i >= 0; i--) {
                        Object item = dataList.get(i);
                        if (firstVisible >= i && item instanceof DorsaniaType) {
                            tab = (DorsaniaType) item;
                            break;
                        }
                    }

                    // Reached with a header at index 0 only when findFirstVisibleItemPosition
                    // returned -1 (RecyclerView.NO_POSITION), since otherwise that header would
                    // already have matched. If the first row is not a header, tab stays null and
                    // matches no tab.
                    if (tab == null) {
                        Object item = CollectionsKt.getOrNull(dataList, 0);
                        if (item instanceof DorsaniaType) {
                            tab = (DorsaniaType) item;
                        }
                    }
                }
            }

            // Raised before selecting so that onTabSelected ignores this selection instead of
            // scrolling the list.
            this.isTabSwitching = true;
            RecyclerView.Adapter<?> tabAdapter = this.binding.recyclerView.getAdapter();
            DorsaniaAdapter dorsaniaAdapter = tabAdapter instanceof DorsaniaAdapter ? (DorsaniaAdapter) tabAdapter : null;
            if (dorsaniaAdapter != null) {
                List<?> items = dorsaniaAdapter.getItems();
                if (items != null) {
                    TabLayout tabLayout = this.binding.tlCategory;
                    // The tab index is the header's position among DorsaniaType items only. This
                    // matches tab order because the tabs were built from that same filtered list.
                    Iterator<?> iterator = SequencesKt.filter(CollectionsKt.asSequence(items),
                            (Object item) -> item instanceof DorsaniaType).iterator();

                    // index counts headers only; a null or missing tab gives -1.
                    int index = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1;
                            break;
                        }
                        if (iterator.next() == tab) {
                            break;
                        }
                        ++index;
                    }
                    tabLayout.selectTab(this.binding.tlCategory.getTabAt(index));
                }
            }
        }
    }

    /**
     * Detaches tabSelectedListener while binder runs and re-attaches it afterwards, so tab changes
     * made by binder do not scroll the list.
     */
    private final void rebindTabListener(TabLayout tabLayout, Function1<? super TabLayout, Unit> binder) {
        tabLayout.removeOnTabSelectedListener(this.tabSelectedListener);
        binder.invoke(tabLayout);
        tabLayout.addOnTabSelectedListener(this.tabSelectedListener);
    }

    /**
     * Redraws the account row from the login state and the view model's sub-account.
     */
    private final void refreshAccountView() {
        // When logged in, the row shows either the chosen account name with a change button, or a
        // warning icon with a prompt to set one. Either button opens the picker.
        if (UserManager.INSTANCE.isLoggedIn()) {
            SubAccount account = this.getViewModel().getSubAccount();
            if (account != null) {
                this.binding.tvCurrentAccount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                this.binding.tvCurrentAccount.setText(this.getString(R.string.fragment_game_dorsania_list_label_current_account,
                        account.getName()));
                this.binding.tvSelectAccount.setText(R.string.fragment_game_dorsania_list_btn_change);
            } else {
                this.binding.tvCurrentAccount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_exclamation, 0, 0, 0);
                this.binding.tvCurrentAccount.setText(R.string.fragment_game_dorsania_list_label_select_account);
                this.binding.tvSelectAccount.setText(R.string.fragment_game_dorsania_list_btn_setting);
            }

            this.binding.tvSelectAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View it) {
                    showAccountPicker(null);
                }
            });
        } else {
            // When logged out, the button opens the login page.
            this.binding.tvCurrentAccount.setText(R.string.fragment_game_dorsania_list_label_login);
            this.binding.tvSelectAccount.setText(R.string.fragment_game_dorsania_list_btn_login);
            this.binding.tvSelectAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View it) {
                    AppIntents.openLoginPage(GameDorsaniaListFragment.this);
                }
            });
            // While logged out, no sub-account is kept, so a stale account cannot carry over to
            // the next login. Only a kept one is cleared: clearing tells the sub-account observer,
            // which draws this row again.
            if (this.getViewModel().getSubAccount() != null) {
                this.getViewModel().updateSubAccount(null);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 130 redraws the account row here.
        if (requestCode == 130) {
            this.refreshAccountView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies a refresh that bus events marked while the fragment was away. The sub-account is
        // cleared before reloading, and the flag is reset so the reload runs once per batch of
        // events.
        if (this.needsRefresh) {
            this.getViewModel().updateSubAccount(null);
            this.getViewModel().loadData();
            this.needsRefresh = false;
        }
    }
}
