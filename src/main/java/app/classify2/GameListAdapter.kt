/*
 * Binds each Game into a recycler row inflated from GameItemBinding4 and builds a tracking path
 * from the fragment's current tab. The same path, extended by the item's name, goes both to the
 * detail screen opened on a row tap and to the download-button binding.
 */
package app.classify2

import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.base2.FooterAdapter
import app.binding.GameItemBinding4
import app.model.Game
import util.GameNavigator
import util.ResourceUtils
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.data.PageTrack

class GameListAdapter(private val fragment: ClassifyFragment, private val listViewModel: GameFilterViewModel, private val pageTrack: PageTrack) : FooterAdapter<Game>() {

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: Game, position: Int) {
        // Only holders made by createItemViewHolder get game data; any other holder is left
        // untouched.
        if (holder !is ViewHolder) {
            return
        }
        holder.binding.game = item

        // The "all" tab also records the selected tags in the track path
        var path = if (fragment.type == ResourceUtils.getAppString(R.string.all)) {
            "${fragment.type}Tab[${fragment.getSelectedTagsText()}]"
        } else {
            "${fragment.type}Tab"
        }

        // The listener is set again on every bind so that a reused holder opens the item it now
        // shows. For example, a tab of type "X" gives "XTab-游戏[name]".
        holder.binding.root.setOnClickListener {
            GameNavigator.openGameDetail(holder.binding.root.context, item.id, pageTrack.append("$path-游戏[${item.name}]"))
        }
        // The download track is the detail path plus a "-下载按钮" suffix.
        val track = pageTrack.append("$path-游戏[${item.name}]-下载按钮")
        holder.bindDownloadButton(fragment, item, track)
    }

    class ViewHolder(val binding: GameItemBinding4) : RecyclerView.ViewHolder(binding.root) {
        fun bindDownloadButton(fragment: Fragment, game: Game, pageTrack: PageTrack) {
        }
    }


    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The parent's context must be an Activity, or the cast throws.
        return ViewHolder(GameItemBinding4.inflate((parent.context as Activity).layoutInflater, parent, false))
    }
}
