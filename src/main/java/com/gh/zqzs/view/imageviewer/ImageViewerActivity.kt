/*
 * Shows a swipeable full-screen gallery of image URLs, with a "current/total" counter, and closes
 * with an exit animation when a picture is dragged away. onCreate reads the URL list, start
 * position and image type from the intent extras, hands them to ImageViewerPagerAdapter, and
 * registers the activity as the pager's page listener. The adapter also receives the activity as
 * the DragPhotoView listener, so drag progress fades the background and hides the counter. On
 * Android 8.0, when the theme makes the window translucent or floating, the activity clears its
 * fixed orientation before super.onCreate and ignores later orientation requests.
 */
package com.gh.zqzs.view.imageviewer

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import app.binding.ScreenshotBinding
import app.imageviewer.ImageViewerPagerAdapter
import app.util2.LogUtils
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.common.view.BaseActivity
import com.gh.zqzs.common.widget.DragPhotoView

class ImageViewerActivity : BaseActivity(), ViewPager.OnPageChangeListener,
    DragPhotoView.DragPhotoListener {

    companion object {
        /**
         * Read through base64Prefix and cleared back to "" in onDestroy, so a value set for one
         * viewer does not carry over to the next one opened.
         */
        var sharedImageType: String = ""

        /** The data URI of a picture shown under the "base64" marker: the one shared with the viewer. */
        val base64Prefix: String
            get() = sharedImageType
    }

    lateinit var binding: ScreenshotBinding
    lateinit var adapter: ImageViewerPagerAdapter
    lateinit var imageList: ArrayList<String>

    private var currentPosition = 0

    /**
     * Uses reflection to reach the activity's private ActivityInfo and set its orientation to
     * unspecified. Any reflection failure is printed and ignored, so onCreate carries on with the
     * orientation unchanged.
     */
    private fun unlockScreenOrientation() {
        try {
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            val info: ActivityInfo = field.get(this) as ActivityInfo
            info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.isAccessible = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Loads the platform's internal Window styleable ids and resolves them against this activity's
     * theme. It then calls ActivityInfo's hidden static isTranslucentOrFloating on the result. It
     * returns false when any lookup or call throws.
     */
    private fun isTranslucentOrFloatingWindow(): Boolean {
        var result = false
        try {
            val cl = Class.forName("com.android.internal.R\$styleable")
            val field = cl.getField("Window")
            val ta = obtainStyledAttributes(field.get(null) as IntArray)
            val m = ActivityInfo::class.java.getMethod(
                "isTranslucentOrFloating",
                TypedArray::class.java
            )
            m.isAccessible = true
            result = m.invoke(null, ta) as Boolean
            m.isAccessible = false
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    override fun createContentView(container: ViewGroup?): View {
        binding = ScreenshotBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Called when a drag is released without exiting; undoes what onDragProgress changed.
     */
    override fun onDragRecover(draggableBigImageView: DragPhotoView, progress: Float) {
        binding.background.alpha = 1f
        binding.indicatorContainer.visibility = View.VISIBLE
    }

    override fun onDragExit(draggableBigImageView: DragPhotoView, progress: Float) {
        onBackPressed()
    }

    /**
     * Fades the backdrop in step with the drag: progress 0.3 gives alpha 0.7.
     */
    override fun onDragProgress(draggableBigImageView: DragPhotoView, progress: Float) {
        binding.background.alpha = 1 - progress
        binding.indicatorContainer.visibility = View.GONE
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // A 0 enter animation means only the exit animation plays as the viewer closes.
        overridePendingTransition(0, R.anim.image_viewer_exit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // On Android 8.0, clear the fixed orientation of a translucent window
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O
            && isTranslucentOrFloatingWindow()
        ) {
            // Runs before super.onCreate, so the cleared orientation is already in place when the
            // base onCreate runs.
            unlockScreenOrientation()
        }

        super.onCreate(savedInstanceState)

        // 全屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = 0
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        // Missing extras fall back to an empty list and position 0.
        imageList = intent?.extras?.getStringArrayList("image_urls") ?: ArrayList()
        currentPosition = intent?.extras?.getInt("position", 0) ?: 0

        val imageType = intent.getStringExtra("image_type") ?: "游戏截图"
        adapter = ImageViewerPagerAdapter(this, imageList, imageType, this)
        binding.screenshotPager.adapter = adapter
        // Keeps three pages on each side of the current one alive.
        binding.screenshotPager.offscreenPageLimit = 3
        binding.screenshotPager.currentItem = currentPosition
        binding.screenshotPager.addOnPageChangeListener(this)
        // currentItem is set before the listener is added, so the counter for the first page is
        // filled in by this direct call.
        onPageSelected(currentPosition)

    }

    override fun onDestroy() {
        super.onDestroy()
        sharedImageType = ""
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        // Position is zero-based: index 2 in a list of 5 shows "3/5".
        binding.indicatorText.text = "${position + 1}/${imageList.size}"
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        // The same check as in onCreate; while it holds, every orientation request is logged and
        // dropped.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O
            && isTranslucentOrFloatingWindow()
        ) {
            LogUtils.log("avoid calling setRequestedOrientation when Oreo.")
            return
        }
        super.setRequestedOrientation(requestedOrientation)
    }

}
