/*
 * Shows a ranking list in which an optional header image row may come before the game rows.
 * getItemType marks each item as an image row (1) or a game row (2), and createItemViewHolder
 * builds the matching holder for that type. When an image row is bound it sets hasHeader, and game
 * rows then use that flag to choose a medal icon or a numeric rank label from their position. Rows
 * bound before the image row is bound use the numbering for a list with no header. Tapping a game
 * row opens its detail page with a track path built from the view model's topicTab and the game's
 * name.
 */
package app.rank

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.base2.FooterAdapter
import app.binding.ItemGameSpecsBinding
import app.util2.AppIntents
import app.util2.ImageLoader
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.data.PageTrack

class RankAdapter(
    private var fragment: RankGameListFragment,
    private var viewModel: RankGameListViewModel,
    private val pageTrack: PageTrack
) : FooterAdapter<RankGameListItemData>() {

    companion object

    // When a header image takes position 0, rank numbers are shifted by one
    private var hasHeader = false

    override fun getItemType(item: RankGameListItemData): Int {
        // An item with no game but an image becomes 1. An item that has a game becomes 2 even if
        // it also has an image.
        return if (item.game == null && item.image != null) 1 else 2
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: RankGameListItemData, position: Int) {
        if (holder is RankImageHolder) {
            hasHeader = true
            // The !! cannot fail here, because only items with a non-null image get type 1 and so
            // reach this holder.
            holder.loadImage(item.image!!)
        } else if (holder is RankGameHolder) {
            val binding = holder.binding
            binding.item = item.game

            // Without a header, positions 0, 1 and 2 get gold, silver and copper, and position 3
            // shows "4". With a header in position 0, positions 1, 2 and 3 get gold, silver and
            // copper, and position 4 shows "4".
            when (position) {
                0 -> {
                    // With a header, position 0 holds the image row, so no game row is given a
                    // medal here.
                    if (!hasHeader) {
                        binding.tvLabel.visibility = View.GONE
                        binding.ivArrow.visibility = View.VISIBLE
                        binding.ivArrow.setBackgroundResource(R.drawable.ic_gold)
                    }
                }

                1 -> {
                    binding.tvLabel.visibility = View.GONE
                    binding.ivArrow.visibility = View.VISIBLE
                    binding.ivArrow.setBackgroundResource(if (!hasHeader) R.drawable.ic_silver else R.drawable.ic_gold)
                }

                2 -> {
                    binding.tvLabel.visibility = View.GONE
                    binding.ivArrow.visibility = View.VISIBLE
                    binding.ivArrow.setBackgroundResource(if (!hasHeader) R.drawable.ic_copper else R.drawable.ic_silver)
                }

                3 -> {
                    if (hasHeader) {
                        binding.tvLabel.visibility = View.GONE
                        binding.ivArrow.visibility = View.VISIBLE
                        binding.ivArrow.setBackgroundResource(R.drawable.ic_copper)
                    } else {
                        binding.ivArrow.visibility = View.GONE
                        binding.tvLabel.visibility = View.VISIBLE
                        binding.tvLabel.text = "${position + 1}"
                    }
                }

                else -> {
                    binding.ivArrow.visibility = View.GONE
                    binding.tvLabel.visibility = View.VISIBLE
                    // Position 5 shows "5" with a header and "6" without one.
                    binding.tvLabel.text = if (hasHeader) "$position" else "${position + 1}"
                }
            }

            // Only the first discount tag is shown, and null is passed when the game has none.
            binding.discountTag.bindTag(item.game?.discountTags?.firstOrNull())

            // This applies the new binding.item at once, so a recycled row does not keep showing
            // the previous game's data until the next frame.
            binding.executePendingBindings()

            binding.root.setOnClickListener {
                onItemClick(binding, item, it)
            }
        }
    }

    private fun onItemClick(binding: ItemGameSpecsBinding, item: RankGameListItemData, view: View) {
        // The id is taken from binding.item, which holds the game set at bind time, and it becomes
        // null when that game is missing.
        AppIntents.toGameDetail(binding.root.context, binding.item?.id, pageTrack.append("榜单-${viewModel.topicTab}Tab-游戏[${item.game?.name}]"))
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val view = (parent.context as Activity).layoutInflater.inflate(R.layout.item_rank_image, parent, false)
            RankImageHolder(view)
        } else {
            val layoutInflater = (parent.context as Activity).layoutInflater
            // The cast needs item_rank_game's generated binding to be ItemGameSpecsBinding, or
            // creating a holder throws.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.item_rank_game, parent, false)

            RankGameHolder(binding as ItemGameSpecsBinding)
        }
    }

    class RankImageHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        /**
         * The view is looked up once per holder and then reused on every loadImage call.
         */
        private val imageView = view.findViewById<ImageView>(R.id.iv_rank_image)

        fun loadImage(url: String) {
            ImageLoader.loadImage(view.context, url, imageView)
        }
    }

    class RankGameHolder(val binding: ItemGameSpecsBinding) : RecyclerView.ViewHolder(binding.root)

}
