/*
 * Shows one gift pack ("dorsania") beside its game, and lets the user claim, re-claim or copy pack
 * codes and download, update, install, launch or reserve the game. onCreate copies the route
 * arguments into the view model and starts the pack and game loads. onViewCreated then observes
 * the view model's LiveData: pack, receive-result and code emissions redraw the claim button
 * tvReceive, while game, reserve and download-status events redraw the download area (progressView
 * or tvReserve). The observers share state through the lateinit dorsania and game fields and the
 * last accepted dorsaniaCode, which the copy buttons read. The BindingAdapters object holds static
 * binding functions for the pack's time text and its code area.
 */
package com.gh.zqzs.view.game.gamedetail.dorsania

import app.download.action.AppStatusObserver
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.LoadingFragment
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.App
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.data.Dorsania
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.game.rebate.SubAccount
import app.binding.DorsaniaBinding
import app.download.DownloadStateListener
import app.download.DownloadStatus
import app.gamedetail.InstallGuide
import app.download.ui.InstallGuideManager
import app.model.AppInfo
import app.model.Game
import bus.RxBus
import rxbus.RxBusEvent
import user.UserManager
import app.util2.Analytics
import app.util2.AppIntents
import app.util2.ClipboardUtils
import app.util2.ContextUtils
import app.util2.DialogHelper
import app.download2.DownloadManager
import app.util2.EventTracker
import app.util2.Md5Util
import app.util2.PermissionChecker as NetworkChecker
import util.ResourceUtils
import app.util2.TimeFormatter
import app.util2.ToastUtils as ToastUtil
import app.util2.ViewUtils
import app.dorsania.DorsaniaDetailViewModel

@Route(container = "router_container", path = "intent_dorsania_detail")
class DorsaniaDetailFragment : LoadingFragment() {

    /**
     * Created in onCreate, before any observer is registered. Every claim, reserve and download
     * action is delegated to it.
     */
    private lateinit var viewModel: DorsaniaDetailViewModel

    /**
     * Assigned only by the pack observer. setUpDorsaniaBtn and the tvReceive click listeners read
     * it, so they work only after the first pack emission.
     */
    private lateinit var dorsania: Dorsania
    /**
     * Assigned only by the game observer. updateButton and actionInfoUpdate read game.name,
     * game.id and game.icon, so reserve results and download-status callbacks must arrive after
     * the game has loaded.
     */
    private lateinit var game: Game
    private var reserveState = 0

    private lateinit var binding: DorsaniaBinding

    /**
     * Built at most once by actionInfoUpdate. The null check there stops later game emissions from
     * creating a second observer.
     */
    private var downloadManager: AppStatusObserver? = null

    private var gameId = ""
    /**
     * Filled from the game's apk. If the game has no apk, packageName and apkVersion keep their
     * earlier values, which start empty.
     */
    private var packageName = ""
    private var apkVersion = ""
    private var dorsaniaId = ""
    /**
     * The last pack code accepted from dorsaniaCodeLiveData. Both copy buttons read it when they
     * are tapped, not when they are set up.
     */
    private var dorsaniaCode = ""

    override fun createLayoutView(container: ViewGroup?): View {
        // The container argument is not used. The layout is inflated without a parent and its root
        // is returned as the fragment's content view.
        binding = DataBindingUtil.inflate<DorsaniaBinding>(layoutInflater, R.layout.fragment_dorsania, null, false)

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When no game_id argument is given, a fixed id is used, so gameId is never null.
        gameId = arguments?.getString("game_id") ?: "5b8e4b6de1aad351e97ff3f4"
        // dorsania_id is required. A missing argument throws here, before the view model is set up.
        dorsaniaId = arguments?.getString("dorsania_id")!!

        // The view model is scoped to this fragment. onCreate runs again on recreation, so the ids
        // are reassigned and both loads are requested again on the same instance.
        viewModel = ViewModelProvider(this).get(DorsaniaDetailViewModel::class.java)

        // Both ids are set before either load starts.
        viewModel.gameId = gameId
        viewModel.dorsaniaId = dorsaniaId

        // sub_account is optional and may be null. It is passed to the view model before loadDorsania
        // runs, so the load can use it.
        viewModel.subAccount = arguments?.getParcelable<SubAccount>("sub_account")
        viewModel.loadDorsania()

        // The game load runs alongside the pack load. Both observers hide loadingView and stop the
        // refresh spinner, so whichever emission arrives first removes the loading state.
        viewModel.loadGame()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // 返回
        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }
        // The ZhiYue entry goes through gotoZhiYue, which sends logged-out users to login instead.
        binding.tvZhiYue.setOnClickListener {
            gotoZhiYue()
        }

