/*
 * Shows rebate application records in a RecyclerView and opens a record's detail screen when its
 * row is tapped. Each row is inflated from a data-binding layout and bound to one item.
 * submitList2 replaces the whole data set at once. The two binding adapters give layouts the
 * dateText and statusText attributes for formatting a timestamp and a status.
 */
package app.rebate2

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.base2.FooterAdapter
import app.binding.RebateInfoBinding
import app.util2.AppIntents
import app.util2.TimeFormatter
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.view.game.rebate.detail.RebateActiviteInfo
import com.gh.zqzs.view.rebate.RebateListFragment
import rebate.RebateStatus

/**
 * 返利申请列表
 */
class RebateAdapter(
    private val mFragment: RebateListFragment
) : FooterAdapter<RebateActiviteInfo>() {

    private class RebateViewHolder(val binding: RebateInfoBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * The parent's context must be an Activity, or this cast throws. The row is not attached
         * here because the RecyclerView attaches it itself.
         */
        val binding = DataBindingUtil.inflate<RebateInfoBinding>(
            (parent.context as Activity).layoutInflater,
            R.layout.item_rebate,
            parent,
            false
        )
        return RebateViewHolder(binding)
    }

    override fun bindItem(
        holder: RecyclerView.ViewHolder,
        item: RebateActiviteInfo,
        position: Int
    ) {
        // Only holders made by createItemViewHolder are bound; any other holder is left as it is.
        if (holder is RebateViewHolder) {
            val binding = holder.binding
            binding.rebateInfo = item
            binding.root.setOnClickListener { binding.onRebateClick(it) }
        }
    }

    override fun submitList2(list: List<RebateActiviteInfo>) {
        // Copying the list keeps later changes to the caller's list from altering the shown items.
        items = ArrayList(list)
        setCount(items.size)
        notifyDataSetChanged()
        onDataChanged()
    }

    private fun RebateInfoBinding.onRebateClick(v: View) {
        // The id passed on is null when no item is bound to this row.
        AppIntents.openRebateDetail(mFragment.context, rebateInfo?.applyHistoryId)
    }

    object RebateBindingAdapters {
        @BindingAdapter("dateText")
        @JvmStatic
        fun setDateText(textView: TextView, date: Long) {
            textView.text = TimeFormatter.formatDayMinute(date)
        }

        @BindingAdapter("statusText")
        @JvmStatic
        fun setStatusText(textView: TextView, status: RebateStatus) {
            textView.setTextColor(status.textColor)
            textView.text = status.text
        }
    }
}
