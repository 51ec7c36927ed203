/*
 * Shows one game's rebate list with a category tab bar, a sub-account bar and pull-to-refresh, all
 * driven by SubAccountViewModel. onViewCreated reads the game id and name from the arguments,
 * passes them to the view model, wires observers for the list, load state, sub-account and rebate
 * info, then requests the list. Each list update rebuilds the tabs. Two flags stop tabs and
 * scrolling from feeding back into each other: tabSelectionPending makes the tab listener skip a
 * selection made from the scroll position, and smoothScrolling keeps scroll callbacks from moving
 * tabs while a tab-driven scroll runs. createLayoutView must set binding before any method here
 * touches views.
 */
package com.gh.zqzs.view.game.rebate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.HostFragment;
import app.base.SpacingItemDecoration;
import binding.AnalyticsHelper;
import bus.RxBus;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.annotation.Route;
import com.gh.zqzs.common.util.RxJavaExtensionsKt;
import com.gh.zqzs.view.game.rebate.detail.RebateActiviteInfo;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutExtKt;

import event.RebateEvent;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.sequences.SequencesKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rebate.RebateType;

import app.base2.ApiError;

import app.rebate.RebateAdapter;
import app.rebate.SubAccountDialog;
import app.rebate.SubAccountViewModel;

import user.UserManager;

import app.util2.AppIntents;
import app.util2.DensityUtils;
import app.util2.ToastUtils;

import io.reactivex.disposables.Disposable;

/**
 * Shows the rebate activities of one game. Each RebateType item in the list also gets a tab,
 * and the selected tab and the scroll position follow each other.
 */
@Route(path = "intent_game_rebate_activites", container = "toolbar_container")
public final class RebateActivitesListFragment extends HostFragment implements RebateAdapter.RebateListener {

    /**
     * Null until createLayoutView inflates it; every read goes through a null check that throws an
     * uninitialized-property exception, so the assignment to null after that call never runs.
     */
    private AnalyticsHelper binding;
    /**
     * Resolved lazily on the first getViewModel call from this fragment's own ViewModelStore
     * (through ViewModelStoreProvider and FragmentProvider), so its scope is this fragment and not
     * its activity.
     */
    private final Lazy viewModel;
    /**
     * Set by each RebateEvent from the bus; onResume turns any number of pending events into one
     * list request and then clears it.
     */
    private boolean pendingRefresh;
    /**
     * Both start empty in the constructor and are replaced in onViewCreated from the "game_id" and
     * "game_name" arguments, with empty text when the bundle or the key is missing.
     */
    private String gameId;
    private String gameName;

    /**
     * Built on the first getAdapter call, with this fragment as its RebateListener.
     */
    private final Lazy adapter;
    // Set while the list scrolls to the tab that the user picked.
    private boolean smoothScrolling;
    // Set when a tab is selected from code, so the tab listener skips that selection.
    private boolean tabSelectionPending;

    /**
     * Detached while tabs are rebuilt in bindTabLayout, so adding tabs never starts a scroll.
     */
    private final TabLayout.OnTabSelectedListener tabSelectedListener;
    private final RecyclerView.OnScrollListener scrollListener;

    private final SubAccountViewModel getViewModel() {
        return (SubAccountViewModel) viewModel.getValue();
    }

