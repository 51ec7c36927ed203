/*
 * Feeds a ViewPager with one PhotoView page per image entity, loading each path through
 * ImageLoader.loadGif. instantiateItem inflates the page, adds it to the container and returns the
 * view itself as the page key. That is why isViewFromObject compares by identity and destroyItem
 * casts the key back to a View to remove it.
 */
package app.picker.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.util2.ImageLoader
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.common.widget.multiImagePicker.model.ImageEntity
import uk.co.senab.photoview.PhotoView

class PreviewPagerAdapter(private val images: ArrayList<ImageEntity>?) : PagerAdapter() {
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun getCount(): Int {
        return images?.size ?: 0
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        val view = inflater.inflate(R.layout.item_preview, container, false) as PhotoView
        val entity = images!![position]
        ImageLoader.loadGif(container.context, entity.path, view)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val view = `object` as View
        container.removeView(view)
    }
}
