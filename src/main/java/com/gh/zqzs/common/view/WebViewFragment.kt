/*
 * Hosts a WebView with a toolbar title, a toolbar menu entry and pay-mode handling. Each refresh
 * sets up the JavaScript bridge and the page and chrome clients, then loads the URL from the
 * arguments. Page and title callbacks feed applyTitle, which sets the title and the menu entry
 * from the URL suffix. onViewClick reads the same suffixes to choose where the menu leads. The
 * companion flags are shared across all instances, and onResume reads them to decide whether to
 * reload.
 */
package com.gh.zqzs.common.view

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.award.AwardRecordFragment
import app.base.HostFragment
import rxbus.RxBusEvent
import bus.RxBus
import app.base.BackPressHandler
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.common.js.WebJsBridge
import com.gh.zqzs.view.MainActivity
import com.ipaynow.plugin.api.IpaynowPlugin
import app.binding.WebviewFragmentBinding
import app.base2.BaseListFragment
import org.json.JSONObject
import user.UserManager
import app.util2.AppIntents
import app.util2.DensityUtils
import app.util2.DialogHelper
import app.util2.LogUtils
import app.util2.ToastUtils
import app.util2.dpToPx
import util.logError

/**
 * 顶部拥有toolbar的web_view
 */
@Route(path = "intent_browser", container = "toolbar_container")
open class WebViewFragment : HostFragment(), BackPressHandler {
    companion object {
        /**
         * Last non-null page title seen by any instance; used as the fallback when a callback
         * reports a null title.
         */
        var lastTitle = ""
        /**
         * Set elsewhere; onResume reloads a payCoin page only while this is true, then clears it.
         */
        var payFlag = false
        /**
         * Consumed once: when true, the next qualifying onResume skips its reload and resets this
         * to false.
         */
        var skipReload = false

        /**
         * Clamps dy / maxDy into 0..1 and broadcasts it, e.g. maxDy 200 and dy 50 give 0.25, while
         * dy 300 gives 1 and a negative dy gives 0.
         */
        private fun updateScrollProgress(maxDy: Float, dy: Int) {
            BaseListFragment.scrollProgress = Math.max(Math.min(dy / maxDy, 1f), 0f)
            val scrollEvent = RxBusEvent.ScrollAlphaChanged(BaseListFragment.scrollProgress)
            RxBus.post(scrollEvent)
        }

        private fun onOpenPaySucceeded(value: JSONObject) {
            LogUtils.log("call openPay succeed, value is $value")
        }
    }

    protected lateinit var binding: WebviewFragmentBinding
    /**
     * Created on the first showAwardRecord call and reused by later calls.
     */
    private var maskLayout: FrameLayout? = null
    private lateinit var mPayNowPlugin: IpaynowPlugin
    private var url = ""
    /**
     * Stays true until the first title arrives; until then onResume never reloads.
     */
    private var initialPage = true

