/*
 * Feeds an endlessly scrolling row of game icons by reporting Int.MAX_VALUE items and wrapping
 * each position back into iconList. Tapping an icon opens that game's detail page with the given
 * pageTrack.
 */
package app.iconlist

import android.app.Activity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemSimpleBinding
import app.util2.AppIntents
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.data.PageTrack
import app.model.GameIcon

class IconAdapter(private val iconList: List<GameIcon>, private val pageTrack: PageTrack) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // An empty list reports zero items, so the modulo in onBindViewHolder never divides by
        // zero.
        return if (iconList.isNotEmpty()) Int.MAX_VALUE else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is IconViewHolder) {
            // Wraps the position into the list; position 10 with 4 icons binds index 2.
            val item = iconList[position % iconList.size]
            holder.binding.data = item
            holder.binding.root.setOnClickListener {
                AppIntents.openGameDetail(it.context, item.gameId, pageTrack)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemSimpleBinding = DataBindingUtil.inflate(
            (parent.context as Activity).layoutInflater,
            R.layout.item_horizontal_game_icon,
            parent,
            false
        )
        return IconViewHolder(binding)
    }

    class IconViewHolder(val binding: ItemSimpleBinding) : RecyclerView.ViewHolder(binding.root)
}
