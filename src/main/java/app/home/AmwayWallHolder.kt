/*
 * Shows a home-page row of amway-wall entries as a horizontally scrolling list inside an outer
 * list cell. Each bind call gives the row's inner RecyclerView a horizontal LinearLayoutManager
 * and a new HorizontalListAdapter over the given entries. The adapter inflates one card per entry
 * and sizes it to three quarters of the screen width. It wires two click areas on each card: the
 * bottom opens the game detail and the top opens the comment. Both pass the page track extended
 * with the page name, the wall label and the game name.
 */
package app.home

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.GameDetailHeaderBinding
import app.model.AmwayWallEntity
import app.util2.AppIntents
import app.util2.DensityUtils
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.data.PageTrack

class AmwayWallHolder(private val view: View, private val pageTrack: PageTrack, private val pageName: String) : RecyclerView.ViewHolder(view) {

    private var recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
    private var layoutManager = LinearLayoutManager(view.context)
    val moreText = view.findViewById<TextView>(R.id.tv_all)
    val titleView: TextView get() = moreText

    /**
     * Copies the input into a mutable list so read-only lists can go through the same bindList
     * path.
     */
    fun bind(dataList: List<AmwayWallEntity>) = bindList(dataList.toMutableList())

    // 以横向列表展示数据
    fun bindList(dataList: MutableList<AmwayWallEntity>) {
        // The same layout manager instance is kept across binds, and its orientation is set again
        // on each one.
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView.layoutManager = layoutManager
        // A new adapter is made on each bind instead of updating the old one, so rebinding
        // replaces every inner card.
        recyclerView.adapter = HorizontalListAdapter(dataList, view.context, pageTrack, pageName)
    }

    class HorizontalListAdapter(private val dataList: MutableList<AmwayWallEntity>, private val context: Context, private val pageTrack: PageTrack, private val pageName: String) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Every card gets this left gap, and only the last card also gets it on the right. Cards
         * are therefore one 16dp gap apart, and the row ends with 16dp on both sides.
         */
        private val margin = DensityUtils.dp2px(16f)
        /**
         * Example: a 1080px-wide screen gives 1080 * 0.75 = 810px per card.
         */
        private val itemWidth = (DensityUtils.getScreenWidth(context) * 0.75).toInt()

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = DataBindingUtil.inflate<GameDetailHeaderBinding>(
                (parent.context as Activity).layoutInflater, R.layout.item_amway_wall_for_home_page, parent, false)
            return ViewHolder(binding)
        }


        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ViewHolder) {
                val b = holder.binding
                // Width and margins are rewritten on every bind because a recycled view keeps the
                // params from its previous position.
                val presentParams = b.root.layoutParams as ViewGroup.MarginLayoutParams
                presentParams.width = itemWidth
                presentParams.leftMargin = margin
                // The else branch resets the right margin to 0, so a view recycled from the last
                // card does not keep the extra gap.
                if (position == dataList.size - 1) {
                    presentParams.rightMargin = margin
                } else {
                    presentParams.rightMargin = 0
                }
                b.root.layoutParams = presentParams
                val item = dataList[position]
                b.viewModel = item

                b.bottomLayout.setOnClickListener {
                    onItemDetailClick(holder, item, it)
                }

                b.topLayout.setOnClickListener {
                    onItemCommentClick(holder, item, it)
                }

            }
        }

        private fun onItemDetailClick(holder: RecyclerView.ViewHolder, item: AmwayWallEntity, it: View) {
            val context = (holder as ViewHolder).binding.root.context
            // The game id and name may be null and are passed on as they are; a null name appears
            // as the text "null" in the track.
            AppIntents.openGameDetail(context, item.game?.id, pageTrack.append("$pageName-安利墙-游戏[${item.game?.name}]"))
        }

        private fun onItemCommentClick(holder: RecyclerView.ViewHolder, item: AmwayWallEntity, it: View) {
            val context = (holder as ViewHolder).binding.root.context
            AppIntents.openComment(context, item.entryId, pageTrack.append("$pageName-安利墙-游戏[${item.game?.name}]-评论正文"))
        }

        class ViewHolder(val binding: GameDetailHeaderBinding) :
                RecyclerView.ViewHolder(binding.root)
    }


}