    /**
     * Runs from both onPageFinished and onReceivedTitle, so it can run more than once per page.
     * The suffix checks here must match those in onViewClick.
     */
    private fun applyTitle(title: String) {
        initialPage = false
        updateTitle(title)
        if (activity is ToolbarActivity) {
            setTitle(title)
        }

        val textView = findViewById<TextView>(R.id.menu_text)
        if (url.endsWith("exchangeCoin")) {
            textView?.text = getString(R.string.points_details)
        } else if (url.endsWith("springCharge")) {
            textView?.text = getString(R.string.fragment_activity_awrad_record_award_record)
        } else if (url.endsWith("payCoin")) {
            textView?.text = getString(R.string.platform_coin_detail)
        } else if (url.endsWith("zhiyue/index") || url.endsWith("save-money")) {
            textView?.run {
                val lp = layoutParams as ViewGroup.MarginLayoutParams
                lp.height = 24.dpToPx()
                lp.width = 24.dpToPx()
                lp.rightMargin = 16.dpToPx()
                layoutParams = lp

                background = ContextCompat.getDrawable(requireContext(), R.drawable.ic_menu)
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun tapRefresh() {
        super.tapRefresh()
        setContentRoot(R.layout.layout_menu_text)
        // Must be enabled before the bridge is added and the page loaded, or the page's scripts
        // and the openPay handler cannot run.
        binding.webView.settings.javaScriptEnabled = true

        binding.webView.addJavascriptObject(WebJsBridge(this), null)
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                lastTitle = view.title ?: lastTitle
                applyTitle(view.title ?: lastTitle)
            }


            // Any scheme other than http or https is handed to the system as an ACTION_VIEW
            // intent. If parsing or launching throws, the exception is logged and the URL goes on
            // to the checks below.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                try {
                    val uri = Uri.parse(url)
                    val scheme = uri.scheme
                    if (!("https".equals(scheme, true) || "http".equals(scheme, true))) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = uri
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        view?.context?.startActivity(intent)
                        return true
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // URLs naming these pages are served from the bundled asset files instead of the
                // network.
                if (url.orEmpty().contains("sq_agreement")) {
                    binding.webView.loadUrl("file:android_asset/sq_agreement.html")
                    return true
                }

                if (url.orEmpty().contains("zq_authority_list")) {
                    binding.webView.loadUrl("file:android_asset/zq_authority_list.html")
                    return true
                }

                if (url.orEmpty().contains("zq_sdk_list")) {
                    binding.webView.loadUrl("file:android_asset/zq_sdk_list.html")
                    return true
                }

                return super.shouldOverrideUrlLoading(view, url)
            }
        }

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // Progress callbacks can arrive after the fragment is removed; touching the
                // binding then would fail.
                if (!isAdded || isDetached) {
                    return
                }

                binding.progressBar.progress = newProgress
                // The bar is hidden once the page reaches 100 and is not shown again during this
                // refresh.
                if (newProgress == 100) {
                    binding.progressBar.visibility = View.GONE
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                lastTitle = title ?: lastTitle
                applyTitle(title ?: lastTitle)
            }
        }

        // A null result from webUrl becomes an empty string, so the suffix checks elsewhere never
        // see null.
        url = AppIntents.webUrl(arguments?.getString("url")) ?: ""
        binding.webView.loadUrl(url)

        // 支付页面逻辑处理
        if (arguments?.getBoolean("key_switch") == true) {
            // In pay mode, the payment data from the arguments is passed to the page's openPay
            // handler right after loading starts.
            val data = JSONObject(requireArguments().getString("key_data_second"))
            binding.webView.callHandler("openPay", arrayOf(data)) {
                WebViewFragment.onOpenPaySucceeded(it)
            }
        }

