/*
 * Shows one game's detail page: a header with an optional video, a tag row, welfare and server
 * rows, a tabbed pager, and a bottom download or reserve button. onCreate reads the game id and
 * log arguments into GameDetailViewModel. onViewCreated starts the loads and observes the view
 * model's LiveData. When the game arrives, onGameLoaded fills the header, registers the download
 * observer, starts the video and builds the tabs, in that order. Download status callbacks then
 * drive updateDownloadButton, which picks the button's label and click handler. The app-bar offset
 * listener switches the toolbar between light and dark icons, and two view tags carry that state
 * to the collect icon.
 */
package com.gh.zqzs.view.game.gamedetail

import user.UserManager
import adapter.TabPagerAdapter
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.download.DownloadStateListener
import app.download.DownloadStatus
import tracking.TrackingBase
import app.binding.GameDetailBinding5
import cn.jzvd.JZMediaExo
import cn.jzvd.Jzvd
import cn.jzvd.SimpleOnVideoStatusChangeListener
import cn.jzvd.setListener
import cn.jzvd.setSoundIconNotMute
import cn.jzvd.setSoundIconMute
import cn.jzvd.gotoScreenNormal
import cn.jzvd.startVideo
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.util.media.setUpVideo
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.data.Tag
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.gson.reflect.TypeToken
import app.comment.CommentFragment
import config.AppConfig
import app.gamedetail.GameDetailViewModel
import app.gamedetail.InstallGuide
import app.gamedetail.NewStatus
import app.download2.DownloadManager
import bus.RxBus
import rxbus.RxBusEvent
import app.download.ui.InstallGuideManager
import app.base.BackPressHandler
import app.gamedetail2.GameDetailFragment2
import io.reactivex.disposables.CompositeDisposable
import app.model.AppInfo
import app.model.Badge
import app.model.Game
import app.model.DorsaniaStatusInfo
import app.model.RowData
import app.model.VoucherAmount
import app.download.action.AppStatusObserver
import app.base2.ApiError
import app.storage.StorageChecker
import app.storage.StorageHelper
import app.storage.StorageUnit
import app.ui.account.BuyAccountFragment
import app.util2.Analytics as AnalyticsHelper
import app.util2.AppIntents
import app.util2.ContextUtils
import app.util2.DensityUtils
import app.util2.DialogHelper
import app.util2.ImageLoader
import app.util2.JsonUtils
import app.util2.Md5Util
import util.NetworkUtilsHolder
import app.util2.PermissionChecker
import app.util2.GameIdCache
import app.util2.SystemSettingsWatcher
import app.util2.TimeFormatter
import app.util2.ToastUtils
import app.util2.EventTracker as TrackHelper
import app.util2.ViewUtils
import app.util2.formatFileSize
import app.util2.getColorCompat
import app.util2.runIfLoggedIn

/**
 * The page registers under this route path and container name, and is opened through the app's
 * router rather than constructed by callers.
 */
@Route(container = "router_container", path = "intent_game_detail")
class GameDetailFragment : TrackingBase(),BackPressHandler{
    /**
     * Becomes true once a download is started from this page; only then does reaching INSTALLED
     * log the completion events.
     */
    private var downloadStarted = false
    /**
     * True while the header is scrolled past the video or the video is paused. onResume reads it
     * to decide whether to resume playback.
     */
    private var isToolbarCollapsed = false
    /**
     * Lets the first selection of tab 0 be logged as the startup tab, once; later selections are
     * logged by their title.
     */
    private var autoTabSwitch = true
    /**
     * Set when the auto_download argument started the download, so the install-complete event is
     * logged as automatic rather than manual.
     */
    private var autoDownloadTriggered = false
    private var viewModel: GameDetailViewModel? = null
    private var tagDialog: Dialog? = null
    /**
     * Holds the watcher that unmutes the video on a settings callback. It is stopped and cleared
     * both on back press and in onDestroy.
     */
    private var videoHelper: SystemSettingsWatcher? = null
    /**
     * Created once by initDownloadTask; the null check there keeps a reload from registering a
     * second status observer.
     */
    private var downloadTask: AppStatusObserver? = null

    /**
     * The count label inside the comment tab's custom view. It stays null until loadInitialTabs
     * builds that tab, and when the comment tab is hidden.
     */
    private var commentCountView: TextView? = null

    /**
     * Mirrors the last collection state observed, so that onCollectClicked knows whether to cancel
     * or post.
     */
    private var isCollected = false
    private var isReserving = false
    /**
     * Reserved-user count, shown in the reserved button text. It is seeded from the game and
     * replaced after a successful reservation.
     */
    private var subscriberCount = 0

    /**
     * Assigned only in onGameLoaded. Handlers that read it, such as the app-bar offset listener,
     * rely on the game having loaded first.
     */
    private lateinit var game: Game
    /**
     * Key of the tab to open first, taken from the "page" argument; findInitialTabIndex maps it to
     * a pager index.
     */
    private var initialTab = TAB_DETAIL
    /**
     * Collects the RxBus subscriptions made in onViewCreated so that onDestroy can drop them
     * together.
     */
    private val disposables = CompositeDisposable()
    private var tabTitles = ArrayList<String>()
    private var tabFragments = ArrayList<Fragment>()
    private var gameId: String = ""

    /**
     * Package name and the apk's version string, copied from the loaded game and passed to the
     * download observer as its app info.
     */
    private var packageName: String? = ""
    private var apkUrl: String? = ""
    private lateinit var binding: GameDetailBinding5

    /**
     * Reloads the game detail through the view model; the result comes back through the
     * gameLiveData observer.
     */
    fun loadData() {
        viewModel!!.loadGameDetail2()
    }

    /**
     * Inflates the page layout with data binding. binding must exist before bindClickListeners and
     * every other view access.
     */
    override fun createLayoutView(container: ViewGroup?): View? {
        binding = DataBindingUtil.inflate(layoutInflater,R.layout.fragment_game_info, null, false)
        return binding.root
    }

    /**
     * Wires the toolbar buttons. The handlers do not all match the view names: llDownload opens
     * the menu and ivBack shares the game.
     */
    fun bindClickListeners() {
        binding.ivIcon1.setOnClickListener { onBackClicked(it) }
        binding.ivIcon2.setOnClickListener { onCollectClicked(it) }
        binding.llDownload.setOnClickListener { onToolbarMoreClicked(it) }
        binding.ivIcon5.setOnClickListener { onSearchClicked(it) }
        binding.ivBack.setOnClickListener { onShareClicked(it) }
    }
    /**
     * A full-screen video drops back to normal size and the press is consumed by returning true.
     * Otherwise the settings watcher is stopped, all players are released, and false lets the host
     * handle the back press.
     */
    override fun onBackPressed(): Boolean {
        val videoPlayer = Jzvd.CURRENT_JZVD
        if (videoPlayer != null && videoPlayer.screen == Jzvd.SCREEN_FULLSCREEN) {
            videoPlayer.gotoScreenNormal()
            return true
        } else {
            videoHelper?.stop()
            videoHelper = null
            Jzvd.releaseAllVideos()
            return false
        }
    }

