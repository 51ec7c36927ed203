/*
 * Binds an auto-scrolling icon wall by passing the topic's corner-icon items and its page track to
 * the data binding, then restarts scrolling.
 */
package app.home

import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.AutoScrollListBinding
import app.model.Topic
import com.gh.zqzs.data.PageTrack

class IconWallViewHolder(private val binding: AutoScrollListBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(mIconWall: Topic, mIconWallTrack: PageTrack) {
        binding.items = mIconWall.iconCornerWall
        binding.pageTrack = mIconWallTrack

        binding.autoScrollContainer.run {
            resumeScrolling()
            // Requires a `ComponentActivity` context, because scrolling follows that activity's
            // lifecycle.
            setLifeCycleOwner((binding.root.context as ComponentActivity).lifecycle)
        }
    }
}
