/*
 * Binds an icon-wall topic: it passes the corner-wall items and the track to the binding, restarts
 * the container's scrolling and ties the container to the lifecycle of the hosting activity.
 */
package app.home.cards

import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.LanneliaIconWallItemBinding
import app.model.Topic
import com.gh.zqzs.data.PageTrack

class IconWallViewHolder(private val binding: LanneliaIconWallItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(iconWall: Topic, iconWallTrack: PageTrack) {
        binding.items = iconWall.iconCornerWall
        binding.pageTrack = iconWallTrack
        binding.container.resumeScrolling()
        // The view's context must be a ComponentActivity, or this cast throws.
        binding.container.setLifeCycleOwner((binding.root.context as ComponentActivity).lifecycle)
    }
}
