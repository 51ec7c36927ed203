/*
 * Settings screen that loads saved preferences and folder sizes into its views, writes switch
 * changes back, clears the cache and download folders after confirmation, and shows update status.
 * onCreate reads the "key_switch" argument and asks the view model for update rules. onViewCreated
 * observes those rules, fills the views and binds the click handlers. updateViews runs again on
 * each resume, so login state and sizes are refreshed after returning from other screens.
 * updateInfo holds the last rule that has a new version, and checkUpdate uses it to choose between
 * a toast and the update dialog.
 */
package com.gh.zqzs.view.me.setting

import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.lifecycle.ViewModelProvider
import app.base.HostFragment
import app.binding.FragmentSettingBinding
import app.dialog2.UpdateDialogsKt.showUpdateDialog
import app.download2.DownloadManager
import app.model.UpdateRule
import app.prefs.AppSettings
import app.storage.StorageHelper
import viewmodel.SettingViewModel
import app.util2.AppIntents
import app.util2.CacheUtils
import app.util2.DialogHelper
import app.util2.PackageUtils
import app.util2.SpHelper
import app.util2.ToastUtils
import app.util2.getColorCompat
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.App
import com.gh.zqzs.common.annotation.Route
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import user.UserManager
import java.io.File

@Route(container = "toolbar_container", path = "intent_setting")
class SettingFragment : HostFragment() {
    /**
     * Public so ClearCacheObserver can write downloadSizeText; it is assigned in createLayoutView,
     * so reading it before the view exists throws.
     */
    lateinit var binding: FragmentSettingBinding
    /**
     * Set only by a rule that has a new version; while it is null, checkUpdate reports the app as
     * up to date.
     */
    private var updateInfo: UpdateRule? = null
    private lateinit var mViewModel: SettingViewModel
    /**
     * When true, the update dialog opens as soon as a rule with a new version arrives; nothing
     * here resets it, so every later such emission also opens the dialog.
     */
    private var checkUpdateOnStart: Boolean = false
    /**
     * Formatted total of the two download folders as computed in updateViews; the value "0B" makes
     * clearDownloadDir return without asking.
     */
    private var cacheSize = ""

    private fun checkUpdate() {
        // A local copy lets the null check smart-cast the mutable property.
        val updateInfo = updateInfo
        if (updateInfo == null || !updateInfo.hasNewVersion()) {
            ToastUtils.show("当前已是最新版本")
        } else {
            showUpdateDialog(updateInfo, null, null, false)
        }
    }

    private fun confirmClearCache() {
        // Compares against the label that updateViews and onConfirm set when nothing is left, so
        // tapping an already cleared cache does nothing.
        if (binding.cacheSizeText.text == "已清完") {
            return
        }
        DialogHelper.showMessageDialog(requireContext(), "提示", "确定清除缓存？", "确定", "取消",
            object : DialogHelper.ConfirmListener {
                override fun onConfirm() {
                    // Runs synchronously on the main thread, unlike the download-folder clearing,
                    // which runs on the io scheduler.
                    CacheUtils.clearCache(context)
                    binding.cacheSizeText.text = "已清完"
                    ToastUtils.show("清除成功")
                }
            }, null)
    }

