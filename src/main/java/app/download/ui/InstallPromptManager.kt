/*
 * Shows a banner at the bottom of the top activity that offers to install a downloaded package,
 * with its icon, name, an install button and a close button. The banner is hidden after 5 seconds,
 * on close, or when the activity stops. The pending timeout Disposable is kept as a tag on the
 * content view, so each new show or hide cancels the one before. hideTips fades the banner out and
 * then removes it through AnimatorEndListener and RemoveViewAction, and showPrompt just forwards
 * to showNotInstallTips.
 */
package app.download.ui

import app.activity.ActivityStack
import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.analytics.DownloadTracker
import app.download2.ApkInstaller
import app.download2.DownloadManager
import app.util2.Analytics
import app.util2.ToastUtils
import app.util2.dpToPx
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.App
import com.gh.zqzs.common.download.DownloadEntity
import com.gh.zqzs.common.util.disposeOnDestroy
import com.gh.zqzs.common.widget.game.GameIconView
import app.util2.FileUtils
import io.reactivex.Single
import tracking.TrackingPages
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import androidx.core.view.ViewCompat
import java.util.concurrent.TimeUnit

object InstallPromptManager {
    /**
     * Public so InstallGuideManager can place its own banner beneath this one.
     */
    val notInstallTipsId by lazy { R.id.id_not_install_tips }
    /**
     * Holds the bottom padding applied by the most recent show.
     */
    private var lastMarginBottom: Int = 0

    /**
     * If no Disposable is stored under the tag, this only clears the tag.
     */
    private fun clearDisposable(view: View) {
        val d = view.getTag(R.id.id_tag_disposable) as? Disposable
        d?.let {
            if (!it.isDisposed) it.dispose()
        }
        view.setTag(R.id.id_tag_disposable, null)
    }

    fun hideTips(contentView: View, animate: Boolean = true) {
        // The timer is cancelled first so a pending timeout cannot start a second hide. The method
        // returns if no banner is attached.
        clearDisposable(contentView)
        val notInstallTipsView = contentView.findViewById<View>(notInstallTipsId) as? ViewGroup
            ?: return
        val onEnd = RemoveViewAction(notInstallTipsView)
        // animate=true fades alpha from 1 to 0 over 500 ms and removes the banner at the end;
        // false removes it at once.
        if (animate) {
            val animator = ObjectAnimator.ofFloat(notInstallTipsView, "alpha", 1f, 0f)
            animator.duration = 500
            animator.addListener(AnimatorEndListener(onEnd, notInstallTipsView))
            animator.start()
        } else {
            onEnd()
        }
    }

    private fun onInstallClick(downloadEntity: DownloadEntity, view: View) {
        // For example, a dirPath of "/d/" and a fileName of "g" gives a checked path of
        // "/d/g.apk".
        val file = downloadEntity.dirPath + downloadEntity.fileName
        // A missing "$file.apk" means the package is gone: the user is told to download
        // again and the download restarts instead of installing.
        if (!FileUtils.exists("$file.apk")) {
            ToastUtils.show("解析包出错（可能被误删了），请重新下载")
            DownloadManager.restart(downloadEntity.gameId, false)
        } else {
            // The banner stays on screen after an install is started; only the close button, the
            // timeout or ON_STOP hide it.
            ApkInstaller.INSTANCE.installEntity(downloadEntity)

            Analytics.getInstance().trackEvent(
                "Install_prompt_floating_window_install_click",
                mapOf(
                    "click_id" to Analytics.getSessionId(),
                    "status" to "调起安装",
                    "game_id" to downloadEntity.id,
                    "game_name" to downloadEntity.displayName
                )
            )

            TrackingPages.INSTANCE.trackEvent(
                "installation_prompt_floating_window",
                mapOf(
                    "button_click_behavior" to "调起安装",
                    "game_id" to downloadEntity.id,
                    "game_name" to downloadEntity.displayName
                )
                        + TrackingPages.INSTANCE.extraParams
            )

            // Records this game as pending with DownloadTracker, after both analytics events.
            DownloadTracker.instance.setPendingGameId(downloadEntity.id)
        }
    }

    private fun onCloseTipsClick(contentView: ViewGroup, view: View) {
        hideTips(contentView)
    }

    /**
     * The timer's emitted value is not used; the timeout just fades the banner out.
     */
    private fun onTimeout(contentView: ViewGroup, t: Long) {
        hideTips(contentView)
    }

    private fun onLifecycleEvent(contentView: ViewGroup, source: LifecycleOwner, event: Lifecycle.Event) {
        // ON_STOP hides the banner without animation, so it is already gone when the activity
        // comes back.
        if (event == Lifecycle.Event.ON_STOP) {
            hideTips(contentView, false)
        }
    }

    /**
     * The caller runs this only after checking that activity is a LifecycleOwner.
     */
    private fun addLifecycleObserver(activity: Activity, eventObserver: LifecycleEventObserver) {
        (activity as LifecycleOwner).lifecycle.addObserver(eventObserver)
    }

