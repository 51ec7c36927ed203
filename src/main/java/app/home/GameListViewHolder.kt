/*
 * Shows a horizontal row of game cards inside a cell of an outer RecyclerView. `bind` makes the
 * inner list horizontal, passes the games and tracking data to the nested `GameListAdapter`, and
 * then attaches that adapter. The adapter inflates each card from `item_horizontal_game` and
 * labels it with `showName`, or with `name` when `showName` is blank. A tap can log an analytics
 * event, then opens the game's detail page with a page track extended by the page name and game
 * name. `setData` has to run before the adapter is attached, because `getItemCount` reads the
 * lateinit list.
 */
package app.home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.GameInfoBinding
import app.model.Game
import app.util2.DensityUtils
import app.util2.EventTracker
import util.GameNavigator
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.data.PageTrack

class GameListViewHolder(view: View, showAnalytics: Boolean = false) : RecyclerView.ViewHolder(view) {

    private val rootView: View = view
    private val gameList: RecyclerView = view.findViewById(R.id.container_game)
    private val layoutManager: LinearLayoutManager = LinearLayoutManager(rootView.context)
    private val adapter: GameListAdapter = GameListAdapter(showAnalytics)

    fun bind(gameList: List<Game>?, pageTrack: PageTrack, pageName: String) {
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        this.gameList.layoutManager = layoutManager
        // A null list throws at the `!!`, so callers must pass a non-null list.
        adapter.setData(gameList!!, pageTrack, pageName)
        this.gameList.adapter = adapter
    }

    class GameListAdapter(showAnalytics: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Stays unset until `setData` runs, and any read before that throws
         * `UninitializedPropertyAccessException`.
         */
        private lateinit var mDataList: List<Game>
        private val showAnalytics = showAnalytics
        private var pageTrack: PageTrack? = null
        private var pageName: String? = null

        fun setData(list: List<Game>, pageTrack: PageTrack, pageName: String) {
            mDataList = list
            this.pageTrack = pageTrack
            this.pageName = pageName
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The parent's context is cast to `Activity` for its inflater, so this list must sit
            // in an activity context.
            val binding = DataBindingUtil.inflate<GameInfoBinding>((parent.context as Activity).layoutInflater, R.layout.item_horizontal_game, parent, false)
            return GameListItemViewHolder(binding)
        }

        override fun getItemCount(): Int = mDataList.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

            if (holder is GameListItemViewHolder) {
                val horizontalGame = mDataList[position]
                val binding = holder.binding
                binding.gameInfo = horizontalGame
                // A blank `showName` falls back to `name`, so a card is never left without a
                // label.
                binding.gameName.text = if (horizontalGame.showName.isBlank()) horizontalGame.name else horizontalGame.showName
                val params = binding.root.layoutParams as ViewGroup.MarginLayoutParams
                // Only the last card drops its right margin. With 5 games, positions 0 to 3 get
                // 12dp and position 4 gets 0.
                if (position == mDataList.size - 1) {
                    params.rightMargin = 0
                } else {
                    params.rightMargin = DensityUtils.dp2px(12f)
                }
                binding.root.layoutParams = params

                // The click handler captures this position's game, and each rebind replaces the
                // handler on the recycled card.
                binding.root.setOnClickListener {
                    if (showAnalytics) {
                        // The event is logged only when the holder was built with `showAnalytics`
                        // set to true.
                        EventTracker.logEvent("game_detail_page_click", "猜你喜欢的游戏", horizontalGame.name)
                    }

                    GameNavigator.openGameDetail(
                        holder.binding.root.context,
                        horizontalGame.id,
                        pageTrack?.append("$pageName-游戏[${horizontalGame.name}]")
                    )
                }
            }

        }

        class GameListItemViewHolder(binding: GameInfoBinding) : RecyclerView.ViewHolder(binding.root) {
            val binding = binding
        }
    }
}