        binding.ivService.setOnClickListener {
            AppIntents.toCustomerService(context)
        }

        // All observers are tied to viewLifecycleOwner. They are dropped when the view is
        // destroyed, and a recreated view is handed each LiveData's latest value again.
        viewModel.dorsaniaLiveData.observe(viewLifecycleOwner, Observer {
            // dorsania is lateinit and assigned only here. The code observer below reads
            // dorsania.status, so it relies on this observer having fired first.
            dorsania = it!!
            binding.setDorsania(it)
            binding.loadingView.visibility = View.GONE
            binding.refreshLayout.setRefreshing(false)

            // The claim button is rebuilt on every pack emission. This replaces any look or
            // listener that an earlier receive result had set.
            setUpDorsaniaBtn()
        })

        viewModel.gameLiveData.observe(viewLifecycleOwner, Observer {

            // The apk fields are read with safe calls, so a game without an apk still reaches
            // actionInfoUpdate with the previous packageName and apkVersion.
            it?.apk?.let { apkInfo ->

                packageName = apkInfo.packageName
                apkVersion = apkInfo.version

            }
            game = it!!

            binding.setGame(it)
            binding.loadingView.visibility = View.GONE
            binding.refreshLayout.setRefreshing(false)


            // The loaded game's own id is passed here, not the gameId argument. Only the first
            // call builds the status observer.
            actionInfoUpdate(it.id, packageName, apkVersion)
        })

        // A code is treated as a fresh claim only while the pack is "processing" or "more". For
        // any other status, such as "used", the code is stored and shown in tvDorsaniaCode with no
        // dialog.
        viewModel.dorsaniaCodeLiveData.observe(viewLifecycleOwner, Observer {

            if (dorsania.status != "processing" && dorsania.status != "more") {
                dorsaniaCode = it
                binding.tvDorsaniaCode.text = dorsaniaCode

                return@Observer
            }

            // The string "0" marks a pack that has already been picked up. It is reported with a
            // toast and never stored in dorsaniaCode, so the copy buttons keep the previous code.
            if (it == "0") {
                ToastUtil.show(getString(R.string.gift_pack_has_been_picked_up))
            } else {
                dorsaniaCode = it
                // The claim dialog gets the code, the pack's content and name, and the game's
                // package and id, so it can show them with the page track.
                DialogHelper.showDorsaniaDialog(requireContext(), it, dorsania.content, dorsania.name, packageName, gameId, getPageTrack())
                // This sets RESULT_OK on the hosting activity, so a caller that started it for a
                // result receives RESULT_OK.
                activity?.setResult(Activity.RESULT_OK)
            }
        })


        // Maps the claim result string to a button look and listener. A string not listed leaves
        // the button as setUpDorsaniaBtn last set it.
        viewModel.receiveResultLiveData.observe(viewLifecycleOwner, Observer {

            binding.tvReceive.apply {
                when (it) {
                    "have_receive" -> {
                        binding.tvReceive.text = getString(R.string.item_dorsania_for_game_detail_status_have_receive)
                        binding.tvReceive.setBackgroundResource(R.drawable.bg_caccce_corner_5dp)
                        binding.tvReceive.setTextColor(Color.WHITE)
                        binding.tvReceive.setOnClickListener {
                            ToastUtil.show(getString(R.string.already_receive))
                        }
                    }
                    "more" -> {
                        binding.tvReceive.setBackgroundResource(R.drawable.bg_ffffff_corner_5dp_border_219bfd)
                        binding.tvReceive.setTextColor(ContextCompat.getColor(requireContext(), cn.jzvd.R.color.colorBlueTheme))
                        binding.tvReceive.text = getString(R.string.receive_one_more)
                        binding.tvReceive.setOnClickListener {
                            // For "normal" packs, a repeat tap opens only an information dialog.
                            // Other types are claimed again through getDorsania, which checks
                            // login first.
                            if (dorsania.type == "normal") {
                                showMoreDorsaniaDialog()
                            } else {
                                getDorsania(dorsania)
                            }
                        }
                    }
                    "complete" -> {

                        binding.tvReceive.text = getString(R.string.item_dorsania_for_game_detail_status_without)
                        binding.tvReceive.setBackgroundResource(R.drawable.bg_caccce_corner_5dp)
                        binding.tvReceive.setTextColor(Color.WHITE)
                        binding.tvReceive.setOnClickListener {
                            ToastUtil.show(getString(R.string.the_gift_bag_no_more))
                        }

                    }
                    "used" -> {

                        binding.tvReceive.setBackgroundResource(R.drawable.bg_ffffff_corner_5dp_border_219bfd)
                        binding.tvReceive.setTextColor(ContextCompat.getColor(requireContext(), cn.jzvd.R.color.colorBlueTheme))
                        binding.tvReceive.text = getString(R.string.dialog_copy_copy)
                        binding.tvReceive.setOnClickListener {
                            // This copies the last code stored in dorsaniaCode. Before any code
                            // arrives, that value is empty.
                            ToastUtil.showLong(getString(R.string.already_copy_code) + dorsaniaCode)
                            ClipboardUtils.copy("Label", dorsaniaCode)
                        }

                    }
                }
            }
        })

