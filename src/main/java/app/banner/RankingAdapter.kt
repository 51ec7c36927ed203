/*
 * Binds a ranked list of games. The first three rows show gold, silver and copper badges, and
 * later rows show their one-based rank number. Each bind also sets a tap that opens the game's
 * detail page. It then builds a DownloadButtonController for the row's download container and an
 * AppStatusObserver tied to mFragment and the game's AppInfo.
 */
package app.banner

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProgressItemBinding2
import app.download.DownloadButtonController
import app.download.action.AppStatusObserver
import app.base.LoadingFragment
import app.model.Game
import app.model.AppInfo
import app.util2.AppIntents
import com.gh.zqzs.data.PageTrack
import com.beieryouxi.zqyxh.mcff4.R

class RankingAdapter(private var mFragment: LoadingFragment, private var mList: List<Game>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RankingViewHolder) {
            val binding = holder.binding
            val item = mList[position]
            binding.viewModel = item
            // Both views are set in every branch because a recycled holder may arrive in the other
            // state. Position 3, for example, hides the icon and shows the text "4".
            when (position) {
                0 -> {
                    binding.leftTextView.visibility = View.GONE
                    binding.iconView.visibility = View.VISIBLE
                    binding.iconView.setBackgroundResource(R.drawable.ic_gold)
                }
                1 -> {
                    binding.leftTextView.visibility = View.GONE
                    binding.iconView.visibility = View.VISIBLE
                    binding.iconView.setBackgroundResource(R.drawable.ic_silver)
                }
                2 -> {
                    binding.leftTextView.visibility = View.GONE
                    binding.iconView.visibility = View.VISIBLE
                    binding.iconView.setBackgroundResource(R.drawable.ic_copper)
                }
                else -> {
                    binding.iconView.visibility = View.GONE
                    binding.leftTextView.visibility = View.VISIBLE
                    binding.leftTextView.text = (position + 1).toString()
                }
            }
            // Applies the pending viewModel binding right away instead of waiting for the next
            // frame.
            binding.executePendingBindings()
            binding.root.setOnClickListener {
                AppIntents.openGameDetail(binding.root.context, item.id, null as PageTrack?)
            }
            // Version and package name fall back to empty strings when the game has no apk, and a
            // null updateStatus also becomes an empty string.
            val appInfo = AppInfo(item.id, if (item.apk == null) "" else item.apk!!.version,
                if (item.apk == null) "" else item.apk!!.packageName, item.updateStatus ?: "")
            val downloadButtonController = DownloadButtonController(binding.containerDownload, item, null)
            // A new observer is created on every bind, and the adapter keeps no reference to it.
            AppStatusObserver(mFragment, appInfo, downloadButtonController)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ProgressItemBinding2 = DataBindingUtil.inflate(
                (parent.context as Activity).layoutInflater,
                R.layout.item_ranking_game,
                parent,
                false
        )
        return RankingViewHolder(binding)
    }

    class RankingViewHolder(var binding: ProgressItemBinding2) : RecyclerView.ViewHolder(binding.root)
}
