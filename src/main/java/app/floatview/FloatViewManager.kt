/*
 * Keeps one LinkFloatView per activity, added to the activity's decor view at a top margin, while
 * the shared tag is non-empty. Views live in a map keyed by the activity's toString(), and every
 * access to that map is guarded by lock. A lifecycle callback, registered when the object
 * initialises, removes an activity's view when that activity is destroyed. When the app leaves the
 * foreground, the callback detaches the stopping activity's view and clears tag, which makes
 * attachFloat do nothing until a caller sets tag again.
 */
package app.floatview

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import app.util2.DensityUtils
import app.util2.isAppInForeground
import com.gh.zqzs.App
import com.gh.zqzs.view.SplashActivity
import com.gh.zqzs.view.float_.LinkFloatView
import java.util.LinkedHashMap

/**
 * Attaches a floating link view to each activity's decor view while [tag] is set.
 */
object FloatViewManager {
    var tag: String
    private var topMargin: Int
    private val floatViews = LinkedHashMap<String, LinkFloatView>()
    private val lock = ByteArray(0)

    init {
        val application = App.instance
        // Starts the float halfway down the longer screen dimension; a 1080 x 2340 px screen gives
        // 1170 px.
        topMargin = Math.max(DensityUtils.getScreenHeight(application), DensityUtils.getScreenWidth(application)) / 2
        tag = ""
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStopped(activity: Activity?) {
                if (!App.instance.isAppInForeground() && activity != null) {
                    // detachFloat runs before tag is cleared because it returns early when tag is
                    // empty.
                    detachFloat(activity)
                    tag = ""
                }
            }

            override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity?) {}
            override fun onActivityResumed(activity: Activity?) {}

            override fun onActivityPaused(activity: Activity?) {}

            override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {}
            override fun onActivityDestroyed(activity: Activity?) {
                if (activity != null) {
                    synchronized(lock) {
                        // Unlike detachFloat, this cleanup runs even when tag is empty, so the map
                        // drops destroyed activities either way.
                        val layout = floatViews.remove(activity.toString())
                        (layout?.parent as? ViewGroup)?.removeView(layout)
                    }
                }
            }
        })
    }

    fun attachFloat(activity: Activity) {
        if (!TextUtils.isEmpty(tag)) {
            if (activity is SplashActivity) {
                return
            }
            synchronized(lock) {
                try {
                    var layout: LinkFloatView? = floatViews[activity.toString()]
                    // Reusing the stored view means repeated calls for the same activity add no
                    // second float.
                    if (layout == null) {
                        layout = LinkFloatView(activity)
                        val rootView = activity.window.decorView as ViewGroup
                        val params: ViewGroup.MarginLayoutParams = ViewGroup.MarginLayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        params.topMargin = topMargin
                        layout.layoutParams = params
                        rootView.addView(layout, params)
                        floatViews[activity.toString()] = layout
                    }
                } catch (e: Throwable) {
                    // Any failure while adding the view is printed and swallowed, leaving the map
                    // unchanged for this activity.
                    e.printStackTrace()
                }
            }
        }

    }

    fun detachFloat(activity: Activity) {
        if (TextUtils.isEmpty(tag)) {
            return
        }
        synchronized(lock) {
            try {
                val key = activity.toString()
                val layout = floatViews[key]
                val rootView = layout?.parent as? ViewGroup
                if (layout != null && rootView != null) {
                    rootView.removeView(layout)
                    floatViews.remove(key)
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only views attached after this call use the new margin; floats already attached keep theirs.
     */
    fun updateTopMargin(margin: Int) {
        topMargin = margin
    }

}