        // On reserve success, the emitted value is stored with a non-null assertion. The game is
        // added to the reserved set before updateButton runs, so the reserve branch shows
        // "已预约（共N人）" instead of the reserve button.
        viewModel.reserveResultLiveData.observe(viewLifecycleOwner, Observer {
            reserveState = it!!
            DownloadManager.addReservedGame(game)
            updateButton(DownloadStatus.UNKNOWN)
            // Confirming opens the reserved tab of the user's games. The cancel listener is null,
            // so closing the dialog only dismisses it.
            DialogHelper.showMessageDialog(
                    requireContext(),
                    getString(R.string.subscribe_successful),
                    getString(R.string.subscribe_successful_tips),
                    getString(R.string.to_see),
                    getString(R.string.shut_down),
                    object : DialogHelper.ConfirmListener {
                        override fun onConfirm() {
                            AppIntents.toMyGame(requireContext(), "reserved")
                        }
                    },
                    null
            )
            // The download manager's status for this game is reset to UNKNOWN after the local
            // button has been redrawn.
            DownloadManager.INSTANCE.updateStatus(gameId, DownloadStatus.UNKNOWN)
        })

        // The view model can close the hosting activity through this stream.
        viewModel.finishLiveData.observe(viewLifecycleOwner, Observer {
            activity?.finish()
        })