    /**
     * Runs for each list from the view model: toggles the empty hint, shows the tab bar unless
     * exactly one category exists, feeds the adapter, rebuilds one tab per RebateType in list
     * order and finally selects the tab that matches the current scroll position.
     */
    private final void onRebateListChanged(final RebateActivitesListFragment fragment, List<?> list) {
        // An empty list clears the adapter and tabs, shows the empty hint and returns.
        if (list.isEmpty()) {
            AnalyticsHelper analyticsHelper1 = fragment.binding;
            if (analyticsHelper1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                analyticsHelper1 = null;
            }
            View view = analyticsHelper1.llEmptyTips;
            Intrinsics.checkNotNullExpressionValue(view, "binding.llEmptyTips");
            view.setVisibility(View.VISIBLE);
            // The empty list still goes to the adapter so the old rows disappear together with the
            // tabs.
            fragment.getAdapter().submitList2(list);
            analyticsHelper1.tlCategory.removeAllTabs();
            analyticsHelper1.tlCategory.setVisibility(View.GONE);
            return;
        }
        AnalyticsHelper analyticsHelper2 = fragment.binding;
        if (analyticsHelper2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            analyticsHelper2 = null;
        }
        View view2 = analyticsHelper2.llEmptyTips;
        Intrinsics.checkNotNullExpressionValue(view2, "binding.llEmptyTips");
        view2.setVisibility(View.GONE);
        // Only RebateType items become tabs; the other items are rows that findVisibleRebate
        // assigns to the category before them. Example: [T0, a, b, T1, c] gives the tabs T0 and
        // T1.
        final List<RebateType> tabs = new ArrayList<>();
        for (Object element : list) {
            if (element instanceof RebateType) {
                tabs.add((RebateType) element);
            }
        }

        AnalyticsHelper analyticsHelper3 = fragment.binding;
        if (analyticsHelper3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            analyticsHelper3 = null;
        }
        View view3 = analyticsHelper3.tlCategory;
        Intrinsics.checkNotNullExpressionValue(view3, "binding.tlCategory");
        // One category hides the bar; two or more show it, and so does a non-empty list with no
        // category at all, which then shows an empty bar.
        if (tabs.size() != 1) {
            view3.setVisibility(View.VISIBLE);
        } else {
            view3.setVisibility(View.GONE);
        }
        // The adapter gets the list before the tabs are synced, since syncTabWithScroll reads its
        // items back from the adapter.
        fragment.getAdapter().submitList2(list);
        AnalyticsHelper analyticsHelper4 = fragment.binding;
        if (analyticsHelper4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            analyticsHelper4 = null;
        }
        TabLayout tabLayout = analyticsHelper4.tlCategory;
        Intrinsics.checkNotNullExpressionValue(tabLayout, "binding.tlCategory");
        // Rebuilt with the selection listener detached, so the selection TabLayout makes when the
        // first tab is added does not smooth-scroll the list.
        fragment.bindTabLayout(tabLayout, layout -> {
            layout.removeAllTabs();
            int index = 0;
            for (RebateType tab : tabs) {
                int next = index + 1;
                // Guard on the running index; it stays between 0 and the list size, so it cannot
                // trip for a real list.
                if (index < 0) CollectionsKt.throwIndexOverflow();
                // Each tab keeps its RebateType as tag, which onTabSelected matches by reference
                // against the adapter items to find the scroll target; the custom view captures
                // the tab index for taps.
                layout.addTab(layout.newTab().setCustomView(RebateActivitesListFragment.createTabView(fragment, tabs, index)).setTag(tab));
                index = next;
            }
            // TabMarginAdjuster takes a tab's margin params and its index and sets the outer and
            // inner spacing from the tab count.
            TabLayoutExtKt.updateTabLayoutParams(layout, new TabMarginAdjuster(tabs));
            return Unit.INSTANCE;
        });
        // The listener is attached again by now; the pending flag set inside syncTabWithScroll
        // makes it ignore this selection instead of scrolling.
        fragment.syncTabWithScroll();
    }

    /**
     * Only marks the list stale; the request happens at the next onResume, so an event received
     * while this page is already resumed waits until it resumes again.
     */
    private final void onRefreshEvent(RebateActivitesListFragment fragment, RebateEvent it) {
        fragment.pendingRefresh = true;
    }

    /**
     * Redraws the account bar whenever the view model reports a sub-account change.
     */
    private final void onSubAccountChanged(RebateActivitesListFragment fragment, SubAccount it) {
        fragment.updateAccountView();
    }

