/*
 * Shows a schedule of game test launches as a mixed list of date headers, game rows and an
 * empty-state row, choosing each row's type from which field of the item is set. Date headers and
 * game rows both turn times into a yesterday, today or tomorrow label or a month-day string,
 * comparing against the current clock at bind time. Game rows add a test time and a test-type
 * label, pick one tag to show and open the test table on tap, while the empty-state text follows
 * the view model's current filter. After each data change the fragment is asked to scroll to its
 * selected tab.
 */
package app.gamelist

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.base2.FooterAdapter
import app.binding.DateBindingBase
import app.binding.GameItemBinding2
import app.binding.ItemNoGameBinding
import app.util2.AppIntents
import app.util2.TimeFormatter
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.game.newgame.NewGameListFragment
import java.text.SimpleDateFormat
import java.util.Date

class GameListAdapter(
        private var fragment: NewGameListFragment,
        private var viewModel: NewGameViewModel,
        private val pageTrack: PageTrack
) : FooterAdapter<NewGameListItem>() {

    companion object {
        private const val TYPE_NORMAL = 1
        private const val TYPE_DATE = 2
        private const val TYPE_NO_GAME = 3
    }

    /**
     * Hook called by the base adapter when the list data changes, so the fragment can scroll to
     * the tab it has selected.
     */
    override fun onDataChanged() {
        fragment.scrollToSelectedTab()
    }

    override fun getItemType(item: NewGameListItem): Int {
        // The checks run in order, so an item with both a date and a game becomes a date header,
        // and an item with none of the three fields falls back to the normal game type.
        return when {
            item.date != null -> TYPE_DATE
            item.game != null -> TYPE_NORMAL
            item.noGame != null -> TYPE_NO_GAME
            else -> TYPE_NORMAL
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_NORMAL -> GameHolder(DataBindingUtil.inflate((parent.context as Activity).layoutInflater, R.layout.item_new_game, parent, false))
            TYPE_DATE -> DateHolder(DataBindingUtil.inflate((parent.context as Activity).layoutInflater, R.layout.item_date, parent, false))
            TYPE_NO_GAME -> EmptyHolder(DataBindingUtil.inflate((parent.context as Activity).layoutInflater, R.layout.item_no_game, parent, false))
            else -> GameHolder(DataBindingUtil.inflate((parent.context as Activity).layoutInflater, R.layout.item_game, parent, false))
        }
    }

    override fun hasFooter(): Boolean {
        // Returns false, so this list shows no footer row.
        return false
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: NewGameListItem, position: Int) {
        when (holder) {
            is DateHolder -> {
                holder.binding.dateText.text = when {
                    // The values 0 and 1 get fixed labels before any day comparison.
                    item.date!! == 0L -> "后续"
                    item.date == 1L -> "待定"
                    // The offset 24 * 60 * 60 * 1000 = 86,400,000 ms is one day, so these three
                    // checks test yesterday, today and tomorrow.
                    TimeFormatter.isSameDay(item.date!!, System.currentTimeMillis() - 24 * 60 * 60 * 1000) -> "昨天"
                    TimeFormatter.isSameDay(item.date!!, System.currentTimeMillis()) -> "今天"
                    TimeFormatter.isSameDay(item.date!!, System.currentTimeMillis() + 24 * 60 * 60 * 1000) -> "明天"
                    else -> SimpleDateFormat("MM-dd").format(Date(item.date!! * 1000))
                }
            }
            is GameHolder -> {
                holder.binding.viewModel = item.game

                val game = item.game!!

                // A non-empty text is shown as it stands and hides the name line. Otherwise the
                // day label is followed by the time, e.g. a test at 14:30 today gives the today
                // label, a space, then "14:30".
                val date = if (game.aboutTestTime != "") {
                    game.aboutTestTime
                } else {
                    when {
                        TimeFormatter.isSameDay(game.testTime, System.currentTimeMillis() - 24 * 60 * 60 * 1000) -> "昨天"
                        TimeFormatter.isSameDay(game.testTime, System.currentTimeMillis()) -> "今天"
                        TimeFormatter.isSameDay(game.testTime, System.currentTimeMillis() + 24 * 60 * 60 * 1000) -> "明天"
                        else -> SimpleDateFormat("MM-dd").format(java.util.Date(game.testTime * 1000))
                    }
                }
                var format = "$date "
                format = if (game.aboutTestTime != "") {
                    holder.binding.nameText.visibility = View.GONE

                    format
                } else {
                    holder.binding.nameText.visibility = View.VISIBLE
                    format + SimpleDateFormat("HH:mm").format(Date(game.testTime * 1000))
                }

                format = "$format "
                // An unknown test type adds nothing, so the text then ends with the trailing
                // space.
                format = format + when (game.testType) {
                    "all" -> "全部"
                    "not_delete_private_beta" -> "不删档内测"
                    "delete_private_beta" -> "删档内测"
                    "public_beta" -> "公测"
                    else -> ""
                }
                holder.binding.nameText.text = format
                //游戏标签
                if (game.themeTags.isNullOrEmpty().not()) {
                    holder.binding.priceText.text = game.themeTags[0].name
                } else {
                    if (game.styleTags.isNullOrEmpty().not()) {
                        holder.binding.priceText.text = game.styleTags[0].name
                    } else {
                        if (game.playTags.isNullOrEmpty().not()) {
                            holder.binding.priceText.text = game.playTags[0].name
                        } else {
                            if (game.styleTags.isNullOrEmpty().not()) {
                                holder.binding.priceText.text = game.styleTags[0].name
                            } else {
                                holder.binding.priceText.text = ""
                            }
                        }
                    }
                }

                // Passes the first discount tag, or null when the list is null or empty.
                holder.binding.discountTag.bindTag(game.discountTags?.firstOrNull())

                holder.binding.root.setOnClickListener {
                    // The page track is extended with the game name read from the binding at the
                    // time of the click.
                    AppIntents.openTestTable(holder.binding.root.context, item.game!!.id, pageTrack.append("开测表-游戏[${holder.binding.viewModel?.name}]"))
                }
                holder.binding.executePendingBindings()
            }
            is EmptyHolder -> {
                // Read at bind time, so the message matches whatever filter the view model holds
                // when the row is bound.
                holder.binding.emptyText.text = when (viewModel.filter) {
                    "delete_private_beta" -> "暂无游戏删档内测"
                    "not_delete_private_beta" -> "暂无游戏不删档内测"
                    "public_beta" -> "暂无游戏公测"
                    else -> "暂无游戏"
                }
            }
        }
    }

    /**
     * Each holder keeps its binding and uses the binding's root as the row view.
     */
    class GameHolder(val binding: GameItemBinding2) : RecyclerView.ViewHolder(binding.root)

    class DateHolder(val binding: DateBindingBase) : RecyclerView.ViewHolder(binding.root)

    class EmptyHolder(val binding: ItemNoGameBinding) : RecyclerView.ViewHolder(binding.root)
}
