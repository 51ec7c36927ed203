/*
 * The activity builds a bottom-tab ViewPager once in setupTabs, then runs startup work: install
 * and version bookkeeping in shared preferences, analytics reports, deep-link routing of incoming
 * extras, and a permission request that gates the popup flow. fragments and tabViews are parallel
 * lists, so index i in both refers to the same tab. Pager selection flows through onPageSelected
 * into showTab, which records selectedTab and checks the matching tab view. Tab clicks call
 * updateTabIcons and then set the pager item. initPopupFlow runs either directly or after the
 * permission dialogs end, and it starts the splash, popups and foreground-driven install prompts.
 */
package com.gh.zqzs.view

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import adapter.TabPagerAdapter
import app.channel.ChannelManager
import config.AppConfig
import app.binding.MainActivityBinding
import app.dialog2.PermissionDialog
import app.download2.ApkInstaller
import app.download2.DownloadManager
import appstate.ForegroundMonitor.observe as foregroundChanged
import app.home2.HomeFragment
import app.download.ui.InstallPromptManager
import launch.LaunchStats
import app.me.MeFragment
import permission.PermissionRequester
import recycling.RecyclingFragment
import app.event.AnalyticsEvents
import bus.RxBus
import rxbus.RxBusEvent
import app.home3.SplashViewModel
import app.home3.StartupPopupManager
import app.download.DownloadStatus
import statusbar.updateStatusBarParams
import user.UserManager
import app.util2.Analytics
import util.AppInitializer
import app.util2.DeepLinkRouter
import app.util2.DensityUtils
import app.util2.DialogHelper
import app.util2.EventTracker
import app.util2.InstallFailure
import app.util2.IntentCallback
import app.util2.MacUtils
import app.util2.PackageUtils
import app.util2.PermissionHelper
import app.util2.RouteManager
import app.util2.SpHelper
import app.util2.TimeFormatter
import app.util2.ToastUtils
import app.util2.addAnimationEndListener
import app.util2.initOnFirstLaunch
import com.airbnb.lottie.LottieAnimationView
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.App
import com.gh.zqzs.common.download.DownloadEntity
import com.gh.zqzs.common.util.disposeOnDestroy
import com.gh.zqzs.common.util.sensors.BaseSensorsTrackActivity
import com.gh.zqzs.common.widget.CheckableImageView
import com.gh.zqzs.common.widget.CheckableLinearLayout
import com.gh.zqzs.view.game.classify.newClassify.ClassifyContainerFragment
import com.gh.zqzs.view.trade.MainTradeFragment
import cn.jzvd.Jzvd
import java.util.concurrent.TimeUnit
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class MainActivity : BaseSensorsTrackActivity() {

    /**
     * Assigned only in createContentView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MainActivityBinding

    /**
     * Created in onCreate after setupTabs and bindTabClicks; the permission and popup paths that
     * read it are all reached after that point.
     */
    private lateinit var viewModel: SplashViewModel


    /**
     * Set just before opening the app details settings screen; onResume clears it once and calls
     * requestPermissions again, so the dialog returns when the user comes back.
     */
    private var returnFromSettings = false


    /**
     * Kept aligned with fragments: in the full layout it is home, game, optional recycling, me;
     * otherwise trade, me.
     */
    private val tabViews = ArrayList<CheckableLinearLayout>()
    private val fragments = ArrayList<Fragment>()
    /**
     * Sliding window of the last two back-press uptimes, with index 0 the older press; both start
     * at 0.
     */
    private val pressTimestamps = LongArray(2)
    /**
     * Indexed by the fixed icon position used in updateTabIcons (home, game, recycling, me), not
     * by pager page.
     */
    private val lottieFiles = arrayOf(
        "tab_home.json",
        "tab_game.json",
        "tab_recycling_transaction.json",
        "tab_me.json"
    )
    /**
     * Comes from "sp_key_first_launcher" and is used only for loadSplashAd; App.isFirstLaunch is
     * the separate flag that chooses the tab layout.
     */
    private var isFirstLaunch = true

    override fun createContentView(container: ViewGroup?): View {
        binding = MainActivityBinding.inflate(layoutInflater)
        return binding.root
    }

    private fun setupTabs(showBecycleTab: Boolean) {

        val pagerAdapter = TabPagerAdapter.create(supportFragmentManager, fragments)

        // Builds only while the pager has no child views, so a repeated call does not append
        // duplicate fragments or tab views.
        if (binding.viewPager.childCount == 0) {

            // When App.isFirstLaunch is false the pages are Home, Classify, optional Recycling and
            // Me (3 or 4 pages); otherwise they are MainTrade and Me (2 pages).
            if (!App.isFirstLaunch) {

                EventTracker.track("home_bottom_bar_switch", "Tab", "首页（启动）")

                fragments.add(HomeFragment())
                val args = Bundle()
                // Falls back to the literal "__not_load_channel" when the user info is null or its
                // categoryId is empty.
                args.putString("category_id", App.getUserInfo()?.categoryId.orEmpty().ifEmpty { "__not_load_channel" })
                fragments.add(ClassifyContainerFragment().withArguments(args))
                // The same flag gates the tab view below, which keeps fragment and tab-view
                // indices matched.
                if (showBecycleTab) {
                    fragments.add(RecyclingFragment())
                }

            } else {
                fragments.add(MainTradeFragment())
            }
            fragments.add(MeFragment())

            if (!App.isFirstLaunch) {
                tabViews.add(binding.homeContainer)
                tabViews.add(binding.gameContainer)
                if (showBecycleTab) {
                    binding.recyclingTransactionContainer.visibility = View.VISIBLE
                    tabViews.add(binding.recyclingTransactionContainer)
                } else {
                    binding.recyclingTransactionContainer.visibility = View.GONE
                }

            } else {
                binding.homeContainer.visibility = View.GONE
                binding.gameContainer.visibility = View.GONE
                binding.recyclingTransactionContainer.visibility = View.GONE
                binding.tradeContainer.visibility = View.VISIBLE
                tabViews.add(binding.tradeContainer)
            }

            tabViews.add(binding.meContainer)

            binding.viewPager.adapter = pagerAdapter
            // A limit equal to the page count keeps every page alive, e.g. 4 pages gives limit 4,
            // so switching tabs does not destroy fragments.
            binding.viewPager.offscreenPageLimit = fragments.size
            binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                    // Published through the companion so scrollState() can report whether paging
                    // is idle.
                    pageScrollState = state
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    showTab(position)
                }

            })
            // Records selectedTab as 0 and checks the first tab view for the page shown when the
            // adapter is attached.
            showTab(0)
        }

    }

    fun bindTabClicks() {

        // The number passed to updateTabIcons is the fixed icon slot, while the setCurrentItem
        // argument is the pager page from the fragments list.
        binding.homeContainer.setOnClickListener {
            updateTabIcons(0)
            // Tapping home while it is already showing posts ACTION_REFRESH_LIST instead of only
            // switching.
            if (binding.viewPager.currentItem == 0) {
                RxBus.post(RxBusEvent.Action.ACTION_REFRESH_LIST)
            }
            // Jumps without scrolling; the page listener then calls showTab.
            binding.viewPager.setCurrentItem(0, false)

            EventTracker.track("home_bottom_bar_switch", "Tab", "首页")
        }

        binding.tradeContainer.setOnClickListener {
            // The trade container is visible only in the two-page layout, where MainTradeFragment
            // is page 0.
            binding.viewPager.setCurrentItem(0, false)
            EventTracker.track("home_bottom_bar_switch", "Tab", "交易")
        }

        binding.gameContainer.setOnClickListener {

            updateTabIcons(1)
            // The cast relies on page 1 being the Classify fragment, which holds in the full
            // layout where the game tab is visible.
            if (binding.viewPager.currentItem == 1) {
                (fragments[1] as ClassifyContainerFragment).refreshList()
            }
            binding.viewPager.setCurrentItem(1, false)
            EventTracker.track("home_bottom_bar_switch", "Tab", "分类")

        }

        binding.recyclingTransactionContainer.setOnClickListener {
            updateTabIcons(2)
            binding.viewPager.setCurrentItem(2, false)
            EventTracker.track("home_bottom_bar_switch", "Tab", "回收交易")

        }
        binding.meLayout.setOnClickListener {
            updateTabIcons(3)
            // In the two-page layout Me is page 1, after MainTradeFragment.
            binding.viewPager.setCurrentItem(if (App.isFirstLaunch) 1 else 4, false)
            EventTracker.track("home_bottom_bar_switch", "Tab", "我的")
        }

    }

    /**
     * Returns null when selectedTab is beyond the list, for example before setupTabs has filled
     * it.
     */
    fun getCurrentFragment(): Fragment? {
        return fragments.getOrNull(selectedTab)
    }

    companion object {
        /**
         * Lives in the companion, so it is shared across activity instances; only showTab writes
         * it.
         */
        var selectedTab = 0
            private set

        /** The pager's scroll state (ViewPager.SCROLL_STATE_*); lists publish their alpha only when idle. */
        private var pageScrollState = 0

        @JvmStatic
        fun scrollState(): Int = pageScrollState
    }

    /**
     * Matches by fragment type, so the index adapts to the layout: "me" gives 3 with the recycling
     * tab and 2 without; unknown names and the MainTrade layout give 0.
     */
    private fun findTabPosition(targetType: String): Int {
        for ((index, fragment) in fragments.withIndex()) {
            if ((fragment is HomeFragment && targetType == "home")
                || (fragment is ClassifyContainerFragment && targetType == "game")
                || (fragment is RecyclingFragment && targetType == "recycling_transaction")
                || (fragment is MeFragment && targetType == "me")
            ) {
                return index
            }
        }
        return 0
    }

    /**
     * The deep link is handled first. The resolved type "intent_main" selects a tab from "page",
     * reports the user switch and forwards the child tab to HomeFragment. Any other non-empty type
     * is navigated through RouteManager, and an empty type does nothing more.
     */
    private fun handleIntent(extras: Bundle?) {
        DeepLinkRouter.INSTANCE.handleDeepLink(extras, this)
        val intentType = extras?.getString("intent_type").orEmpty()
        val resolvedIntentType = RouteManager.instance.resolveIntentType(intentType, extras)
        if (resolvedIntentType == "intent_main") {
            if (extras != null) {
                extras.getString("page")?.let {
                    // Posted through scrollToTab, so on a cold start the selection runs after the
                    // pager's pending layout.
                    scrollToTab(findTabPosition(it))
                }
            }
            RouteManager.instance.notifyUserSwitch(extras?.getString("user_name"))
            // Null in the two-page layout, which has no HomeFragment, so the child-tab step is
            // skipped there.
            val ind = fragments.filterIsInstance<HomeFragment>().firstOrNull()
            if (ind is HomeFragment) {
                ind.scrollToTab(extras?.getString("key_child_tab_type"))
            }
        } else if (resolvedIntentType.isNotEmpty()) {
            RouteManager.instance.navigate(this, resolvedIntentType, extras, object : IntentCallback {
                override fun onIntent(intent: Intent) {
                    startActivity(intent)
                }

                override fun onError(intentResult: InstallFailure) {
                    // Only NOT_FOUNT falls back to LinkProxyActivity with the original extras;
                    // other failures are dropped.
                    if (intentResult == InstallFailure.NOT_FOUNT) {
                        LinkProxyActivity.launch(this@MainActivity, extras)
                    }
                }
            })
        }
    }

    private fun subscribeForegroundChanged() {
        // On each change to foreground, delivered on the main thread, it checks for a downloaded
        // but uninstalled APK; the subscription is disposed with the activity.
        val disposable = foregroundChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isForeground ->
                if (isForeground) {
                    checkDownloadedInstall()
                }
            }
        disposable.disposeOnDestroy(this)
    }

    /**
     * Fragments implementing this are notified by showTab each time their page becomes selected.
     */
    interface TabShownListener {
        fun onTabShown()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 首次启动记录时间
        if (LaunchStats.installTime <= 0) {
            LaunchStats.installTime = TimeFormatter.getServerTime()
        }

        // Read and then cleared, so this is true only on the first onCreate after the preference
        // is empty.
        isFirstLaunch = SpHelper.getBoolean("sp_key_first_launcher", true)

        if (isFirstLaunch) {
            SpHelper.putBoolean("sp_key_first_launcher", false)
        }

        // 首次启动统计
        //首次全新安装
        if (SpHelper.getBoolean("zqzs_first_launch", true)) {
            EventTracker.track("first_startup_event", "首次启动", "卸载安装")
        }

        //首次覆盖安装
        val isFirstInAppPhase = SpHelper.getBoolean("zqzs_first_launch" + PackageUtils.getCurrentVersionName(), true)
        if (isFirstInAppPhase) {
            val sp = SpHelper.getString("last_version")
            if (sp.isNotEmpty()) {
                EventTracker.track("first_startup_event", "首次启动", "覆盖安装")
            }
        }

        initOnFirstLaunch()
        setupTabs(LaunchStats.showRecyclingTab)
        bindTabClicks()

        viewModel = ViewModelProvider(this).get(SplashViewModel::class.java)

        viewModel.disposables.add(RxBus.observe(RxBusEvent.Action.ACTION_MAIN_BOTTOM_BAR_SHOW_RED_POINT, RxBusEvent::class.java)
            .subscribe {
                // The event payload is cast to Boolean; the dot is also shown when a new-app rule
                // exists or the user still needs a password.
                if ((it.data as Boolean) || App.getNewAppRule() != null || UserManager.getUserInfo().needPassword) {
                    binding.redPointView.visibility = View.VISIBLE
                } else {
                    binding.redPointView.visibility = View.GONE
                }
            })



        // 气泡展示记录：上次展示时间***展示次数
        var bubbleShowTimes = 1
        // The stored format is "<millis>***<count>", e.g. "123***2" gives lastShowDate "123" and a
        // count of 2; with no record the count starts at 1.
        val sp = SpHelper.getString("bubble_show_times")
        var lastShowDate = ""
        if (sp.isNotEmpty()) {
            val list = sp.split("***")
            lastShowDate = list[0]
            bubbleShowTimes = list[1].toInt()
        }

        // State 1 re-checks the device sign only for logged-in users. State 2, outside the
        // two-page layout, stores the current time with the incremented count, e.g. 2 is saved as
        // "<now>***3".
        viewModel.deviceSignState.observe(this) {
            if (it == 1) {
                if (UserManager.isLogin()) {
                    viewModel.checkDeviceSign()
                }
            } else if (it == 2 && !App.isFirstLaunch) {
                ++bubbleShowTimes
                SpHelper.putString("bubble_show_times", "${System.currentTimeMillis()}***$bubbleShowTimes")
            }
        }
        //今天显示过气泡或气泡已经显示了3次 就不再显示
        if ((lastShowDate.isEmpty() || !TimeFormatter.isSameDay(
                lastShowDate.toLong(),
                System.currentTimeMillis()
            )) && bubbleShowTimes < 4
        ) {
            // Fetched only when no show is recorded or the last one was on another day, and the
            // count is below 4; a default count of 1 passes.
            viewModel.fetchMinorProtect()
        }

        viewModel.reportFirstLaunch()

        // The flag is reported as the string "true" or "false" before the fresh-install branch
        // below clears it.
        Analytics.getInstance().track("enter_main_page",
            "is_first_enter", SpHelper.getBoolean("zqzs_first_launch", true).toString())
        //全新安装
        if (SpHelper.getBoolean("zqzs_first_launch", true)) {
            viewModel.reportActive()
            SpHelper.putBoolean("zqzs_first_launch", false)
        }
        //覆盖安装
        SpHelper.putBoolean("zqzs_first_launch" + PackageUtils.getCurrentVersionName(), false)

        // Stored for the next launch's install-over-earlier-version comparison.
        SpHelper.putString("last_version", PackageUtils.getCurrentVersionName())
        viewModel.reportChannel()

        // Runs after setupTabs because findTabPosition and the HomeFragment lookup search the
        // fragments list.
        handleIntent(intent?.extras)

        AppInitializer.init()
        DownloadManager.INSTANCE.startServiceIfUnbound()
        ChannelManager.INSTANCE.report("START_APP", "NETWORK_TYPE", MacUtils.getNetworkType(this))

        // The full layout draws under a transparent status bar; the two-page layout keeps a white
        // bar outside the content.
        updateStatusBarParams {
            setLightStatusBar(true)
            if (!App.isFirstLaunch) {
                setLayoutFullscreen(true)
                setStatusBarColor(Color.TRANSPARENT)
            } else {
                setLayoutFullscreen(false)
                setStatusBarColor(Color.WHITE)
            }
        }

        AppConfig.init()
        DownloadManager.INSTANCE.checkUpdates()

        // In the two-page layout nothing here runs, so neither the permission flow nor
        // initPopupFlow starts from onCreate.
        if (!App.isFirstLaunch) {
            val hasPermission = PermissionHelper.INSTANCE.hasPermissions(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE
                )
            )
            // 是否在今天请求过权限
            val alreadyAskToday =
                TimeFormatter.isSameDay(LaunchStats.getLastPermissionTime(), System.currentTimeMillis())
            // Skips asking when already granted, when already asked today, or after more than two
            // asks, e.g. a count of 2 still asks and then becomes 3.
            if (hasPermission || alreadyAskToday || LaunchStats.getPermissionAskCount() > 2) {
                initPopupFlow()
            } else {
                // A true value records the ask time and count before showing the dialog; false
                // goes straight to the popups.
                viewModel.floatVisible.observe(this) {
                    if (it) {
                        LaunchStats.setPermissionAskTime(System.currentTimeMillis())
                        LaunchStats.setPermissionAskCount(LaunchStats.getPermissionAskCount() + 1)
                        Analytics.getInstance().track("get_permission_success")
                        requestPermissions()
                    } else {
                        initPopupFlow()
                    }
                }
                // Starts the check only after the observer is registered, so its result reaches
                // the branch above.
                viewModel.checkFloatConfig()
            }

        }
    }

    /**
     * The dialog's confirm starts the system request and its cancel goes to popups. A denial with
     * rationale offers a retry that calls this method again; a permanent denial offers settings,
     * with onResume re-entering here. Each branch ends in initPopupFlow or another request.
     */
    private fun requestPermissions() {
        PermissionDialog.createPermissionDialog(
            this,
            {
                PermissionRequester.requestPermissions(this) { isAllGranted, shouldRationale ->
                    if (isAllGranted) {
                        initPopupFlow()
                    } else {
                        if (shouldRationale) {
                            DialogHelper.showTitleDialog(
                                this, getString(R.string.request_permission),
                                getString(R.string.activity_main_necessary_permission_tips),
                                "残忍拒绝", "继续设置",
                                { initPopupFlow() },
                                { requestPermissions() })
                        } else {
                            DialogHelper.showTitleDialog(
                                this, getString(R.string.request_permission),
                                getString(R.string.activity_main_need_storage_device_info_permission_tips),
                                getString(R.string.dialog_voice_verify_give_up),
                                getString(R.string.go_to_setting), { initPopupFlow() },
                                {
                                    returnFromSettings = true
                                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    intent.data = Uri.parse("package:$packageName")
                                    startActivity(intent)
                                })
                        }
                    }
                }
            },
            { initPopupFlow() }
        )
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the first event of a held back key is handled; priority is full-screen video, then
        // an uninstalled download, then double-press exit.
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.repeatCount == 0) {
            val jzvd = Jzvd.CURRENT_JZVD
            if (jzvd != null && jzvd.screen == Jzvd.SCREEN_FULLSCREEN) {
                jzvd.gotoNormalScreen()
                return true
            } else {
                val downloadedEntity = DownloadManager.INSTANCE.getEntities()
                    .firstOrNull {
                        // The entity stored under "new_app_id" is excluded from this exit prompt.
                        it.status == DownloadStatus.DOWNLOADED && it.id != SpHelper.getString("new_app_id")
                    }
                if (downloadedEntity != null) {
                    showInstallDialog(downloadedEntity)
                    return true
                } else {
                    // Shifts the window and stores this press. With presses at 5000 and 5600, 5000
                    // is not below 4600, so the activity exits; with presses at 5000 and 7000,
                    // 5000 is below 6000, so only the toast shows.
                    System.arraycopy(pressTimestamps, 1, pressTimestamps, 0, pressTimestamps.size - 1)
                    pressTimestamps[pressTimestamps.size - 1] = SystemClock.uptimeMillis()
                    return if (pressTimestamps[0] < SystemClock.uptimeMillis() - 1000) {
                        ToastUtils.show(getString(R.string.click_again_then_exit))
                        true
                    } else {
                        // The activity finishes and super then handles the key as usual.
                        finish()
                        super.onKeyDown(keyCode, event)
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent?.extras)
    }

    override fun onResume() {
        super.onResume()
        if (returnFromSettings) {
            returnFromSettings = false
            requestPermissions()
        }
    }

    fun scrollToTab(position: Int) {
        // Posting defers the change until the pager's queued work runs, so it is also safe to call
        // during onCreate.
        binding.viewPager.post {
            binding.viewPager.setCurrentItem(position, false)
        }
    }

    /**
     * 展示相应的tab
     */
    private fun showTab(position: Int) {

        // Set before notifying the fragment, so getCurrentFragment already returns it during
        // onTabShown.
        selectedTab = position

        val fragment = fragments.getOrNull(position)
        if (fragment is TabShownListener) {
            fragment.onTabShown()
        }

        for (i in tabViews.indices) {
            val tabView = tabViews[i]
            // Tab-view index equals pager position because tabViews mirrors fragments.
            tabView.setChecked(i == position)
        }

    }

    /**
     * Hides the static icon while lottieFiles[previousIndex] plays, then restores the icon once
     * the animation ends.
     */
    private fun playTabAnimation(lottie: LottieAnimationView, checkView: CheckableImageView, previousIndex: Int) {
        checkView.visibility = View.INVISIBLE
        lottie.visibility = View.VISIBLE
        lottie.setAnimation(lottieFiles[previousIndex])
        lottie.playAnimation()
        lottie.addAnimationEndListener {
            lottie.visibility = View.GONE
            checkView.visibility = View.VISIBLE
        }
    }

    private fun showCheckedIcon(lottie: LottieAnimationView, checkView: CheckableImageView) {
        checkView.visibility = View.VISIBLE
        lottie.visibility = View.GONE
    }

    private fun updateTabIcons(index: Int) {
        // The four pairs follow the order of lottieFiles, so slot i plays file i.
        val tabLottieViews = listOf(
            binding.homeLottie to binding.homeCheckView,
            binding.gameLottie to binding.gameCheckView,
            binding.recyclingTransactionLottie to binding.coinCheckView,
            binding.meLottie to binding.meCheckView
        )

        // Only the chosen slot animates; every other slot is reset to its static icon with its
        // animation hidden.
        tabLottieViews.forEachIndexed { i, (lottie, checkView) ->
            if (i == index) {
                playTabAnimation(lottie, checkView, index)
            } else {
                showCheckedIcon(lottie, checkView)
            }
        }
    }

    private fun showInstallDialog(yesClick: DownloadEntity) {
        // The flag keeps checkDownloadedInstall quiet while this dialog is open and is cleared on
        // dismiss. The negative button exits and the positive one installs the entity.
        StartupPopupManager.dialogShowing = true
        val dialog = DialogHelper.showAlertDialog(
            this,
            "提示",
            "《${yesClick.displayName}》已下载完但还没有安装，是否立即安装？",
            "直接退出",
            "立即安装",
            { finish() },
            {
                ApkInstaller.instance.installEntity(yesClick)
            })
        dialog?.setOnDismissListener {
            StartupPopupManager.dialogShowing = false
        }
    }

    private fun checkDownloadedInstall() {
        // Prompts only on pager page 0, only while no startup dialog is showing, and only for the
        // first pending APK.
        if (binding.viewPager.currentItem != 0) return
        if (StartupPopupManager.dialogShowing) return
        val pending = DownloadManager.INSTANCE.getPendingApkEntities().firstOrNull() ?: return
        InstallPromptManager.showNotInstallTips(this, pending) {
            // Supplies 60dp converted to pixels by DensityUtils to the prompt.
            DensityUtils.dpToPx(60f)
        }
    }

    private fun initPopupFlow() {
        // In the full layout it loads the splash, loads popups after a delay, then shows update or
        // popup dialogs and install prompts on each dialogVisible change. The two-page layout only
        // subscribes to foreground changes.
        if (!App.isFirstLaunch) {
            viewModel.loadSplashAd(isFirstLaunch)
            // Single.timer emits on RxJava's computation scheduler by default, so loadPopups is
            // called off the main thread 500 ms later.
            val disposable = Single.timer(500, TimeUnit.MILLISECONDS).subscribe { _ ->
                viewModel.loadPopups()
            }
            disposable.disposeOnDestroy(this)
            viewModel.dialogVisible.observe(this) { isDialogVisible ->
                if (isDialogVisible) {
                    StartupPopupManager.INSTANCE.showUpdateOrPopup(this, pageTrack)
                }
                checkDownloadedInstall()
                subscribeForegroundChanged()
            }
            // Each AnalyticsEvents.RxEvent posted on the bus triggers the launch popups until the
            // activity is destroyed.
            val listener = RxBus.toObservable(AnalyticsEvents.RxEvent::class.java).subscribe {
                StartupPopupManager.INSTANCE.showLaunchPopups(this)
            }
            listener.disposeOnDestroy(this)
        } else {
            subscribeForegroundChanged()
        }
    }
}
