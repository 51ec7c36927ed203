/*
 * Hosts the home screen's pager of tabs and its toolbar, and rebuilds both whenever HomeViewModel
 * publishes a new tab list. onViewCreated wires the view models, LiveData observers and RxBus
 * subscriptions, then asks for tabs. onTabsChanged copies the list into homeTabs, and setupTabs
 * builds the adapter, the tab strip and the page listener. Scrolling and selection update
 * scrollPosition, scrollOffset and selectedPosition. updateToolbarColor reads those to blend the
 * header color, then picks dark or white icons through applyHeaderStyle. needTrackPage is raised
 * whenever the page leaves view and cleared by trackCurrentTab, so a return to view records the
 * current tab once it is visible.
 */
package app.home2;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import cn.jzvd.Jzvd;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;
import com.gh.zqzs.common.util.RxJavaExtensionsKt;
import com.gh.zqzs.common.view.WebViewFragment;
import com.gh.zqzs.common.widget.SlidingTabLayout;
import com.gh.zqzs.data.HomeTabs;
import com.gh.zqzs.data.PageTrack;
import com.gh.zqzs.view.MainActivity;
import com.sensorsdata.analytics.android.sdk.util.SAFragmentUtils;

import app.download2.DownloadManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.util2.Analytics;
import app.util2.AppIntents;
import app.util2.CommonExtensionsKt;
import app.util2.EventTracker;
import app.util2.ImageLoader;
import app.util2.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.Single;

import app.binding.FragmentHomePageBinding;
import app.home3.SplashViewModel;
import app.statusbar.StatusBarController;
import app.statusbar.StatusBarKt;
import app.model.SplashDownloadType;
import app.model.SplashDownload;
import app.floatview.SplashDownloadHelper;
import app.dialog2.SplashDownloadDialog;

import app.base.BaseViewModel;
import app.base2.ApiError;

import config.AppConfig;
import app.animation.ColorEvaluator;
import bus.RxBus;
import rxbus.RxBusEvent;
import app.event.AnalyticsEvents;

import tracking.TrackingBase;
import tracking.TrackingPages;

/**
 * onTabShown is the MainActivity.TabShownListener callback; it sets the status bar from the
 * isTabTextBlack value that applyHeaderStyle last stored, which is true before any styling has
 * run.
 */
public final class HomeFragment extends TrackingBase implements MainActivity.TabShownListener {
    /**
     * Gives other code static access to headerHeight without needing an instance of this fragment.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * 是否需要跟踪页面前台显示
     */
    private boolean needTrackPage = true;

    /**
     * Obtained from the activity's ViewModelProvider in onViewCreated, so it is the instance the
     * activity itself would get; setupTabs reads its splash state.
     */
    private SplashViewModel mMainViewModel;
    /**
     * 顶部tab高度
     */
    private static int headerHeight;
    /**
     * 页面滑动偏移量
     */
    private float scrollOffset;
    /**
     * Page index the pager last reported in onPageScrolled or onPageSelected. updateToolbarColor
     * treats it as the current page and scrollPosition + 1 as the next one.
     */
    private int scrollPosition;
    /**
     * Index from the last onPageSelected, 0 before any selection. It drives the banner flag, the
     * child visibility hints, tab restyling and scale events.
     */
    private int selectedPosition;
    /**
     * Set in createLayoutView; every read below throws UninitializedPropertyAccessException while
     * it is still null.
     */
    private FragmentHomePageBinding mBinding;
    /**
     * Created in onViewCreated; reads before that throw UninitializedPropertyAccessException in
     * the same way.
     */
    private HomeViewModel mViewModel;
    /**
     * This fragment's own copy of the latest tab list, filled in onTabsChanged and empty until the
     * first list arrives. It is read by tracking, toolbar coloring, scale events and scrollToTab.
     */
    private final ArrayList<HomeTabs> homeTabs = new ArrayList<>();
    /**
     * Kept so that a later setupTabs call can remove the listener added by the earlier one.
     * Without it, each reload would stack another listener and every page event would run once per
     * reload.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * 首页顶部tab 选中颜色是否为黑色
     */
    private boolean isTabTextBlack = true;



    /**
     * Builds one page per entry of the tab list. FragmentPagerAdapter adds the pages it creates to
     * the FragmentManager passed in, here the child manager, and other methods read them back
     * through getChildFragmentManager().getFragments().
     */
    private static final class HomeTabsAdapter extends FragmentPagerAdapter {
        final List<HomeTabs> tabs;

        /**
         * Stores the caller's list reference as is, so getCount and getItem follow that same list
         * object.
         */
        HomeTabsAdapter(List<HomeTabs> homeTabs, FragmentManager fragmentManager) {
            super(fragmentManager);
            this.tabs = homeTabs;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        /** The served tab strip builds one tab per page from its title (the names are set again below). */
        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).getName();
        }

