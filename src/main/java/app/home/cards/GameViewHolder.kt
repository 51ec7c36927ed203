/*
 * Binds one game row that sits in a group of rows. The top and bottom rows get rounded corners,
 * extra padding and a top margin, so consecutive rows read as one white card. A click opens the
 * game and passes a track extended with the current path.
 */
package app.home.cards

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.GameItemBindingBase
import app.model.Game
import app.util2.AppIntents
import app.util2.dpToPx
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.data.PageTrack

class GameViewHolder(private val binding: GameItemBindingBase) : RecyclerView.ViewHolder(binding.root) {

    fun bind(game: Game, isTop: Boolean, isBottom: Boolean, currentPath: String, pageTrack: PageTrack) {
        binding.game = game
        binding.discountTagView.bindTag(game.discountTags?.firstOrNull())

        // 设置背景
        itemView.setBackgroundResource(when {
            // When a row is both top and bottom, it is a group of one and gets all corners
            // rounded.
            isTop && isBottom -> R.drawable.bg_ffffff_corner_12dp
            isTop -> R.drawable.bg_ffffff_top_corner_12dp
            isBottom -> R.drawable.bg_ffffff_bottom_corner_12dp
            else -> R.color.color_ffffff
        })

        // 设置内间距
        itemView.setPadding(itemView.paddingLeft, (if (isTop) 12.dpToPx() else 0), itemView.paddingRight, (if (isBottom) 12.dpToPx() else 10.dpToPx()))

        // 设置外间距
        val marginLayoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
        // Only the first row of a group is separated from what sits above it.
        marginLayoutParams.topMargin = if (isTop) 12.dpToPx() else 0
        itemView.layoutParams = marginLayoutParams

        // 设置点击事件
        itemView.setOnClickListener { AppIntents.openGame(binding.root.context, game.id, pageTrack.append(currentPath)) }

        // Applies the pending binding changes right away instead of waiting for the next frame.
        binding.executePendingBindings()
    }
}
