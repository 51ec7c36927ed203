/*
 * Shows a login prompt bar that is added over an Activity's content view and slides open from zero
 * height. The companion methods add it only when no instance is already present in that Activity;
 * otherwise they toast when the context is not an Activity. Tapping the bar or its button runs an
 * optional callback and then launches the given intent or the default login page. The bar removes
 * itself right away. Any touch on the window plays a short collapse animation and then removes the
 * view. The bottom margin of the bar depends on which Activity or toolbar fragment hosts it.
 */
package com.gh.zqzs.common.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.util2.AppIntents
import app.util2.DensityUtils
import app.util2.ToastUtils
import app.util2.getAppString
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.view.MainActivity
import com.gh.zqzs.view.game.gamedetail.GameDetailFragment
import com.gh.zqzs.view.game.gamedetail.comment.CommentDetailFragment

class LoginWindow : LinearLayout {

    private var intent: Intent? = null

    private var fromOtherDevice = false

    private var onLoginClick: ((TextView) -> Unit)? = null

    /**
     * Computed on each read: 53dp inside MainActivity, 61dp when the fragment tagged
     * "TOOLBAR_FRAGMENT_TAG" is a GameDetailFragment or CommentDetailFragment, and 0 otherwise.
     */
    private val contentMarginBottom: Int
        get() {
            return if (context is MainActivity) {
                DensityUtils.dpToPx(53f)
            } else {
                when ((context as? FragmentActivity)?.supportFragmentManager?.findFragmentByTag("TOOLBAR_FRAGMENT_TAG")) {
                    is GameDetailFragment -> {
                        DensityUtils.dpToPx(61f)
                    }
                    is CommentDetailFragment -> {
                        DensityUtils.dpToPx(61f)
                    }
                    else -> 0
                }
            }
        }

    private var hideAnimation: Animation? = null

    constructor(context: Context, intent: Intent?) : super(context) {
        this.intent = intent
        initView()
    }