        @Override
        public Fragment getItem(int position) {
            // A tab whose href type is "url" becomes a WebViewFragment loading the href value. Any
            // other type becomes a HomeTabContainerFragment that receives the tab itself, its
            // position and a page track labelled "首页".
            HomeTabs homeTab = tabs.get(position);
            Bundle bundle = new Bundle();
            Fragment webViewFragment;
            if (Intrinsics.areEqual(homeTab.getHref().getType(), "url")) {
                bundle.putString("url", homeTab.getHref().getValue());
                webViewFragment = new WebViewFragment().withArguments(bundle);
            } else {
                bundle.putParcelable("key_page_track", new PageTrack("首页"));
                bundle.putParcelable("key_tab_type", homeTab);
                bundle.putInt("position", position);
                webViewFragment = new HomeTabContainerFragment().withArguments(bundle);
            }
            return webViewFragment;
        }
    }

    @Override
    public void onNetworkReconnected() {
        // Reloads the tabs when connectivity returns; results arrive through the tab LiveData
        // observed in onViewCreated.
        HomeViewModel viewModel = this.mViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            viewModel = null;
        }
        viewModel.loadHomeTabs();
    }

    @Override
    protected View createLayoutView(ViewGroup viewGroup) {
        // Inflated without attaching, since the fragment returns the root for its container. The
        // binding is stored before returning so later methods can reach the views.
        FragmentHomePageBinding inflate = FragmentHomePageBinding.inflate(getLayoutInflater(), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, container, false)");
        this.mBinding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            inflate = null;
        }
        View view = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "mBinding.root");
        return view;
    }

    /**
     * Wires the message, download and search buttons. It reads mBinding, so it only works after
     * createLayoutView, and onViewCreated calls it first.
     */
    public final void bindClickListeners() {
        FragmentHomePageBinding fragmentHomePageBinding = this.mBinding;
        // 首页右上角部件
        FragmentHomePageBinding defaultHomePage = null;
        if (fragmentHomePageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            fragmentHomePageBinding = null;
        }
        fragmentHomePageBinding.messageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                HomeFragment.onMessageClick(HomeFragment.this, view);
            }
        });
        FragmentHomePageBinding fragmentHomePageBinding2 = this.mBinding;
        if (fragmentHomePageBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            fragmentHomePageBinding2 = null;
        }
        fragmentHomePageBinding2.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                HomeFragment.onDownloadClick(HomeFragment.this, view);
            }
        });
        FragmentHomePageBinding fragmentHomePageBinding3 = this.mBinding;
        if (fragmentHomePageBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        } else {
            defaultHomePage = fragmentHomePageBinding3;
        }
        defaultHomePage.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                HomeFragment.onSearchClick(HomeFragment.this, view);
            }
        });
    }

    private static final void onMessageClick(HomeFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Does nothing when the fragment has no context. Otherwise the open action is handed to
        // runIfLoggedIn, and it reads the context and the view model again when it runs rather
        // than keeping the click-time values.
        Context context = this$0.getContext();
        if (context != null) {
            final class OpenMessageCenter extends Lambda implements Function0 {
                OpenMessageCenter() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    openMessageCenter();
                    return Unit.INSTANCE;
                }

                public final void openMessageCenter() {
                    Context currentContext = this$0.getContext();
                    HomeViewModel viewModel = this$0.mViewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        viewModel = null;
                    }
                    AppIntents.openMessageCenter(currentContext, viewModel.getMessageEntry());
                }
            }
            CommonExtensionsKt.runIfLoggedIn(context, new OpenMessageCenter());
        }
    }

    private static final void onDownloadClick(HomeFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Type is 1 only when the download list is empty and hasUpdatable is set. For example, 0
        // entities with an update pending gives 1, while 3 entities gives 0 whatever the update
        // flag says.
        int type = DownloadManager.getEntityCount() == 0 && DownloadManager.hasUpdatable ? 1 : 0;
        AppIntents.openDownloadManager(this$0.getContext(), type, this$0.getPageTrack().append("首页-工具栏"));
    }

    private static final void onSearchClick(HomeFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Opens search with the configured keyword and a page track extended by the toolbar label,
        // then records the search-entry click event.
        AppIntents.openSearch(this$0.getContext(), false, AppConfig.INSTANCE.getSearchKeyword(), this$0.getPageTrack().append("首页-工具栏"));
        EventTracker.trackEvent("click_enter_search_page_event", "位置", "首页");
    }

    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding sets needTrackPage. Showing again records the tab only if the flag is set, so
        // repeated show calls don't record it twice.
        if (hidden) {
            this.needTrackPage = true;
        } else if(this.needTrackPage) {
            trackCurrentTab();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sets the flag so that the next onResume records the tab view again.
        this.needTrackPage = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean needTrack = this.needTrackPage;
        if (needTrack) {
            trackCurrentTab();
        }
        // Posts ACTION_BANNER_SCROLLABLE as true only when the first tab is selected; for example,
        // selectedPosition 2 posts false.
        RxBus.INSTANCE.post(RxBusEvent.Action.ACTION_BANNER_SCROLLABLE, this.selectedPosition == 0);
    }
    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the header height stored by updateHeaderHeight; it is 0 until that has run.
         * Being static, it holds the last measured value across instances.
         */
        public final int getHeaderHeight() {
            return HomeFragment.headerHeight;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }


    private static void onNetworkStateChanged(HomeFragment this$0, ApiError e) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A missing-connection error shows the no-internet state. Any other error, including a
        // null one, shows the error state with a retry that reloads the tabs.
        if(e != null ? e.getErrorType() == ApiError.ErrorType.NO_INTERNET_CONNECTION : false) {
            this$0.showNoInternet();
        } else {
            final class RetryLoadTabs extends Lambda implements Function0 {
                RetryLoadTabs() {
                    super(0);
                }

                public final void refreshData() {
                    HomeViewModel viewModel = this$0.mViewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        viewModel = null;
                    }
                    viewModel.loadHomeTabs();
                }

                @Override
                public Object invoke() {
                    refreshData();
                    return Unit.INSTANCE;
                }
            }
            this$0.showError(new RetryLoadTabs());
        }
    }

    /**
     * 更新顶部tab高度
     * */
    private static final void updateHeaderHeight(HomeFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FragmentHomePageBinding fragmentHomePageBinding = this$0.mBinding;
        if (fragmentHomePageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            fragmentHomePageBinding = null;
        }
        // Runs from header.post in onViewCreated, after the header has been laid out, so getHeight
        // gives its measured size rather than 0.
        headerHeight = fragmentHomePageBinding.header.getHeight();
    }

    private final void trackCurrentTab() {
        try {
            // Records a screen view only when the binding exists and SAFragmentUtils reports the
            // fragment visible; otherwise needTrackPage stays set for the next chance.
            if (this.mBinding != null && SAFragmentUtils.isFragmentVisible(this)) {
                FragmentHomePageBinding fragmentHomePageBinding = this.mBinding;
                if (fragmentHomePageBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    fragmentHomePageBinding = null;
                }
                int currentItem = fragmentHomePageBinding.viewPager.getCurrentItem();
                // Skips a pager index past the tab list, for example when homeTabs is still empty
                // and getCurrentItem returns 0. A tab without a name is reported as an empty
                // string.
                if (this.homeTabs.size() > currentItem) {
                    TrackingPages trackingPages = TrackingPages.INSTANCE;
                    HomeTabs homeTab = CollectionsKt.getOrNull(this.homeTabs, currentItem);
                    String name = homeTab != null ? homeTab.getName() : null;
                    if (name == null) {
                        name = "";
                    }
                    trackingPages.trackScreenView(name);
                    // Clearing the flag here is what stops onResume, onHiddenChanged and
                    // setUserVisibleHint from recording the same view twice.
                    this.needTrackPage = false;
                }
            }
        } catch (Throwable e) {
            // Any failure while tracking is only printed. The flag stays set, because its reset is
            // the last step inside the try.
            e.printStackTrace();
        }
    }

    private final void updateMessageBadge() {
        FragmentHomePageBinding fragmentHomePageBinding = this.mBinding;
        if (fragmentHomePageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            fragmentHomePageBinding = null;
        }
        // A nonzero download count shows the number and hides the dot. With no entries but an
        // updatable item, only the dot shows; otherwise both are hidden. For example, 4 entries
        // shows "4" whatever hasUpdatable says.
        if (DownloadManager.getEntityCount() != 0) {
            fragmentHomePageBinding.badgeDot.setVisibility(View.GONE);
            TextView textView = fragmentHomePageBinding.badgeCount;
            textView.setVisibility(View.VISIBLE);
            textView.setText(String.valueOf(DownloadManager.getEntityCount()));
        } else if (DownloadManager.hasUpdatable) {
            fragmentHomePageBinding.badgeCount.setVisibility(View.GONE);
            fragmentHomePageBinding.badgeDot.setVisibility(View.VISIBLE);
        } else {
            fragmentHomePageBinding.badgeDot.setVisibility(View.GONE);
            fragmentHomePageBinding.badgeCount.setVisibility(View.GONE);
        }
    }

    /**
     * true gives dark icons, black selected text, subtitle-colored unselected text and a light
     * status bar. false gives white icons and white text for both tab states. The choice is saved
     * in isTabTextBlack for onTabShown.
     */
    private final void applyHeaderStyle(boolean blackStyle) {
        FragmentHomePageBinding fragmentHomePageBinding = null;
        if (blackStyle) {
            FragmentHomePageBinding fragmentHomePageBinding2 = this.mBinding;
            if (fragmentHomePageBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            } else {
                fragmentHomePageBinding = fragmentHomePageBinding2;
            }
            fragmentHomePageBinding.ivNotice.setImageResource(R.drawable.ic_notice);
            fragmentHomePageBinding.ivDownload.setImageResource(R.drawable.ic_download);
            ImageView imageView = fragmentHomePageBinding.ivSearch;
            Intrinsics.checkNotNullExpressionValue(imageView, "ivSearch");
            // -16777216 is the ARGB int 0xFF000000, opaque black.
            ViewUtils.setImageTint(imageView, -16777216);
            SlidingTabLayout slidingTabLayout = fragmentHomePageBinding.tabLayout;
            slidingTabLayout.setTextSelectColor(ContextCompat.getColor(slidingTabLayout.getContext(), R.color.colorBlack));
            slidingTabLayout.setTextUnselectColor(ContextCompat.getColor(slidingTabLayout.getContext(), R.color.colorTextSubtitleDesc));
            slidingTabLayout.onPageSelected(this.selectedPosition);
            this.isTabTextBlack = true;
            // The status bar changes only while getUserVisibleHint is true; otherwise only the
            // views and the saved flag change.
            if (getUserVisibleHint()) {
                StatusBarController orNull = StatusBarKt.statusBarOf(this);
                if (orNull != null) {
                    orNull.setLightStatusBar(this.isTabTextBlack);
                    return;
                }
                return;
            }
            return;
        }
        FragmentHomePageBinding fragmentHomePageBinding3 = this.mBinding;
        if (fragmentHomePageBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        } else {
            fragmentHomePageBinding = fragmentHomePageBinding3;
        }
        fragmentHomePageBinding.ivNotice.setImageResource(R.drawable.ic_notice_white);
        fragmentHomePageBinding.ivDownload.setImageResource(R.drawable.ic_download_white);
        ImageView imageView2 = fragmentHomePageBinding.ivSearch;
        Intrinsics.checkNotNullExpressionValue(imageView2, "ivSearch");
        // -1 is the ARGB int 0xFFFFFFFF, opaque white; the same value marks a white header in
        // updateToolbarColor.
        ViewUtils.setImageTint(imageView2, -1);
        SlidingTabLayout slidingTabLayout2 = fragmentHomePageBinding.tabLayout;
        slidingTabLayout2.setTextSelectColor(-1);
        slidingTabLayout2.setTextUnselectColor(-1);
        slidingTabLayout2.onPageSelected(this.selectedPosition);
        this.isTabTextBlack = false;
        if (getUserVisibleHint()) {
            StatusBarController orNull2 = StatusBarKt.statusBarOf(this);
            if (orNull2 != null) {
                orNull2.setLightStatusBar(this.isTabTextBlack);
            }
        }
    }

    /**
     * Timer callback from scrollToTab; the IntRef carries the matched tab index, and the emitted
     * tick value is ignored.
     */
    private static final void selectTab(HomeFragment this$0, Ref.IntRef tabIndex, long it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(tabIndex, "$tabIndex");
        FragmentHomePageBinding fragmentHomePageBinding = this$0.mBinding;
        if (fragmentHomePageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            fragmentHomePageBinding = null;
        }
        fragmentHomePageBinding.viewPager.setCurrentItem(tabIndex.element);
    }

    // 选中的 icon 类型 tab 换成选中图标并放大，其余恢复默认图标并缩小
    private static void updateTabIcons(List<HomeTabs> tabList, FragmentHomePageBinding binding, int selected, HomeFragment this$0, Long time) {
        Intrinsics.checkNotNullParameter(tabList, "$list");
        Intrinsics.checkNotNullParameter(binding, "$this_run");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        int index = 0;
        for (HomeTabs homeTab : tabList) {
            int next = index + 1;
            // The check throws only if the counter wraps past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ImageView iconView = binding.tabLayout.getIconView(index);
            // Only tabs of kind "icon" are restyled: the selected one loads its select icon at
            // full size, and the others load their normal icon at 0.8 scale. Name tabs are left
            // untouched.
            if (Intrinsics.areEqual(homeTab.getKind(), "icon") && selected == index) {
                ImageLoader.loadImageIfNotEmpty(this$0.getContext(), homeTab.getSelectIcon(), iconView);
                iconView.setScaleX(1.0f);
                iconView.setScaleY(1.0f);
                // Selecting an icon tab whose href value contains "exclusive-event" logs an
                // "activity_enter" event each time it is selected.
                if (kotlin.text.StringsKt.contains(homeTab.getHref().getValue(), "exclusive-event", false)) {
                    Analytics.getInstance().logEvent("activity_enter");
                }
            } else if (Intrinsics.areEqual(homeTab.getKind(), "icon") && selected != index) {
                ImageLoader.loadImageIfNotEmpty(this$0.getContext(), homeTab.getIcon(), iconView);
                iconView.setScaleX(0.8f);
                iconView.setScaleY(0.8f);
            }
            index = next;
        }
    }

    /**
     * Called for every new tab list; it replaces the adapter, the page listener, the strip content
     * and the splash observer, then records the shown tab. It needs mBinding and mMainViewModel,
     * and onViewCreated sets both before it registers the tab observer.
     */
    private final void setupTabs(final List<HomeTabs> tabList) {
        FragmentHomePageBinding fragmentHomePageBinding = this.mBinding;
        if (fragmentHomePageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            fragmentHomePageBinding = null;
        }
        hideLoading();
        ViewPager viewPager = fragmentHomePageBinding.viewPager;
        // Each side may keep as many pages as there are tabs, so created page fragments are not
        // destroyed while scrolling between tabs.
        viewPager.setOffscreenPageLimit(tabList.size());
        ViewPager viewPager2 = fragmentHomePageBinding.viewPager;
        FragmentManager childFragmentManager = getChildFragmentManager();
        viewPager2.setAdapter(new HomeTabsAdapter(tabList, childFragmentManager));

        final FragmentHomePageBinding binding = fragmentHomePageBinding;
        if (this.pageChangeListener != null) {
            fragmentHomePageBinding.viewPager.removeOnPageChangeListener(this.pageChangeListener);
        }
        fragmentHomePageBinding.viewPager.addOnPageChangeListener(this.pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                HomeFragment homeFragment = HomeFragment.this;
                // During a drag the pager reports the left page and an offset toward the next one.
                // Storing both lets updateToolbarColor blend the two pages' colors as the finger
                // moves.
                homeFragment.scrollPosition = position;
                homeFragment.scrollOffset = positionOffset;
                HomeFragment.this.updateToolbarColor();
            }

            @Override
            public void onPageSelected(int position) {
                // Icon restyling waits 100 ms and runs on the main thread; the subscription is
                // handed to disposeOnDestroy with this fragment.
                io.reactivex.disposables.Disposable subscribe = Observable.timer(100L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((io.reactivex.functions.Consumer<Long>) time -> updateTabIcons(tabList, binding, position, HomeFragment.this, time));
                Intrinsics.checkNotNullExpressionValue(subscribe, "timer(100, TimeUnit.MILL\u2026                        }");
                RxJavaExtensionsKt.disposeOnDestroy(subscribe, HomeFragment.this);
                HomeFragment homeFragment = HomeFragment.this;
                // Selection settles the scroll state: the offset resets to 0, so the next color
                // update blends with fraction 0.
                homeFragment.scrollPosition = position;
                homeFragment.scrollOffset = 0.0f;
                homeFragment.selectedPosition = position;

                HomeFragment.this.updateToolbarColor();
                Jzvd.goOnPlayOnPause();
                // Same rule as onResume: the banner flag is true only for page 0.
                RxBus.INSTANCE.post(RxBusEvent.Action.ACTION_BANNER_SCROLLABLE, position == 0);
                // Records the tab click by name, then records the screen view for the new page.
                EventTracker.trackEvent("home_tab_click", "home_tab_click_tab", tabList.get(position).getName());
                HomeFragment.this.trackCurrentTab();
            }
        });

        // With two or more tabs the strip is shown and labelled. A single tab hides it with
        // INVISIBLE, which keeps its space in the layout.
        if (tabList.size() > 1) {
            fragmentHomePageBinding.tabLayout.setVisibility(View.VISIBLE);
            fragmentHomePageBinding.tabLayout.setViewPager(fragmentHomePageBinding.viewPager);
            int tabCount = fragmentHomePageBinding.tabLayout.getTabCount();
            for (int i = 0; i < tabCount; i++) {
                HomeTabs homeTab = tabList.get(i);
                TextView titleView = fragmentHomePageBinding.tabLayout.getTitleView(i);
                // Kind "name" and any unknown kind both show the tab name as text. Kind "icon"
                // hides the text and shows the icon at 0.8 scale, the same unselected size
                // updateTabIcons uses.
                if (Intrinsics.areEqual(homeTab.getKind(), "name")) {
                    titleView.setText(homeTab.getName());
                } else if (Intrinsics.areEqual(homeTab.getKind(), "icon")) {
                    titleView.setVisibility(View.GONE);
                    ImageView iconView = fragmentHomePageBinding.tabLayout.getIconView(i);
                    iconView.setVisibility(View.VISIBLE);
                    ImageLoader.loadImageIfNotEmpty(getContext(), homeTab.getIcon(), iconView);
                    iconView.setScaleX(0.8f);
                    iconView.setScaleY(0.8f);
                } else {
                    titleView.setText(homeTab.getName());
                }
            }
            // One second after setup the strip plays the scroll hint; the subscription is handed
            // to disposeOnDestroy.
            io.reactivex.disposables.Disposable subscribe2 = Observable.timer(1000L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(time -> playTabScrollHint(binding, (Long) time));
            Intrinsics.checkNotNullExpressionValue(subscribe2, "timer(1000, TimeUnit.MIL\u2026  }\n                    }");
            RxJavaExtensionsKt.disposeOnDestroy(subscribe2, this);
        } else {
            fragmentHomePageBinding.tabLayout.setVisibility(View.INVISIBLE);
        }
        // Looks up the child fragment stored under a fixed tag in the FragmentPagerAdapter style
        // for position 0. If it exists, it becomes both the lifecycle owner and the host for the
        // splash download offer.
        Fragment findFragmentByTag = getChildFragmentManager().findFragmentByTag("android:switcher:2131232382:0");
        if (findFragmentByTag != null) {
            SplashViewModel mainViewModel = this.mMainViewModel;
            if (mainViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mMainViewModel");
                mainViewModel = null;
            }
            final class SplashPopupObserver extends Lambda implements Function1 {
                private final Fragment target;

                SplashPopupObserver(Fragment fragment) {
                    super(1);
                    this.target = fragment;
                }

                @Override
                public Object invoke(Object obj) {
                    showPopup((Pair<? extends SplashDownloadType, SplashDownload>) obj);
                    return Unit.INSTANCE;
                }

                public final void showPopup(Pair<? extends SplashDownloadType, SplashDownload> it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // DIALOG shows SplashDownloadDialog, FLOAT shows the floating helper, and any
                    // other type is ignored. For the two handled types the second value must be
                    // non-null, or checkNotNull throws.
                    SplashDownloadType type = it.getFirst();
                    switch(type) {
                        case DIALOG: {
                            SplashDownloadDialog.Companion companion = SplashDownloadDialog.companion;
                            Fragment fragment = this.target;
                            Intrinsics.checkNotNullExpressionValue(fragment, "this");
                            SplashDownload splashDownload = it.getSecond();
                            Intrinsics.checkNotNull(splashDownload);
                            companion.show2(fragment, splashDownload, true);
                            break;
                        }
                        case FLOAT: {
                            SplashDownloadHelper splashDownloadHelper = SplashDownloadHelper.INSTANCE;
                            Fragment fragment2 = this.target;
                            Intrinsics.checkNotNullExpressionValue(fragment2, "this");
                            SplashDownload splashDownload2 = it.getSecond();
                            Intrinsics.checkNotNull(splashDownload2);
                            splashDownloadHelper.show(fragment2, splashDownload2);
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
            CommonExtensionsKt.observeNonNull(mainViewModel.getSplashState(), findFragmentByTag, new SplashPopupObserver(findFragmentByTag));
        }

        // Records the tab shown after a rebuild, provided the fragment is visible.
        trackCurrentTab();
    }

    // 来回滚动一次 tab 栏，提示还有更多 tab
    private static final void playTabScrollHint(FragmentHomePageBinding binding, Long time) {
        Intrinsics.checkNotNullParameter(binding, "$this_run");
        try {
            HorizontalScrollView scrollView = binding.tabLayout;
            // Animates scrollX from 0 to max(content width, 50dp) and back to 0 over one second;
            // for example, content 300px wide scrolls to 300 if that exceeds 50dp. Any error, such
            // as a strip with no child view, is swallowed.
            ObjectAnimator animator = ObjectAnimator.ofInt(scrollView, "scrollX",
                    new int[]{0, Math.max(scrollView.getChildAt(0).getMeasuredWidth(), CommonExtensionsKt.dpToPx(50.0f)), 0});
            animator.setDuration(1000L);
            animator.start();
        } catch (Throwable e) {
        }
    }

    private static void onTabsChanged(HomeFragment this$0, List it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Clears before copying so homeTabs mirrors the new list even when that list is shorter.
        // The incoming list itself, not the copy, goes to setupTabs and the adapter.
        this$0.homeTabs.clear();
        this$0.homeTabs.addAll(it);
        Intrinsics.checkNotNullExpressionValue(it, "it");
        this$0.setupTabs(it);
    }


    private static void onTabUpdated(HomeFragment this$0, AnalyticsEvents.TabScaleEvent tabScaleEvent) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Sets the scale on the selected tab, or does nothing if there is no tab at
        // selectedPosition. It then recolors, since scale feeds both the header color and the
        // dark/white choice.
        HomeTabs orNull = CollectionsKt.getOrNull(this$0.homeTabs, this$0.selectedPosition);
        if (orNull != null) {
            orNull.setScale(tabScaleEvent.getValue());
        }
        this$0.updateToolbarColor();
    }

    private static void onUserEventChanged(HomeFragment this$0, AnalyticsEvents.AnalyticsEventType analyticsEventType) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Any AnalyticsEventType event just recomputes the header color and style.
        this$0.updateToolbarColor();
    }


    private static void onMessageCountChanged(HomeFragment this$0, Boolean b) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Download count changes refresh the badge; the Boolean value itself is not read.
        this$0.updateMessageBadge();
    }

    private static void onDotVisibilityChanged(HomeFragment this$0, Boolean show) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FragmentHomePageBinding fragmentHomePageBinding = this$0.mBinding;
        if (fragmentHomePageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            fragmentHomePageBinding = null;
        }
        TextView textView = fragmentHomePageBinding.redPoint;
        // A null value throws here; true shows the red point and false hides it.
        Intrinsics.checkNotNull(show);
        textView.setVisibility(show.booleanValue() ? View.VISIBLE : View.GONE);
    }

    /** MainActivity's name for scrollToTab: opens the tab of that type once the tabs exist. */
    public final void setChildTab(String str) {
        scrollToTab(str);
    }

    public final void scrollToTab(String str) {
        // Maps a key to a tab index. "recommend" matches a tab whose href type is "recommend".
        // "new_game" matches a "view" tab with value game, common_new_game or welfare_new_game, or
        // a tab named by the new-game string resource. Other keys match nothing.
        final Ref.IntRef intRef = new Ref.IntRef();
        intRef.element = -1;
        int index = 0;
        for (Object obj : this.homeTabs) {
            int next = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            HomeTabs homeTab = (HomeTabs) obj;
            if (Intrinsics.areEqual(str, "recommend")) {
                if (Intrinsics.areEqual(homeTab.getHref().getType(), "recommend")) {
                    intRef.element = index;
                }
            } else if (Intrinsics.areEqual(str, "new_game") && ((Intrinsics.areEqual(homeTab.getHref().getType(), "view") && (Intrinsics.areEqual(homeTab.getHref().getValue(), "game") || Intrinsics.areEqual(homeTab.getHref().getValue(), "common_new_game") || Intrinsics.areEqual(homeTab.getHref().getValue(), "welfare_new_game"))) || Intrinsics.areEqual(homeTab.getName(), App.Companion.getInstance().getString(R.string.activity_main_tab_new_game)))) {
                intRef.element = index;
            }
            index = next;
        }
        // The loop doesn't stop at a match, so the last matching tab wins; for example, matches at
        // 1 and 3 select 3. A value of -1 means no match, and nothing happens.
        int tabIndex = intRef.element;
        if (tabIndex >= 0) {
            FragmentHomePageBinding fragmentHomePageBinding = this.mBinding;
            if (fragmentHomePageBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                fragmentHomePageBinding = null;
            }
            ViewGroup viewGroup = fragmentHomePageBinding.viewPager;
            Intrinsics.checkNotNullExpressionValue(viewGroup, "mBinding.viewpager");
            // Proceeds only while the index is below the pager's current child view count. The
            // switch happens 100 ms later on the main thread, with the subscription handed to
            // disposeOnDestroy.
            if (tabIndex < viewGroup.getChildCount()) {
                io.reactivex.disposables.Disposable subscribe = Single.timer(100L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(time -> selectTab(HomeFragment.this, intRef, (Long) time));
                Intrinsics.checkNotNullExpressionValue(subscribe, "timer(100, TimeUnit.MILL\u2026abIndex\n                }");
                RxJavaExtensionsKt.disposeOnDestroy(subscribe, this);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        bindClickListeners();
        // HomeViewModel is scoped to this fragment, while SplashViewModel below comes from the
        // activity's store.
        HomeViewModel homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        Intrinsics.checkNotNullExpressionValue(homeViewModel, "ViewModelProvider(this).\u2026entViewModel::class.java)");
        this.mViewModel = homeViewModel;
        SplashViewModel mainViewModel = new ViewModelProvider(requireActivity()).get(SplashViewModel.class);
        Intrinsics.checkNotNullExpressionValue(mainViewModel, "ViewModelProvider(requir\u2026ityViewModel::class.java)");
        this.mMainViewModel = mainViewModel;
        HomeViewModel homeViewModel2 = this.mViewModel;
        FragmentHomePageBinding fragmentHomePageBinding = null;
        if (homeViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            homeViewModel2 = null;
        }

        // Observers use the view lifecycle owner, so they stop with the view, and a recreated view
        // registers fresh ones.
        homeViewModel2.getHomeTabsLiveData()
                .observe(getViewLifecycleOwner(), list -> onTabsChanged(HomeFragment.this, list));
        // 动态订阅
        io.reactivex.disposables.Disposable observableScaleChangeDisposable = RxBus.INSTANCE.toObservable(AnalyticsEvents.TabScaleEvent.class).subscribe(tabScaleEvent -> onTabUpdated(HomeFragment.this, tabScaleEvent));
        Intrinsics.checkNotNullExpressionValue(observableScaleChangeDisposable, "RxBus.toObservable<RxEve\u2026orChanged()\n            }");
        // Both RxBus subscriptions are handed to disposeOnDestroy with this fragment, so they end
        // with it.
        RxJavaExtensionsKt.disposeOnDestroy(observableScaleChangeDisposable, this);
        io.reactivex.disposables.Disposable observableTypeChangeDisposable = RxBus.INSTANCE.toObservable(AnalyticsEvents.AnalyticsEventType.class).subscribe(analyticsEventType -> onUserEventChanged(HomeFragment.this, analyticsEventType));
        Intrinsics.checkNotNullExpressionValue(observableTypeChangeDisposable, "RxBus.toObservable<RxEve\u2026orChanged()\n            }");
        RxJavaExtensionsKt.disposeOnDestroy(observableTypeChangeDisposable, this);
        HomeViewModel homeViewModel3 = this.mViewModel;
        if (homeViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            homeViewModel3 = null;
        }
        // 下载数量更新
        homeViewModel3.getDownloadSizeLiveData().observe(getViewLifecycleOwner(), changed -> onMessageCountChanged(HomeFragment.this, changed));
        HomeViewModel homeViewModel4 = this.mViewModel;
        if (homeViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            homeViewModel4 = null;
        }
        // 通知数量更新
        homeViewModel4.getNoticeSizeLiveData().observe(getViewLifecycleOwner(), show -> onDotVisibilityChanged(this, show));
        HomeViewModel baseViewModel = this.mViewModel;
        if (baseViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            baseViewModel = null;
        }
        baseViewModel.getErrorLiveData().observe(getViewLifecycleOwner(), cError -> onNetworkStateChanged(HomeFragment.this, cError));
        HomeViewModel homeViewModel5 = this.mViewModel;
        if (homeViewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            homeViewModel5 = null;
        }
        // Loading starts after all observers are registered; results come back through the tab and
        // error LiveData above.
        homeViewModel5.loadHomeTabs();
        FragmentHomePageBinding fragmentHomePageBinding2 = this.mBinding;
        if (fragmentHomePageBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        } else {
            fragmentHomePageBinding = fragmentHomePageBinding2;
        }
        // Defers the height read until the header has been laid out; see updateHeaderHeight.
        fragmentHomePageBinding.header.post(() -> updateHeaderHeight(HomeFragment.this));
    }

    @Override
    public void onTabShown() {
        final class StatusBarUpdater extends Lambda implements Function1 {
            StatusBarUpdater() {
                super(1);
            }

            public final void applyStatusBar(StatusBarController $this$updateStatusBarParams) {
                Intrinsics.checkNotNullParameter($this$updateStatusBarParams, "$this$updateStatusBarParams");
                // Uses the saved text-color choice for the status bar icons, then requests a
                // fullscreen layout and status bar color 0, which is fully transparent.
                $this$updateStatusBarParams.setLightStatusBar(HomeFragment.this.isTabTextBlack);
                $this$updateStatusBarParams.setLayoutFullscreen(true);
                $this$updateStatusBarParams.setStatusBarColor(0);
            }

            @Override
            public Object invoke(Object obj) {
                applyStatusBar((StatusBarController)obj);
                return Unit.INSTANCE;
            }
        }
        StatusBarKt.withStatusBar(this, new StatusBarUpdater());
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isAdded()) {
            // Passes visibility down to the child pages. When shown, only the child at
            // selectedPosition gets true and the rest get false; when hidden, all get false.
            // Children are matched by their order in getFragments, and nothing is passed while the
            // fragment is not added.
            Collection fragments = getChildFragmentManager().getFragments();
            Intrinsics.checkNotNullExpressionValue(fragments, "childFragmentManager.fragments");
            Collection childFragments = fragments;
            boolean notEmpty = !childFragments.isEmpty();
            if (notEmpty) {
                childFragments = getChildFragmentManager().getFragments();
                Intrinsics.checkNotNullExpressionValue(childFragments, "childFragmentManager.fragments");
                int position = 0;
                for (Object item : childFragments) {
                    int index = position++;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }

                    Fragment fr = (Fragment)item;
                    if (isVisibleToUser) {
                        if (index == this.selectedPosition) {
                            fr.setUserVisibleHint(isVisibleToUser);
                        } else {
                            fr.setUserVisibleHint(false);
                        }
                    } else {
                        fr.setUserVisibleHint(false);
                    }
                }

            }
        }
        // Same tracking-flag rule as onHiddenChanged and onResume.
        if(!isVisibleToUser) {
            this.needTrackPage = true;
        } else if(this.needTrackPage){
            this.trackCurrentTab();
        }
    }



    // 按当前页与下一页的背景色和滑动偏移量混合出顶部背景色
    public final void updateToolbarColor() {
        int currentColor;
        int fragmentIndex;
        boolean isAtTop = false;
        fragmentIndex = 0;
        // Finds the child at scrollPosition and asks whether its content is at the top. A child
        // that is not a HomeTabContainerFragment counts as not at top.
        for (final Object item : getChildFragmentManager().getFragments()) {
            int index = fragmentIndex;
            fragmentIndex++;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Fragment it = (Fragment)item;
            if (index == this.scrollPosition) {
                HomeTabContainerFragment containerFragment = (HomeTabContainerFragment) ((it instanceof HomeTabContainerFragment)? it : null);
                isAtTop = containerFragment != null? containerFragment.isChildAtTop() : false;
                break;
            }
        }

        boolean isAtTopNext = false;
        Iterable fragments = getChildFragmentManager().getFragments();
        int position = 0;
        for (Object item : fragments) {
            int index = position++;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            Fragment fr = (Fragment)item;
            // Same lookup for the page after scrollPosition, whose result feeds the next tab's
            // color.
            if (index == this.scrollPosition + 1) {
                HomeTabContainerFragment containerFragment = (HomeTabContainerFragment) ((fr instanceof HomeTabContainerFragment)? fr : null);
                isAtTopNext = containerFragment != null? containerFragment.isChildAtTop() : false;
                break;
            }
        }


        float progressCurrent;
        float progressNext;
        Integer nextColor;
        // 当前TAB
        HomeTabs currentTab = CollectionsKt.getOrNull(this.homeTabs, this.scrollPosition);
        if (currentTab != null) {
            progressCurrent = currentTab.getScale();
            // A tab's color is white when its scale is 1 or more. Otherwise its cached color is
            // blended toward white by its scale if its page is at the top, and used unchanged if
            // not. A missing tab counts as white with progress 0.
            if (currentTab.getScale() >= 1.0d) {
                currentColor = -1;
            } else if (isAtTop) {
                currentColor = ColorEvaluator.evaluate(currentTab.getCachedIndex(), -1, currentTab.getScale());
            } else {
                currentColor = currentTab.getCachedIndex();
            }
        } else {
            currentColor = -1;
            progressCurrent = 0.0f;
        }

        // On the last page there is no next tab, so the next color and progress copy the current
        // ones. With an empty homeTabs, size - 1 is -1, this branch is skipped, and the next-tab
        // lookup returns null.
        if (this.scrollPosition == this.homeTabs.size() - 1) {
            nextColor = currentColor;
            progressNext = progressCurrent;
        } else {
            // 下一个 TAB
            HomeTabs nextTab = CollectionsKt.getOrNull(this.homeTabs, this.scrollPosition + 1);
            if (nextTab != null) {
                progressNext = nextTab.getScale();
                if (nextTab.getScale() >= 1.0d) {
                    nextColor = -1;
                } else if (isAtTopNext) {
                    nextColor = ColorEvaluator.evaluate(nextTab.getCachedIndex(), -1, nextTab.getScale());
                } else {
                    nextColor = nextTab.getCachedIndex();
                }
            } else {
                // A null next color falls back to white in the blend below.
                nextColor = null;
                progressNext = 0.0f;
            }
        }
        // The current color is blended toward the next one with scrollOffset as the fraction; the
        // header and toolbar get the same result.
        int color = ColorEvaluator.evaluate(currentColor, nextColor != null ? nextColor : -1, this.scrollOffset);
        FragmentHomePageBinding fragmentHomePageBinding = this.mBinding;
        if (fragmentHomePageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            fragmentHomePageBinding = null;
        }

        fragmentHomePageBinding.header.setBackgroundColor(color);
        FragmentHomePageBinding binding = this.mBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            binding = null;
        }
        binding.toolbar.setBackgroundColor(color);
        // Past the halfway point of a drag, the next tab's progress decides; for example, offset
        // 0.6 uses progressNext and 0.4 uses progressCurrent.
        float progress = this.scrollOffset > 0.5f ? progressNext : progressCurrent;
        boolean lightTheme;
        // A pure white result always picks the dark style; any other color picks it only when
        // progress exceeds 0.8. For example, progress 0.9 on a colored header gives dark icons,
        // and 0.5 gives white ones.
        if (color == -1) {
            lightTheme = true;
        } else {
            lightTheme = progress > 0.8;
        }

        applyHeaderStyle(lightTheme);
    }
}