    private fun clearDownloadDir() {
        if (cacheSize == "0B") {
            return
        }
        DialogHelper.showMessageDialog(requireContext(), "清除下载目录", "清除后，未安装的游戏和正在下载的游戏需要重新下载，确定清除下载目录？",
            "确定", "取消", object : DialogHelper.ConfirmListener {
                override fun onConfirm() {
                    // Deletion runs on the io scheduler and the result is delivered on the main
                    // thread to ClearCacheObserver, which updates the label.
                    Single.create<Boolean> { emitter ->
                        // 清除 zAssistance 目录
                        val file = File(Environment.getExternalStorageDirectory().absolutePath + "/zAssistance")
                        CacheUtils.clearDirectory(file)

                        CacheUtils.clearDirectory(StorageHelper.getDownloadDir())

                        // After the folders are emptied, each tracked download entity is cancelled
                        // by its game id.
                        for (entity in DownloadManager.INSTANCE.entities) {
                            DownloadManager.cancel(entity.gameId)
                        }

                        // The emitted value is always true, and ClearCacheObserver does not read
                        // it.
                        emitter.onSuccess(true)
                    }.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ClearCacheObserver(this@SettingFragment))
                }
            }, null)
    }

    private fun updateViews() {
        binding.apply {
            val user = UserManager
            // The red dot shows only for a logged-in user who lacks a mobile number or an ID card,
            // or who needs a password.
            viewAccountSecretRedPoint.visibility = if (
                user.isLoggedIn() && (user.getUser().mobile.isEmpty() || user.getUser().id_card.isEmpty() || user.getUser().needPassword)
            ) View.VISIBLE else View.GONE
            tvGotoLogin.visibility = if (user.isLoggedIn()) View.GONE else View.VISIBLE
            networkSwitch.isChecked = AppSettings.getDownloadTipsByNotWifi()
            autoInstallSwitch.isChecked = SpHelper.getBooleanWithDefault("auto_install", true)
            autoDeleteSwitch.isChecked = SpHelper.getBooleanWithDefault("autoDelete", true)
            // A total of "0B" is shown as the cleared text, the same string confirmClearCache
            // checks; any other total is shown as formatted.
            cacheSizeText.text = if (CacheUtils.getTotalCacheSize(context) == "0B") "已清完" else CacheUtils.getTotalCacheSize(context)

            // Sums the same two folders that clearDownloadDir deletes: zAssistance on external
            // storage and the app's download directory.
            val totalDownloadSize = CacheUtils.getFolderSize(File(Environment.getExternalStorageDirectory().absolutePath + "/zAssistance")) +
                    CacheUtils.getFolderSize(StorageHelper.getDownloadDir())
            // ClearCacheObserver changes only the label, so this value keeps its old size until
            // the next updateViews call.
            cacheSize = CacheUtils.parseFileSize(totalDownloadSize)
            downloadSizeText.text = cacheSize


            // On first launch, the download-related rows and the about row are hidden;
            // bindClickListeners still attaches their listeners.
            if (App.isFirstLaunch) {
                itemDownloadNetworkHint.visibility = View.GONE
                itemAutoInstall.visibility = View.GONE
                itemAutoClearApk.visibility = View.GONE
                itemClearDownloadDirectory.visibility = View.GONE
                itemAbout.visibility = View.GONE
            }
        }
    }

    private fun onUpdateInfoChanged(updateInfo: UpdateRule?) {
        // Null rules are ignored. A rule without a new version restores the grey installed-version
        // label and leaves any earlier updateInfo in place.
        updateInfo?.let {
            if (it.hasNewVersion()) {
                this.updateInfo = it
                // A rule with a new version is stored here and in App, and the label switches to
                // the new-version text in red.
                App.instance.setNewAppRule(it)
                binding.versionText.text = getString(R.string.fragment_setting_label_new)
                binding.versionText.setTextColor(getColorCompat(R.color.color_ff4455))
                if (checkUpdateOnStart) {
                    checkUpdate()
                }
            } else {
                binding.versionText.text = PackageUtils.getAppVersionName(context)
                binding.versionText.setTextColor(getColorCompat(R.color.color_919499))
            }
        }
    }

    private fun onUserInfoClick(v: View) {
        AppIntents.openUserInfo(context)
    }

    private fun onSecurityClick(v: View) {
        AppIntents.openSecurity(context)
    }

    private fun onAccountClick(v: View) {
        val user = UserManager
        if (user.isLoggedIn()) {
            // Login state decides whether the account screen or the login screen opens.
            AppIntents.openAccount(v.context)
        } else {
            AppIntents.openLogin(v.context)
        }
    }

    private fun onCheckUpdateClick(v: View) {
        checkUpdate()
    }

    private fun onAboutClick(v: View) {
        AppIntents.openAbout(context)
    }

    private fun onAutoUpdateToggle(v: View) {
        // Reads isChecked after the click has toggled the switch and stores it as the download tip
        // for networks other than Wi-Fi.
        val enable = (v as Checkable).isChecked
        AppSettings.setDownloadTipsByNotWifi(enable)
    }

    private fun onAutoInstallToggle(v: View) {
        // The keys "auto_install" and "autoDelete" must match the keys updateViews reads, where a
        // missing value defaults to true.
        SpHelper.putBoolean3("auto_install", (v as Checkable).isChecked)
    }

    private fun onAutoDeleteToggle(v: View) {
        SpHelper.putBoolean3("autoDelete", (v as Checkable).isChecked)
    }

    private fun onClearCacheClick(v: View) {
        confirmClearCache()
    }

    private fun onClearDownloadClick(v: View) {
        clearDownloadDir()
    }

    override fun createLayoutView(parent: ViewGroup?): View {
        binding = FragmentSettingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the fragment is created without arguments; a missing key gives false.
        checkUpdateOnStart = arguments!!.getBoolean("key_switch")
        mViewModel = ViewModelProvider(this).get(SettingViewModel::class.java)
        // The request starts before the view exists, and its rules are observed in onViewCreated
        // with the view's lifecycle owner.
        mViewModel.requestUpdate()
    }

    override fun onResume() {
        super.onResume()
        updateViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleRes(R.string.fragment_setting_title)
        // Shows the installed version until a rule arrives through onUpdateInfoChanged.
        binding.versionText.text = PackageUtils.getAppVersionName(context)
        mViewModel.updateRules.observe(viewLifecycleOwner) {
            onUpdateInfoChanged(it)
        }
        updateViews()
        bindClickListeners()
    }

    /**
     * Each row is routed to a private handler; only onAccountClick and the switch handlers use the
     * View argument.
     */
    fun bindClickListeners() {
        binding.apply {
            accountSecretLayout.setOnClickListener { onAccountClick(it) }
            itemCheckUpdate.setOnClickListener { onCheckUpdateClick(it) }
            itemAbout.setOnClickListener { onAboutClick(it) }
            networkSwitch.setOnClickListener { onAutoUpdateToggle(it) }
            autoInstallSwitch.setOnClickListener { onAutoInstallToggle(it) }
            autoDeleteSwitch.setOnClickListener { onAutoDeleteToggle(it) }
            itemClearCache.setOnClickListener { onClearCacheClick(it) }
            itemClearDownloadDirectory.setOnClickListener { onClearDownloadClick(it) }
            itemProtocol.setOnClickListener { onUserInfoClick(it) }
            itemSecret.setOnClickListener { onSecurityClick(it) }
        }
    }


}
