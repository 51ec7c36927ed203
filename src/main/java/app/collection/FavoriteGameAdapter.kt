/*
 * Lists collected games under a footer-capable adapter and switches between two tap behaviours
 * depending on selectMode. In normal mode a tap on a row's info area opens the game's detail page
 * and sends a tracking event through the fragment. In select mode the same tap adds or removes the
 * game in selectedGames and reports the new count to the fragment. Binding reads both selectMode
 * and selectedGames, so a row's check icon matches the shared state whenever it is bound.
 */
package app.collection

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base2.FooterAdapter
import app.binding.MyGameCollectedItemBinding
import app.model.Game
import app.util2.AppIntents
import com.gh.zqzs.data.PageTrack

class FavoriteGameAdapter(private var fragment: CollectionFragment, private var pageTrack: PageTrack) : FooterAdapter<Game>() {

    private var selectMode = false   // 选择模式
    private val selectedGames = mutableListOf<Game>()

    /**
     * Returns the adapter's own list rather than a copy, so any change the caller makes alters the
     * selection.
     */
    fun getSelectedGames(): MutableList<Game> = selectedGames

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = MyGameCollectedItemBinding.inflate((parent.context as Activity).layoutInflater, parent, false)
        return CollectionViewHolder(binding)
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, item: Game, position: Int) {
        if (holder is CollectionViewHolder) {
            holder.binding.ivCheck.visibility = if (selectMode) View.VISIBLE else View.GONE
            // Selection is checked with contains, so Game's equals decides whether a row shows as
            // checked.
            holder.binding.ivCheck.isSelected = selectedGames.contains(item)
            holder.binding.titleView.text = item.showName
            holder.binding.tvTitleVersionSuffix.visibility = if (item.versionSuffix.isNullOrBlank()) View.GONE else View.VISIBLE
            holder.binding.tvTitleVersionSuffix.text = item.versionSuffix
            holder.binding.gameIconView.setCornerMark(item.cornerMark)
            holder.binding.gameIconView.displayGameIcon(item.icon, item.originalIcon)
            holder.binding.gameIconView.displayPeculiarityTag(item.peculiarityTags?.firstOrNull())
            val currentPath = "我的游戏-已收藏-游戏[${item.name}]"
            // The listener is set again on every bind so that it captures the item now shown in
            // this recycled holder.
            holder.binding.gameInfoLayout.setOnClickListener {
                onItemClick(item, holder, currentPath, it)
            }
        }
    }

    private fun onItemClick(item: Game, holder: RecyclerView.ViewHolder, currentPath: String, view: View) {
        if (selectMode) {
            if (selectedGames.contains(item)) {
                selectedGames.remove(item)
            }else {
                selectedGames.add(item)
            }
            (holder as CollectionViewHolder).binding.ivCheck.isSelected = selectedGames.contains(item)
            // The size is read after the change, so with two games selected a tap on a third
            // reports 3.
            fragment.updateSelectedCount(selectedGames.size)
        }else {
            AppIntents.toGameDetail(fragment.context, item.id, pageTrack.append(currentPath))
            fragment.trackEvent("area_name" to "游戏详情", "game_id" to item.id, "game_name" to item.name)
        }
    }

    // 设置选择模式
    fun setSelectMode(enabled: Boolean) {
        if (!enabled) {
            // The selection is cleared before leaving select mode so that the fragment's counter
            // drops to 0 with it.
            selectedGames.clear()
            fragment.updateSelectedCount(0)
        }
        selectMode = enabled
    }

}
