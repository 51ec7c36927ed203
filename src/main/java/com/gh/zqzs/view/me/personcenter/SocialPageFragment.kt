/*
 * Shows the social profile page of the user whose id arrives in the "key_id" argument, rendered
 * from UserProfileViewModel LiveData. onViewCreated registers every observer and then calls
 * loadUserInfo. The first userInfo emission binds the one-time click handlers, level icons, cover
 * image and the two-tab pager; firstLoad guards that block, so later reloads only refresh the
 * bound data. needRefresh is set before opening another screen and is consumed in onResume to
 * reload once. Replacing the cover runs from showCoverPopup to the image picker to
 * onActivityResult, which uploads the cropped file; messageState then stores the returned URL,
 * applies it and shows the new cover, while RxBus progress events update the dialog text.
 */
package com.gh.zqzs.view.me.personcenter

import user.UserManager
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import app.base.LoadingFragment
import app.base2.ApiError
import app.binding.GameDetailBinding4
import app.comment.BadgeIconsKt.setWealthLevelIcon
import app.community.GameTabFragment
import app.community.SocialListFragment
import app.community.UserProfileViewModel
import app.util2.AppIntents
import app.util2.DensityUtils
import app.util2.DialogHelper
import app.util2.FileUtils
import app.util2.ImageLoader
import app.util2.ImageUrlUtils
import app.util2.PhotoSelector
import app.util2.ToastUtils
import bus.RxBus
import rxbus.RxBusEvent
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.common.annotation.Route
import app.model.ItemHolder as UploadProgressEntity
import app.picker.ImagePickerHelper
import io.reactivex.disposables.CompositeDisposable
import java.io.File

@Route(path = "intent_personal_homepage", container = "router_container", needLogin = true)
class SocialPageFragment : LoadingFragment() {
    private lateinit var mViewModel: UserProfileViewModel
    private lateinit var mBinding: GameDetailBinding4

    /**
     * Set just before opening the edit, login or user-detail screens; onResume reloads the profile
     * once and clears it.
     */
    private var needRefresh = false
    /**
     * Id of the profile owner, or empty when the argument is missing; comparing it with the
     * logged-in user's id decides own-page mode.
     */
    private var keyId = ""
    /**
     * The userInfo observer fires on every reload (follow changes, onResume, retry), so this flag
     * keeps setupViewPager from adding the child fragments a second time.
     */
    private var firstLoad = true
    /**
     * Written by messageState code 9 and read by code 1, so code 1 shows whichever URL code 9
     * stored last.
     */
    private var uploadedUrl = ""
    private var cropImagePath = ""
    /**
     * Holds at most one upload-progress subscription, because onSelectImageClick clears it before
     * adding a new one.
     */
    private var disposables = CompositeDisposable()
    private var fragments: MutableList<Fragment> = ArrayList()
    /**
     * Created on the first picked image that exists in onActivityResult; later picks show the same
     * instance again.
     */
    private lateinit var upLoadingDialog: Dialog

    /**
     * Indexed by pager position, in the same order as the fragments added in setupViewPager.
     */
    private val tabTitles = listOf("评论", "游戏")

    /**
     * Built on the first showCoverPopup call and reused afterwards.
     */
    private lateinit var mPopupWindow: PopupWindow

