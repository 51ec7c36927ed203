/*
 * Turns a list of icon-wall items into RecyclerView rows. Items that carry a topic become topic
 * rows; all others become game rows. Game rows open the game detail page when tapped and get a
 * download button. Both actions add their own label to the shared page track, so they can be told
 * apart. ThirdsLayoutHelper is separate from the adapter: it cuts a list of icons into thirds and
 * fills one horizontal auto-scrolling row with the chosen third.
 */
package app.icon.wall

import android.app.Activity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.FooterAdapter
import app.binding.GameWelfareBinding
import app.binding.PageTrackBinding
import app.home.GameTagHolder
import app.iconlist.IconAdapter
import app.model.GameIcon
import app.model.IconWallItemList
import app.topic.detail.TopicViewModel as IconWallViewModel
import app.util2.AppIntents
import app.util2.DensityUtils
import app.util2.dpToPx
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.MainActivity
import com.gh.zqzs.view.game.AutoScrollLayoutManager

class GameIconWallAdapter(private val mFragment: IconWallFragment,
                          private val mViewModel: IconWallViewModel,
                          private val mPageTrack: PageTrack) : FooterAdapter<IconWallItemList>() {
    /**
     * View types returned by getItemType and matched in createItemViewHolder; createItemViewHolder
     * throws for any other value.
     */
    companion object {
        const val TYPE_TOPIC = 100
        const val TYPE_GAME = 101
    }

    override fun getItemType(item: IconWallItemList): Int {
        // The topic wins whenever it is non-null, even if a game is set too. A game row then
        // dereferences game with !!, so an item with no topic must carry a game.
        return if (item.topic != null) TYPE_TOPIC else TYPE_GAME
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: IconWallItemList, position: Int) {
        if (holder is GameTagHolder) {
            val binding = holder.binding
            binding.gameItem = item.game
            binding.root.setOnClickListener {
                // The label is built when the row is tapped, from the game bound at that moment.
                // The download button below appends a different label, so the two actions stay
                // separate in the page track.
                AppIntents.startGameDetail(binding.root.context, item.game!!.id, mPageTrack.append("图标墙详情-游戏[${item.game!!.name}]"))
            }
            // Applies the new gameItem to the views now instead of on the next frame, before
            // bindGame sets up the download button.
            binding.executePendingBindings()
            holder.bindGame(mFragment, item.game!!, mPageTrack.append("图标墙详情-游戏[${item.game!!.name}]-下载按钮"))
        } else if (holder is IconWallHolder) {
            val binding = holder.binding
            // Only rows hosted by MainActivity get 16dp padding on the left, top and right. The
            // bottom padding is set to 0.
            if (mFragment.requireActivity() is MainActivity) {
                val padding = 16.dpToPx()
                binding.rootLayout.setPadding(padding, padding, padding, 0)
            }
            binding.viewModel = item.topic
            binding.pageTrack = mPageTrack
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TOPIC -> {
                // The parent's context must be an Activity, or this cast throws
                // ClassCastException.
                val inflater = (parent.context as Activity).layoutInflater
                val binding = DataBindingUtil.inflate<PageTrackBinding>(inflater, R.layout.item_icon_wall_for_topic_detail, parent, false)
                IconWallHolder(binding)
            }
            TYPE_GAME -> {
                val inflater = (parent.context as Activity).layoutInflater
                val binding = DataBindingUtil.inflate<GameWelfareBinding>(inflater, R.layout.item_game, parent, false)
                GameTagHolder(binding)
            }
            else -> throw IllegalStateException("item type not found")
        }
    }

    class IconWallHolder(val binding: PageTrackBinding) : RecyclerView.ViewHolder(binding.root)

    object ThirdsLayoutHelper {
        /**
         * Scrolls the row sideways by 31dp, converted to pixels for the current screen density.
         */
        private fun nudgeScroll(recyclerView: RecyclerView) {
            recyclerView.scrollBy(DensityUtils.dp2px(31f), 0)
        }

        // Shows the first, second or last third of the list in a horizontal auto-scrolling row
        @JvmStatic
        fun setupLayout(recyclerView: RecyclerView, list: List<GameIcon>?, thirds: Int, pageTrack: PageTrack) {
            if (list.isNullOrEmpty()) return
            // Integer division. With 7 icons, size is 2, so third 0 is indices 0–1 and third 1 is
            // indices 2–3. With fewer than 3 icons, size is 0: the first two thirds are empty and
            // the last third holds every icon.
            val size = list.size / 3
            lateinit var subList: List<GameIcon>
            when (thirds) {
                0 -> subList = list.subList(0, size)
                1 -> subList = list.subList(size, size * 2)
                // The last third runs to the end of the list: 10 icons give indices 6 to 9.
                2 -> subList = list.subList(size * 2, list.size)
            }
            // Each call puts a new layout manager and adapter on the view, replacing any earlier
            // ones.
            recyclerView.layoutManager = AutoScrollLayoutManager(recyclerView.context).apply { orientation = LinearLayoutManager.HORIZONTAL }
            recyclerView.adapter = IconAdapter(subList, pageTrack)
            // Only the middle row is shifted, which offsets its start from the other two rows. The
            // scroll is posted so it runs after the view has laid out its new adapter.
            if (thirds == 1)
                recyclerView.post {
                    nudgeScroll(recyclerView)
                }
        }
    }
}