    /**
     * Maps the view model's load status onto the reload piece: LOADING shows the spinner and hides
     * retry, SUCCESS and ERROR both stop the swipe indicator and the spinner, and only ERROR shows
     * retry. Other statuses change nothing.
     */
    private final void onLoadStateChanged(RebateActivitesListFragment fragment, ApiError it) {
        switch (it.getStatus()) {
            case LOADING: {
                AnalyticsHelper analyticsHelper1 = fragment.binding;
                if (analyticsHelper1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    analyticsHelper1 = null;
                }
                analyticsHelper1.pieceReload.loadingView.setLoading(true);
                AnalyticsHelper analyticsHelper2 = fragment.binding;
                if (analyticsHelper2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    analyticsHelper2 = null;
                }
                View retryTv = analyticsHelper2.pieceReload.retryTv;
                Intrinsics.checkNotNullExpressionValue(retryTv, "binding.pieceReload.retryTv");
                retryTv.setVisibility(View.GONE);
                break;
            }
            case SUCCESS: {
                AnalyticsHelper analyticsHelper3 = fragment.binding;
                if (analyticsHelper3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    analyticsHelper3 = null;
                }
                analyticsHelper3.swipeRefresh.setRefreshing(false);
                AnalyticsHelper analyticsHelper4 = fragment.binding;
                if (analyticsHelper4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    analyticsHelper4 = null;
                }
                analyticsHelper4.pieceReload.loadingView.setLoading(false);
                AnalyticsHelper analyticsHelper5 = fragment.binding;
                if (analyticsHelper5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    analyticsHelper5 = null;
                }
                View retryTv2 = analyticsHelper5.pieceReload.retryTv;
                Intrinsics.checkNotNullExpressionValue(retryTv2, "binding.pieceReload.retryTv");
                retryTv2.setVisibility(View.GONE);
                break;
            }
            case ERROR: {
                AnalyticsHelper analyticsHelper6 = fragment.binding;
                if (analyticsHelper6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    analyticsHelper6 = null;
                }
                analyticsHelper6.swipeRefresh.setRefreshing(false);
                AnalyticsHelper analyticsHelper7 = fragment.binding;
                if (analyticsHelper7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    analyticsHelper7 = null;
                }
                analyticsHelper7.pieceReload.loadingView.setLoading(false);
                AnalyticsHelper analyticsHelper8 = fragment.binding;
                if (analyticsHelper8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    analyticsHelper8 = null;
                }
                View retryTv3 = analyticsHelper8.pieceReload.retryTv;
                Intrinsics.checkNotNullExpressionValue(retryTv3, "binding.pieceReload.retryTv");
                retryTv3.setVisibility(View.VISIBLE);

                AnalyticsHelper analyticsHelper9 = fragment.binding;
                if (analyticsHelper9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    analyticsHelper9 = null;
                }
                // Set again on each error, replacing the previous listener; a tap requests the
                // list once more.
                analyticsHelper9.pieceReload.retryTv.setOnClickListener(v -> fragment.onRetryClick(fragment, v));
                break;
            }
            default:
                break;
        }
    }

    private final void onRetryClick(RebateActivitesListFragment fragment, View it) {
        fragment.getViewModel().requestRebateList();
    }

    /**
     * Receives a (RebateActiviteInfo, Boolean) pair. When the flag is false and a sub-account with
     * a non-empty nickname is set, it shows the no-default-sub-account toast and reloads the list
     * instead of navigating; in every other case it opens the detail page with the info and the
     * current sub-account, which may be null.
     */
    private final void onRebateInfoChanged(RebateActivitesListFragment fragment, Pair it) {
        RebateActiviteInfo info = (RebateActiviteInfo) it.getFirst();
        boolean needSelectSubAccount = ((Boolean) it.getSecond()).booleanValue();
        SubAccount subAccount = fragment.getViewModel().getSubAccount();
        if (!needSelectSubAccount && subAccount != null) {
            CharSequence nickname = subAccount.getNickname();
            if (nickname != null && nickname.length() != 0) {
                ToastUtils.showToast(fragment.getString(R.string.dialog_select_sub_account_toast_no_default_sub_account));
                fragment.getViewModel().requestRebateList();
                return;
            }
        }

        AppIntents.openRebateDetail(fragment.getContext(), info, subAccount);
    }

    /**
     * The swipe indicator is stopped by onLoadStateChanged once SUCCESS or ERROR arrives, not
     * here.
     */
    private final void onSwipeRefresh(RebateActivitesListFragment fragment) {
        fragment.getViewModel().requestRebateList();
    }

    /**
     * Runs rebinder with tabSelectedListener removed and adds it back afterwards, so tab changes
     * made inside rebinder never reach onTabSelected.
     */
    private final void bindTabLayout(TabLayout tabLayout, Function1<? super TabLayout, Unit> rebinder) {
        tabLayout.removeOnTabSelectedListener(this.tabSelectedListener);
        rebinder.invoke(tabLayout);
        tabLayout.addOnTabSelectedListener(this.tabSelectedListener);
    }

