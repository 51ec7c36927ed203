/*
 * Runs a sell-an-account form: the user picks a sub-account through an activity result, fills in
 * price, server, title and notes, attaches up to 9 screenshots that are watermarked and uploaded
 * one by one, and submits after a hint dialog. Every view-model reply arrives on resultLiveData as
 * a Pair whose Int first value picks a branch in onViewCreated. Upload progress arrives separately
 * on RxBus and repoints progressTv, removeIv and containerView at the latest screenshot; the
 * result branches then act on those fields. The selection lives in the companion's selectedImages,
 * so onViewCreated clears it before anything is added, and submission waits until uploadedPaths
 * has caught up with it.
 */
package app.sell

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.base.LoadingFragment
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.App
import com.gh.zqzs.common.js.CommonWebViewClient
import com.gh.zqzs.common.js.WebJsBridge
import com.gh.zqzs.common.util.disposeOnDestroy
import app.model.Login
import com.gh.zqzs.data.JalsaZa
import app.model.SellAccountEntity
import app.model.ItemHolder as UploadProgressEntity
import com.google.gson.Gson
import databinding.SellAccountBinding
import app.dialog2.BindMobileDialog
import download.DownloadExecutors
import app.account.verify.LoginMethodType
import picker.ImagePicker
import app.event.AnalyticsEvents
import bus.RxBus
import rxbus.RxBusEvent
import user.UserManager
import app.util2.AppIntents
import app.util2.ContextUtils
import app.util2.DialogHelper
import app.util2.DimenUtils
import app.util2.FileUtils
import app.util2.ImageLoader
import app.util2.KeyboardHelper
import app.util2.MacUtils
import app.util2.PhotoSelector
import app.util2.SpHelper as PreferenceHelper
import util.ResourceUtils
import app.util2.ToastUtils
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.text.DecimalFormat

class SellAccountFragment : LoadingFragment() {
    lateinit var binding: SellAccountBinding
    /**
     * Side in px of each screenshot tile and of the add button, set to (screen width − 52dp) / 3
     * with integer division; e.g. 1080px with 52dp = 156px gives 924 / 3 = 308.
     */
    private var itemWidth = 0
    /**
     * Holds the RxBus subscriptions made in initViews, released only in onDestroy.
     */
    private val disposables = CompositeDisposable()
    lateinit var mViewModel: SellAccountViewModel
    /**
     * Whichever dialog is current, the hint dialog handed back by SellAccountHintDialog or the
     * loading dialog, so dismissLoadingDialog must test its runtime type; being lateinit, it needs
     * isInitialized checks.
     */
    lateinit var mDialog: Any
    /**
     * Set only when request 1001 returns resultCode 1; submitSell dereferences it with !! once
     * tvGameName, filled in the same step, is non-blank.
     */
    private var subUser: JalsaZa.SubUsers? = null
    private var bindPhoneDialog: BindMobileDialog? = null
    /**
     * Filled by result 6; the bind dialog's confirm refuses to verify until it is initialized.
     */
    lateinit var mServiceToken: String
    /**
     * Recorded when an SMS is requested, then written into the stored user by result 7.
     */
    lateinit var mPhoneNumber: String
    /**
     * These three point at the views of the screenshot whose progress event arrived last, and
     * results 3 and 9 act on them.
     */
    private lateinit var progressTv: TextView
    private lateinit var removeIv: ImageView
    private lateinit var containerView: View
    private val imagePicker by lazy { ImagePicker(ImageFilesCallback()) }
    /**
     * Remote addresses from result 9, in arrival order; they become the listing's images and their
     * count gates submission.
     */
    private var uploadedPaths = ArrayList<String>() //已上传图片的地址
    /**
     * Local path to remote address, so deleting a tile can remove the matching entry from
     * uploadedPaths.
     */
    private var pathToUrl = LinkedHashMap<String, String>()
    /**
     * Rejected uploads since the last notice; the notice dialog's callback resets it to 0.
     */
    private var failedCount = 0

    /**
     * selectedImages is static and outlives each fragment instance, which is why onViewCreated
     * clears it.
     */
    companion object {
        //本次所选的图片路径列表
        var selectedImages = ArrayList<String>()

        /** The same list, as the picture picker reads it to refuse a picture already added. */
        val imagePaths: ArrayList<String>
            get() = selectedImages
    }

