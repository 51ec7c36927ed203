/*
 * Once the loader reports an image's size, sets the screenshot view's width by the image's
 * orientation and then loads the image into it. A failed load leaves the view unchanged.
 */
package app.gamedetail2

import androidx.recyclerview.widget.RecyclerView
import app.util2.DensityUtils
import app.util2.ImageLoader
import com.gh.zqzs.data.GlideSize

class ScreenshotLoadCallback(private val holder: RecyclerView.ViewHolder) : ImageLoader.SizeCallback {
    override fun onSizeReady(imageUrl: String, size: GlideSize) {
        holder as ScreenshotAdapter.ScreenshotViewHolder
        val layoutParams = holder.binding.ivScreenshot.layoutParams
        // Images wider than tall get 230dp, and square or portrait ones get 73dp. The view's
        // height is left as laid out.
        if (size.width > size.height) {
            layoutParams.width = DensityUtils.dpToPx(230f)
            holder.binding.ivScreenshot.layoutParams = layoutParams
        } else {
            layoutParams.width = DensityUtils.dpToPx(73f)
            holder.binding.ivScreenshot.layoutParams = layoutParams
        }
        ImageLoader.loadImageDirect(holder.binding.root.context, imageUrl, holder.binding.ivScreenshot)
    }

    override fun onLoadFailed(imageUrl: String) {

    }
}
