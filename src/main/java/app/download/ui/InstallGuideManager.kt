/*
 * Picks the install guide entry that matches the device maker and shows it as a banner along the
 * bottom of the activity's content frame. showInstallGuide either reuses a banner already found by
 * its id or inflates a new one and slides it in from the right. It then bumps InstallGuideCounter
 * and sets App.ready, so new banners appear only while the count is under 3 and App.ready is
 * false. A new banner goes just under InstallPromptManager's not-install tips when those are the
 * last child. Tapping the banner opens an article built from linkParams, and the close button
 * detaches the banner.
 */
package app.download.ui

import android.animation.ObjectAnimator
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.gamedetail.InstallGuide
import app.util2.AppIntents
import app.util2.DensityUtils
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.App
import com.gh.zqzs.common.util.device.Manufacturer
import guide.InstallGuideCounter
import androidx.core.view.ViewCompat

object InstallGuideManager {
    private val installGuideId by lazy { R.id.id_install_guide }

    /**
     * Returns the first entry whose company matches the current maker, ignoring case, and
     * otherwise the first entry for UNKNOWN. It returns null when neither is present or the list
     * is empty. For example, a list of [UNKNOWN entry, current-maker entry] returns the
     * current-maker entry.
     */
    fun findInstallGuideBean(list: List<InstallGuide>): InstallGuide? {
        return list.find { Manufacturer.current().identify.equals(it.company, ignoreCase = true) }
            ?: list.find { Manufacturer.UNKNOWN.identify.equals(it.company, ignoreCase = true) }
    }

    fun showInstallGuide(anchor: View, installGuideBean: InstallGuide, marginBottom: () -> Int) {
        val installGuideCounter = InstallGuideCounter
        // Once App.ready is true, every call returns here, including calls that would only refresh
        // a banner already on screen.
        if (installGuideCounter.count < 3 && !App.ready) {
            val contentView = anchor.rootView.findViewById<ViewGroup>(android.R.id.content)
                ?: return
            // Only a freshly inflated banner is animated and counted; a banner that is reused is
            // just updated in place.
            var needAnim = false
            var installGuideView = contentView.findViewById<ViewGroup>(installGuideId)
            // With an invalid bean and no existing banner, nothing is inflated and the let block
            // below is skipped.
            if (installGuideView == null && installGuideBean.isValid) {
                needAnim = true
                installGuideView =
                    LayoutInflater.from(anchor.context).inflate(R.layout.view_install_guide, contentView, false) as ViewGroup
                val p = FrameLayout.LayoutParams(-1, -2)
                p.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                installGuideView.id = installGuideId
                // Insert below the not-install tips so they stay on top
                if (contentView.getChildAt(contentView.childCount - 1).id == InstallPromptManager.notInstallTipsId) {
                    // Both banners get Float.MAX_VALUE elevation, so their drawing order follows
                    // child order. With 5 children and the tips at index 4, the guide is inserted
                    // at index 3, which keeps the tips last and drawn on top.
                    contentView.addView(installGuideView, contentView.childCount - 1 - 1, p)
                } else {
                    contentView.addView(installGuideView, p)
                }
                ViewCompat.setElevation(installGuideView, Float.MAX_VALUE)
            }

            installGuideView?.let {
                it.visibility = if (installGuideBean.isValid) View.VISIBLE else View.GONE
                // The bottom offset is read from the callback on every call, so a reused banner
                // follows the caller's current layout.
                it.setPadding(0, 0, 0, marginBottom())
                it.findViewById<TextView>(R.id.tv_install_guide).text = installGuideBean.title ?: ""
                // Listeners are rebound on each call so that they capture the latest bean.
                it.findViewById<View>(R.id.ll_install_guide).setOnClickListener {
                    openGuideArticle(installGuideBean, it)
                }
                it.findViewById<View>(R.id.iv_install_guide_close).setOnClickListener {
                    hideInstallGuide(installGuideView, it)
                }


                // Slides in from a full screen width to the right down to 0 over 500 ms.
                if (needAnim && it.visibility == View.VISIBLE) {
                    val animator = ObjectAnimator.ofFloat(
                        it,
                        "translationX",
                        DensityUtils.getScreenWidth(anchor.context).toFloat(),
                        0f
                    )
                    animator.duration = 500
                    animator.start()

                    // Counting and setting App.ready happen only on an animated first show.
                    installGuideCounter.count = installGuideCounter.count + 1
                    App.ready = true
                }
            }
        }
    }

    /**
     * Does nothing when linkParams is null; otherwise it appends linkParams to the article path
     * and opens the result.
     */
    private fun openGuideArticle(installGuideBean: InstallGuide, view: View) {
        installGuideBean.linkParams?.let {
            AppIntents.openUrl(
                view.context,
                "https://static.app.example/web/entrance/article/$it"
            )
        }
    }

    /**
     * Detaching the banner means a later showInstallGuide no longer finds it by id and would
     * inflate a new one, if the count and ready gate allow it.
     */
    private fun hideInstallGuide(view: View, v: View) {
        view.visibility = View.GONE
        view.parent
            ?.let {
                (it as? ViewGroup)?.removeView(view)
            }
    }
}