        // Install-guide events are shown over the activity's decor view by showInstallGuide.
        viewModel.installGuideLiveData.observe(viewLifecycleOwner, Observer {
            showInstallGuide(it)
        })
    }

    /**
     * Sets tvReceive from dorsania.status, then applies a login override. A status not listed in
     * the when leaves the button as it was.
     */
    private fun setUpDorsaniaBtn() {

        binding.tvReceive.apply {
            when (dorsania.status) {

                "processing" -> {

                    // Packs whose platform is "app" get the exclusive-claim label. Every other
                    // platform gets the normal claim label.
                    binding.tvReceive.text = if (dorsania.platform == "app") getString(R.string.exclusive_receive) else getString(R.string.item_daily_mission_receive)
                    binding.tvReceive.setBackgroundResource(R.drawable.bg_219bfd_corner_5dp)
                    binding.tvReceive.setTextColor(Color.WHITE)

                    // 登录按钮
                    binding.tvReceive.setOnClickListener {

                        // This logged-out path uses a plain login intent, while getDorsania uses a
                        // login-for-result intent.
                        if (!UserManager.isLoggedIn()) {
                            ToastUtil.show(getString(R.string.need_login))
                            AppIntents.toLogin(context)
                            return@setOnClickListener
                        }

                        getDorsania(dorsania)

                    }
                }

                "over" -> {
                    binding.tvReceive.text = getString(R.string.already_finish)
                    binding.tvReceive.setBackgroundResource(R.drawable.bg_caccce_corner_5dp)
                    binding.tvReceive.setTextColor(Color.WHITE)
                    binding.tvReceive.setOnClickListener {
                        ToastUtil.show(getString(R.string.activity_already_finish))
                    }

                }

                "not_started" -> {
                    binding.tvReceive.text = getString(R.string.not_start)
                    binding.tvReceive.setBackgroundResource(R.drawable.bg_90ccff_corner_5dp)
                    binding.tvReceive.setTextColor(Color.WHITE)
                    binding.tvReceive.setOnClickListener {

                        ToastUtil.show(getString(R.string.gift_package_not_started))
                    }

                }


                "used" -> {
                    binding.tvReceive.setBackgroundResource(R.drawable.bg_ffffff_corner_5dp_border_219bfd)
                    binding.tvReceive.setTextColor(ContextCompat.getColor(requireContext(), cn.jzvd.R.color.colorBlueTheme))
                    binding.tvReceive.text = getString(R.string.dialog_copy_copy)
                    binding.tvReceive.setOnClickListener {

                        // This copies through ClipboardManager directly, whereas the
                        // receive-result "used" branch uses ClipboardUtils. Both use the label
                        // "Label" and the current dorsaniaCode.
                        ToastUtil.showLong(getString(R.string.already_copy_code) + dorsaniaCode)
                        val clip = requireContext().getSystemService(Context.CLIPBOARD_SERVICE)
                                as ClipboardManager
                        val clipData = ClipData.newPlainText("Label", dorsaniaCode)
                        clip.setPrimaryClip(clipData)
                    }
                }


                "more" -> {

                    binding.tvReceive.setBackgroundResource(R.drawable.bg_ffffff_corner_5dp_border_219bfd)
                    binding.tvReceive.setTextColor(ContextCompat.getColor(requireContext(), cn.jzvd.R.color.colorBlueTheme))
                    // The "more" pack status and the "more" receive result share this behaviour
                    // but use different label strings.
                    binding.tvReceive.text = getString(R.string.receive_again)
                    binding.tvReceive.setOnClickListener {
                        if (dorsania.type == "normal") {
                            showMoreDorsaniaDialog()
                        } else {
                            getDorsania(dorsania)
                        }
                    }

                }


                "complete" -> {
                    binding.tvReceive.text = getString(R.string.no_more)
                    binding.tvReceive.setBackgroundResource(R.drawable.bg_caccce_corner_5dp)
                    binding.tvReceive.setTextColor(Color.WHITE)
                    binding.tvReceive.setOnClickListener {
                        ToastUtil.show(getString(R.string.the_gift_bag_no_more))
                    }
                }


                "not_finish" -> {

                    // Only the background and text colour are set here. A "not_finish" pack whose
                    // type is neither "manual" nor "auto" keeps the text and listener from
                    // earlier.
                    binding.tvReceive.setBackgroundResource(R.drawable.bg_219bfd_corner_5dp)
                    binding.tvReceive.setTextColor(Color.WHITE)
                    if (dorsania.type == "manual") {
                        binding.tvReceive.text = ResourceUtils.getString(R.string.see)
                        binding.tvReceive.setOnClickListener {
                            AppIntents.toManualDorsania(it.context, dorsania.id, dorsania.gameId)
                        }

                    }
                    if (dorsania.type == "auto") {
                        binding.tvReceive.text = getString(R.string.not_up_to_standard)
                        binding.tvReceive.setBackgroundResource(R.drawable.bg_90ccff_corner_5dp)
                        binding.tvReceive.setTextColor(Color.WHITE)
                        binding.tvReceive.setOnClickListener {

                            if (dorsania.conditionType == "zhiyue_member") {
                                // For the "zhiyue_member" condition, conditionValue is converted
                                // with toInt and formatted into the message. Every other condition
                                // gets the recharge message.
                                ToastUtil.show(String.format(ResourceUtils.getString(R.string.not_meet_the_conditions), dorsania.conditionValue.toInt()))
                            } else {
                                ToastUtil.show(ResourceUtils.getString(R.string.recharge_not_up_to_standard))
                            }

                        }
                    }
                }


                "only_sdk" -> {
                    binding.tvReceive.text = getString(R.string.get_in_sdk)
                    binding.tvReceive.setBackgroundResource(R.drawable.bg_ffffff_corner_5dp_border_219bfd)
                    binding.tvReceive.setTextColor(ContextCompat.getColor(binding.tvReceive.context, cn.jzvd.R.color.colorBlueTheme))
                    binding.tvReceive.setOnClickListener {
                        // 下载游戏
                        RxBus.send(RxBusEvent.Action.ACTION_DOWNLOAD_GAME)
                        AppIntents.toDownloadGame(requireContext(), getPageTrack())
                    }
                }


            }

        }

        // When logged out, every status except "not_started" and "over" is replaced by a plain
        // claim button that leads to login. For example, a logged-out user on a "used" pack sees
        // the claim label, not copy.
        if (!UserManager.isLoggedIn()) {

            if (dorsania.status == "not_started" || dorsania.status == "over") {
                return
            }

            binding.tvReceive.text = getString(R.string.item_daily_mission_receive)
            binding.tvReceive.setBackgroundResource(R.drawable.bg_219bfd_corner_5dp)
            binding.tvReceive.setTextColor(Color.WHITE)

            binding.tvReceive.setOnClickListener {

                ToastUtil.show(getString(R.string.need_login))
                AppIntents.toLogin(binding.tvReceive.context)
            }

        }

    }

    /**
     * Logged-out users are sent to login instead of the ZhiYue page.
     */
    private fun gotoZhiYue() {
        if (!UserManager.isLoggedIn()) {
            ToastUtil.show(getString(R.string.need_login))
            AppIntents.toLogin(context)
        } else {
            AppIntents.toZhiYue(context)
        }
    }

    /**
     * Login is started for a result from this fragment. The claim request is sent only when a user
     * is logged in.
     */
    private fun getDorsania(dorsania: Dorsania) {
        if (!UserManager.isLoggedIn()) {
            ToastUtil.show(getString(R.string.need_login))
            AppIntents.toLoginForResult(this)
            return
        }
        viewModel.receiveDorsania(dorsania)
    }

    /**
     * versionCode receives apkVersion from the game observer. A missing icon becomes an empty
     * string in the AppInfo.
     */
    private fun actionInfoUpdate(gameId: String, packageName: String, versionCode: String) {
        if (downloadManager == null) {
            downloadManager = AppStatusObserver(this, AppInfo(gameId, versionCode, packageName,
                    game.icon
                            ?: ""), object : DownloadStateListener {
                override fun onSpeedChanged(f: Float) {
                    // Speed is shown as raw K/S text on the progress view.
                    binding.progressView.setText("正在下载（" + f + " K/S）")
                }

                override fun onProgressChanged(f: Float) {
                    // Progress is scaled by 10 to the scale on which updateButton uses 1000 for a
                    // full bar. For example, 45.3 becomes 453.
                    binding.progressView.setProgress((f * 10).toInt())
                }

                // Size changes are ignored.
                override fun onSizeChanged(length: Long) {

                }

                override fun onStatusChanged(downloadState: DownloadStatus) {
                    // Every status change redraws the download area through updateButton.
                    updateButton(downloadState)
                }


            })
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateButton(downloadState: DownloadStatus) {
        // buttonText is empty, so every text below uses its fixed fallback.
        val buttonText = ""
        val gameName = game.name
        // The page track for download actions has "礼包详情" appended to this fragment's track.
        val pt = getPageTrack().append("礼包详情")
        binding.progressView.setAppendStatus("《$gameName》")

        when (downloadState) {
            DownloadStatus.UPDATABLE -> {
                binding.tvReserve.visibility = View.GONE
                binding.progressView.visibility = View.VISIBLE
                // The size comes from the bound game's apk, and 0 bytes is used when either the
                // game or the apk is absent.
                binding.progressView.setText("更新（" + ResourceUtils.formatSize(binding.game?.apk?.sizeBytes ?: 0L) + "）")
                binding.progressView.setOnClickListener { updateApk(binding, this, pt) }
            }
            DownloadStatus.PAUSED -> {
                binding.tvReserve.visibility = View.GONE
                binding.progressView.visibility = View.VISIBLE
                binding.progressView.setOnClickListener { downloadApk(binding, this, pt) }
                binding.progressView.setText("继续下载")
            }
            DownloadStatus.DOWNLOADED -> {
                binding.tvReserve.visibility = View.GONE
                binding.progressView.visibility = View.VISIBLE
                binding.progressView.setOnClickListener { installApk() }
                binding.progressView.setText("安装《$gameName》")
            }
            DownloadStatus.INSTALLED -> {
                binding.tvReserve.visibility = View.GONE
                binding.progressView.visibility = View.VISIBLE
                binding.progressView.setOnClickListener { launchGame() }
                binding.progressView.setText("启动游戏")
                // Resets the bar to empty so that only the launch text shows.
                binding.progressView.setProgress(0)
            }
            DownloadStatus.WAITINGWIFI -> {
                binding.tvReserve.visibility = View.GONE
                binding.progressView.visibility = View.VISIBLE
                binding.progressView.setOnClickListener { resumeDownload(binding, this, pt) }
                binding.progressView.setText("继续下载")
            }
            else -> {

                when {
                    // A game not in "reservation" status shows "暂无下载" when it is "off", has no
                    // apk, or has an empty apk url. In that case no new listener is attached to
                    // tvReserve.
                    binding.game?.status != "reservation" -> when {
                        "off" == binding.game?.status || binding.game?.apk == null ||
                                binding.game?.apk?.url.isNullOrEmpty() -> {
                            binding.progressView.visibility = View.GONE
                            binding.tvReserve.visibility = View.VISIBLE
                            binding.tvReserve.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorCountDown))
                            binding.tvReserve.setBackgroundResource(R.drawable.bg_border_gray_corner_style)
                            binding.tvReserve.text = if (buttonText.isEmpty()) "暂无下载" else buttonText
                        }
                        else -> {
                            binding.tvReserve.visibility = View.GONE
                            binding.progressView.visibility = View.VISIBLE
                            // The tap handler receives the state captured now, so a later
                            // DOWNLOADING emission redraws the button with a new handler.
                            binding.progressView.setOnClickListener { guideDownloadGame(downloadState, this, pt, binding) }
                            // Only UNKNOWN resets the bar to full and shows the size. For example,
                            // DOWNLOADING keeps the text the speed callback wrote.
                            if (downloadState == DownloadStatus.UNKNOWN) {
                                binding.progressView.setProgress(1000)
                                binding.progressView.setText("下载（${ResourceUtils.formatSize(binding.game?.apk?.sizeBytes ?: 0L)}）")
                            }
                        }
                    }
                    // For a reservation game already reserved, the button shows the reserved
                    // count, and a tap opens the reserved list.
                    DownloadManager.isReserved(game.id) -> {
                        binding.progressView.visibility = View.GONE
                        binding.tvReserve.visibility = View.VISIBLE
                        binding.tvReserve.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorCountDown))
                        binding.tvReserve.setBackgroundResource(R.drawable.bg_border_gray_corner_style)
                        val btnText = if (buttonText.isEmpty()) {
                            "已预约（共${game.reservedCount}人）"
                        } else {
                            buttonText
                        }
                        binding.tvReserve.text = btnText
                        binding.tvReserve.setOnClickListener { openReservedGames(binding) }
                    }
                    else -> {
                        // For a reservation game not yet reserved, the orange reserve button is
                        // shown, and a tap goes through the login check in subscribeGame.
                        binding.progressView.visibility = View.GONE
                        binding.tvReserve.visibility = View.VISIBLE
                        binding.tvReserve.setTextColor(Color.WHITE)
                        binding.tvReserve.setBackgroundResource(R.drawable.bg_border_orange_solid_corner_style)
                        val btnText = if (buttonText.isEmpty()) {
                            "预约《$gameName》"
                        } else {
                            buttonText
                        }
                        binding.tvReserve.text = btnText
                        binding.tvReserve.setOnClickListener { subscribeGame(this@DorsaniaDetailFragment, binding) }
                    }
                }
            }
        }
    }

    private fun launchGame() {
        viewModel.launchGame()
    }

    private fun installApk() {
        viewModel.installGame()
    }

    /**
     * The network check's result is passed to download. The bound game is marked as an update
     * before the download request is made.
     */
    private fun updateApk(binding: DorsaniaBinding, fragment: DorsaniaDetailFragment, pt: PageTrack) {
        NetworkChecker.check(binding.progressView.context, object : NetworkChecker.Callback {
            override fun onResult(result: Boolean) {
                EventTracker.track("update_game_click", "页面", "游戏详情")

                binding.game?.setUpdate(true)

                fragment.viewModel.download(result, pt)
            }
        })
    }

    /**
     * Resumes a paused download with the network check's result.
     */
    private fun downloadApk(binding: DorsaniaBinding, fragment: DorsaniaDetailFragment, pt: PageTrack) {
        NetworkChecker.check(binding.progressView.context, object : NetworkChecker.Callback {
            override fun onResult(result: Boolean) {
                fragment.viewModel.download(result, pt)
            }
        })
    }

    /**
     * Calls download only when the network check reports false.
     */
    private fun resumeDownload(binding: DorsaniaBinding, fragment: DorsaniaDetailFragment, pt: PageTrack) {
        NetworkChecker.check(binding.progressView.context, object : NetworkChecker.Callback {
            override fun onResult(result: Boolean) {
                if (!result) {
                    fragment.viewModel.download(result, pt)
                }
            }
        })
    }

    /**
     * 显示安装指导，挂载在DecorView上
     */
    private fun showInstallGuide(installGuideBean: InstallGuide) {
        // Returns without showing anything when the fragment has no context, no activity, or no
        // window.
        val rootLayout = (context?.run {
            ContextUtils.findActivity(this)
                    ?.window
                    ?.decorView
        } as? ViewGroup) ?: return

        InstallGuideManager.showInstallGuide(rootLayout, installGuideBean) {
            // The offset is the distance from the bottom of the root view to the top of the
            // download container. For example, a bottom of 1920 and a top of 1700 give 220.
            ViewUtils.bounds(binding.root
                    .rootView).bottom - ViewUtils.bounds(binding.containerDownload).top
        }
    }

    private fun openReservedGames(binding: DorsaniaBinding) {
        AppIntents.toMyGame(binding.tvReserve.context, "reserved")
    }

    /**
     * The analytics event id is the MD5 of the game id plus the current time, so each tap logs a
     * distinct id.
     */
    private fun subscribeGame(fragment: DorsaniaDetailFragment, binding: DorsaniaBinding) {
        if (UserManager.isLoggedIn()) {
            Analytics.getInstance().logEvent("appointment", Md5Util.md5(game.id + System.currentTimeMillis()),
                    game.id, getPageTrack().getPath(), game.apk?.id)
            viewModel.reserveGame()
        } else {
            ToastUtil.show(getString(R.string.need_login))

            AppIntents.toLogin(binding.tvReserve.context)
        }
    }

    private fun guideDownloadGame(state: DownloadStatus, fragment: DorsaniaDetailFragment, pt: PageTrack, binding: DorsaniaBinding) {
        // While a download is running, a tap skips the network check and calls download with
        // false.
        if (state == DownloadStatus.DOWNLOADING) {
            fragment.viewModel.download(false, pt)
            return
        }

        // After the check, two tracking events are logged before download is called with the
        // check's result.
        NetworkChecker.check(binding.progressView.context, object : NetworkChecker.Callback {
            override fun onResult(result: Boolean) {
                EventTracker.track("download_location_event", "游戏详情", game.name)
                EventTracker.track("download_statistics_by_game", game.name, "游戏详情")
                fragment.viewModel.download(result, pt)
            }
        })


    }

    /**
     * The dialog cannot be closed by back or by an outside touch. Only the ensure button dismisses
     * it.
     */
    private fun showMoreDorsaniaDialog() {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_more_dorsania, null)
        val dialog = AlertDialog.Builder(requireContext()).setView(view).create()
        view.findViewById<TextView>(R.id.btn_ensure).setOnClickListener {
            dialog.dismiss()
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    // 礼包时间与礼包码区域的绑定方法
    object BindingAdapters {

        @JvmStatic
        fun setDorsaniaTime(textView: TextView, startTime: Long, endTime: Long) {
            val startText = TimeFormatter.format(startTime)
            val endText = if (endTime == 0L) ResourceUtils.getString(R.string.fragment_dorsania_label_long_time_valid)
            else TimeFormatter.format(endTime)
            textView.text = App.getInstance()
                    .getString(R.string.fragment_dorsania_label_start_and_end_time, startText, endText)
        }

        @JvmStatic
        fun setDorsaniaCodeLayout(linearLayout: LinearLayout, type: String?, status: String?) {
            if (type == "manual") {
                linearLayout.visibility = View.VISIBLE
                (linearLayout.getChildAt(0) as TextView).text = ResourceUtils.getString(R.string.manual_dorsania_brief)
                (linearLayout.getChildAt(0) as TextView).paint.isFakeBoldText = false
                linearLayout.getChildAt(1).visibility = View.GONE
            } else if (!status.equals("used")) {
                linearLayout.visibility = View.GONE
            } else {
                linearLayout.visibility = View.VISIBLE
                (linearLayout.getChildAt(0) as TextView).text = ResourceUtils.getString(R.string.fragment_dorsania_label_dorsania_code)
                (linearLayout.getChildAt(0) as TextView).paint.isFakeBoldText = true
                linearLayout.getChildAt(1).visibility = View.VISIBLE
            }
        }
    }

}
