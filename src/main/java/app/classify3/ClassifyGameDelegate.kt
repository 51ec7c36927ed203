/*
 * Binds each Game in a footer-capable list to a GameTagHolder and sets up its click tracking. It
 * builds a tracking label from the fragment's current selected tag names and the game's name. It
 * appends that label to pageTrack for both the item tap, which opens game details, and the
 * holder's download button.
 */
package app.classify3

import android.app.Activity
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
import com.gh.zqzs.view.game.classify.normal.ClassifyGameListFragment

class ClassifyGameDelegate(
    private var fragment: ClassifyGameListFragment,
    private var viewModel: ClassifyGameListViewModel,
    private val pageTrack: PageTrack
) : FooterAdapter<Game>() {
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: Game, position: Int) {
        when (holder) {
            is GameTagHolder -> {
                // The label is read on each bind, so it reflects whichever tags are selected when
                // the item is bound.
                val selectedTags = fragment.selectedTagNames
                // With no selected tags and a game named X, this gives "分类-游戏[X]". Otherwise the
                // selected tag names sit between the two parts.
                val trackContent = if (selectedTags.isNotEmpty()) "分类-$selectedTags-游戏[${item.name}]" else "分类-游戏[${item.name}]"
                holder.binding.setGameItem(item)
                holder.binding.root.setOnClickListener {
                    AppIntents.startGameDetail(
                        holder.binding.root.context,
                        item.id,
                        pageTrack.append(trackContent)
                    )
                }
                // The download button gets the same label plus a "-下载按钮" suffix, so the two entry
                // points can be told apart.
                holder.bindGame(fragment, item, pageTrack.append("$trackContent-下载按钮"))
            }
        }
    }

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The cast requires an Activity context.
        val binding = DataBindingUtil.inflate<GameWelfareBinding>(
            (parent.context as Activity).layoutInflater,
            R.layout.item_game,
            parent,
            false
        )
        return GameTagHolder(binding)
    }
}
