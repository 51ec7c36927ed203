/*
 * Lists a fixed set of games in one game-row layout. On a tap it opens the publish screen for that
 * game and finishes the host activity, or shows a toast when the game's comment status is hide or
 * filter. The list is taken once in the constructor and there is a single view type.
 */
package app.publish

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemGameBinding2
import app.model.Game
import app.util2.AppIntents
import app.util2.ToastUtils
import com.beieryouxi.zqyxh.mcff4.R

class PublishGameAdapter(private var mList: List<Game>, private val fragment: Fragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = mList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemGameBinding2>(
                (parent.context as Activity).layoutInflater, R.layout.item_game_for_amway, parent, false)
        return PublishViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder !is PublishViewHolder) return
        holder.binding.game = mList[position]
        // The click handler reads the game back from the binding, so it acts on whichever game the
        // row is bound to when tapped.
        holder.binding.root.setOnClickListener { onPublishClick(holder.binding, this, it) }
    }

    class PublishViewHolder(val binding: ItemGameBinding2) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private fun onPublishClick(binding: ItemGameBinding2, adapter: PublishGameAdapter, view: View) {
            // Games whose comments are hidden or filtered cannot be posted about
            if (binding.game?.comment?.status != "hide" && binding.game?.comment?.status != "filter") {
                // Here the comment status fills the status argument. A null game or comment passes
                // the check, so the screen still starts; a null game makes every argument null.
                AppIntents.startPublish(adapter.fragment.context, binding.game?.id, binding.game?.name, binding.game?.icon, binding.game?.originalIcon, binding.game?.cornerMark, binding.game?.comment?.status, true)
                adapter.fragment.activity?.finish()
            } else {
                ToastUtils.show("抱歉，该游戏暂不支持发表安利哦")
            }
        }
    }
}
