/*
 * Pages full-screen images for an image viewer in a ViewPager. instantiateItem reuses a detached
 * page view when one exists, loads the image for that position through GlideManager, and wires
 * tap, long-press and drag handlers; destroyItem detaches the page and returns it to viewCache.
 * Network images register a progress listener keyed by the URL without its processing query, so
 * the progress bar fills while the full image downloads, with the processed URL shown as a
 * thumbnail. A long press can open a dialog that saves the displayed bitmap on an IO thread and
 * reports the outcome by toast.
 */
package app.imageviewer

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.network2.GlideManager
import app.network2.ProgressInterceptor
import app.util2.LogUtils
import app.util2.SentryReporter
import app.util2.ToastUtils
import app.util2.getAppString
import com.beieryouxi.zqyxh.mcff4.R
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.gh.zqzs.common.util.media.MediaSaver
import com.gh.zqzs.common.widget.CircleProgressBar
import com.gh.zqzs.common.widget.DragPhotoView
import com.gh.zqzs.view.imageviewer.ImageViewerActivity
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import uk.co.senab.photoview.PhotoView
import java.io.IOException
import java.util.LinkedList

class ImageViewerPagerAdapter(private var activity: Activity, private var imageUrls: List<String>,
                              private val imageType: String,
                              private val dragListener: DragPhotoView.DragPhotoListener
) : PagerAdapter() {

    /**
     * Marks the start of an image-processing query; everything from it onward is cut off to get
     * the original image URL.
     */
    private val ossProcessParam = "?x-oss-process"

    /**
     * Pages removed by destroyItem wait here and instantiateItem takes the oldest first, so a view
     * is inflated only when none is waiting.
     */
    private var viewCache: LinkedList<View> = LinkedList()

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val view = obj as View
        container.removeView(view)
        // The detached view keeps its ViewHolder in its tag, which instantiateItem relies on when
        // reusing it.
        viewCache.add(view)
    }

    override fun getCount(): Int {
        return imageUrls.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: View
        val viewHolder: ViewHolder

        if (viewCache.size == 0) {
            viewHolder = ViewHolder()
            view = View.inflate(container.context, R.layout.item_screenshot_viewpager, null)
            viewHolder.imageView = view.findViewById(R.id.iv_screenshot_viewpager)
            viewHolder.progressBar = view.findViewById(R.id.progressBar)
            view.tag = viewHolder
        } else {
            view = viewCache.removeFirst()
            viewHolder = view.tag as ViewHolder
        }
        val imageUrl = imageUrls[position]
        // The literal "base64" entry loads from ImageViewerActivity.base64Prefix instead of a URL:
        // the text after its first comma (up to any second comma) is decoded and loaded as bytes.
        if (imageUrl == "base64") {
            GlideManager.with(activity)
                .load(Base64.decode(ImageViewerActivity.base64Prefix.split(",")[1], Base64.DEFAULT))
                .override(Target.SIZE_ORIGINAL).into(viewHolder.imageView)
        } else {
            // Example: "a.jpg?x-oss-process=s" splits into ["a.jpg", "=s"], so imageUrl1 is
            // "a.jpg"; a URL without the marker stays whole.
            val imageUrl1 = imageUrl.split(ossProcessParam).run {
                if (isNotEmpty()) get(0) else imageUrl
            }
            // Registered before the load starts so progress reported for imageUrl1 reaches this
            // page's progress bar; both listener callbacks below unregister it.
            ProgressInterceptor.registry.register(imageUrl1, object : ProgressInterceptor.ProgressListener {
                override fun onProgress(progress: Int) {
                    viewHolder.progressBar.setProgress(progress)
                }
            })
            // The original image is the main request and the processed URL is its thumbnail, so
            // the lighter version can appear first.
            GlideManager.with(activity).load(imageUrl1).thumbnail(GlideManager.with(activity).load(imageUrl).override(Target.SIZE_ORIGINAL))
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        ProgressInterceptor.registry.unregister(imageUrl1)
                        // Returning false leaves failure handling to Glide; the progress bar stays
                        // visible.
                        return false
                    }
                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        viewHolder.progressBar.visibility = View.GONE
                        ProgressInterceptor.registry.unregister(imageUrl1)
                        // Returning false lets Glide set the drawable on the image view as usual.
                        return false
                    }
                }).override(Target.SIZE_ORIGINAL).into(viewHolder.imageView)
        }
        // A single tap closes the viewer through the activity's back handling.
        viewHolder.imageView.setOnViewTapListener { view, x, y ->
            activity.onBackPressed()
        }
        viewHolder.imageView.setOnLongClickListener {
            SentryReporter.reportEvent("长按保存图片", "saveImageType", imageType)
            // One imageType value never offers saving, and no dialog opens while the activity is
            // finishing.
            if (imageType != "用户头像" && !activity.isFinishing) {
                showSaveImageDialog(viewHolder.imageView)
            }

            // Returning true marks the long click as consumed.
            return@setOnLongClickListener true
        }
        viewHolder.imageView.setDragListener(dragListener)
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        // Pages are the views themselves, so identity is plain equality.
        return view == o
    }

    /**
     * The Single's disposable is not kept, hence the suppressed CheckResult warning.
     */
    @SuppressLint("CheckResult")
    private fun showSaveImageDialog(view: PhotoView) {
        val dialog = Dialog(activity)
        val rootView = activity.layoutInflater.inflate(R.layout.dialog_save_image, null)
        dialog.setContentView(rootView)
        dialog.show()
        // Tapping anywhere in the dialog's content closes it and starts the save.
        rootView.setOnClickListener {
            dialog.cancel()
            Single.create<Unit> { emitter ->
                try {
                    // Works only when the shown drawable is a BitmapDrawable; any other type
                    // throws here, and the catch turns that into the failure toast.
                    val bitmap = (view.drawable as BitmapDrawable).bitmap
                    // A false result becomes an IOException so both failure paths end in the same
                    // toast.
                    if (MediaSaver.saveBitmap(bitmap)) {
                        emitter.onSuccess(Unit)
                    } else {
                        emitter.onError(IOException(getAppString(R.string.picture_save_failure)))
                    }
                } catch (e: Exception) {
                    LogUtils.logException(e)
                    emitter.onError(e)
                }

            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    ToastUtils.show(getAppString(R.string.picture_save_path))
                }, {
                    ToastUtils.show(getAppString(R.string.picture_save_failure))
                })
        }
    }

    /**
     * Stored in each page view's tag so recycled views skip the findViewById lookups.
     */
    class ViewHolder {
        lateinit var imageView: DragPhotoView
        lateinit var progressBar: CircleProgressBar
    }
}