    /**
     * Does nothing before any dialog was assigned; types not matched by the when are left open.
     */
    private fun dismissLoadingDialog() {
        if (!this::mDialog.isInitialized) {
            return
        }
        when (mDialog) {
            is Dialog -> (mDialog as Dialog).dismiss()
            is DialogFragment -> (mDialog as DialogFragment).dismiss()
            is SellAccountHintDialog -> (mDialog as SellAccountHintDialog).dismissDialog()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The picker gets the first chance; when it reports the result as its own, nothing else
        // runs.
        if (imagePicker.onActivityResult(requestCode, resultCode, data)) {
            return
        }

        if (requestCode == 1001) {
            if (resultCode == 1) {
                // resultCode 1 is taken to carry a "sub_user" extra that is a SubUsers.
                subUser = data!!.getParcelableExtra<Parcelable>("sub_user") as JalsaZa.SubUsers

                binding.ivGameIcon.setIcon(subUser?.icon, null)
                binding.tvGameName.text = subUser?.showName
                binding.tvGameNameVersionSuffix.text = subUser?.versionSuffix
                // A null or blank suffix hides the label.
                binding.tvGameNameVersionSuffix.visibility = if (!subUser?.versionSuffix.isNullOrBlank()
                ) View.VISIBLE else View.GONE
                // "0.00" always prints two decimals: 12.5 becomes "12.50", and a null amount falls
                // back to 0.0, giving "0.00".
                val decimalFormaterGoodsPay = DecimalFormat("0.00")
                binding.tvPayAmount.text = ResourceUtils.getFormattedString(App.Companion, R.string.fragment_sell_account_label_pay_money,
                        decimalFormaterGoodsPay.format(subUser?.payAmount ?: 0.0))
                val decimalFormaterPay = DecimalFormat("0.00")
                binding.tvRealPayAmount.text = ResourceUtils.getFormattedString(App.Companion, R.string.fragment_sell_account_label_pay_money,
                        decimalFormaterPay.format(subUser?.realPayAmount ?: 0.0))
                binding.tvSubUserName.text = subUser?.name


                // Swapping entrance for form also matters to the wifi and analytics subscribers,
                // which read layoutEntrance visibility to tell which screen is showing.
                binding.layoutEntrance.visibility = View.GONE
                binding.layoutSellInfo.visibility = View.VISIBLE

                binding.layoutContent.setOnClickListener {
                    // Taps on the form's blank area close the keyboard; a context that is not an
                    // activity ends the listener early.
                    val activity = ContextUtils.getActivity(it.context) ?: return@setOnClickListener
                    KeyboardHelper.hideKeyboard(activity)
                }
            }
        }
    }

    override fun createLayoutView(container: ViewGroup?): View {
        // Binding must exist before onViewCreated and initViews touch any view.
        binding = SellAccountBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //计算图片条目的宽度
        val screenDiv = DimenUtils.getScreenWidth(context) - DimenUtils.dp(52f)
        // Three tiles share the width left after 52dp of margins.
        itemWidth = screenDiv / 3
        //每次进入时清空已选图片列表
        selectedImages.clear()
        mViewModel = ViewModelProvider(this).get(SellAccountViewModel::class.java)
        // The Pair's second value is a string, a code or a nested Pair depending on the first
        // value.
        mViewModel.resultLiveData.observe(viewLifecycleOwner) {
            when (it?.first) {
                3 -> {
                    // Kept from going below zero.
                    if (mViewModel.uploadedCount != 0) {
                        mViewModel.uploadedCount--
                    }
                    // For this code the picture is dropped completely: from the selection, the
                    // layout and disk (its watermarked file), and the add button returns; any
                    // other failure keeps the tile with a retry prompt.
                    if (it!!.second.toString() == "4000250") {
                        ++failedCount
                        selectedImages.remove(containerView.tag.toString())
                        binding.layoutScreenshots.removeView(containerView)
                        binding.ivAddScreenshot.visibility =
                                View.VISIBLE
                        FileUtils.deleteFile(progressTv.tag.toString())
                        // The notice waits until the count matches the selection: 4 picked, 1
                        // rejected leaves 3, and once uploadedCount equals 3 it shows "有1张…", with
                        // OK resetting failedCount.
                        if (failedCount > 0 && mViewModel.uploadedCount == selectedImages.size) DialogHelper.showCommonDialog(
                                requireContext(),
                                "温馨提示",
                                "有${failedCount}张图片上传失败，疑似有违规内容，如有疑问可联系客服",
                                null,
                                "知道了",
                                null
                        ) { failedCount = 0 }
                    } else {
                        // retryUpload compares against this exact text, so the two must stay
                        // identical.
                        progressTv.text = "上传失败\n点击重试"
                        removeIv.visibility = View.VISIBLE
                    }
                }

                4 -> {
                    // Closes the hint dialog and runs submitSell again, which revalidates the form
                    // and shows the hint dialog anew.
                    dismissLoadingDialog()
                    submitSell()
                }
                5 -> {
                    ToastUtils.showToast(it!!.second.toString())
                    dismissLoadingDialog()
                    // Opens the sell screen, then after 500 ms posts ACTION_SELL_FINISH on RxBus.
                    AppIntents.startSell(context, "sell")

                    view.postDelayed({
                        RxBus.post(RxBusEvent.Action.ACTION_SELL_FINISH)
                    }, 500)
                }
                6 -> {
                    // 验证码
                    mServiceToken = it!!.second.toString()
                    ToastUtils.showInfo("短信验证码已发送")
                }
                7 -> {
                    ToastUtils.showInfo(it!!.second.toString())

                    // The new number goes into both the in-memory user and the login JSON stored
                    // under "key_user", which is saved again with the TOKEN method.
                    UserManager.getUser().mobile = mPhoneNumber
                    val json = Gson().fromJson(PreferenceHelper.getString("key_user"), Login::class.java)
                    json.user.mobile = mPhoneNumber
                    UserManager.saveLogin(json, LoginMethodType.TOKEN)

                    bindPhoneDialog?.dismiss()

                    AppIntents.startBindPhone(this, true)
                }
                9 -> {
                    // Payload is Pair(local path, remote address).
                    val p = it!!.second as Pair<*, *>
                    uploadedPaths.add(p.second.toString())
                    pathToUrl[p.first.toString()] = p.second.toString()
                    progressTv.visibility = View.GONE
                    removeIv.visibility = View.VISIBLE
                    // The watermarked copy, whose path is in the tag, is deleted once uploaded.
                    FileUtils.deleteFile(progressTv.tag.toString())
                    if (failedCount > 0 && mViewModel.uploadedCount == selectedImages.size) DialogHelper.showCommonDialog(
                            requireContext(),
                            "温馨提示",
                            "有${failedCount}张图片上传失败，疑似有违规内容，如有疑问可联系客服",
                            null,
                            "知道了",
                            null
                    ) { failedCount = 0 }
                }
                else -> {
                    //username为空则为登录失效
                    if (UserManager.getUser().username.isEmpty()) {
                        // An empty username sends the user to login and finishes the host
                        // activity.
                        ToastUtils.showInfo("身份验证过期，请重新登录")
                        AppIntents.startLogin(context)
                        (context as Activity).finish()
                    }
                    // When the payload equals "4000377" both dialogs stay open; any other value
                    // closes them.
                    if (this::mDialog.isInitialized && it!!.second != "4000377") dismissLoadingDialog()
                    if (it!!.second != "4000377") {
                        bindPhoneDialog?.dismiss()
                    }
                }
            }
        }
        //初始化视图
        initViews()
        //初始化点击事件监听
        initListeners()
    }

    /**
     * Both bind entries run the same checkLoginAndBindPhone.
     */
    fun initListeners() {
        //点击顶部去绑定
        binding.layoutBindTip.setOnClickListener { onBindClickTop() }
        // 点击添加截图
        binding.ivAddScreenshot.setOnClickListener { onAddPhotoClick() }
        // 点击提交
        binding.tvSubmit.setOnClickListener { onSubmitClick() }
        //点击去绑定
        binding.tvGoBind.setOnClickListener { onBindClick() }
    }

    private fun initViews() {
        // 初始化添加截图按钮的宽高
        val layoutParams = binding.ivAddScreenshot.layoutParams
        // Sized to itemWidth so the add button matches the tiles.
        layoutParams.width = itemWidth
        layoutParams.height = itemWidth
        binding.ivAddScreenshot.layoutParams = layoutParams
        //失焦时补齐价格
        binding.etPrice.onFocusChangeListener = View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
            onPriceFocusChanged(
                    v,
                    hasFocus
            )
        }
        //价格输入框内容变化监听
        binding.etPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            // Suggested price: 6..99 gives (price − 5) × 100, e.g. 20 → 1500; 100 and up gives
            // price × 95, e.g. 200 → 19000; below 6 shows the lowest-price text.
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                if (!charSequence.isNullOrBlank()) {
                    val price = charSequence.toString().toInt()
                    var suggestPrice: String
                    if (price in 6..99) suggestPrice = getString(R.string.fragment_sell_account_label_guess_price, (price - 5) * 100)
                    else if (price >= 100) suggestPrice = getString(R.string.fragment_sell_account_label_guess_price, price * 95)
                    else suggestPrice = getString(R.string.fragment_sell_account_label_lowest_price)
                    binding.tvGuessPrice.text = suggestPrice
                    // 28dp of right padding leaves room for the unit label; with empty input it
                    // drops back to 16dp and the hint shows instead.
                    binding.etPrice.setPadding(0, 0, DimenUtils.dp(28f), 0)
                    binding.tvPriceUnit.visibility = View.VISIBLE
                    binding.tvPriceHint.visibility = View.GONE
                } else {
                    binding.tvGuessPrice.text = ""
                    binding.etPrice.setPadding(0, 0, DimenUtils.dp(16f), 0)
                    binding.tvPriceUnit.visibility = View.GONE
                    binding.tvPriceHint.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        // Either onReceivedError overload, the request-based one and the older code-based one,
        // hides the web view.
        binding.webView.settings.javaScriptEnabled = true
            binding.webView.webViewClient = object : CommonWebViewClient() {
                override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                    super.onReceivedError(view, request, error)
                    binding.webView.visibility = View.GONE
                }

                override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    binding.webView.visibility = View.GONE
                }
            }
        // Exposes WebJsBridge, built on this fragment, to the page's scripts.
        binding.webView.addJavascriptObject(WebJsBridge(this), null)