    /**
     * Every later method works through mBinding, so this must run before onViewCreated.
     */
    override fun createLayoutView(container: ViewGroup): View {
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_personal_homepage, container, false)
        return mBinding.root
    }

    fun bindClickListeners() {
        mBinding.container.setOnClickListener {
            editProfile()
        }
        // Opens the wealth-level screen only for a logged-in user; otherwise it shows a toast and
        // opens login.
        mBinding.ivWealthLevel.setOnClickListener {
            if (UserManager.isLogin()) {
                AppIntents.toWealthLevel(context)
            } else {
                ToastUtils.show(getString(R.string.need_login))
                AppIntents.toLogin(context)
            }
        }
    }

    /**
     * mBinding.loading holds the own-page flag, not a loading state. If the user is logged out
     * while viewing their own page (isLogin false, loading true), the activity finishes. In every
     * other case the page reloads only when needRefresh was set; a null flag counts as another
     * user's page.
     */
    override fun onResume() {
        super.onResume()

        val isLogin = UserManager.isLogin()
        if (isLogin || mBinding.loading != true) {
            if (needRefresh) {
                needRefresh = false
                mViewModel.loadUserInfo(keyId)
            }
        } else {
            activity?.finish()
        }
    }

    /**
     * Handles only the picker's request code with RESULT_OK; the popup is dismissed first so the
     * dialog is not shown under it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == ImagePickerHelper.requestCode && resultCode == Activity.RESULT_OK) {
            mPopupWindow.dismiss()
            // A missing extra gives an empty path, which fails the exists check below and ends in
            // the toast.
            cropImagePath = data?.getStringExtra("crop_image_path") ?: ""
            val uploadFile = File(cropImagePath)
            if (uploadFile.exists()) {
                if (::upLoadingDialog.isInitialized) upLoadingDialog.show() else upLoadingDialog = DialogHelper.showProcessingDialog(requireContext())
                // Files of at least 1 MiB (1,048,576 bytes) are compressed at the same path before
                // upload. For example, 1,500,000 bytes is compressed first, while 900,000 bytes is
                // sent as is; both branches upload that path with the "cover" type.
                if (uploadFile.length() >= 1024 * 1024) {
                    val photoSelector = PhotoSelector()
                    photoSelector.compressImage(cropImagePath, 1024, 1024)
                    mViewModel.uploadPicture(cropImagePath, "cover")
                } else {
                    mViewModel.uploadPicture(cropImagePath, "cover")
                }
            } else {
                ToastUtils.showText("所选路径 $cropImagePath 不存在图片")
            }
        }
    }

    /**
     * The observers are registered before the final loadUserInfo call, so the first result reaches
     * them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindClickListeners()

        mBinding.ivShare.setOnClickListener { onBackPressed() }

        // The transparent status bar and layout flags let the header draw under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            requireActivity().window.statusBarColor = Color.TRANSPARENT
            requireActivity().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        // The toolbar is pushed down by the status bar height so it is not covered by it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val layoutParams = mBinding.toolbar.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = DensityUtils.getStatusBarHeight(resources)
            mBinding.toolbar.layoutParams = layoutParams
        }

        keyId = requireArguments().getString("key_id") ?: ""
        // True only on the viewer's own page; ivMore and onResume branch on this flag.
        mBinding.loading = keyId == UserManager.getUserInfo().userId
        mViewModel = ViewModelProvider(this)[UserProfileViewModel::class.java]
        // Runs on every emission. The bound entity, like count and ivMore handler are refreshed
        // each time, while the block under firstLoad runs only once.
        mViewModel.userInfo.observe(viewLifecycleOwner) { userInfoEntity ->
            mBinding.viewModel = userInfoEntity
            mBinding.tvSize.text = mViewModel.formatCount(userInfoEntity.like ?: 0)
            // On your own page this opens profile editing; otherwise it toggles follow.
            // Unfollowing skips the login check, while following requires login and sends a
            // logged-out user to login with a reload pending.
            mBinding.ivMore.setOnClickListener {
                if (mBinding.loading == true) {
                    needRefresh = true
                    AppIntents.toEditUserInfo(requireContext())
                } else {
                    if (mBinding.viewModel!!.isFollow) {
                        mViewModel.unfollow(keyId)
                    } else if (UserManager.isLogin()) {
                        mViewModel.follow(keyId)
                    } else {
                        needRefresh = true
                        ToastUtils.show(getString(R.string.need_login))
                        AppIntents.toLogin(requireContext())
                    }
                }
            }

            if (firstLoad) {
                // Removes the retry handler that the UNKNOWN error branch puts on the root, and
                // hides the error tag and spinner.
                mBinding.root.setOnClickListener(null)
                mBinding.tvTag.visibility = View.GONE
                mBinding.loadingView.setLoading(false)
                // 进入他人头像大图
                val avatar = ArrayList<String>()
                // The avatar opens the image viewer only when an icon URL is present; otherwise a
                // no-op listener replaces any earlier one.
                if (!userInfoEntity.icon.isNullOrBlank()) {
                    avatar.add(userInfoEntity.icon)
                    mBinding.ivAvatar.setOnClickListener {
                        AppIntents.toImageViewer(
                            requireContext(),
                            ImageUrlUtils.resizeAll(
                                avatar,
                                mBinding.ivAvatar
                            ), 0, "用户头像"
                        )
                    }
                } else {
                    mBinding.ivAvatar.setOnClickListener {
                        // Nothing
                    }
                }
                // Both areas open the user-detail screen; they differ only in the boolean flag and
                // in the header appending to pageTrack.
                mBinding.infoLayout.setOnClickListener {
                    needRefresh = true
                    AppIntents.toUserDetail(requireContext(), keyId, mBinding.viewModel?.nickname, false, pageTrack)
                }
                mBinding.headerLayout.setOnClickListener {
                    needRefresh = true
                    AppIntents.toUserDetail(requireContext(), keyId, mBinding.viewModel?.nickname, true, pageTrack.append("个人主页"))
                }
                //添加封面
                if (UserManager.getUserInfo().userId == keyId) {
                    mBinding.ivSearch.setOnClickListener {
                        if (UserManager.getUserInfo().resetCover) {
                            ToastUtils.show("您被限制修改封面")
                        } else {
                            showCoverPopup()
                        }
                    }
                }
                setLevelIcon(userInfoEntity.levelNum)
                // Without a membership the level is 0. A member level of 0 falls back to
                // wealthLevelNum, so a wealthLevelNum of 5 gives 5, while a member level of 3
                // gives 3.
                var level = 0
                if (userInfoEntity.zhiyueMember != null) {
                    level = if (userInfoEntity.zhiyueMember?.level == 0) {
                        userInfoEntity.wealthLevelNum
                    } else {
                        userInfoEntity.zhiyueMember?.level ?: 0
                    }
                }

                setWealthLevelIcon(level, mBinding.ivWealthLevel)
                var url = userInfoEntity.backgroundPicture
                if (url.isBlank()) {
                    url = ""
                }
                ImageLoader.loadImageWithDefault(
                    context,
                    url,
                    mBinding.ivSearch,
                    R.drawable.pic_personal_homepage_bg
                )
                // Cleared before the pager is built, so no later emission repeats this block.
                firstLoad = false
                setupViewPager()
            }
        }
        // Any follow or unfollow result triggers a reload, which refreshes isFollow for the next
        // ivMore tap.
        mViewModel.followStatus.observe(viewLifecycleOwner) {
            mViewModel.loadUserInfo(keyId)
        }
        mViewModel.noticeStatus.observe(viewLifecycleOwner) { isFollow ->
            mBinding.tvTitle.visibility = if (isFollow) View.VISIBLE else View.GONE
        }

        // With no connection, the tag links to the airplane-mode settings. On an unknown error, a
        // tap anywhere on the root retries once and then removes its own listener. Other error
        // types are ignored here.
        mViewModel.networkState.observe(viewLifecycleOwner) { networkState ->
            if (networkState?.errorType == ApiError.ErrorType.NO_INTERNET_CONNECTION) {
                mBinding.tvTag.visibility = View.VISIBLE
                mBinding.tvTag.text = Html.fromHtml(
                    "网络异常，点击检查".replace(
                        "检查",
                        "<font color=\"#219bfd\">检查</font>"
                    )
                )
                mBinding.tvTag.setOnClickListener {
                    startActivity(Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS))
                }
                mBinding.loadingView.setLoading(false)
                ToastUtils.show(networkState.message)
            } else if (networkState?.errorType == ApiError.ErrorType.UNKNOWN) {
                mBinding.tvTag.visibility = View.VISIBLE
                mBinding.tvTag.text = "加载失败，点击重试"
                mBinding.loadingView.setLoading(false)
                mBinding.root.setOnClickListener {
                    mBinding.tvTag.visibility = View.GONE
                    mBinding.loadingView.setLoading(true)
                    mViewModel.loadUserInfo(keyId)
                    it.setOnClickListener(null)
                }
            }
        }
        // first is a status code and second a payload. Code 9 carries the uploaded URL and calls
        // updateBackground; code 1 shows that URL and deletes the cropped file; code 3 reports the
        // failure; code 2 logs out and opens login.
        mViewModel.messageState.observe(viewLifecycleOwner) {
            when (it.first) {
                1 -> {
                    upLoadingDialog.dismiss()
                    ImageLoader.loadImageWithDefault(context, uploadedUrl, mBinding.ivSearch, R.drawable.pic_personal_homepage_bg)
                    FileUtils.deleteFile(cropImagePath)
                }
                2 -> {
                    UserManager.logout()
                    activity?.finish()
                    AppIntents.toLogin(context)
                }
                3 -> {
                    //图片违规提示
                    if (it.second.toString() == "违规图片") {
                        // An alert is shown only when the payload text equals that exact string;
                        // every other failure gets the generic toast.
                        DialogHelper.showAlertDialog(requireContext(), "温馨提示", getString(R.string.upload_image_fail_tips), null, "知道了", null, null)
                    } else {
                        ToastUtils.show("图片上传失败，请重新上传")
                    }
                    upLoadingDialog.dismiss()
                }
                9 -> {
                    uploadedUrl = it.second.toString()
                    mViewModel.updateBackground(uploadedUrl)
                }
                10 -> {
                    upLoadingDialog.dismiss()
                }
            }
        }
        mViewModel.loadUserInfo(keyId)
    }

    /**
     * Levels 1 to 25 map to lv1 to lv25 on ivBack; any other value leaves the previous image in
     * place.
     */
    private fun setLevelIcon(level: Int) {
        when (level) {
            1 -> mBinding.ivBack.setImageResource(R.drawable.lv1)
            2 -> mBinding.ivBack.setImageResource(R.drawable.lv2)
            3 -> mBinding.ivBack.setImageResource(R.drawable.lv3)
            4 -> mBinding.ivBack.setImageResource(R.drawable.lv4)
            5 -> mBinding.ivBack.setImageResource(R.drawable.lv5)
            6 -> mBinding.ivBack.setImageResource(R.drawable.lv6)
            7 -> mBinding.ivBack.setImageResource(R.drawable.lv7)
            8 -> mBinding.ivBack.setImageResource(R.drawable.lv8)
            9 -> mBinding.ivBack.setImageResource(R.drawable.lv9)
            10 -> mBinding.ivBack.setImageResource(R.drawable.lv10)
            11 -> mBinding.ivBack.setImageResource(R.drawable.lv11)
            12 -> mBinding.ivBack.setImageResource(R.drawable.lv12)
            13 -> mBinding.ivBack.setImageResource(R.drawable.lv13)
            14 -> mBinding.ivBack.setImageResource(R.drawable.lv14)
            15 -> mBinding.ivBack.setImageResource(R.drawable.lv15)
            16 -> mBinding.ivBack.setImageResource(R.drawable.lv16)
            17 -> mBinding.ivBack.setImageResource(R.drawable.lv17)
            18 -> mBinding.ivBack.setImageResource(R.drawable.lv18)
            19 -> mBinding.ivBack.setImageResource(R.drawable.lv19)
            20 -> mBinding.ivBack.setImageResource(R.drawable.lv20)
            21 -> mBinding.ivBack.setImageResource(R.drawable.lv21)
            22 -> mBinding.ivBack.setImageResource(R.drawable.lv22)
            23 -> mBinding.ivBack.setImageResource(R.drawable.lv23)
            24 -> mBinding.ivBack.setImageResource(R.drawable.lv24)
            25 -> mBinding.ivBack.setImageResource(R.drawable.lv25)
        }
    }

    /**
     * Both child fragments get the same bundle with key_id. The count of 2 must match the sizes of
     * fragments and tabTitles, and an offscreen limit of 2 keeps both pages alive.
     */
    private fun setupViewPager() {
        val bundle = Bundle()
        bundle.putString("key_id", keyId)
        fragments.add(SocialListFragment().withArguments(bundle))
        fragments.add(GameTabFragment().withArguments(bundle))
        mBinding.viewPager.adapter = object : FragmentStatePagerAdapter(childFragmentManager, 1) {
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            override fun getPageTitle(position: Int): CharSequence {
                return tabTitles[position]
            }

            override fun getCount(): Int {
                return 2
            }
        }
        mBinding.viewPager.offscreenPageLimit = 2
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        // The custom indicator is tied to both the tab layout and the pager, so it follows taps
        // and swipes.
        mBinding.tabIndicator.apply {
            indicatorWidth = 20
            setupWithTabLayout(mBinding.tabLayout)
            setupWithViewPager(mBinding.viewPager)
        }
    }

    //覆盖背景
    private fun showCoverPopup() {
        // Progress events received after this point drive the uploading dialog's text until the
        // next selection.
        fun onSelectImageClick() {
            // Each image selection replaces the previous progress subscription in disposables. It
            // drives the uploading dialog's text.
            disposables.clear()
            disposables.add(
                RxBus.toObservable(
                    RxBusEvent.Action.ACTION_AVATAR_UPLOAD_PROGRESS,
                    RxBusEvent::class.java
                )
                    .subscribe {
                        // rangeEnd is passed as the total and rangeStart as the uploaded amount.
                        val data = it.data as UploadProgressEntity
                        updateUploadProgress(data.rangeEnd, data.rangeStart)
                    }
            )
            // Cropping is enabled; the result comes back to this fragment's onActivityResult.
            ImagePickerHelper.builder().setRequestCode(ImagePickerHelper.requestCode).setMode(ImagePickerHelper.defaultMode).setCrop(true).start(this)
        }

        fun onCancelPopupClick() {
            mPopupWindow.dismiss()
        }

        // Restores full opacity with the attributes captured when the popup was first built.
        fun onWindowDismiss(lp: WindowManager.LayoutParams) {
            lp.alpha = 1.0f
            requireActivity().window.attributes = lp
        }

        // The window is dimmed to 0.5 alpha every time the popup opens; the dismiss listener
        // undoes it.
        val lp = requireActivity().window.attributes
        lp.alpha = 0.5f
        requireActivity().window.attributes = lp
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // The content view and its listeners are inflated only once, so later calls simply reshow
        // the same popup.
        if (!::mPopupWindow.isInitialized) {
            val contentView = layoutInflater.inflate(R.layout.dialog_replace_social_bg, null)
            contentView.findViewById<TextView>(R.id.tv_select_image).setOnClickListener {
                onSelectImageClick()
            }
            contentView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                onCancelPopupClick()
            }
            mPopupWindow = PopupWindow(
                contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            mPopupWindow.animationStyle = R.style.PopupAnimation
            mPopupWindow.isOutsideTouchable = true
            mPopupWindow.isFocusable = true
            mPopupWindow.setOnDismissListener {
                onWindowDismiss(lp)
            }
        }
        mPopupWindow.showAtLocation(this.view, Gravity.BOTTOM, 0, 0)

    }

    /**
     * The percentage is the uploaded share truncated to an integer, so 300 of 1200 gives 25. A
     * result of exactly 100 is displayed as 99.
     */
    private fun updateUploadProgress(totalSize: Long, size: Long) {
        val textView = upLoadingDialog.findViewById<TextView>(R.id.tv_processing)
        val progress: Int = (size * 1.0 / totalSize * 100).toInt()
        if (progress == 100) {
            textView.text = "正在上传图片99%"
        } else {
            textView.text = "正在上传图片$progress%"
        }
    }

    /**
     * Drops the progress subscription so RxBus no longer calls into this fragment.
     */
    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    private fun onBackPressed() {
        activity?.onBackPressed()
    }

    /**
     * Passes the ViewModel's profile to the edit screen when logged in; otherwise it shows a toast
     * and opens login.
     */
    private fun editProfile() {
        if (UserManager.isLogin()) {
            AppIntents.toEditProfile(context, mViewModel.profile)
        } else {
            ToastUtils.show(getString(R.string.need_login))
            AppIntents.toLogin(requireContext())

        }
    }


}