    /**
     * Every child fragment gets the result first, so the tabs see logins they started. Each of the
     * three login request codes then refetches activity info, collection status and rebate
     * activities, so the header reflects the logged-in user.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        childFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
        when (requestCode) {
            REQUEST_LOGIN_FOR_RESERVATION -> {
                viewModel!!.fetchActivityInfo()
                viewModel!!.fetchCollectionStatus()
                viewModel!!.fetchRebateActivities()
            }
            REQUEST_LOGIN_FOR_COLLECT -> {
                viewModel!!.fetchActivityInfo()
                viewModel!!.fetchCollectionStatus()
                viewModel!!.fetchRebateActivities()
            }
            REQUEST_LOGIN_FOR_COLLECT_RETAINED -> {
                viewModel!!.fetchActivityInfo()
                viewModel!!.fetchCollectionStatus()
                viewModel!!.fetchRebateActivities()
            }
        }
    }

    /**
     * Reads the arguments before any view exists: the optional starting tab, the game id (empty
     * when missing) and a JSON map of log key-values for the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("page")?.let {
            initialTab = it
        }
        gameId = arguments?.getString("game_id") ?: ""
        viewModel = ViewModelProvider(this).get(GameDetailViewModel::class.java)
        viewModel!!.setGameId(gameId)

        // Malformed JSON, a null parse or any thrown error all end as an empty map, so a bad log
        // argument never stops the page from opening.
        val logMap: Map<String, String> = try {
            val logInfo = arguments?.getString("key_log_kv") ?: ""
            JsonUtils.INSTANCE.gson.fromJson<Map<String, String>>(logInfo, object : TypeToken<Map<String, String>>() {}.type) ?: emptyMap()
        } catch (e: Throwable) {
            emptyMap()
        }
        viewModel!!.setSearchParams(logMap)
    }

    /**
     * Clears the bus subscriptions and releases the video player and settings watcher before the
     * base teardown runs.
     */
    override fun onDestroy() {
        disposables.clear()
        videoHelper?.stop()
        videoHelper = null
        Jzvd.releaseAllVideos()
        super.onDestroy()
    }

    /**
     * Pauses whichever player is current whenever the page leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        Jzvd.goOnPlayOnPause()
    }

    /**
     * Playback resumes only when the header is expanded or the video was playing. A collapsed
     * header or a paused video stays paused.
     */
    override fun onResume() {
        super.onResume()
        if (!isToolbarCollapsed) {
            Jzvd.goOnPlayOnResume()
        }
    }

    /**
     * Starts the detail load, and the collection check only for a logged-in user. It then
     * subscribes to the bus events for tab switches and bus-triggered downloads, installs the
     * scroll listener and attaches the LiveData observers. Observers use viewLifecycleOwner, so
     * they stop with the view rather than the fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindClickListeners()

        viewModel!!.loadGameDetail2()
        if (UserManager.isLoggedIn()) {
            viewModel!!.checkCollection2(gameId)
        }

        // Another component can post a tab index through the bus to move the pager here.
        disposables.add(RxBus.toObservable(
                RxBusEvent.Action.ACTION_SWITCH_GAME_INFO_TAB, RxBusEvent::class.java)
                .subscribe { switchToTab(it.data as Int) }
        )

        // A bus download request clicks the bottom button only while it shows a download label, so
        // it cannot launch, pause or reserve.
        disposables.add(RxBus.toObservable(
                RxBusEvent.Action.ACTION_DOWNLOAD_GAME, RxBusEvent::class.java)
                .subscribe { onDownloadEvent(it) }
        )

        // Starts at Int.MAX_VALUE, which no real offset equals, so the first callback is always
        // handled and repeated identical offsets are skipped.
        var lastVerticalOffset = Int.MAX_VALUE
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offset ->
            if (lastVerticalOffset == offset) return@OnOffsetChangedListener
            lastVerticalOffset = offset
            // Offsets grow negative as the bar collapses, so their absolute value is compared with
            // two thresholds. The title appears once the scroll passes 75dp above the tab row. The
            // toolbar turns white past 55dp above the video bottom. Example: tab row top 900px and
            // 75dp = 225px give a threshold of 675px.
            val showName= binding.videoView.bottom- DensityUtils.dpToPx(55f)
            val newViewY= binding.llTabs.top - DensityUtils.dpToPx(75f)
            if (Math.abs(offset) > newViewY) {
                updateToolbarTitles(game.showName, game.subTitle)
            } else {
                updateToolbarTitles("", "")
            }

            // Collapsed state: pause the video, use a white bar with dark status-bar icons, and
            // tag llComment false; updateCollectState reads that tag to pick the dark icon.
            if (Math.abs(offset) > showName) {
                this@GameDetailFragment.isToolbarCollapsed = true
                Jzvd.goOnPlayOnPause()
                binding.llComment.setBackgroundColor(Color.WHITE)
                if (Build.VERSION.SDK_INT >= 21) {
                    activity?.window?.setStatusBarColor(Color.WHITE)
                    activity?.window?.decorView?.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                }
                updateToolbarIcons(false)
                binding.llComment.setTag(false)
            } else {
                binding.llComment.setBackgroundColor(Color.TRANSPARENT)
                if (Build.VERSION.SDK_INT >= 21) {
                    activity?.window?.setStatusBarColor(Color.TRANSPARENT)
                    activity?.window?.decorView?.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                }
                updateToolbarIcons(true)
                binding.llComment.setTag(true)
            }
        })

        // The orientation observer and the collection observer force-unwrap their values and so
        // expect non-null emissions.
        viewModel!!.gameOrientation.observe(viewLifecycleOwner, Observer { onGameOrientationChanged(it!!) })
        viewModel!!.commentCount2.observe(viewLifecycleOwner, Observer { onCommentCountChanged(view, it) })
        viewModel!!.rebateStatus.observe(viewLifecycleOwner, Observer { updateRebateTips(it) })
        viewModel!!.activityInfo.observe(viewLifecycleOwner, Observer { updateGiftTips(it) })
        viewModel!!.dorsaniaCount2.observe(viewLifecycleOwner, Observer { updateDorsaniaTips(it) })
        viewModel!!.collectionStatus.observe(viewLifecycleOwner, Observer { updateCollectState(it!!) })
        viewModel!!.reservedCount.observe(viewLifecycleOwner, Observer { onSubscribeSuccess(it) })
        viewModel!!.gameLiveData.observe(viewLifecycleOwner, Observer { onGameLoaded(it) })
        viewModel!!.listState.observe(viewLifecycleOwner, Observer { onNetworkStateChanged(it) })
        viewModel!!.updateTrigger.observe(viewLifecycleOwner, Observer { onDownloadsChanged(it) })

        // Shows the download-count badge right away, from the download manager's current state,
        // without waiting for an update trigger.
        updateDownloadBadge()

        viewModel!!.fetchActivityInfo()
        // The install guide is observed after fetchActivityInfo is started; each emitted guide is
        // laid over the activity's decor view.
        viewModel!!.installGuide.observe(viewLifecycleOwner, Observer { showInstallGuide(it!!) })
    }


    private fun switchToTab(index: Int) {
        binding.viewPager.currentItem = index
    }

    /**
     * Matches the label by its leading 下载 characters, the same prefix that updateDownloadButton
     * writes for the UNKNOWN state.
     */
    private fun onDownloadEvent(it: RxBusEvent) {
        val text = binding.progressView.text
        if (text != null && text.startsWith("下载")) {
            binding.progressView.performClick()
        }
    }


    /**
     * Records the state and updates the icon. A collected icon sets ivIcon2's tag true, so that
     * updateToolbarIcons leaves it alone. An uncollected icon picks its white or dark variant from
     * llComment's tag, which the scroll listener sets.
     */
    private fun updateCollectState(isCollected: Boolean) {
        this.isCollected = isCollected
        binding.ivIcon2.let {
            if (isCollected) {
                it.setImageResource(R.drawable.ic_collect_true)
                it.setTag(true)
            } else {
                if (binding.llComment.getTag() == true) {
                    it.setImageResource(R.drawable.ic_collect_false_white)
                } else {
                    it.setImageResource(R.drawable.ic_collect_false)
                }
                it.setTag(false)
            }
        }
    }


    /**
     * Runs when the view model reports the new reserved count. Caching the game id makes
     * updateDownloadButton(UNKNOWN) fall into the reserved branch and show the new count. A dialog
     * then offers the reserved page, and the download manager is told the game's status is
     * UNKNOWN.
     */
    private fun onSubscribeSuccess(integer: Int?) {
        subscriberCount = integer!!
        GameIdCache.instance.addGame(game)
        updateDownloadButton(DownloadStatus.UNKNOWN)

        DialogHelper.showMessageDialog(requireContext(), getString(R.string.subscribe_successful),
                getString(R.string.subscribe_successful_tips),
                getString(R.string.to_see), getString(R.string.shut_down),
                object : DialogHelper.ConfirmListener {
                    override fun onConfirm() {
                        AppIntents.openPage(context, "reserved")
                    }
                }, null)

        DownloadManager.INSTANCE.updateStatus(gameId, DownloadStatus.UNKNOWN)
    }

