/*
 * Shows a vertical column of floating icons, stacked from the bottom, over an Activity's content
 * view. attachToWindow places this view in the content view and replaces any other view found
 * there under the float_icon id. It then removes all icons and stops their countdowns, so icons
 * must be added after attaching. addFloatIcon inflates one item per icon, loads its image, may
 * start a per-second countdown on the main thread, and on click either opens a dialog or routes to
 * a link and logs analytics. slideOut and slideIn move the whole column sideways, and each
 * countdown label's tag records whether slideIn should show that label again.
 */
package com.gh.zqzs.view.float_

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.MainActivity
import com.zhiqu.sdk.util.TimeUtils

import java.util.concurrent.TimeUnit

import org.json.JSONObject

import io.reactivex.schedulers.Schedulers

import user.UserManager

import app.util2.Analytics
import app.util2.EventTracker
import app.util2.FirstGiftDialog
import app.util2.ImageLoader
import app.util2.RouteDispatcher
import app.util2.dpToPx
import app.util2.getAppString

import app.model.FloatIcon

import io.reactivex.Observable

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.disposables.CompositeDisposable

class GlobalFloatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the countdown timers of all icons. It is created when the first countdown starts, and
     * clear() is used on it rather than dispose(), so it stays usable for icons added later.
     */
    private var compositeDisposable: CompositeDisposable? = null
    /**
     * Horizontal distance the column slides out by. slideIn also uses it as the starting point of
     * its animation.
     */
    private val hiddenOffset = 35.dpToPx().toFloat()

    /**
     * Records the state the last accepted slide moved to.
     */
    private var isHidden = false
    /**
     * Stays false while a 500 ms slide runs, so slide calls made during the animation are dropped,
     * not queued.
     */
    private var animationEnabled = true

    init {
        orientation = VERTICAL
        gravity = Gravity.BOTTOM
        val bottomPadding = 65.dpToPx()
        setPadding(0, 0, 0, bottomPadding)
        // This id is how attachToWindow finds an instance already placed in the content view.
        id = R.id.float_icon
    }

    fun addFloatIcon(floatIcon: FloatIcon, pageTrack: PageTrack, pageName: String) {
        val floatView = LayoutInflater.from(context).inflate(R.layout.item_global_float_icon, this, false)
        floatView.findViewById<TextView>(R.id.tv_count_down_time)?.let { countDownText ->
            var countDownTime = floatIcon.endTime - TimeUtils.getTime()
            // The label is only shown when the end time is still ahead and the icon's
            // isEndTimeStatus is true. The remaining time is treated as seconds from here on.
            if (countDownTime > 0 && floatIcon.isEndTimeStatus) {
                countDownText.visibility = View.VISIBLE

                if (compositeDisposable == null) {
                    compositeDisposable = CompositeDisposable()
                }

                // intervalRange emits countDownTime ticks, the first one at once. With 3 left, the
                // ticks at 0, 1 and 2 s show 2, 1 and 0, and the last tick shows the finished
                // text.
                compositeDisposable?.add(Observable.intervalRange(0, countDownTime, 0, 1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            countDownTime--
                            if (countDownTime == 0L) {
                                // The tag marks the countdown as over, so slideIn leaves this
                                // label hidden. The gray background marks it as expired.
                                countDownText.tag = false
                                countDownText.setBackgroundResource(R.drawable.bg_solid_gray_oval_style)
                            } else {
                                countDownText.tag = true
                            }
                            updateCountDownText(countDownTime, countDownText)
                        })
            } else {
                // The tag stays null here, so slideIn never shows this label.
                countDownText.visibility = View.GONE
            }
        }
        val imageView = floatView.findViewById<ImageView>(R.id.iv_float_icon)
        ImageLoader.loadImage(imageView.context, floatIcon.image, imageView)
        // Only icons that have an href get a click listener.
        floatIcon.href?.let { href ->
            imageView.setOnClickListener {
                // 统计：点击某个悬浮图标时
                val properties = JSONObject()
                properties.put("action_id", Analytics.getActionId())
                properties.put("is_login", if (UserManager.isLoggedIn()) "true" else "false")
                // The novice_popup type opens the first-gift dialog and does not route.
                if (href.type == "novice_popup") {
                    // 新手弹窗
                    FirstGiftDialog.instance.show(imageView.context, true) {}
                    properties.put("next_action", "调起弹窗")
                    Analytics.getInstance().logEvent("beginners_pop_ups")
                } else {
                    val link = if (href.type == "url") {
                        properties.put("next_action", "跳转落地页")
                        // The source parameter is joined with & when the link already has a query
                        // and with ? when it does not. For example, "a?b=1" becomes
                        // "a?b=1&source=悬浮图标". Other href types pass the link unchanged.
                        if (href.link.contains("?")) {
                            "${href.link}&source=悬浮图标"
                        } else {
                            "${href.link}?source=悬浮图标"
                        }
                    } else {
                        href.link
                    }
                    RouteDispatcher.route(
                            imageView.context,
                            href.type,
                            link,
                            floatIcon.name,
                            null,
                            link,
                            null,
                            pageTrack.append("悬浮图标"),
                            link)
                }
                // This event is logged for every href type. next_action is only set for
                // novice_popup and url.
                Analytics.getInstance().logEventWithProperties("beginners_floating_icon_click", properties)
                EventTracker.trackEvent("floating_icon_click", "id_${floatIcon.id}", pageName)
                if (imageView.context is MainActivity) {
                    Analytics.getInstance().logEventWithValue("floating_icon", "click", "图标")
                }
            }
        }
        addView(floatView)
    }

    // The same steps under the names the game detail page calls.
    fun attach() = attachToWindow()

    fun detach() = detachFromWindow()

    fun addIcon(floatIcon: FloatIcon, pageTrack: PageTrack, pageName: String) = addFloatIcon(floatIcon, pageTrack, pageName)

    fun collapse() = slideOut()

    fun expand() = slideIn()

    /**
     * The context must be an Activity, or the cast fails.
     */
    fun attachToWindow() {
        val decorView = (context as Activity).window.decorView as ViewGroup
        val targetViewGroup = decorView.findViewById<ViewGroup?>(android.R.id.content) ?: decorView
        val oldView = targetViewGroup.findViewById<GlobalFloatView>(R.id.float_icon)
        // If another instance is present, it is swapped for this one. If this view is already
        // there, it stays in place.
        if (oldView != null) {
            if (oldView != this) {
                targetViewGroup.removeView(oldView)
                targetViewGroup.addView(this)
            }
        } else {
            targetViewGroup.addView(this)
        }
        // Every reattach removes the previous icons and stops their timers, so callers add icons
        // again after this step.
        removeAllViews()
        compositeDisposable?.clear()
        if (context is MainActivity) {
            Analytics.getInstance().logEvent("floating_icon")
        }
    }

    fun detachFromWindow() {
        val decorView = (context as Activity).window.decorView as ViewGroup
        val targetViewGroup = decorView.findViewById<ViewGroup?>(android.R.id.content)
                ?: decorView
        // Taking the view out of the window triggers onDetachedFromWindow, which stops the
        // countdowns.
        targetViewGroup.removeView(this)
    }

    fun slideOut() {
        if (isHidden || !animationEnabled) {
            return
        }
        isHidden = true
        animationEnabled = false
        for (i in 0 until childCount) {
            // Labels are hidden while the column is out. Their tags are left as they are, so
            // slideIn can show the running ones again.
            getChildAt(i).findViewById<TextView>(R.id.tv_count_down_time).visibility = View.GONE
        }
        // 向右滑动隐藏
        val animator = ObjectAnimator.ofFloat(this, "translationX", 0f, hiddenOffset)
        animator.duration = 500
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Slide calls are accepted again only after the animation finishes.
                animationEnabled = true
            }
        })
        animator.start()
    }

    fun slideIn() {
        if (!isHidden || !animationEnabled) {
            return
        }
        isHidden = false
        animationEnabled = false
        for (i in 0 until childCount) {
            val countDownText = getChildAt(i).findViewById<TextView>(R.id.tv_count_down_time)
            // Only labels whose countdown is still running (tag true) are shown again.
            if (countDownText.tag == true) {
                countDownText.visibility = View.VISIBLE
            }
        }
        // The animation always starts from hiddenOffset, whatever the current translation is.
        val animator = ObjectAnimator.ofFloat(this, "translationX", hiddenOffset, 0f)
        animator.duration = 500
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animationEnabled = true
            }
        })
        animator.start()
    }

    override fun onDetachedFromWindow() {
        // Stops the ticks once the view leaves the window, so they no longer update its labels.
        compositeDisposable?.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Splits seconds into day, minute (hours), second (minutes) and second2 (seconds). Without
     * zero padding, it prints the fields starting from the largest nonzero unit. For example,
     * 90061 gives day 1, minute 1, second 1 and second2 1, which prints "1天1:1:1". A value of 0 or
     * less shows the finished string.
     */
    private fun updateCountDownText(time: Long, countDownText: TextView) {
        val text = if (time > 0) {
            // Seconds per hour.
            val hour = 60 * 60
            val day = (time / hour / 24).toInt()
            val hour2 = time - day * 24 * 60 * 60  // 减去天数

            val minute = (hour2 / hour).toInt()
            val minute2 = hour2 - minute * 60 * 60  // 减去小时数

            val second = (minute2 / 60).toInt()
            val second2 = (minute2 - second * 60).toInt()  // 减去分钟数
            when {
                day > 0 -> String.format("%d天%d:%d:%d", day, minute, second, second2)
                minute > 0 -> String.format("%d:%d:%d", minute, second, second2)
                second > 0 -> String.format("%d:%d", second, second2)
                else -> String.format("%d", second2)
            }
        } else {
            getAppString(R.string.finished)
        }
        countDownText.text = text
    }
}
