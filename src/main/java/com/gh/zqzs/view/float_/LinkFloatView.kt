/*
 * Shows a floating button with the app icon of the package named in FloatViewManager.tag. Tapping
 * it detaches the float, clears the tag and finishes the Activity's affinity stack. Dragging moves
 * the button vertically: every down, move or up event sets its top margin to the finger's raw
 * screen Y, clamped between minY and maxY, and passes that margin on to FloatViewManager.
 */
package com.gh.zqzs.view.float_

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.beieryouxi.zqyxh.mcff4.R

import app.floatview.FloatViewManager

import app.util2.DensityUtils

class LinkFloatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // When inflate is given a root and attaches to it, it returns that root, so view here is
        // this layout itself. The click listener below is therefore on the whole view.
        val view = LayoutInflater.from(context).inflate(R.layout.link_float_view, this)
        val icon: ImageView = view.findViewById(R.id.link_float_icon)
        // getApplicationIcon throws when no package has that name. The error is caught, and the
        // icon keeps its layout default.
        try {
            val tagValue = FloatViewManager.tag
            val drawable = context.packageManager.getApplicationIcon(tagValue)
            icon.setImageDrawable(drawable)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        view.setOnClickListener { exitApp(context, it) }
    }

    /**
     * Computed once: the larger of the status bar height and 30dp.
     */
    private val minY: Int by lazy {
        Math.max(DensityUtils.getStatusBarHeight(resources), DensityUtils.dp2px(30f))
    }
    /**
     * Computed once, on the first touch: the content view's bottom minus 30dp. Later size changes
     * are not picked up.
     */
    private val maxY: Int by lazy {
        val bottomY = rootView.findViewById<View>(android.R.id.content).bottom
        val navigationHeight = DensityUtils.dp2px(30f)
        bottomY - navigationHeight
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return super.onTouchEvent(event)
        var y = event.rawY.toInt()
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                // The clamp keeps the margin in range. For example, with minY 75 and maxY 1800, a
                // rawY of 40 becomes 75.
                if (y < minY) {
                    y = minY
                }
                if (y > maxY) {
                    y = maxY
                }
                // The cast requires the parent to give this view margin layout params.
                val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMargins(layoutParams.leftMargin, y, layoutParams.rightMargin, layoutParams.bottomMargin)
                FloatViewManager.updateTopMargin(y)
                this.requestLayout()
            }
        }
        // Passing the event on to super still lets a tap reach the click listener set in init.
        return super.onTouchEvent(event)
    }

    companion object {
        private fun exitApp(context: Context, view: View) {
            try {
                // The context must be an Activity. Any error is only printed.
                FloatViewManager.detachFloat(context as Activity)
                FloatViewManager.tag = ""
                // finishAffinity finishes this Activity and the ones below it in the task that
                // share its affinity.
                context.finishAffinity()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