    /**
     * Selects the tab of the category that findVisibleRebate picks from the scroll position. It
     * does nothing when the layout manager is not a LinearLayoutManager or the adapter or its
     * items are missing.
     */
    private final void syncTabWithScroll() {
        AnalyticsHelper analyticsHelper1 = this.binding;
        AnalyticsHelper analyticsHelper2;
        AnalyticsHelper analyticsHelper3;

        if (analyticsHelper1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            analyticsHelper1 = null;
        }
        RecyclerView recyclerView = analyticsHelper1.recyclerView;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        LinearLayoutManager layoutManager2 = (layoutManager instanceof LinearLayoutManager) ? (LinearLayoutManager) layoutManager : null;
        if (layoutManager2 != null) {
            RebateType visibleClubhouse = RebateActivitesListFragment.findVisibleRebate(this, layoutManager2, recyclerView);
            // Set before selectTab so onTabSelected consumes this selection without scrolling. If
            // the tab is already selected TabLayout reports a reselection instead, and the flag
            // stays set until scrollToTab or the next onTabSelected clears it.
            this.tabSelectionPending = true;
            analyticsHelper2 = this.binding;
            if (analyticsHelper2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                analyticsHelper2 = null;
            }
            RecyclerView.Adapter rawAdapter = analyticsHelper2.recyclerView.getAdapter();
            RebateAdapter adapter = rawAdapter instanceof RebateAdapter ? (RebateAdapter) rawAdapter : null;
            if (adapter != null) {
                List<?> data = adapter.getItems();
                if (data != null) {
                    analyticsHelper3 = this.binding;
                    if (analyticsHelper3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        analyticsHelper3 = null;
                    }
                    TabLayout tabLayout = analyticsHelper3.tlCategory;
                    analyticsHelper3 = this.binding;
                    if (analyticsHelper3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        analyticsHelper3 = null;
                    }
                    TabLayout categoryTabs = analyticsHelper3.tlCategory;

                    // Position of the visible category among the category items only.
                    Iterator iterator = SequencesKt.filter(CollectionsKt.asSequence(data), TabItemPredicate.INSTANCE).iterator();
                    int index = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            // -1 when the visible category is not among the items, including when
                            // findVisibleRebate returned null; getTabAt then returns null.
                            index = -1;
                            break;
                        }
                        Object item = iterator.next();
                        if (index < 0) CollectionsKt.throwIndexOverflow();
                        // Compared by reference, the same way onTabSelected compares tab tags.
                        if (item == visibleClubhouse) {
                            break;
                        }
                        index++;
                    }
                    // Example: items [T0, a, T1, b] with T1 visible filter to T0, T1, so index is
                    // 1, which is the tab built for T1.
                    tabLayout.selectTab(categoryTabs.getTabAt(index));

                    return;
                }
            }
        }
    }

    /**
     * Opens the sub-account dialog for this game with the current sub-account. The first callback
     * finishes the host activity if there is one. The second stores the chosen sub-account, jumps
     * the list to the top, requests the list for it and only then runs action, which may be null.
     */
    private final void checkAccountAndRun(final Function0<Unit> action) {
        SubAccountDialog.Companion companion = SubAccountDialog.Companion;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        SubAccount subAccount = getViewModel().getSubAccount();
        companion.show(requireContext, this.gameId, subAccount, () -> {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            return Unit.INSTANCE;
        }, selected -> {
            Intrinsics.checkNotNullParameter(selected, "it");
            getViewModel().setSubAccount(selected);
            AnalyticsHelper analyticsHelper = this.binding;
            if (analyticsHelper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                analyticsHelper = null;
            }
            // An instant jump, so the scroll position of the previous account's list is not kept.
            analyticsHelper.recyclerView.scrollToPosition(0);
            getViewModel().requestRebateList();
            if (action != null) {
                action.invoke();
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Bit 0 of mask replaces action with null; other bits and the last argument are ignored.
     * Example: mask 1 opens the dialog with no follow-up, mask 0 passes action through.
     */
    static void checkAccountAndRunWithDefault(RebateActivitesListFragment rebateActivitesListFragment, Function0 action, int mask, Object unused) {
        if ((mask & 1) != 0) {
            action = null;
        }
        rebateActivitesListFragment.checkAccountAndRun(action);
    }

    /**
     * Inflates and stores the binding before returning its root; it has to run before any other
     * method here that touches views, since each of them reads binding.
     */
    @Override
    protected View createLayoutView(ViewGroup parent) {
        AnalyticsHelper analyticsHelper1 = AnalyticsHelper.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(analyticsHelper1, "inflate(layoutInflater)");
        this.binding = analyticsHelper1;
        if (analyticsHelper1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            analyticsHelper1 = null;
        }
        ConstraintLayout root = analyticsHelper1.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return (View) root;
    }

    /**
     * Only the menu_text view, which onViewCreated labels as the history button, opens the rebate
     * history; other ids are ignored.
     */
    @Override
    public void onViewClick(View v) {
        if (v.getId() == R.id.menu_text)
            AppIntents.openRebateHistory(requireContext());
    }

    /**
     * Opens the game detail for the clicked activity; a null game id becomes an empty string,
     * while the activity id is passed as given.
     */
    @Override
    public void onActivityClick(RebateActivite data) {
        String activityId = data.getInfo().getActiviteId();
        String activityGameId = data.getInfo().getGameId();
        if (activityGameId == null)
            activityGameId = "";
        AppIntents.openGameDetail(this, activityId, activityGameId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 130)
            this.getViewModel().requestRebateList();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.pendingRefresh) {
            this.getViewModel().requestRebateList();
            this.pendingRefresh = false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setTitleRes(R.string.fragment_game_rebate_activites_title);
        this.setRightIcon(R.layout.layout_menu_text);
        // The host's menu view may be absent, so the label is only set when it is found.
        TextView menuTv = (TextView) this.findViewInHost(R.id.menu_text);
        if (menuTv != null) {
            menuTv.setText(R.string.fragment_game_rebate_activites_btn_history);
        }
        Bundle arguments = this.getArguments();
        String str = "";
        // A missing bundle or a missing key both give an empty id; the same rule applies to the
        // name below.
        if (arguments == null || (str = arguments.getString("game_id")) == null) {
            str = "";
        }
        this.gameId = str;
        if ((arguments = this.getArguments()) == null || (str = arguments.getString("game_name")) == null) {
            str = "";
        }
        this.gameName = str;
        this.getViewModel().setGameId(this.gameId);
        this.getViewModel().setGameName(this.gameName);
        // The bus subscription is disposed when the fragment is destroyed, while the LiveData
        // observers below follow the view lifecycle and stop when the view is destroyed.
        Disposable refreshSubscription = RxBus.AnalyticsInstance.toObservable(RebateEvent.class).subscribe(v -> this.onRefreshEvent(this, v));
        RxJavaExtensionsKt.disposeOnDestroy(refreshSubscription, this);
        // Drawn once now from the current login state; later sub-account changes arrive through
        // the observer.
        this.updateAccountView();
        this.getViewModel().observeSubAccount(this.getViewLifecycleOwner(), v -> this.onSubAccountChanged(this, v));
        this.getViewModel().getStateLiveData().observe(this.getViewLifecycleOwner(), v -> this.onLoadStateChanged(this, v));
        this.getViewModel().getRebateInfoLiveData().observe(this.getViewLifecycleOwner(), v -> this.onRebateInfoChanged(this, v));
        AnalyticsHelper analyticsHelper = this.binding;
        if (analyticsHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            analyticsHelper = null;
        }
        analyticsHelper.swipeRefresh.setOnRefreshListener(() -> this.onSwipeRefresh(this));
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(false, false, false, 0, DensityUtils.dpToPx(this.getContext(), 12.0f), 0, 0, 111, null);
        AnalyticsHelper analyticsHelper2 = this.binding;
        if (analyticsHelper2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            analyticsHelper2 = null;
        }
        analyticsHelper2.recyclerView.addItemDecoration(spacingItemDecoration);
        AnalyticsHelper analyticsHelper3 = this.binding;
        if (analyticsHelper3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            analyticsHelper3 = null;
        }
        analyticsHelper3.recyclerView.setAdapter(this.getAdapter());
        AnalyticsHelper analyticsHelper4 = this.binding;
        if (analyticsHelper4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            analyticsHelper4 = null;
        }
        analyticsHelper4.recyclerView.addOnScrollListener(this.scrollListener);
        this.getViewModel().getRebateListLiveData().observe(this.getViewLifecycleOwner(), v -> this.onRebateListChanged(this, v));
        // Initial load; later loads come from swipe refresh, retry, account selection, resume
        // after a bus event, request code 130 and the toast case in onRebateInfoChanged.
        this.getViewModel().requestRebateList();
        this.setSubtitle(this.gameName);
    }

    /**
     * The hosts have no subtitle line (HostFragment lacks setSubtitle): the game's name goes after
     * the page title instead; an empty name leaves the title as it is.
     */
    private void setSubtitle(String subtitle) {
        // Example: a title T and a name N give "T - N".
        if (subtitle != null && !subtitle.isEmpty()) {
            setTitle(getTitle() + " - " + subtitle);
        }
    }

    @Override
    public void onApplyClick(RebateActivite data) {
        if (!UserManager.instance.isLoggedIn()) {
            ToastUtils.showMessage(this.getString(R.string.need_login));
            AppIntents.openLogin(this);
            return;
        }
        SubAccount subAccount = this.getViewModel().getSubAccount();
        if (subAccount != null) {
            CharSequence nickname = subAccount.getNickname();
            if (nickname != null && nickname.length() != 0) {
                this.getViewModel().requestRebateDetail(data.getInfo());
                return;
            }
        }
        this.checkAccountAndRun(null);
    }

    /**
     * The first call creates the adapter through the lazy field.
     */
    private final RebateAdapter getAdapter() {
        return (RebateAdapter) adapter.getValue();
    }

    /**
     * Builds a tab view: a FrameLayout wrapping a centered TextView that is 30dp high, has 8dp
     * side padding and shows the label of tabs[index]. The click listener sits on the frame and
     * routes the tap through scrollToTab.
     */
    private static final View createTabView(RebateActivitesListFragment fragment, List<? extends RebateType> tabs, int index) {
        FrameLayout frameLayout = new FrameLayout(fragment.getContext());
        TextView textView = new TextView(fragment.getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.selector_color_f4f5f6_pre_219bfd_corner_8dp);
        textView.setTextColor(ContextCompat.getColorStateList(textView.getContext(), R.color.selector_nor_222426_pre_ffffff));
        textView.setPadding(DensityUtils.dpToPx(8.0f), 0, DensityUtils.dpToPx(8.0f), 0);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dpToPx(30.0f));
        textView.setLayoutParams(layoutParams);
        textView.setText(tabs.get(index).getLabel());
        frameLayout.addView(textView);
        // The captured index must match the tab's position; onRebateListChanged adds the tabs in
        // the same order as the indexes it passes.
        frameLayout.setOnClickListener(v -> scrollToTab(fragment, index, v));
        return frameLayout;
    }

    /**
     * Handles a tab tap. It stops any running scroll, then clears tabSelectionPending so a
     * leftover value from syncTabWithScroll cannot swallow this selection. Selecting the tab then
     * makes onTabSelected scroll the list; tapping the tab that is already selected reaches
     * onTabReselected, which does nothing.
     */
    private static final void scrollToTab(RebateActivitesListFragment fragment, int index, View view) {
        AnalyticsHelper analyticsHelper1 = fragment.binding;
        if (analyticsHelper1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            analyticsHelper1 = null;
        }
        analyticsHelper1.recyclerView.stopScroll();
        fragment.tabSelectionPending = false;
        AnalyticsHelper analyticsHelper2 = fragment.binding;
        if (analyticsHelper2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            analyticsHelper2 = null;
        }
        TabLayout tabLayout = analyticsHelper2.tlCategory;
        AnalyticsHelper analyticsHelper3 = fragment.binding;
        if (analyticsHelper3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            analyticsHelper3 = null;
        }
        tabLayout.selectTab(analyticsHelper3.tlCategory.getTabAt(index));
    }

    /**
     * Returns the category that owns the top of the viewport: the RebateType with the largest
     * position not after the first visible item. When the list cannot scroll further down, the
     * last item counts as first visible, so the last category wins even if its rows are too few to
     * reach the top.
     */
    private static final RebateType findVisibleRebate(RebateActivitesListFragment fragment, LinearLayoutManager layoutManager, RecyclerView recyclerView) {
        AnalyticsHelper analyticsHelper = fragment.binding;
        RebateType result = null;
        if (analyticsHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            analyticsHelper = null;
        }
        RecyclerView.Adapter rawAdapter = analyticsHelper.recyclerView.getAdapter();
        RebateAdapter adapter = rawAdapter instanceof RebateAdapter ? (RebateAdapter) rawAdapter : null;
        if (adapter != null) {
            List<?> data = adapter.getItems();
            if (data != null) {
                // -1 when nothing is visible, which matches no position and leads to the fallback
                // below.
                int firstItem = layoutManager.findFirstVisibleItemPosition();
                if (!recyclerView.canScrollVertically(1))
                    firstItem = CollectionsKt.getLastIndex(data);
                // Walk back to the nearest category at or above the first visible item.
                int i = data.size() - 1;
                if (i >= 0) {
                    while (true) {
                        int next = i - 1;
                        Object item = data.get(i);
                        // Example: items [T0, a, b, T1, c]; first visible 2 skips T1 at 3 and
                        // returns T0, while first visible 4 returns T1.
                        if (firstItem >= i && (item instanceof RebateType)) {
                            return (RebateType) item;
                        }
                        if (next < 0) break;
                        i = next;
                    }
                }
                // Reached when no category sits at or before firstItem; item 0 is used if it is a
                // RebateType, and an empty list gives null.
                Object first = CollectionsKt.getOrNull(data, 0);
                if (first instanceof RebateType) {
                    result = (RebateType) first;
                }
            }
        }
        return result;
    }

    /**
     * Button handler while logged in: opens the sub-account dialog without a follow-up action.
     */
    private final void onAccountButtonClick(RebateActivitesListFragment fragment, View it) {
        fragment.checkAccountAndRun(null);
    }

    private final void onLoginButtonClick(RebateActivitesListFragment fragment, View it) {
        AppIntents.openLogin(fragment);
    }

    /**
     * Redraws the account bar from the login state and the view model's sub-account. Logged in
     * without a sub-account: warning icon, select-account text and a setting button. Logged in
     * with one: no icon, its display name and a change button. Both logged-in cases make the
     * button open the dialog. Logged out: login text, a button that opens login, and the stored
     * sub-account reset to null.
     */
    private final void updateAccountView() {
        if (UserManager.instance.isLoggedIn()) {
            SubAccount subAccount = getViewModel().getSubAccount();
            if (subAccount == null) {
                AnalyticsHelper analyticsHelper = this.binding;
                if (analyticsHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    analyticsHelper = null;
                }
                analyticsHelper.accountTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_exclamation, 0, 0, 0);
                AnalyticsHelper analyticsHelper4 = this.binding;
                if (analyticsHelper4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    analyticsHelper4 = null;
                }
                analyticsHelper4.accountTv.setText(R.string.fragment_game_rebate_activites_label_select_account);
                AnalyticsHelper analyticsHelper5 = this.binding;
                if (analyticsHelper5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    analyticsHelper5 = null;
                }
                analyticsHelper5.accountButton.setText(R.string.fragment_game_rebate_activites_btn_setting);
            } else {
                AnalyticsHelper analyticsHelper = this.binding;
                if (analyticsHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    analyticsHelper = null;
                }
                analyticsHelper.accountTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                AnalyticsHelper analyticsHelper2D = this.binding;
                if (analyticsHelper2D == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    analyticsHelper2D = null;
                }
                TextView textView = analyticsHelper2D.accountTv;
                String displayname = subAccount.getDisplayName();
                textView.setText(this.getString(R.string.fragment_game_rebate_activites_label_current_account, displayname));
                AnalyticsHelper analyticsHelper2B = this.binding;
                if (analyticsHelper2B == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    analyticsHelper2B = null;
                }
                analyticsHelper2B.accountButton.setText(R.string.fragment_game_rebate_activites_btn_change);
            }

            AnalyticsHelper analyticsHelper0 = this.binding;
            if (analyticsHelper0 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                analyticsHelper0 = null;
            }
            // Set on each redraw, so the button carries only the handler of the latest state.
            analyticsHelper0.accountButton.setOnClickListener(v -> this.onAccountButtonClick(this, v));
        } else {
            AnalyticsHelper analyticsHelper = this.binding;
            if (analyticsHelper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                analyticsHelper = null;
            }
            analyticsHelper.accountTv.setText(R.string.fragment_game_rebate_activites_label_login);
            AnalyticsHelper layoutAppToolbar3 = this.binding;
            if (layoutAppToolbar3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                layoutAppToolbar3 = null;
            }
            layoutAppToolbar3.accountButton.setText(R.string.fragment_game_rebate_activites_btn_login);
            AnalyticsHelper layoutAppToolbar4 = this.binding;
            if (layoutAppToolbar4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                layoutAppToolbar4 = null;
            }
            layoutAppToolbar4.accountButton.setOnClickListener(v -> this.onLoginButtonClick(this, v));
            this.getViewModel().setSubAccount(null);
        }
    }

    /**
     * Sets up the lazy view model and adapter and the two listeners; nothing here touches views,
     * since binding is still null.
     */
    public RebateActivitesListFragment() {
        super();
        Fragment fragment = this;
        // The owner producer returns this fragment, so the store is the fragment's own and the
        // factory its default one; the lookup runs on the first getViewModel call.
        viewModel = LazyKt.lazy(() -> new ViewModelProvider(new ViewModelStoreProvider(new FragmentProvider(fragment)).invoke(), fragment.getDefaultViewModelProviderFactory()).get(SubAccountViewModel.class));
        gameId = "";
        gameName = "";
        adapter = LazyKt.lazy(() -> new RebateAdapter(this));

        // Tab selections drive scrolling, unless tabSelectionPending marks the selection as coming
        // from syncTabWithScroll.
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tabSelectionPending) {
                    // Consumed here, so the flag covers exactly one selection callback.
                    tabSelectionPending = false;
                    return;
                }
                AnalyticsHelper analyticsHelper0 = RebateActivitesListFragment.this.binding;
                if (analyticsHelper0 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    analyticsHelper0 = null;
                }
                RecyclerView.Adapter rawAdapter = analyticsHelper0.recyclerView.getAdapter();
                RebateAdapter adapter = rawAdapter instanceof RebateAdapter ? (RebateAdapter) rawAdapter : null;
                if (adapter != null) {
                    List<?> items2 = adapter.getItems();
                    if (items2 != null) {
                        // Finds the adapter position, counting every item, of the category whose
                        // reference equals the tab's tag. Example: items [T0, a, b, T1] and the
                        // tab for T1 give 3.
                        int indexTab = -1;
                        int index = 0;
                        for (Object item : items2) {
                            if (item instanceof RebateType) {
                                Object tag = tab != null ? tab.getTag() : null;
                                if (item == (tag instanceof RebateType ? (RebateType) tag : null)) {
                                    indexTab = index;
                                    break;
                                }
                            }
                            index++;
                        }
                        // No matching item leaves the list where it is.
                        if (indexTab < 0)
                            return;
                        // Set before the scroll starts so onScrolled does not move the selected
                        // tab through the categories passed on the way.
                        smoothScrolling = true;

                        AnalyticsHelper analyticsHelper1 = RebateActivitesListFragment.this.binding;
                        if (analyticsHelper1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            analyticsHelper1 = null;
                        }
                        analyticsHelper1.recyclerView.smoothScrollToPosition(indexTab);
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
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrolled(recyclerView, dx, dy);
                // During a tab-driven scroll the selected tab is kept; otherwise each scroll step
                // re-syncs the tab.
                if (RebateActivitesListFragment.this.smoothScrolling) {
                    return;
                }
                refreshTabSelection(RebateActivitesListFragment.this);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrollStateChanged(recyclerView, newState);
                // State 0 is RecyclerView.SCROLL_STATE_IDLE: the tab-driven scroll has ended, and
                // later scrolls sync the tabs again.
                if (newState == 0 && smoothScrolling) {
                    smoothScrolling = false;
                }
            }
        };
    }

    /**
     * Static accessors to private state and helpers; refreshTabSelection is what the scroll
     * listener calls to re-sync the tabs.
     */
    public static final AnalyticsHelper getBinding(RebateActivitesListFragment rebateActivitesListFragment) {
        return rebateActivitesListFragment.binding;
    }

    public static final SubAccountViewModel getViewModelOf(RebateActivitesListFragment rebateActivitesListFragment) {
        return rebateActivitesListFragment.getViewModel();
    }

    public static final boolean isSmoothScrolling(RebateActivitesListFragment rebateActivitesListFragment) {
        return rebateActivitesListFragment.smoothScrolling;
    }

    public static final boolean isTabSelectionPending(RebateActivitesListFragment rebateActivitesListFragment) {
        return rebateActivitesListFragment.tabSelectionPending;
    }

    public static final View createTabViewFor(RebateActivitesListFragment rebateActivitesListFragment, List list, int index) {
        return RebateActivitesListFragment.createTabView(rebateActivitesListFragment, list, index);
    }

    public static final void refreshTabSelection(RebateActivitesListFragment rebateActivitesListFragment) {
        rebateActivitesListFragment.syncTabWithScroll();
    }

    public static final void setSmoothScrolling(RebateActivitesListFragment rebateActivitesListFragment, boolean smoothScrolling) {
        rebateActivitesListFragment.smoothScrolling = smoothScrolling;
    }

    public static final void setTabSelectionPending(RebateActivitesListFragment rebateActivitesListFragment, boolean tabSelectionPending) {
        rebateActivitesListFragment.tabSelectionPending = tabSelectionPending;
    }
}