        if (requireActivity() is MainActivity) {
            // Scroll progress reaches 1 after the status bar height plus 100dp of scrolling.
            val maxDy =
                DensityUtils.getStatusBarHeight(this.resources).toFloat() + 100.dpToPx()
            binding.webView.setOnScrollChangeListener { scrollY: Int ->
                WebViewFragment.updateScrollProgress(maxDy, scrollY)
            }
        }
    }

    override fun createLayoutView(parent: ViewGroup?): View {
        binding = WebviewFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Only the menu entry reacts. The target depends on the suffix of the loaded URL, matching the
     * label set in applyTitle.
     */
    override fun onViewClick(view: View) {
        if (view.id == R.id.menu_text) {
            if (url.endsWith("exchangeCoin")) {
                AppIntents.openWebUrl(
                    context,
                    "https://static.portal.example/web/entrance/point/detail"
                )
            } else if (url.endsWith("springCharge")) {
                // The award record needs a signed-in user; otherwise a toast is shown and the
                // login page opens.
                if (UserManager.isLoggedIn()) {
                    showAwardRecord()
                } else {
                    ToastUtils.showToast(getString(R.string.need_login))
                    AppIntents.openLoginPage(context)
                }

            } else if (url.endsWith("payCoin")) {
                AppIntents.openWebUrl(
                    context,
                    "https://static.portal.example/web/entrance/icon/detail"
                )
            } else if (url.endsWith("save-money")) {
                AppIntents.openInAppWebView(
                    context,
                    "https://static.portal.example/web/entrance/save-money/record"
                )
            } else if (url.endsWith("zhiyue/index")) {
                AppIntents.openInAppWebView(
                    context,
                    "https://static.portal.example/web/entrance/zhiyue-member-logs"
                )
            }
        }
    }

    /**
     * Covers the fragment's root view with a translucent full-size mask holding a centered
     * 300x350dp container. An AwardRecordFragment is then shown in that container.
     */
    private fun showAwardRecord() {
        // The mask is built only once and only when the root is a ViewGroup; later calls just show
        // it again.
        if (maskLayout == null) {
            if (layoutView is ViewGroup) {
                maskLayout = FrameLayout(requireContext())
                maskLayout!!.setBackgroundColor(Color.parseColor("#80333333"))
                maskLayout?.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                val recordContent = FrameLayout(requireContext())
                recordContent.id = R.id.award_record_content
                val flParams = FrameLayout.LayoutParams(
                    300f.dpToPx(),
                    350f.dpToPx()
                )
                flParams.gravity = Gravity.CENTER
                maskLayout?.addView(recordContent, flParams)
                (layoutView as ViewGroup).addView(maskLayout)

            } else {
                logError("mLayoutView must be ViewGroup")
            }
        }

        maskLayout?.visibility = View.VISIBLE
        maskLayout?.isClickable = true
        val fragment = AwardRecordFragment()
        // The record fragment's click listener hides the mask, makes it stop taking touches, and
        // removes the fragment.
        fragment.setClickListener {
            maskLayout?.isClickable = false
            maskLayout?.visibility = View.GONE
            childFragmentManager.beginTransaction().remove(fragment).commit()
        }
        // Replace, not add, so repeated calls keep a single record fragment in the container.
        childFragmentManager
            .beginTransaction()
            .replace(R.id.award_record_content, fragment)
            .commitAllowingStateLoss()
    }

    /**
     * Returning true consumes the back press; false lets the host handle it.
     */
    override fun onBackPressed(): Boolean {
        // In pay mode, back asks for confirmation first. Cancelling the payment finishes the whole
        // activity, and continuing does nothing.
        if (arguments?.getBoolean("key_switch") == true) {

            DialogHelper.showAlertDialog(requireContext(), getString(R.string.tips),
                getString(R.string.exit_and_cancel_pay),
                getString(R.string.cancel_pay),
                getString(R.string.continue_pay),
                { requireActivity().finish() }, null
            )
            return true
        }

        // Outside pay mode, back moves through the WebView's history before leaving the page.
        return if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            true
        } else {
            false
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化插件实例
        mPayNowPlugin = IpaynowPlugin.getInstance().init(context)
    }

    override fun onDestroy() {
        // 只有插件内部保存的context与当前context相同时才销毁插件
        val declaredField = mPayNowPlugin.javaClass.getDeclaredField("context")
        declaredField.isAccessible = true

        if (declaredField.get(mPayNowPlugin) == context) {
            mPayNowPlugin.onActivityDestroy()
        }

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on return only for springCharge or hof pages, or for payCoin after payFlag was
        // set. A title must have been applied first.
        if ((url.endsWith("springCharge")
                    || url.endsWith("hof")
                    || (url.endsWith("payCoin") && payFlag))
            && !initialPage
        ) {
            // payFlag is cleared even when skipReload suppresses this reload.
            payFlag = false
            if (!skipReload) {
                binding.webView.reload()
            } else {
                skipReload = false
            }
        }
    }
}
