/*
 * Shows games filtered by a tag, binding each game into a GameTagHolder and sending taps to the
 * game's detail screen. The download button (set up through bindGame) and the row tap each report
 * a track built by appending a label with the game's name to the shared pageTrack. The two labels
 * differ only in the download-button suffix.
 */
package app.gamefilter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.base2.FooterAdapter
import app.binding.GameWelfareBinding
import app.home.GameTagHolder
import app.model.Game
import app.util2.AppIntents
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.game.classify.tag.TagGameListFragment

class TagGameAdapter(private val fragment: TagGameListFragment, private val viewModel: FilteredGameListViewModel, private val pageTrack: PageTrack) : FooterAdapter<Game>() {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<GameWelfareBinding>((parent.context as Activity).layoutInflater, R.layout.item_game, parent, false)
        return GameTagHolder(binding)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: Game, position: Int) {
        if (holder is GameTagHolder) {
            holder.binding.gameItem = item
            holder.binding.root.setOnClickListener { v -> openGameDetail(holder, item, this, v) }
            // Called after gameItem is set, so bindGame sees the binding already holding this
            // game.
            holder.bindGame(fragment, item, pageTrack.append("游戏标签详情-游戏[" + item.name + "]-下载按钮"))

        }
    }

    companion object {
       /**
        * The helper reaches pageTrack through the adapter passed in. The cast is safe only because
        * the bind step calls it only for GameTagHolder rows.
        */
       private fun openGameDetail(holder: RecyclerView.ViewHolder, item: Game, adapter: TagGameAdapter, v: View) {
            val context = (holder as GameTagHolder).binding.root.context
            AppIntents.openGame(context, item.id, adapter.pageTrack.append("游戏标签详情-游戏[" + item.name + "]"))
        }
    }

}
