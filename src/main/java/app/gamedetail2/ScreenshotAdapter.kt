/*
 * Shows a list of screenshot URLs, each resized to the image view's height before loading. Binding
 * asks the loader for the image's size and hands a ScreenshotLoadCallback the holder; that
 * callback sets the width and then loads the picture. Tapping any item opens an image viewer over
 * the whole list, resized the same way and starting at the tapped position.
 */
package app.gamedetail2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.BaseShapeImageBinding
import app.util2.DensityUtils
import util.GameNavigator
import app.util2.ImageLoader
import app.util2.ImageUrlUtils
import com.beieryouxi.zqyxh.mcff4.R

class ScreenshotAdapter(private val screenshots: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Every URL is resized against the tapped holder's image view, so the viewer gets the same
         * height parameter that the thumbnails used.
         */
        private fun openViewer(holder: RecyclerView.ViewHolder, adapter: ScreenshotAdapter, position: Int, it: View) {
            holder as ScreenshotViewHolder
            GameNavigator.openImageViewer(holder.binding.ivScreenshot.context,
                    adapter.resizeUrls(adapter.screenshots, holder.binding.ivScreenshot), position, "游戏截图")
        }
    }

    private fun resizeUrl(url: String, imageView: ImageView): String {
        // Width is passed as WRAP_CONTENT, so only the image view's current layout height sets the
        // requested size.
        return ImageUrlUtils.resizeUrl(url, ViewGroup.LayoutParams.WRAP_CONTENT, imageView.layoutParams.height, false)
    }

    private fun resizeUrls(urls: List<String>, imageView: ImageView): ArrayList<String> {
        val builder = ArrayList<String>()
        urls.forEach { builder.add(resizeUrl(it, imageView)) }
        return builder
    }

    override fun getItemCount() = screenshots.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ScreenshotViewHolder) {
            val url = screenshots[position]
            val imageUrl = resizeUrl(url, holder.binding.ivScreenshot)
            ImageLoader.loadImageSize(holder.binding.root.context, imageUrl, ScreenshotLoadCallback(holder))
            holder.itemView.setOnClickListener { openViewer(holder, this, position, it) }
            val layoutParams = holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams
            // The last item gets no right margin and every other item gets 5dp. Both branches set
            // the margin because holders are recycled between positions.
            if (position == screenshots.size - 1) {
                layoutParams.rightMargin = 0
            } else {
                layoutParams.rightMargin = DensityUtils.dpToPx(5f)
            }
            holder.binding.root.layoutParams = layoutParams
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<BaseShapeImageBinding>(LayoutInflater.from(parent.context), R.layout.item_screenshot, parent, false)
        return ScreenshotViewHolder(binding)
    }

    class ScreenshotViewHolder(val binding: BaseShapeImageBinding) : RecyclerView.ViewHolder(binding.root)
}