    /**
     * Central setup once the game arrives. It copies apk fields, binds the model, adjusts the
     * layout for the status bar and for a missing video, fills the tag row, then calls
     * updateServerInfo, initDownloadTask and initVideo, which ends by building the tabs. It
     * finishes by logging the view events.
     */
    private fun onGameLoaded(it: Game?) {
        game = it!!
        if (game.apk != null) {
            packageName = game.apk!!.packageName
            apkUrl = game.apk!!.version
        }

        binding.viewModel = it

        // From API 21 the page draws under the status bar, so the toolbar row is pushed down by
        // the status bar height.
        if (Build.VERSION.SDK_INT >= 21) {
            val llCommentParams = binding.llComment.layoutParams as ViewGroup.MarginLayoutParams
            llCommentParams.topMargin = DensityUtils.getStatusBarHeight(resources)
            binding.llComment.layoutParams = llCommentParams
        }

        // With no video URL there is no dark header to sit on, so the icons start dark and the tab
        // row is placed below the toolbar.
        if (it.video?.url.isNullOrBlank()) {
            updateToolbarIcons(false)
            val llToolbarParams = binding.llTabs.layoutParams as ViewGroup.MarginLayoutParams
            if (Build.VERSION.SDK_INT >= 21) { // 需要加上状态栏高度 否则在标题栏下面
                llToolbarParams.topMargin = DensityUtils.getStatusBarHeight(resources) + DensityUtils.dpToPx(55f)
            } else {
                llToolbarParams.topMargin =  DensityUtils.dpToPx(55f)
            }
            binding.llTabs.layoutParams = llToolbarParams
        } else {
            updateToolbarIcons(true)
        }

        val params = binding.flVideo.layoutParams
        // Gives the video a 16:9 box across the screen width with integer math. Example: 1080 * 9
        // / 16 = 607px.
        params.height =  DensityUtils.getScreenWidth(requireContext()) * 9 / 16
        binding.flVideo.layoutParams = params

        binding.root.setOnClickListener(null)
        binding.llProgress.setOnClickListener { onRankClicked(it) }

        if (it.officialScore != null) {
            // The official score is halved for the rating bar. Example: 8.6 becomes 4.3 stars.
            binding.ratingBar.rating = it.officialScore!!.toFloat() / 2
        }

        // 游戏标签
        val mergeTags = ArrayList<Tag>()
        // Theme, play and style tags are merged in that order; the first three fill fixed slots
        // and all of them go to the tag dialog.
        if (!it.themeTags.isNullOrEmpty()) {
            mergeTags.addAll(it.themeTags!!)
        }
        if (!it.playTags.isNullOrEmpty()) {
            mergeTags.addAll(it.playTags!!)
        }

        if (!it.styleTags.isNullOrEmpty()) {
            mergeTags.addAll(it.styleTags!!)
        }

        // 标签长度
        var tagLength = 0
        // The room left for tags is the screen width less 199dp. Each tag adds its measured text
        // width plus 16dp of padding, or 36dp for the third slot. A slot is made visible only
        // while the running total stays under the limit. Example: 1080px minus 199dp (597px at 3x)
        // leaves 483px.
        val maxMarginLeft = DensityUtils.getScreenWidth(requireContext()) - DensityUtils.dpToPx(199f)
        for ((index, tag) in mergeTags.withIndex()) {
            if (index < 3) {
                val item = binding.llDescription.getChildAt(index) as TextView
                item.text = tag.name
                tagLength += item.paint.measureText(tag.name)
                        .toInt() + if (index < 2) DensityUtils.dpToPx(16f) else DensityUtils.dpToPx(36f)
                if (tagLength < maxMarginLeft) {
                    item.visibility = View.VISIBLE
                }
                item.setOnClickListener { onTagItemClicked(tag, item, it) }
            } else if (index == 3) { //更多按钮
                binding.llDescription.getChildAt(index)
                        .run {
                            visibility = View.VISIBLE
                            setOnClickListener { onMoreTagsClicked(mergeTags, it) }
                        }
            }
        }

        hideLoading()

        // A null reserved count becomes 0, which the reserved label shows until a reservation
        // updates it.
        subscriberCount = it.reservedCount ?: 0

        // 服务器信息
        updateServerInfo()

        // Must run after game is assigned, because the app info reads game.updateStatus and its
        // callbacks drive updateDownloadButton.
        initDownloadTask(it.id, packageName, apkUrl)

        initVideo()

        AnalyticsHelper.getInstance().logEvent("game_detail",
            "game_id", gameId,
            "game_name", game.name,
            "source_page", pageTrack.currentPage)

        // 如果是从新手页面进入游戏详情
        if (pageTrack.currentPage.contains("新手")) {
            AnalyticsHelper.getInstance().logEvent("beginners_download",
                "trigger_type", "进入游戏详情",
                "game_id", gameId,
                "game_name", game.name)
        }
        startManualTrackFragmentAppViewScreen(game.name)
    }

    /**
     * Listener callbacks keep isToolbarCollapsed and the shared autoPlayEnabled flag in step with
     * actual playback. When the game has a video, the player is set up with its poster, game id
     * and name. Playback starts only on WiFi with auto-play enabled. Tab construction happens here
     * too, so tabs exist only after the game has loaded.
     */
    private fun initVideo() {
        binding.videoView.setListener(object : SimpleOnVideoStatusChangeListener() {
            override fun onVideoPlaying(isActive: Boolean) {
                this@GameDetailFragment.isToolbarCollapsed = false
                autoPlayEnabled = true
            }

            override fun onVideoPause() {
                this@GameDetailFragment.isToolbarCollapsed = true
                autoPlayEnabled = false
            }
        })

        // Video Url存在时初始化播放器并显示
        if (game.video?.url?.isNotBlank() == true) {
            // 设置视频封面
            ImageLoader.loadImage(context, game.video?.poster, binding.videoView.posterImageView)
            // 设置视频参数
            if (game.video?.gameId.isNullOrBlank()){
                game.video?.gameId = game.id
            }
            game.video?.gameName = game.name
            binding.videoView.setUpVideo(game.video )

            Jzvd.setVideoImageDisplayType(1)

            // 仅在WiFi下自动播放
            if (NetworkUtilsHolder.networkType(context) == "WiFi" && autoPlayEnabled) {
                // A muted player shows the mute icon. The watcher's callback value becomes the
                // volume on both channels and clears mute, so a settings change brings the sound
                // back.
                if (JZMediaExo.isMute) {
                    binding.videoView.setSoundIconMute()
                    JZMediaExo.isMute = true
                }
                binding.videoView.startVideo(autoPlayEnabled)
                videoHelper = SystemSettingsWatcher(requireContext()) {
                    if (JZMediaExo.isMute) {
                        binding.videoView.mediaInterface.setVolume(it.toFloat(), it.toFloat())
                        JZMediaExo.isMute = false
                        binding.videoView.setSoundIconNotMute()
                    }
                }
                videoHelper?.start()
            }
        }

        loadInitialTabs()
    }

    /**
     * The guard keeps the first observer, built from the first load's id, package and version
     * string. Its callbacks update the button on status changes and the progress bar as downloads
     * run. Speed is formatted as speed * 1000 bytes; example: 512.0 shows formatFileSize(512000)
     * per second.
     */
    private fun initDownloadTask(id: String, packageName: String?, apkUrl: String?) {
        if (downloadTask == null) {
            val appInfo = AppInfo(id, apkUrl, packageName, game.updateStatus)
            val task = object : DownloadStateListener {
                override fun onStatusChanged(status: DownloadStatus) {
                    updateDownloadButton(status)
                }

                override fun onProgressChanged(progress: Float) {
                   // The progress bar uses integer steps of a tenth, so 1000 is full. Example:
                   // 55.5 becomes 555.
                   binding.progressView.setProgress((progress * 10).toInt())
                }

                override fun onSpeedChanged(speed: Float) {
                    val formattedSize = formatFileSize(speed.toLong() * 1000)
                    binding.progressView.text = "正在下载（$formattedSize/S）"
                }

                override fun onLastModifiedChanged(time: Long) {}
            }
            downloadTask = AppStatusObserver(this, appInfo, task)
        }
    }