    constructor(context: Context, fromOtherDevice: Boolean) : super(context) {
        this.fromOtherDevice = fromOtherDevice
        initView()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        // With a root passed, inflate returns that root, so the tag is set on this LoginWindow
        // itself.
        inflate(context, R.layout.layout_login_window, this).apply {
            tag = LoginWindow::class.java
        }
        // Starts hidden; the show animation sets it VISIBLE on its first frame.
        visibility = View.GONE
        val content = findViewById<TextView>(cn.jzvd.R.id.content)!!
        val loginButton = findViewById<TextView>(R.id.login_button)!!
        if (fromOtherDevice) {
            content.text = "当前账号在其他设备中登录"
            loginButton.text = "重新登录"
        } else {
            content.text = "该操作需要登录"
            loginButton.text = "立即登录"
        }
        // Forwards taps anywhere on the container to the button, so both share one code path.
        findViewById<View>(R.id.login_window_container)!!.setOnClickListener {
            loginButton.performClick()
        }
        // The callback runs before navigation. A non-null intent replaces the default login page,
        // and passing false removes the bar without a collapse animation.
        loginButton.setOnClickListener {
            onLoginClick?.invoke(loginButton)
            intent?.let { context.startActivity(it) } ?: AppIntents.openLoginPage(context)
            animateVisibility(false)
        }
        // Returning false leaves the touch unconsumed, so children such as the button still get
        // their clicks after the collapse starts.
        setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) animateVisibility(true)
            false
        }
        // The animation is started directly on the main thread; from any other thread it is
        // posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showWithAnimation()
        } else {
            post { showWithAnimation() }
        }
    }

    /**
     * The removal is posted rather than done inline, so it never runs inside the animation frame
     * or click callback that asked for it. The parent check covers the case where the view was
     * already removed.
     */
    private fun postRemoveSelf() {
        post {
            val parentView = parent
            if (parentView is ViewGroup) {
                try {
                    parentView.removeView(this@LoginWindow)
                } catch (ignore: Throwable) {
                    ignore.printStackTrace()
                }
            }
        }
    }

    private fun updateContentMargin() {
        findViewById<View>(R.id.login_window_view).apply {
            val layoutParams = layoutParams
            if (layoutParams is LinearLayout.LayoutParams) {
                layoutParams.bottomMargin = contentMarginBottom
            }
            setLayoutParams(layoutParams)
        }
    }

    private fun showWithAnimation() {
        updateContentMargin()
        // Grows the bar's height linearly from 0 to 62dp over 400ms, updating the layout params on
        // every frame.
        val showAnimation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                super.applyTransformation(interpolatedTime, t)
                visibility = View.VISIBLE
                findViewById<View>(R.id.login_window_view).apply {
                    val layoutParams = layoutParams
                    layoutParams?.height = (DensityUtils.dpToPx(62f) * interpolatedTime).toInt()
                    setLayoutParams(layoutParams)
                }
            }
        }
        showAnimation.duration = 400
        startAnimation(showAnimation)
    }

    /**
     * true plays the 200ms collapse, shrinking the height from 53dp to 0 and then removing the
     * view; false skips straight to removal.
     */
    fun animateVisibility(visible: Boolean) {
        if (visible) {
            // Builds a new collapse only when none exists or the previous one has ended, so
            // repeated touches do not restart a running collapse.
            if (hideAnimation == null || hideAnimation?.hasEnded() == true) {
                hideAnimation = object : Animation() {
                    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                        super.applyTransformation(interpolatedTime, t)
                        visibility = View.VISIBLE
                        findViewById<View>(R.id.login_window_view).apply {
                            val layoutParams = layoutParams
                            layoutParams?.height = (DensityUtils.dpToPx(53f) * (1 - interpolatedTime)).toInt()
                            setLayoutParams(layoutParams)
                        }
                        // Removal is queued only on the final frame, when the interpolated time
                        // reaches 1.
                        if (interpolatedTime == 1f) {
                            postRemoveSelf()
                        }
                    }
                }
                hideAnimation?.hasEnded()
                hideAnimation?.duration = 200
                startAnimation(hideAnimation)
            }
        } else {
            postRemoveSelf()
        }
    }

    companion object {

        /**
         * JvmOverloads also produces a Java overload that takes no intent, which opens the default
         * login page.
         */
        @JvmStatic
        @JvmOverloads
        fun show(context: Context, intent: Intent? = null) {
            if (context is Activity) {
                // The container id lives inside the inflated layout, so finding it means a window
                // is already shown and a second one is not added.
                if (context.findViewById<View>(R.id.login_window_container) == null) {
                    val decorView = context.window.decorView as ViewGroup
                    (decorView.findViewById<ViewGroup>(android.R.id.content) ?: decorView)
                            .addView(LoginWindow(context, intent))
                }
            } else {
                ToastUtils.show(getAppString(R.string.please_login_first))
            }
        }

        /**
         * Same as show, but it also sets a callback that runs before navigation when the button is
         * tapped.
         */
        fun showWithClick(context: Context, intent: Intent?, onClickLogin: (TextView) -> Unit) {
            if (context is Activity) {
                if (context.findViewById<View>(R.id.login_window_container) == null) {
                    val decorView = context.window.decorView as ViewGroup
                    (decorView.findViewById<ViewGroup>(android.R.id.content) ?: decorView)
                            .addView(LoginWindow(context, intent).apply {
                                this.onLoginClick = onClickLogin
                            })
                }
            } else {
                ToastUtils.show(getAppString(R.string.please_login_first))
            }
        }

        /**
         * Uses the re-login wording and never carries an intent, so the button always opens the
         * default login page.
         */
        fun showFromOtherDevice(context: Context) {
            if (context is Activity) {
                if (context.findViewById<View>(R.id.login_window_container) == null) {
                    val decorView = context.window.decorView as ViewGroup
                    (decorView.findViewById<ViewGroup>(android.R.id.content) ?: decorView)
                            .addView(LoginWindow(context, true))
                }
            } else {
                ToastUtils.show("您的账号已在其他设备登录")
            }
        }
    }

}
