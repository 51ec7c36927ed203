/*
 * Backs a search results RecyclerView in which each GameListItem shows either as a full game row
 * or as a lite row whose name highlights the search keyword. getItemType picks the row kind from
 * whichever of game or liteGame is set, createItemViewHolder inflates the matching binding, and
 * onBindItemViewHolder fills it and wires clicks to onGameClick. A click records the game in the
 * SearchViewModel, reports two analytics events tagged with the current search mode and key, then
 * opens the game detail page with a page track built from buildSearchTitle.
 */
package app.search2

import android.app.Activity
import android.text.Html
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.base2.FooterAdapter
import app.binding.GameItemBindingBase2
import app.binding.ItemSimpleRelativeBinding
import app.model.Game
import app.search.GameListItem
import app.search2.SearchType as SearchMode
import app.util2.Analytics as AnalyticsHelper
import app.util2.AppIntents
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.data.PageTrack
import tracking.TrackingPages

class SearchGameAdapter(
    private var fragment: Fragment,
    private var viewModel: SearchViewModel,
    private val pageTrack: PageTrack
) : FooterAdapter<GameListItem>() {

    /**
     * Labels the page track by search mode, e.g. HISTORY with key "abc" gives "搜索-历史搜索[abc]";
     * every mode other than HISTORY and ACTIVE gets the default label.
     */
    private fun buildSearchTitle() = when (viewModel.searchMode) {
            SearchMode.HISTORY -> "搜索-历史搜索[${viewModel.searchKey}]"
            SearchMode.ACTIVE -> "搜索-主动搜索[${viewModel.searchKey}]"
            else -> "搜索-默认搜索[${viewModel.searchKey}]"
        }

    private fun onGameClick(game: Game, view: View) {
        viewModel.recordGame(game.showName)
        val searchType = when (viewModel.searchMode) {
            SearchMode.DEFAULT -> "默认搜索"
            SearchMode.HISTORY -> "历史搜索"
            SearchMode.ACTIVE -> "主动搜索"
        }

        // These four fields go both to the analytics report and to the detail page; only the
        // report also gets a fresh click_id, which has no key clash with them.
        val map = mapOf(
            Pair("search_type", searchType),
            Pair("search_key",  viewModel.searchKey),
            Pair("game_name", game.name),
            Pair("game_id", game.id)
        )
        AnalyticsHelper.getInstance().reportMap("search_list_click",
            mapOf(Pair("click_id", AnalyticsHelper.generateId())) + map
        )

        // 搜索结果列表游戏点击
        val searchType2 = when (viewModel.searchMode) {
            SearchMode.DEFAULT -> "默认搜索"
            SearchMode.HISTORY -> "历史搜索"
            SearchMode.ACTIVE -> "主动搜索"
        }

        // Same values as the report above, but the key field is named key_words instead of
        // search_key.
        TrackingPages.INSTANCE.trackEvent(
            "search_result_list_click_game", mapOf(
                Pair("search_type", searchType2),
                Pair("key_words", viewModel.searchKey),
                Pair("game_name", game.name),
                Pair("game_id", game.id)
            )
        )

        // E.g. HISTORY, key "abc" and game "Foo" append "搜索-历史搜索[abc]-游戏[Foo]" to the page track.
        AppIntents.openGameDetail(view.context, game.id, pageTrack.append("${buildSearchTitle()}-游戏[${game.name}]"), map)
    }

    // 1: full game item, 2: lite or history item
    override fun getItemType(item: GameListItem) = when {
        item.game != null -> 1
        item.liteGame != null -> 2
        else -> super.getItemType(item)
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every viewType other than 1 gets the lite layout; the cast to Activity means the list's
        // parent must have an Activity context.
        return if (viewType == 1) {
            val binding = DataBindingUtil.inflate<GameItemBindingBase2>(
                (parent.context as Activity).layoutInflater, R.layout.item_game_for_search, parent, false
            )
            GameViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<ItemSimpleRelativeBinding>(
                (parent.context as Activity).layoutInflater, R.layout.item_search_game_lite_or_history, parent, false
            )
            LiteViewHolder(binding)
        }
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: GameListItem, position: Int) {
        // The holder kind decides which field of the item is bound; if that field is null the row
        // stays unbound and gets no click listener.
        val game = when (holder) {
            is GameViewHolder -> item.game
            is LiteViewHolder -> item.liteGame
            else -> null
        }
        game ?: return

        holder.itemView.setOnClickListener { onGameClick(game, it) }
        if (holder is GameViewHolder) {
            holder.binding.item = game
            holder.binding.discountTagView.bindTag(
                item.game?.discountTags?.firstOrNull()
            )
        } else if (holder is LiteViewHolder) {
            holder.binding.item = game
            val displayName = game.showName
            // Wraps each case-sensitive occurrence of the keyword in a red font tag before
            // rendering as HTML, e.g. showName "abcd" with keyword "bc" becomes a<font
            // color="#ff3333">bc</font>d.
            holder.binding.tvText.text =
                Html.fromHtml(
                    displayName.replace(item.keyword!!, "<font color=\"#ff3333\">${item.keyword}</font>")
                )
        }
    }

    class GameViewHolder(val binding: GameItemBindingBase2) : RecyclerView.ViewHolder(binding.root)

    class LiteViewHolder(val binding: ItemSimpleRelativeBinding) : RecyclerView.ViewHolder(binding.getRoot())

    override fun submitList(list: List<GameListItem>) {
        super.submitList(list)
        /**
         * Forces every row to rebind after the base adapter takes the list, whatever the item
         * comparison below reports.
         */
        notifyDataSetChanged()
    }

    override fun areItemsTheSame(oldItem: GameListItem, newItem: GameListItem): Boolean {
        return true
    }

    companion object
}