    /**
     * Rebuilds both lists from scratch. Detail is always first, comments unless the comment status
     * is "hide", and trade only when subTrade is "on". All tabs share one bundle of game
     * arguments.
     */
    private fun loadInitialTabs() {
        tabFragments.clear()
        tabTitles.clear()
        val bundle = Bundle().apply {
            putString("game_id", gameId)
            putString("game_name", game.name)
            putString("package_name", game.apk?.packageName)
            putString("key_data", binding.viewModel?.name)
            putString("key_icon", binding.viewModel?.icon)
            putString("key_data_second", binding.viewModel?.comment?.status)
        }
        // INFO
        tabFragments.add(GameDetailFragment2().withArguments(bundle))
        tabTitles.add(getString(R.string.game_info_tab_detail))

        //评论
        if (binding.viewModel?.comment?.status != "hide") {
            tabFragments.add(CommentFragment().withArguments(bundle))
            tabTitles.add(getString(R.string.game_info_tab_comment))
        }

        // 账号交易
        if (binding.viewModel?.subTrade == "on") {
            tabFragments.add(BuyAccountFragment().withArguments(bundle))
            tabTitles.add(getString(R.string.game_info_tab_trade))
        }

        binding.viewPager.adapter = TabPagerAdapter.create(childFragmentManager, tabFragments, tabTitles)
        // Setting the limit to the tab count keeps every tab fragment alive while swiping.
        binding.viewPager.offscreenPageLimit = tabFragments.size

        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabIndicator.setupWithTabLayout(binding.tabLayout)
        binding.tabIndicator.setupWithViewPager(binding.viewPager)
        binding.tabIndicator.setIndicatorWidth(20)

        // Each tab gets a custom view holding its title. The comment tab's count label is kept so
        // that showCommentCount can fill it.
        for (i in 0 until binding.tabLayout.tabCount) {
            val tab = binding.tabLayout.getTabAt(i) ?: continue
            val tabText = tab.text
            val customView = LayoutInflater.from(requireContext()).inflate(R.layout.tab_item_layout, binding.tabLayout, false)
            val tabItemText = customView.findViewById<TextView>(R.id.tab_item_text)
            tabItemText?.run {
                text = tabText
            }
            if (tabText == getString(R.string.game_info_tab_comment)) {
                commentCountView = customView.findViewById(R.id.tv_amount)
            }
            tab.customView = customView
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            // The first time tab 0 is selected while autoTabSwitch is true, it is logged as the
            // startup tab; every other selection is logged with the tab title. The share button
            // shows only on the comment tab.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (autoTabSwitch && tab?.position == 0) {
                    autoTabSwitch = false
                    TrackHelper.track("game_detail_page_click", "Tab", "详情（启动）")
                } else if (tab != null) {
                    tab.text?.toString()?.let {
                        TrackHelper.track("game_detail_page_click", "Tab", it)
                    }
                }

                binding.ivBack.setVisibility(if(tab?.text==getString(R.string.game_info_tab_comment))  View.VISIBLE else View.GONE )
            }
        })

        // Applying the requested tab here, after the adapter is set, fires onTabSelected for a
        // non-first tab.
        binding.viewPager.currentItem = findInitialTabIndex()
    }

    /**
     * Compares each tab title with the title that goes with initialTab and returns the first
     * match. It falls back to 0 when the requested tab was not added. Example: initialTab "trade"
     * with tabs [detail, comment, trade] returns 2.
     */
    private fun findInitialTabIndex(): Int {
        tabTitles.forEachIndexed { index, it ->
            when {
                it == getString(R.string.game_info_tab_detail) && initialTab == TAB_DETAIL -> return index
                it == getString(R.string.game_info_tab_comment) && initialTab == TAB_COMMENT -> return index
                it == getString(R.string.game_info_tab_dorsania) && initialTab == TAB_DORSANIA -> return index
                it == getString(R.string.game_info_tab_trade) && initialTab == TAB_TRADE -> return index
            }
        }
        return 0
    }

    /**
     * The badge shows new, unclaimed with a count capped at "999+" (1200 shows 999+), or valuable;
     * any other status hides it. A discount of exactly "0" shows the stay-tuned text in light
     * black, and any other value is formatted as the discount.
     */
    private fun updateGiftTips(it: VoucherAmount) {
        when (it.status) {
            Badge.New ->{
                binding.tvVersion.visibility = View.VISIBLE
                binding.tvVersion.setBackgroundResource(R.drawable.bg_dorsania_tips_new)
                binding.tvVersion.text = getString(R.string.fragment_game_info_tips_new)
            }
            Badge.Unclaimed -> {
                binding.tvVersion.visibility = View.VISIBLE
                binding.tvVersion.setBackgroundResource(R.drawable.bg_dorsania_tips_unclaimed)
                val count = if (it.unclaimedCount > 999) "999+" else "${it.unclaimedCount}"
                binding.tvVersion.text = getString(R.string.fragment_game_info_tips_unclaimed, count)
            }
            Badge.Valuable -> {
                binding.tvVersion.visibility = View.VISIBLE
                binding.tvVersion.setBackgroundResource(R.drawable.bg_dorsania_tips_valuable)
                binding.tvVersion.text = getString(R.string.fragment_game_info_tips_valuable)
            }
            else -> binding.tvVersion.visibility = View.GONE
        }
        if (it.discountMoney == "0") {
            binding.tvCount.setTextColor(ContextCompat.getColor(binding.tvCount.context, R.color.colorLightBlack))
            binding.tvCount.text = getString(R.string.stay_tuned)
        } else {
            binding.tvCount.text = getString(R.string.fragment_game_info_label_value, it.discountMoney)
        }
    }




    /**
     * The badge works like the gift badge but counts processCount. The summary reads as a spree
     * when the status is set and not None, or when processCount is positive (the && binds before
     * ||), and as stay tuned otherwise. Non-empty content from the server replaces either text.
     */
    private fun updateDorsaniaTips(it: DorsaniaStatusInfo) {
        when (it.status) {
            Badge.New -> {
                binding.tvPainCount.visibility = View.VISIBLE
                binding.tvPainCount.setBackgroundResource(R.drawable.bg_dorsania_tips_new)
                binding.tvPainCount.text = getString(R.string.fragment_game_info_tips_new)

            }
            Badge.Unclaimed -> {
                binding.tvPainCount.visibility = View.VISIBLE
                binding.tvPainCount.setBackgroundResource(R.drawable.bg_dorsania_tips_unclaimed)
                val count = if (it.processCount > 999) "999+" else "${it.processCount}"
                binding.tvPainCount.text = getString(R.string.fragment_game_info_tips_dorsania_unclaimed, count)
            }
            Badge.Valuable -> {
            binding.tvPainCount.visibility = View.VISIBLE
            binding.tvPainCount.setBackgroundResource(R.drawable.bg_dorsania_tips_valuable)
            binding.tvPainCount.text = getString(R.string.fragment_game_info_tips_valuable)
        }
            else -> binding.tvPainCount.visibility = View.GONE
        }

        if (it.status != null && it.status != Badge.None || it.processCount > 0) {
            binding.tvPainSize.text= getString(R.string.great_value_spree)
        } else {
            binding.tvPainSize.text= getString(R.string.stay_tuned)
        }
        if (it.content.isNotEmpty())
            binding.tvPainSize.text=(it.content)
    }

    /**
     * A New status always shows the new badge. Otherwise a positive canApplyNum shows an unclaimed
     * badge, capped at "999+", and zero hides the badge with the no-data text. Non-empty content
     * overrides the text in every case.
     */
    private fun updateRebateTips(it: RebateActivitesStatusInfo) {
        when (it.status) {
            NewStatus.New -> {
                binding.tvDownloads.text= getString(R.string.welfare_news_tips)
                binding.tvRating.visibility=(View.VISIBLE)
                binding.tvRating.setBackgroundResource(R.drawable.bg_dorsania_tips_new)
                binding.tvRating.text=(getString(R.string.fragment_game_info_tips_new))
            }
            else -> {
                if (it.canApplyNum > 0) {
                    binding.tvDownloads.text= getString(R.string.welfare_news_tips)
                    binding.tvRating.visibility=(View.VISIBLE)
                    binding.tvRating.setBackgroundResource(R.drawable.bg_dorsania_tips_unclaimed)
                    val count = if (it.canApplyNum > 999) "999+" else "${it.canApplyNum}"
                    binding.tvRating.text= getString(R.string.fragment_game_info_tips_rebate_activites_unclaimed, count)
                } else {
                    binding.tvDownloads.text= getString(R.string.welfare_news_tips_no_data)
                    binding.tvRating.visibility=(View.GONE)
                }
            }
        }
        if (it.content.isNotEmpty())
            binding.tvDownloads.text= it.content
    }

    /**
     * The count is applied 200ms later. If the comment tab has not been built by then, or is
     * hidden, the null-safe call drops it.
     */
    private fun onCommentCountChanged(view: View, count: String?) {
        view.postDelayed({ showCommentCount(count) }, 200L)
    }

    private fun showCommentCount(count: String?) {
        commentCountView?.text = count
    }

    /**
     * Stores the orientation on the game, where onOpenH5Clicked reads it to choose a landscape H5
     * page.
     */
    private fun onGameOrientationChanged(orientation: String) {
        game.orientation = orientation
    }

    /**
     * No connection shows the no-internet state. Any other error hands retry a block that repeats
     * the initial detail load and, when logged in, the collection check.
     */
    private fun onNetworkStateChanged(it: ApiError?) {
        if (it?.errorType == ApiError.ErrorType.NO_INTERNET_CONNECTION) {
                   showNoInternet()
        } else {
            retry {
                viewModel!!.loadGameDetail2()
                if (UserManager.isLoggedIn()) {
                    viewModel!!.checkCollection2(gameId)
                }
            }
        }
    }

    /**
     * Light draws the white icons over the video and dark draws the normal ones. A true tag on
     * ivIcon2 marks it collected, so the collected icon is never replaced.
     */
    private fun updateToolbarIcons(light: Boolean) {
        if (light) {
            binding.ivIcon1.setImageResource(R.drawable.ic_back_light_white)
            binding.ivIcon5.setImageResource(R.drawable.ic_search_big_white)
            if (binding.ivIcon2.tag != true) {
                binding.ivIcon2.setImageResource(R.drawable.ic_collect_false_white)
            }
            binding.ivIcon3.setImageResource(R.drawable.ic_download_white)
        } else {
            binding.ivIcon1.setImageResource(R.drawable.ic_back)
            binding.ivIcon5.setImageResource(R.drawable.ic_search_big)
            if (binding.ivIcon2.tag != true) {
                binding.ivIcon2.setImageResource(R.drawable.ic_collect_false)
            }
            binding.ivIcon3.setImageResource(R.drawable.ic_download)
        }

    }

    /**
     * Blank or null subtitles hide the subtitle view, so an empty title pair clears the collapsed
     * toolbar.
     */
    private fun updateToolbarTitles(title: String?, subTitle: String?) {
        binding.toolbarTitle.text = title
        binding.toolbarSubTitle.text = subTitle
        binding.toolbarSubTitle.visibility = if (subTitle.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    // 下载角标：有下载任务时显示数量，否则有可更新游戏时显示红点
    private fun updateDownloadBadge() {
        // A non-zero task count wins and is shown as a number. With no tasks, a red dot marks
        // updatable games, and otherwise both are hidden.
        if (DownloadManager.getEntityCount() == 0) {
            if (DownloadManager.hasUpdatable) {
                binding.tvDownloadCount.visibility = View.GONE
                binding.viewUpdateDot.visibility = View.VISIBLE
            } else {
                binding.viewUpdateDot.visibility = View.GONE
                binding.tvDownloadCount.visibility = View.GONE
            }
        } else {
            binding.viewUpdateDot.visibility = View.GONE
            binding.tvDownloadCount.visibility = View.VISIBLE
            binding.tvDownloadCount.text = DownloadManager.getEntityCount().toString()
        }
    }

    private fun onDownloadsChanged(updated: Boolean?) {
        updateDownloadBadge()
    }

    /**
     * Needs the host activity's decor view as a ViewGroup and gives up silently otherwise. The
     * lambda returns the distance from the bottom of the root view to the top of the download bar;
     * example: 2340 - 2200 = 140px, which the guide can use to place itself above the bar.
     */
    private fun showInstallGuide(it: InstallGuide) {
        val contentRoot = context?.let { ctx ->
            ContextUtils.getActivity(ctx)?.window?.decorView
        }
        if (contentRoot !is ViewGroup) return

        InstallGuideManager.showInstallGuide(contentRoot, it) {
            val screenHeight = ViewUtils.getLocationRect(binding.root.rootView).bottom
            val bottomTabY = ViewUtils.getLocationRect(binding.downloadShadow).top
            screenHeight - bottomTabY
        }
    }

    private fun updateServerInfo() {
        // Only non-standalone games with server data get the server row. A usable server time
        // needs a positive time (null counts as -1) and a non-empty name.
        if (binding.viewModel?.gameType != "stand_alone") {

            if (game.serverTime != null) {
                val serverTime: RowData? = if (game.serverTime?.time ?: -1L > 0
                    && !game.serverTime?.name.isNullOrEmpty()) game.serverTime else null
                binding.llRight.visibility = View.VISIBLE
                binding.llRight.setOnClickListener { onServerListClicked(it) }

                if (serverTime != null) {   //显示开服时间
                    binding.tvDeveloper.text = getString(R.string.fragment_game_info_server_open_time,
                            TimeFormatter.formatChatTime(serverTime.time),
                            serverTime.name)
                    binding.tvDeveloper.setTextColor(getColorCompat(cn.jzvd.R.color.colorBlueTheme))
                    binding.tvAuthor.setVisibility(View.INVISIBLE)
                    binding.ivIcon6.setVisibility(View.VISIBLE)

                } else {
                    // Without a usable time the row shows the server table note, or the default
                    // description. With only the default text the chevron is hidden and the row is
                    // disabled.
                    val defaultText = getString(R.string.fragment_game_info_server_open_deascription)
                    val text = game.serversTable?.note?.takeIf { it.isNotEmpty() } ?: defaultText
                    binding.tvDeveloper.text = getString(R.string.fragment_game_info_server_open_default_title)
                    binding.tvDeveloper.setTextColor(getColorCompat(R.color.colorBlack))
                    binding.tvAuthor.text = text
                    binding.tvAuthor.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
                    if (text == defaultText) {
                        binding.ivIcon6.visibility = View.GONE
                        binding.llRight.setEnabled(false)
                    } else {
                        binding.ivIcon6.visibility = View.VISIBLE
                    }


                }

            } else {
                binding.llRight.visibility = View.GONE
            }

         } else {   //单机
            binding.llRight.visibility = View.GONE
        }

        //设置福利礼包组件点击
        if (game.gameType == "welfare" || game.gameType == "common") {
            binding.clBottom.setOnClickListener {
                onWelfareClicked(it)

            }
            binding.clContent.setOnClickListener {
                onAdvertisementClicked(it)

            }
            binding.clInfo.setOnClickListener {
                onGameGuideClicked(it)
            }
        } else {    //其他类型游戏去除礼包组件
            binding.llRating.removeView(binding.llBottom)
        }



    }

    /**
     * lastLoadTime is the shared companion value, passed to the server list together with the game
     * id and name.
     */
    private fun onServerListClicked(view: View) {
        AppIntents.openServerList(context, game.id, lastLoadTime, game.name)
        TrackHelper.track("game_detail_page_click", "开服表", game.name)

    }

    // 福利板块
    private fun onWelfareClicked(view: View) {
        AppIntents.openWelfare(this,gameId,game.name)
    }
    private fun onAdvertisementClicked(view: View) {
        AppIntents.openAdvertisement(this,gameId,game.name,game.apk?.packageName)

    }
    private fun onGameGuideClicked(view: View) {
        AppIntents.openGameGuide(this,gameId,game.name,game.apk?.packageName)

    }

    /**
     * Maps a download status to the bottom button. Installed, downloaded, queued, paused, waiting
     * for WiFi and updatable each have a fixed label and handler. Any other status falls through
     * to the view model's button type: reservation, h5, off, or a normal download. buttonContent
     * from the server overrides most default labels.
     */
    @SuppressLint("SetTextI18n")
    private fun updateDownloadButton(status: DownloadStatus) {
        val downloadPage = pageTrack.append("游戏详情-下载按钮")
        val gameName = binding.viewModel?.showName.takeIf { !it.isNullOrBlank() }
                ?: binding.viewModel?.name
        val buttonType = binding.viewModel?.downloadStatus
        val buttonContent = binding.viewModel?.buttonContent ?: ""

        // Carries the game name and server text on the progress view for every status; an empty
        // name falls back to the plain name.
        binding.progressView.appendStatus = "《$gameName》$buttonContent"

        when (status) {
            DownloadStatus.INSTALLED -> {
                binding.tvDownloadState.visibility = View.GONE
                binding.progressView.visibility = View.VISIBLE
                binding.progressView.setOnClickListener { onStartGameClicked(it) }
                binding.progressView.text = "启动游戏"
                binding.progressView.setProgress(0)
                // Completion is logged only when this page started the download, as automatic or
                // manual, plus a beginners event when the page path marks one.
                if (downloadStarted) {
                    val triggerType = if (autoDownloadTriggered) "自动安装完成" else "手动安装完成"
                    AnalyticsHelper.getInstance().logEvent("game_detail_download",
                            "trigger_type", triggerType,
                            "game_id", gameId,
                            "game_name", game.name)
                    AnalyticsHelper.getInstance().logEvent("app_download",
                            "trigger_type", triggerType,
                            "game_id", gameId,
                            "game_name", game.name)
                    if (pageTrack.currentPage.contains("新手")) {
                        AnalyticsHelper.getInstance().logEvent("beginners_download",
                                "trigger_type", triggerType,
                                "game_id", gameId,
                                "game_name", game.name)
                    }
                }
            }
            DownloadStatus.DOWNLOADED -> {
                binding.tvDownloadState.visibility = View.GONE
                binding.progressView.visibility = View.VISIBLE
                binding.progressView.text = "安装《$gameName》"
                binding.progressView.setOnClickListener { onManualDownloadClicked(it) }
            }
            DownloadStatus.QUEUED, DownloadStatus.PAUSED -> {
                binding.tvDownloadState.visibility = View.GONE
                binding.progressView.visibility = View.VISIBLE
                binding.progressView.text = if (status == DownloadStatus.PAUSED) "继续下载" else "任务排队中"
                binding.progressView.setOnClickListener { onResumeDownloadClicked(binding,this,downloadPage,it) }
            }
            DownloadStatus.WAITINGWIFI -> {
                binding.tvDownloadState.visibility = View.GONE
                binding.progressView.visibility = View.VISIBLE
                binding.progressView.text = "等待WiFi中"
                binding.progressView.setOnClickListener { onWaitingWifiClicked(binding,this,downloadPage,it) }
            }
            DownloadStatus.UPDATABLE ->{
                binding.tvDownloadState.visibility = View.GONE
                binding.progressView.visibility = View.VISIBLE
                binding.progressView.text = "更新（${formatFileSize(binding.viewModel?.apk?.sizeBytes ?: 0)}）"
                binding.progressView.setOnClickListener { onUpdateClicked(binding,this,downloadPage,it) }
            }
            else -> {
                when (buttonType) {
                    "reservation" -> {
                        // A game id in the reservation cache means the user has reserved: the gray
                        // label shows the count and opens the reserved list. Otherwise the orange
                        // label offers a reservation.
                        if (GameIdCache.instance.hasGameId(game.id)) {
                            binding.progressView.visibility = View.GONE
                            binding.tvDownloadState.visibility = View.VISIBLE
                            binding.tvDownloadState.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorCountDown))
                            binding.tvDownloadState.setBackgroundResource(R.drawable.bg_border_gray_corner_style)
                            val subscribeText = if (buttonContent.isNotEmpty()) buttonContent else "已预约（共${subscriberCount}人）"
                            binding.tvDownloadState.text = subscribeText
                            binding.tvDownloadState.setOnClickListener { onReservedClicked(binding) }
                        } else {
                            binding.progressView.visibility = View.GONE
                            binding.tvDownloadState.visibility = View.VISIBLE
                            binding.tvDownloadState.setTextColor(Color.WHITE)
                            binding.tvDownloadState.setBackgroundResource(R.drawable.bg_border_orange_solid_corner_style)
                            val subscribeText = if (buttonContent.isNotEmpty()) buttonContent else "预约《$gameName》"
                            binding.tvDownloadState.text = subscribeText
                            binding.tvDownloadState.setOnClickListener { onAppointmentClicked(this, binding, it) }
                        }
                    }
                    "h5" -> {
                        // An h5 game without a URL shows a disabled label. With one, the H5
                        // display is loaded and the button opens the page.
                        if (binding.viewModel?.h5Url.isNullOrEmpty()) {
                            binding.progressView.visibility = View.GONE
                            binding.tvDownloadState.visibility = View.VISIBLE
                            binding.tvDownloadState.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorCountDown))
                            binding.tvDownloadState.setBackgroundResource(R.drawable.bg_border_gray_corner_style)
                            val disableText = if (buttonContent.isNotEmpty()) buttonContent else "暂无"
                            binding.tvDownloadState.text = disableText
                        } else {
                            viewModel!!.loadH5Display()
                            binding.tvDownloadState.visibility = View.GONE
                            binding.progressView.visibility = View.VISIBLE
                            binding.progressView.text = if (buttonContent.isNotEmpty()) buttonContent else "马上玩"
                            binding.progressView.setProgress(0)
                            binding.progressView.setOnClickListener {onOpenH5Clicked(this,binding,it) }
                        }
                    }
                    "off" -> {
                        binding.progressView.visibility = View.GONE
                        binding.tvDownloadState.visibility = View.VISIBLE
                        binding.tvDownloadState.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorCountDown))
                        binding.tvDownloadState.setBackgroundResource(R.drawable.bg_border_gray_corner_style)
                        val button = if (buttonContent.isNotEmpty()) buttonContent else "暂无下载"
                        binding.tvDownloadState.text = button
                    }
                    else -> {
                        // A missing apk URL disables the button. Otherwise the download button is
                        // shown, or the download is started automatically.
                        if (binding.viewModel?.apk?.url.isNullOrEmpty()) {
                            binding.progressView.visibility = View.GONE
                            binding.tvDownloadState.visibility = View.VISIBLE
                            binding.tvDownloadState.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorCountDown))
                            binding.tvDownloadState.setBackgroundResource(R.drawable.bg_border_gray_corner_style)
                            val button = if (buttonContent.isNotEmpty()) buttonContent else "暂无下载"
                            binding.tvDownloadState.text = button
                        } else {
                            binding.tvDownloadState.visibility = View.GONE
                            binding.progressView.visibility = View.VISIBLE
                            // Auto-download fires only on UNKNOWN or PAUSED. The argument is reset
                            // to false at once, so later status callbacks and reloads cannot start
                            // it again. That path sets no click listener in this pass.
                            if (requireArguments().getBoolean("auto_download") && (status == DownloadStatus.UNKNOWN || status == DownloadStatus.PAUSED)) {
                                autoDownloadTriggered = true
                                downloadStarted = true
                                viewModel!!.currentGame?.autoDownload = true
                                requireArguments().putBoolean("auto_download", false)
                                PermissionChecker.check(binding.progressView.context, object : PermissionChecker.Callback {
                                    override fun onResult(seamlessPermit: Boolean) {
                                        TrackHelper.track("download_location_event", "游戏详情", game.name)
                                        TrackHelper.track("download_statistics_by_game", game.name, "游戏详情")
                                        viewModel!!.reportDownloadClick(seamlessPermit, downloadPage)
                                    }
                                })
                            } else {
                                binding.progressView.setOnClickListener {
                                    onDownloadTaskClicked(this, status, downloadPage,binding,it) }
                            }
                            if (status == DownloadStatus.UNKNOWN) {
                                // We have to add an extra zero to this expression cause
                                // the progress will be divided by 10 to fit int type.
                                binding.progressView.setProgress(10 * 100)
                                binding.progressView.text = if (buttonContent.isNotEmpty()) buttonContent
                                        else if (game.downloadStatus == "demo_download") "试玩下载（${formatFileSize(binding.viewModel?.apk?.sizeBytes ?: 0)}）"
                                        else "下载（${formatFileSize(binding.viewModel?.apk?.sizeBytes ?: 0)}）"
                            }
                        }
                    }
                }

            }
        }
    }

    /** 启动游戏 */
    private fun onStartGameClicked(view: View) {
        viewModel!!.launchGame()
    }

    /** 手动安装*/
    private fun onManualDownloadClicked(view: View) {
        viewModel!!.downloadGame()
        AnalyticsHelper.getInstance().logEvent("game_detail_download",
                "trigger_type", "手动点击安装",
                "game_id", gameId,
                "game_name", game.name
        )
        if (pageTrack.currentPage.contains("新手")) {
            AnalyticsHelper.getInstance().logEvent("beginners_download",
                "trigger_type", "手动点击安装",
                "game_id", gameId,
                "game_name", game.name)
        }
    }

    /**
     * Opens the reserved-games page from the reserved label.
     */
    private fun onReservedClicked(binding: GameDetailBinding5) {
        AppIntents.openPage(binding.tvDownloadState.context, "reserved")
    }

    /**预约游戏*/
    private fun onAppointmentClicked(fragment:GameDetailFragment,binding: GameDetailBinding5,view: View) {
        // Logged-in users are logged with an id hashed from the game id and the current time, then
        // the view model reserves; the result comes back through reservedCount. Logged-out users
        // get a toast and the login page. The method returns early while isReserving is true.
        if (UserManager.isLoggedIn()) {
            if (isReserving)
                return
            // 预约 点击 埋点
            val logInfoId = Md5Util.md5OfString("${game.id}${System.currentTimeMillis()}")
            AnalyticsHelper.getInstance().reportDownload("appointment",
                logInfoId,
                game.id,
                pageTrack.path,
                game.apk?.dividendType)
            viewModel!!.reserve()
        } else {
            ToastUtils.showToast(getString(R.string.need_login))
            AppIntents.openLogin(binding.tvDownloadState.context)
        }
    }

    private fun onOpenH5Clicked(fragment:GameDetailFragment,binding: GameDetailBinding5,view: View) {
        // sdk-mode games need a login first. Otherwise the play is recorded and the page opens, in
        // landscape when the orientation is "horizontal".
        if (game.h5Method == "sdk" && !UserManager.isLoggedIn()) {
            ToastUtils.showToast(getString(R.string.need_login))
            AppIntents.openLogin(binding.progressView.context)
        } else {
            viewModel!!.recordH5Play()
            if (game.h5Method == "sdk") {
                // The game id goes after "?" when there is no query, after "&" when a query lacks
                // game_id, and not at all when game_id is already there. Name and icon follow.
                // Example: "play?mode=1" with id 42 becomes
                // "play?mode=1&game_id=42&game_name=...". This path is reached only when logged
                // in, so the tokens are appended too.
                var url = if (game.h5Url.contains("?")) {
                    if (game.h5Url.contains("game_id"))
                        game.h5Url
                    else
                        "${game.h5Url}&game_id=${game.id}"
                } else {
                    "${game.h5Url}?game_id=${game.id}"
                }
                url += "&game_name=${game.name}&game_icon=${game.icon}"
                if (UserManager.isLoggedIn()) {
                    url += "&access_token=${UserManager.getLoginInfo().accessToken.value}&refresh_token=${UserManager.getLoginInfo().refreshToken.value}"
                }
                AppIntents.openH5(binding.progressView.context, url, game.orientation == "horizontal")
            } else {
                AppIntents.openH5(binding.progressView.context, game.h5Url, game.orientation == "horizontal")
            }
        }
    }


    /** 更新游戏*/
    private fun onUpdateClicked(binding: GameDetailBinding5,fragment:GameDetailFragment,downloadPage: PageTrack,view: View) {
        // Marks the model as an update before the click is reported, so the report runs as an
        // update of the installed game.
        PermissionChecker.check(binding.progressView.context, object : PermissionChecker.Callback {
            override fun onResult(seamlessPermit: Boolean) {
                TrackHelper.track("update_game_click", "页面", "游戏详情")
                binding.viewModel?.setUpdate(true)
                fragment.viewModel!!.reportDownloadClick(seamlessPermit, downloadPage)
            }
        })
    }
    /** 继续下载游戏（暂停或排队时点击）*/
    private fun onResumeDownloadClicked(binding: GameDetailBinding5,fragment:GameDetailFragment,downloadPage: PageTrack,view: View) {
        // Reports the click once the permission check answers, passing its result through.
        PermissionChecker.check(binding.progressView.context, object : PermissionChecker.Callback {
            override fun onResult(seamlessPermit: Boolean) {
                fragment.viewModel!!.reportDownloadClick(seamlessPermit, downloadPage)
            }
        })
    }
    /** 等待WiFi中，点击后仅在回调为false时继续下载*/
    private fun onWaitingWifiClicked(binding: GameDetailBinding5,fragment:GameDetailFragment,downloadPage: PageTrack,it: View) {
        // Reports the click only when the check answers false; a true answer leaves the download
        // waiting.
        PermissionChecker.check(binding.progressView.context, object : PermissionChecker.Callback {
            override fun onResult(seamlessPermit: Boolean) {

                if (!seamlessPermit){
                    fragment.viewModel!!.reportDownloadClick(seamlessPermit, downloadPage)
                }
            }
        })

    }



    /** 开始下载游戏*/
    private fun onDownloadTaskClicked(fragment:GameDetailFragment,apkStatus: DownloadStatus,downloadTrack:PageTrack,runBinding:GameDetailBinding5,it: View){
        // Marks the download as started from this page. A running download is reported with the
        // extra true flag. Otherwise free space is checked against the apk size in MB: too little
        // gives a storage toast, and enough sets the label from the permission result before
        // reporting.
        fragment.downloadStarted = true
        if (apkStatus == DownloadStatus.DOWNLOADING) {
            fragment.viewModel!!.reportDownloadClick(false, downloadTrack, true)
        } else {
            val dir = StorageHelper.getDownloadDir()

            // 游戏安装包大小 / M
            if (StorageChecker.hasEnoughSpace(dir, fragment.game.apk?.size , StorageUnit.MB)) {
                PermissionChecker.check(runBinding.progressView.context, object : PermissionChecker.Callback {
                    override fun onResult(seamlessPermit: Boolean) {
                        TrackHelper.track("download_location_event", "游戏详情", fragment.game.name)
                        TrackHelper.track("download_statistics_by_game", fragment.game.name, "游戏详情")
                        runBinding.progressView.text = if (seamlessPermit) "继续下载" else "正在下载（0.0 K/S）"
                        fragment.viewModel!!.reportDownloadClick(seamlessPermit, downloadTrack)
                    }
                })
            } else {
                ToastUtils.showToast(fragment.getString(R.string.common_toast_storage_space_full))
            }
        }
    }

    /**
     * Logs the tag and opens its game list with a page path that names the tag.
     */
    private fun onTagItemClicked(tag: Tag, tagView: TextView, clicked: View) {
        TrackHelper.track("game_detail_page_click", "游戏标签", tag.name)
        AppIntents.openTagGames(tagView.context, tag.id, tag.name, pageTrack.append("游戏详情-标签[${tag.name}]"))
    }

    private fun onMoreTagsClicked(mergeTags: ArrayList<Tag>, it: View) {
        showTagDialog(mergeTags)
    }

    //打开排行榜
    private fun onRankClicked(it: View) {
        // Opens the ranking page, then 200ms later posts the game's rank topic id on the bus so
        // that page can switch to it. This requires game.rank to be non-null.
        AppIntents.openRank(context, pageTrack)
        it.postDelayed({ switchToRankTab() }, 200L)
    }

    private fun switchToRankTab(){
        RxBus.post(RxBusEvent.Action.ACTION_SWITCH_TO_SPECIFIC_RANK_TAB, game.rank!!.topicId)
    }

    /**
     * Logged-in users toggle the collection from the last observed state; the new state returns
     * through the collectionStatus observer.
     */
    private fun onCollectClicked(view: View) {
        context?.let {
            runIfLoggedIn(it) {
                if (isCollected) {
                    viewModel!!.cancelCollection2()
                } else {
                    viewModel!!.postCollection2()
                }
            }
        }
    }

    private fun onToolbarMoreClicked(it: View) {
        // The update marker uses the same rule as the red dot: no download tasks and at least one
        // updatable game.
        val showUpdateTag = DownloadManager.getEntityCount() == 0 && DownloadManager.hasUpdatable
         AppIntents.openGameMenu(context, showUpdateTag, pageTrack.append("游戏详情[${viewModel!!.currentGame?.name}]-工具栏"))
    }

    private fun onSearchClicked(it: View) {
        AppIntents.openSearch(context, false,AppConfig.getSearchUrl(), pageTrack.append("游戏详情[${viewModel!!.currentGame?.name}]-工具栏"))
        TrackHelper.track("click_enter_search_page_event", "位置", "游戏详情页")
    }

    /**
     * Shares the view model's current game fields; the comment status is passed along with them.
     */
    private fun onShareClicked(it: View) {
        AppIntents.shareGame(this, gameId, viewModel!!.currentGame?.name,
                viewModel!!.currentGame?.icon,
                viewModel!!.currentGame?.url,
                viewModel!!.currentGame?.description,
                binding.viewModel?.comment?.status)
    }

    private fun onBackClicked(it: View) {
        activity?.onBackPressed()
    }

    /**
     * The dialog is built once from the tags of the first call and reused afterwards. Its window
     * is 280dp wide, wraps its content and has a transparent background.
     */
    private fun showTagDialog(mergeTags: ArrayList<Tag>) {
        if (tagDialog == null) {
            tagDialog = Dialog(requireContext(), R.style.ZqzsAlertDialog)
            val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_game_tag, null)
            val container = view.findViewById<LinearLayout>(R.id.tag_container)!!
            mergeTags.forEach {
                val item = layoutInflater.inflate(R.layout.item_game_tag_for_dialog, container, false)
                item.findViewById<TextView>(R.id.tv_tag_name).text = it.name
                item.setOnClickListener { clicked -> onTagDialogButtonClicked(it, clicked) }
                container.addView(item)
            }

            tagDialog?.let {
                it.requestWindowFeature(Window.FEATURE_NO_TITLE)
                it.setContentView(view)

                val params = it.window!!.attributes
                params.width = DensityUtils.dpToPx(requireContext(), 280f)
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                it.window?.attributes = params
                it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
        tagDialog?.show()
    }

    /**
     * Same as a row tag click, but the page path marks the tag as opened from the dialog.
     */
    private fun onTagDialogButtonClicked(tag: Tag, it: View) {
        // 弹窗内标签
        TrackHelper.track("game_detail_page_click", "游戏标签", tag.name)
        AppIntents.openTagGames(requireContext(), tag.id, tag.name, pageTrack.append("游戏详情-标签弹窗-标签[${tag.name}]"))
    }

    companion object {
        /**
         * Tab keys accepted by the "page" argument and matched against tab titles in
         * findInitialTabIndex.
         */
        private const val TAB_COMMENT = "comment"
        private const val TAB_DETAIL = "detail"
        private const val TAB_DORSANIA = "dorsania"
        private const val TAB_TRADE = "trade"
        /**
         * Request codes checked in onActivityResult; each one refreshes the login-dependent data.
         */
        private const val REQUEST_LOGIN_FOR_RESERVATION = 126
        private const val REQUEST_LOGIN_FOR_COLLECT = 128
        private const val REQUEST_LOGIN_FOR_COLLECT_RETAINED = 129
        /**
         * Shared by every instance, because it lives in the companion. It is read when opening the
         * server list.
         */
        var lastLoadTime: Long = 0
        /**
         * Process-wide auto-play switch. The video listener sets it on play and pause, and
         * initVideo requires it before starting on WiFi.
         */
        var autoPlayEnabled = true

        /** The list players (games, topics) report play and pause to the page's auto-play flag. */
        @JvmStatic
        fun setVideoPlaying(playing: Boolean) {
            autoPlayEnabled = playing
        }
    }
    /** The binding adapters under the name the page's generated binding (GameDetailBinding6) calls them by. */
    object Adapters {
        /**
         * Forwards to BindingAdapters.setTopMargin unchanged.
         */
        @JvmStatic
        fun setTopMargin(view: View, marginTop: Int) = BindingAdapters.setTopMargin(view, marginTop)

        /**
         * Forwards to applyCenterRule with the same three arguments.
         */
        @JvmStatic
        fun setRankIcon(view: View, appCenter: Int, sJulyHeight: Int, sAugustHeight: Int) =
                BindingAdapters.applyCenterRule(view, appCenter, sJulyHeight, sAugustHeight)
    }

    object BindingAdapters{

        /**
         * Writes the formatted apk size; with no game or no apk it leaves the existing text
         * untouched.
         */
        @BindingAdapter("game_size")
        @JvmStatic
        fun setGameSize(textView: TextView, value: Game?) {
            if (value?.apk != null) {
                textView.text = formatFileSize(value.apk!!.sizeBytes)
            }
        }

        /**
         * Adds rules and never removes them: appCenter 0 centers in the parent, a positive
         * sJulyHeight aligns to the top, and a positive sAugustHeight centers horizontally.
         * Example: (0, 5, 0) adds CENTER_IN_PARENT and ALIGN_PARENT_TOP. The view must sit in a
         * RelativeLayout, or the cast fails.
         */
        @BindingAdapter("appCenter", "sJulyHeight", "sAugustHeight")
        @JvmStatic
        fun applyCenterRule(view: View, appCenter: Int, sJulyHeight: Int, sAugustHeight: Int) {
            val lp = view.layoutParams as RelativeLayout.LayoutParams
            if (appCenter == 0) {
                lp.addRule(RelativeLayout.CENTER_IN_PARENT)
            }
            if (sJulyHeight > 0) {
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            }
            if (sAugustHeight > 0) {
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
            view.layoutParams = lp
        }

        /**
         * Replaces only the top margin and keeps the other three; the parent's layout params must
         * support margins.
         */
        @BindingAdapter("jTopMargin")
        @JvmStatic
        fun setTopMargin(view: View, marginTop: Int) {
            val lp = view.layoutParams as ViewGroup.MarginLayoutParams
            lp.setMargins(lp.leftMargin, marginTop, lp.rightMargin, lp.bottomMargin)
            view.layoutParams = lp
        }
    }
}