        val networkAvailable = MacUtils.isNetworkAvailable(context)
        // Offline, the page loads on a later wifi event, but only while the entrance is still
        // showing; each such event loads it again.
        if (networkAvailable) {
            binding.webView.loadUrl("https://app-static.example/web/entrance/transaction/seller")
        } else {
            val wifiStatus = RxBus.toObservable(RxBusEvent.Action.ACTION_WIFI_STATUS,
                RxBusEvent::class.java).subscribe {
                if (MacUtils.isNetworkAvailable(context) && binding.layoutEntrance.visibility == View.VISIBLE) {
                    binding.webView.loadUrl("https://app-static.example/web/entrance/transaction/seller")
                }
            }
            disposables.add(wifiStatus)
        }
        // Any AnalyticsEvents.Event posted while the form is showing posts ACTION_SELL_FINISH
        // after 500 ms; with no view the post is skipped.
        val unSubmitEquipClickTestResult = RxBus.toEventObservable(AnalyticsEvents.Event::class.java).subscribe {
            if (binding.layoutEntrance.visibility == View.GONE) {
                view?.postDelayed({ RxBus.post(RxBusEvent.Action.ACTION_SELL_FINISH) }, 500)
            }
        }
        disposables.add(unSubmitEquipClickTestResult)
    }

    /**
     * On focus loss a price below 6 becomes "6" with a guess of 100, the same value the text
     * watcher derives as (6 − 5) × 100.
     */
    private fun onPriceFocusChanged(v: View?, hasFocus: Boolean) {

        val editText = v as EditText
        val priceInputted = editText.text
        if (!priceInputted.isBlank()) {
            val inputPrice = editText.text.toString().toInt()
            if (inputPrice < 6 && !hasFocus) {
                editText.setText("6")
                binding.tvGuessPrice.text = getString(R.string.fragment_sell_account_label_guess_price, 100)
            }
        }
    }

    private fun onBindClickTop() {
        checkLoginAndBindPhone()
    }

    private fun onBindClick() {
        checkLoginAndBindPhone()
    }

    private fun onSubmitClick() {
        submitSell()
    }

    private fun onAddPhotoClick() {
        // The limit is what remains of 9; with 4 selected the picker allows 5 more.
        imagePicker.pick(this, 9 - selectedImages.size)
    }

    /**
     * Checks run in order: network, login, then mobile; a blank mobile leads to the tip and the
     * bind dialog, otherwise to the bind-phone screen.
     */
    private fun checkLoginAndBindPhone() {
        if (!MacUtils.isNetworkAvailable(context)) {
            ToastUtils.showToast("无网络连接，请检查网络状态")
            return
        }

        if (!UserManager.isLogin()) {
            ToastUtils.showToast(getString(R.string.need_login))
            AppIntents.startLogin(context)
            return
        }

        if (UserManager.getUser().mobile.isBlank()) {
            showBindPhoneTip()
        } else {
            AppIntents.startBindPhone(this, true)
        }
    }

    private fun showBindPhoneTip() {
        DialogHelper.showMessageDialog(requireContext(), "提示", "为了保障您的账号安全，请先绑定手机", "立即绑定",
                "放弃", { showBindPhoneDialog() }, null)
    }

    /**
     * Confirm checks phone, then code, then that an SMS token exists; replies come back as results
     * 6 and 7.
     */
    private fun showBindPhoneDialog() {
        val dialog = BindMobileDialog()
                .setOnConfirm { phone, code ->
                    when {
                        phone.isBlank() -> {
                            ToastUtils.showToast(ResourceUtils.getString2(App.Companion, R.string.dialog_bind_mobile_toast_please_input_phone))
                        }
                        code.isBlank() -> {
                            ToastUtils.showToast(ResourceUtils.getString2(App.Companion, R.string.dialog_bind_mobile_toast_please_input_verify_code))
                        }
                        else -> {
                            if (this::mServiceToken.isInitialized) {
                                mViewModel.verifySmsCode(mServiceToken, code)
                            } else {
                                ToastUtils.showToast(ResourceUtils.getString2(App.Companion, R.string.dialog_bind_mobile_toast_please_send_sms))
                            }
                        }
                    }
                }
                .setOnSendSms { phone ->
                    mPhoneNumber = phone
                    mViewModel.requestSmsCode(phone)
                }
        // Stored before showing so results 7 and the fallback branch can dismiss it; with no
        // context it is stored but not shown.
        bindPhoneDialog = dialog
        val context = context ?: return
        dialog.show(context)
    }

    /**
     * The first failing check toasts and stops; e.g. 5 selected with 4 uploaded passes the 3-image
     * minimum but still has to wait.
     */
    private fun submitSell() {
        if (binding.tvGameName.text.isBlank()) {
            ToastUtils.showToast("请选择要出售的小号")
        } else if (binding.etPrice.text.isBlank()) {
            ToastUtils.showToast("请填写售价")
        } else if (binding.etPrice.text.toString().toInt() < 6) {
            ToastUtils.showToast("售价不能低于6元")
        } else if (binding.serverArea.text.isBlank()) {
            ToastUtils.showToast("请填写区服")
        } else if (binding.etTitle.text.isBlank()) {
            ToastUtils.showToast("请填写标题")
        } else if (binding.etTitle.text.length < 5) {
            ToastUtils.showToast("标题不能少于5个字")
        } else if (uploadedPaths.size < 3) {
            ToastUtils.showToast("请至少添加3张游戏截图")
        } else if (uploadedPaths.size < selectedImages.size) {
            ToastUtils.showInfo("请等待全部图片上传完成再提交")
        } else {
            // The first callback hands over the dialog for mDialog, the second checks phone
            // binding, the last gets the code and builds the listing.
            SellAccountHintDialog.showDialog(this, {
                mDialog = it
            }, {
                mViewModel.checkPhoneBound(it)
            }) { code ->
                val sellAccountEntity = SellAccountEntity().apply {
                    gameId = subUser!!.gameId
                    subUserId = subUser!!.subUserId
                    payAmount = subUser!!.payAmount
                    price = binding.etPrice.text.toString().toInt()
                    serverName = binding.serverArea.text.toString()
                    title = binding.etTitle.text.toString()
                    desc = binding.etDesc.text.toString()
                    note = binding.etNote.text.toString()
                    // Copies the upload list, so later deletions do not change the submitted
                    // images.
                    images = uploadedPaths.toList()
                    subUserNumber = subUser!!.number
                    subUserCreatedTime = subUser!!.timeCreated
                    this.code = code
                }
                mViewModel.submitSellAccount(sellAccountEntity)
                // 显示正在发布...弹窗
                dismissLoadingDialog()
                val loadingDialog = DialogHelper.showLoadingDialog(requireContext())
                loadingDialog.findViewById<TextView>(R.id.loading_hint).text = "正在发布..."
                mDialog = loadingDialog
            }
        }
    }

    private fun addScreenshot(path: String) {
        val layout = layoutInflater.inflate(R.layout.item_game_screenshot, binding.layoutScreenshots, false)
        // The tag holds the local path, which result 3 reads through containerView to drop the
        // picture from the selection.
        layout.tag = path
        val screenshotIv = layout.findViewById<ImageView>(R.id.iv_game_screenshot)
        val closeIv = layout.findViewById<ImageView>(R.id.iv_close)
        val progressTv = layout.findViewById<TextView>(R.id.tv_progress)
        ImageLoader.loadImageDirect(context, path, screenshotIv)

        //在子线程中添加水印后上传
        DownloadExecutors.getInstance().serialExecutor.execute { uploadScreenshot(path, progressTv, closeIv, layout) }
        closeIv.setOnClickListener { showDeleteConfirm(path, layout, progressTv) }
        screenshotIv.setOnClickListener { previewScreenshot(path) }
        progressTv.setOnClickListener { retryUpload(progressTv, closeIv, layout) }
        // Inserted before the last child, so new tiles go ahead of whatever view sits last.
        binding.layoutScreenshots.addView(layout, binding.layoutScreenshots.childCount - 1, ViewGroup.LayoutParams(itemWidth, itemWidth))
        // At 9 pictures the add button hides; deletions show it again.
        if (selectedImages.size == 9) {
            binding.ivAddScreenshot.visibility = View.GONE
        }
    }

    private fun uploadScreenshot(path: String, progressTv: TextView, closeIv: ImageView, layout: View) {
        // The watermark drawable is drawn at offsets 10, 10.
        val realPath = PhotoSelector.addWatermark(context, path, R.drawable.pic_water_mark, 10, 10)
        // The tag keeps the watermarked file's path, which the success, failure and delete
        // handlers delete and which retry uploads.
        progressTv.tag = realPath
        mViewModel.uploadImage(path, progressTv, closeIv, layout)
    }

    private fun showDeleteConfirm(path: String, layout: View, progressTv: TextView) {
        DialogHelper.showMessageDialog(requireContext(), "提示", "确定删除图片？", "确定", "取消", {
            // Before the upload finishes the map has no entry, and nothing is removed from
            // uploadedPaths.
            uploadedPaths.remove(pathToUrl[path])
            pathToUrl.remove(path)
            selectedImages.remove(path)
            binding.layoutScreenshots.removeView(layout)
            FileUtils.deleteFile(progressTv.tag.toString())
            mViewModel.uploadedCount--
            binding.ivAddScreenshot.visibility = View.VISIBLE
        }, null)
    }

    private fun previewScreenshot(path: String) {
        // Opens the whole selection, starting at this picture.
        AppIntents.showImages(context, selectedImages, selectedImages.indexOf(path), "游戏截图")
    }

    private fun retryUpload(progressTv: TextView, closeIv: ImageView, layout: View) {
        // Only a tile showing the failure text retries; it re-uploads the watermarked file named
        // in the tag.
        if (progressTv.text.toString() == "上传失败\n点击重试") {
            progressTv.text = "等待上传"
            val sourcePath: String = progressTv.tag.toString()
            mViewModel.uploadImage(sourcePath, progressTv, closeIv, layout)
        }
    }

    /**
     * A Function1 so the picker can call it with the chosen files.
     */
    private inner class ImageFilesCallback : Function1<List<File>, Unit> {
        override fun invoke(imageFiles: List<File>) {
            onImagesPicked(imageFiles)
        }

        fun onImagesPicked(imageFiles: List<File>) {
            // Every pick adds another subscription to progress events, each released when the
            // fragment is destroyed.
            val disposable = RxBus.toObservable(RxBusEvent.Action.ACTION_IMAGE_UPLOAD_PROGRESS,
                RxBusEvent::class.java).subscribe {
                val progressEntity = it.data as UploadProgressEntity
                progressTv = progressEntity.progressTv
                removeIv = progressEntity.removeIv
                containerView = progressEntity.view

                // rangeStart / rangeEnd as a truncated percent, e.g. 512 / 1024 → 50; 100% is
                // shown as 99% until result 9 hides the label.
                val percent = ((progressEntity.rangeStart * 1.0) / progressEntity.rangeEnd * 100).toInt()
                if (percent == 100) {
                    progressTv.setText("正在上传99%")
                } else {
                    progressTv.text = "正在上传$percent%"
                }
            }
            disposable.disposeOnDestroy(this@SellAccountFragment)
            for (file in imageFiles) {
                // Files past the 9-picture limit and paths already selected are skipped silently;
                // missing files get a toast.
                if (selectedImages.size >= 9 || selectedImages.contains(file.path)) continue
                if (!file.exists()) {
                    ToastUtils.showInfo("所选路径 ${file.path} 不存在图片")
                    continue
                }
                //add selected screenshots
                selectedImages.add(file.path)
                addScreenshot(file.path)
            }
        }
    }
}
