/*
 * Backs a search list in which each GameListItem becomes either a game row or a search-history
 * row, depending on whether its game or historyGame field is set. Both row kinds are inflated from
 * data-binding layouts. History rows show the name with the search keyword coloured. Tapping
 * either kind stores the name as the keyword in the ClassifyViewModel. It then opens the publish
 * screen and finishes the host activity, or shows a toast when the game's comment status is hide
 * or filter.
 */
package app.publish

import android.app.Activity
import android.text.Html
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.base2.FooterAdapter
import app.binding.ItemGameBinding2
import app.binding.ItemSimpleRelativeBinding
import app.search.GameListItem
import app.util2.AppIntents
import app.util2.ToastUtils
import com.beieryouxi.zqyxh.mcff4.R

class GameListAdapter(private var mViewModel: ClassifyViewModel, private val fragment: Fragment) : FooterAdapter<GameListItem>() {

    /**
     * Type 1 wins when both game and historyGame are set; an item with neither falls through to
     * FooterAdapter's own type.
     */
    override fun getItemType(item: GameListItem) =
            if (item.game != null) 1
            else if (item.historyGame != null) 2
            else super.getItemType(item)

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only type 1 gets the game layout; type 2 and every other type reaching here get the
        // history layout.
        return if (viewType == 1) {
            val binding = DataBindingUtil.inflate<ItemGameBinding2>(
                    (parent.context as Activity).layoutInflater, R.layout.item_game_for_amway, parent, false)
            GameViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<ItemSimpleRelativeBinding>(
                    (parent.context as Activity).layoutInflater, R.layout.item_search_game_lite_or_history, parent, false)
            SearchHistoryViewHolder(binding)
        }
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: GameListItem, position: Int) {
        if (holder is GameViewHolder) {
            holder.binding.game = item.game
            holder.binding.root.setOnClickListener { onGameClick(this, item, it) }
        } else if (holder is SearchHistoryViewHolder) {
            holder.binding.setItem(item.historyGame)
            holder.binding.root.setOnClickListener { onHistoryClick(this, item, it) }
            // Highlights the search keyword inside the game name
            val source = item.historyGame?.showName ?: item.historyGame?.name
            // Every case-sensitive occurrence is wrapped, e.g. name "Road Hero" with keyword
            // "Road" becomes <font color="#ff3333">Road</font> Hero, which Html.fromHtml then
            // renders in red.
            val result = source?.replace(item.keyword!!, "<font color=\"#ff3333\">${item.keyword}</font>")
            holder.binding.tvText.text = Html.fromHtml(result)
        }
    }

    class GameViewHolder(val binding: ItemGameBinding2) : RecyclerView.ViewHolder(binding.root)
    class SearchHistoryViewHolder(val binding: ItemSimpleRelativeBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Any two items are reported as having the same contents.
     */
    override fun areContentsTheSame(oldItem: GameListItem, newItem: GameListItem) = true

    companion object {

        /**
         * Only reached from game rows, whose item.game is non-null because getItemType gave them
         * type 1; a null comment counts as publishable.
         */
        private fun onGameClick(adapter: GameListAdapter, item: GameListItem, view: View) {
            adapter.mViewModel.setKeyword(item.game!!.name)
            if (item.game?.comment?.status != "hide" && item.game?.comment?.status != "filter") {
                // The game's own status, not its comment status, is passed here, and the host
                // activity is finished right after the publish screen is started.
                AppIntents.startPublish(adapter.fragment.context, item.game?.id, item.game?.name, item.game?.icon, item.game?.originalIcon, item.game?.cornerMark, item.game?.status, true)
                adapter.fragment.activity?.finish()
            } else {
                ToastUtils.show("抱歉，该游戏暂不支持发表安利哦")
            }
        }

        /**
         * Mirrors onGameClick for history rows, but stores showName rather than name as the
         * keyword.
         */
        private fun onHistoryClick(adapter: GameListAdapter, item: GameListItem, view: View) {
            val historyGame = item.historyGame!!
            adapter.mViewModel.setKeyword(historyGame.showName)
            if (historyGame.comment?.status != "hide" && historyGame.comment?.status != "filter") {
                AppIntents.startPublish(adapter.fragment.context, historyGame.id, historyGame.name, historyGame.icon, historyGame.originalIcon, historyGame.cornerMark, historyGame.status, true)
                adapter.fragment.activity?.finish()
            } else {
                ToastUtils.show("抱歉，该游戏暂不支持发表安利哦")
            }
        }
    }
}