    fun showNotInstallTips(
        activity: Activity,
        downloadEntity: DownloadEntity,
        marginBottom: () -> Int
    ) {
        // Only the activity at the top of ActivityStack may show the banner.
        if (activity != ActivityStack.getInstance().topActivity) return

        val contentView = activity.window?.decorView?.findViewById<ViewGroup>(android.R.id.content)
            ?: return


        var needAnim = false
        var notInstallTipsView = contentView.findViewById<ViewGroup>(notInstallTipsId)
        // needAnim marks a new banner; a banner that is reused gets new content and a fresh
        // timeout, but no slide-in and no display events.
        if (notInstallTipsView == null) {
            needAnim = true
            notInstallTipsView =
                LayoutInflater.from(activity).inflate(R.layout.view_not_install_tips, contentView, false) as ViewGroup
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width and wrapped height, anchored
            // at the bottom center.
            val p = FrameLayout.LayoutParams(-1, -2)
            p.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            notInstallTipsView.id = notInstallTipsId
            contentView.addView(notInstallTipsView, p)
            ViewCompat.setElevation(notInstallTipsView, Float.MAX_VALUE)
        }

        // Because visibility is forced here, the check before the animation comes down to needAnim
        // alone.
        notInstallTipsView.visibility = View.VISIBLE
        lastMarginBottom = marginBottom()
        notInstallTipsView.setPadding(0, 0, 0, lastMarginBottom)
        notInstallTipsView.findViewById<GameIconView>(R.id.game_icon_view)?.setIcon(downloadEntity.icon, downloadEntity.originalIcon)
        notInstallTipsView.findViewById<TextView>(R.id.tv_game_name).text = downloadEntity.gameShowName
        notInstallTipsView.findViewById<TextView>(R.id.tv_game_name_version_suffix).apply {
            text = downloadEntity.gameVersionSuffix
            // The suffix view is hidden when the suffix is empty.
            visibility = if (downloadEntity.gameVersionSuffix.isNotEmpty()) View.VISIBLE else View.GONE
        }

        // Listeners are rebound on each call, so they act on the latest downloadEntity.
        notInstallTipsView.findViewById<View>(R.id.tv_install).setOnClickListener {
            onInstallClick(
                downloadEntity,
                it
            )
        }
        notInstallTipsView.findViewById<View>(R.id.iv_not_install_tips_close)
            ?.setOnClickListener { onCloseTipsClick(contentView, it) }

        if (needAnim && notInstallTipsView.visibility == View.VISIBLE) {
            // Slides up from 20 dp below its place over 600 ms; the display events are sent only
            // for a new banner.
            val animator = ObjectAnimator.ofFloat(
                notInstallTipsView,
                "translationY",
                20f.dpToPx().toFloat(),
                0f
            )
            animator.duration = 600
            animator.start()

            Analytics.getInstance().trackEvent(
                "Install_prompt_floating_window_display",
                "session_id",
                Analytics.getSessionId()
            )
            TrackingPages.INSTANCE.trackEvent(
                "install_prompt_floating_window_display",
                TrackingPages.INSTANCE.extraParams
            )
        }

        // Showing the banner again restarts the countdown: a show at 0 s and another at 3 s hide
        // it at 8 s.
        clearDisposable(contentView)
        val disposable = Single.timer(5, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { t -> onTimeout(contentView, t) }
        if (activity is LifecycleOwner) {
            // Tied to the activity's destruction as well, so the timer does not fire after
            // onDestroy.
            disposable.disposeOnDestroy(activity)
        }
        contentView.setTag(R.id.id_tag_disposable, disposable)

        // Add lifecycle observer
        if (activity is LifecycleOwner) {
            // A new observer is added on every call that reaches this point.
            val eventObserver = LifecycleEventObserver { source, event ->
                onLifecycleEvent(contentView, source, event)
            }
            // On the main thread the observer is added directly; otherwise the add is handed to
            // the app's lifecycleHelper executor.
            if (Thread.currentThread() === Looper.getMainLooper().thread) {
                activity.lifecycle.addObserver(eventObserver)
            } else {
                App.getInstance().lifecycleHelper.executor.execute { addLifecycleObserver(activity, eventObserver) }
            }
        }
    }

    /**
     * Passes straight through to showNotInstallTips.
     */
    fun showPrompt(activity: Activity, downloadEntity: DownloadEntity, marginBottom: () -> Int) {
        showNotInstallTips(activity, downloadEntity, marginBottom)
    }

    /**
     * Runs the given action when the animation ends and then calls clearAnimation on the banner;
     * start, repeat and cancel do nothing.
     */
    private class AnimatorEndListener(
        private val action: () -> Unit,
        private val notInstallTipsView: ViewGroup
    ) : Animator.AnimatorListener {

        override fun onAnimationStart(animator: Animator) {

        }

        override fun onAnimationRepeat(animator: Animator) {

        }

        override fun onAnimationEnd(animator: Animator) {
            action()
            notInstallTipsView.clearAnimation()
        }

        override fun onAnimationCancel(animator: Animator) {

        }

    }

    /**
     * Marks the view GONE and removes it from its parent; a second call only sets GONE, because
     * the parent is already null.
     */
    private class RemoveViewAction(private val view: ViewGroup) : () -> Unit {
        override fun invoke() {
            view.visibility = View.GONE
            view.parent?.let {
                (it as? ViewGroup)?.removeView(view)
            }
        }

    }
}
