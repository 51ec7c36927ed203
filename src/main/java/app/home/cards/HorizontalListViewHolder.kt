/*
 * Binds a horizontally scrolling list of games inside one list row. The holder keeps one layout
 * manager and one nested adapter for its whole life. Each bind hands the adapter a new list, track
 * and page name, then reattaches it. The nested adapter sets each game's name, trailing margin and
 * a click that can log a tracking event before it opens the game.
 */
package app.home.cards

import android.app.Activity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.GameInfoBinding
import app.binding.ItemLanneliaHorizontalTopicBinding
import app.model.Game
import app.util2.AppIntents
import app.util2.DensityUtils
import app.util2.EventTracker
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.data.PageTrack

class HorizontalListViewHolder(private val binding: ItemLanneliaHorizontalTopicBinding, showGuessTrack: Boolean = false) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Created once per holder, so rebinding a recycled holder reuses the same manager and adapter.
     */
    private val layoutManager = LinearLayoutManager(binding.root.context)
    private val adapter = HorizontalGameAdapter(showGuessTrack)

    fun bind(list: List<Game>?, pageTrack: PageTrack, pageName: String) {
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.recyclerView.layoutManager = layoutManager
        // A null list throws here. setData does not notify the adapter, so the adapter is assigned
        // to the RecyclerView after setData.
        adapter.setData(list!!, pageTrack, pageName)
        binding.recyclerView.adapter = adapter
    }

    class HorizontalGameAdapter(private val showGuessTrack: Boolean): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        //Variables
        private var pageTrack: PageTrack? = null
        private var pageName: String? = null

        /**
         * Calling getItemCount before setData throws, because this property is lateinit.
         */
        private lateinit var mDataList: List<Game>
        fun setData(list: List<Game>, pt: PageTrack, pn: String){
            mDataList = list
            pageTrack = pt
            pageName = pn
        }
        override fun getItemCount(): Int {
            return mDataList.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if(holder is HorizontalGameViewHolder){
                val data = mDataList[position]
                holder.binding.gameInfo = data
                // Falls back to the plain name when showName is blank.
                holder.binding.nameText.text = data.showName.ifBlank {
                    data.name
                }
                val itemLayoutParam = holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams
                // The last game gets no right margin and every other game gets 12dp. Both branches
                // set the margin, so recycled views are corrected.
                if (position == mDataList.size - 1) {
                    itemLayoutParam.rightMargin = 0
                } else {
                    itemLayoutParam.rightMargin = DensityUtils.dpToPx(12f)
                }
                holder.binding.root.layoutParams = itemLayoutParam

                holder.binding.root.setOnClickListener {
                    // The click event is logged only when the holder was built with showGuessTrack
                    // set.
                    if (showGuessTrack) {
                        EventTracker.trackClick("game_detail_page_click",
                                "猜你喜欢的游戏", data.name)
                    }
                    // The path appends the page name and the game name to the track given in
                    // setData.
                    AppIntents.openGame(holder.binding.root.context, data.id, pageTrack?.append("${pageName}-游戏[${data.name}]"))
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Casts the parent's context to Activity, which throws for any other context.
            val binding = DataBindingUtil.inflate<GameInfoBinding>((parent.context as Activity).layoutInflater, R.layout.item_horizontal_game
                    , parent, false)
            return HorizontalGameViewHolder(binding)
        }

        class HorizontalGameViewHolder(val binding: GameInfoBinding): RecyclerView.ViewHolder(binding.root)

    }

}
