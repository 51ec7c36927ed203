/*
 * Binds accounts for sale into list rows of a footer-backed adapter. Each row shows platform
 * markers, a time label chosen by sale status, and the real paid amount in strike-through text.
 * Tapping a row opens the account detail and logs two tracking events, one by game name and one by
 * price band.
 */
package app.ui.account

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.base2.FooterAdapter
import app.binding.ItemSelectBinding
import app.model.SellingAccountEntity
import app.util2.EventTracker
import util.GameNavigator
import app.util2.getFormattedString
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.App
import java.text.DecimalFormat

class BuyAccountAdapter(private val context: Context) : FooterAdapter<SellingAccountEntity>() {

    companion object {
        private fun onItemClick(adapter: BuyAccountAdapter, item: SellingAccountEntity, view: View) {
            GameNavigator.openAccountDetail(adapter.context, item.accountId, item.gameId)
            EventTracker.track("buy_account_click", "点击商品", item.gameName)
            // Each band runs from its lower bound to just below the next one. For example, 50 logs
            // "21-50" and 51 logs "51-100". A price of exactly 600 falls in the 401-600 band, and
            // a negative price logs no band.
            when {
                (item.price >= 0 && item.price < 21) -> EventTracker.track("buy_account_click", "点击商品的价格区间", "0-20")
                21 <= item.price && item.price < 51 -> EventTracker.track("buy_account_click", "点击商品的价格区间", "21-50")
                51 <= item.price && item.price < 101 -> EventTracker.track("buy_account_click", "点击商品的价格区间", "51-100")
                101 <= item.price && item.price < 201 -> EventTracker.track("buy_account_click", "点击商品的价格区间", "101-200")
                201 <= item.price && item.price < 401 -> EventTracker.track("buy_account_click", "点击商品的价格区间", "201-400")
                401 <= item.price && item.price < 601 -> EventTracker.track("buy_account_click", "点击商品的价格区间", "401-600")
                item.price > 600 -> EventTracker.track("buy_account_click", "点击商品的价格区间", "600+")
            }
        }
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, item: SellingAccountEntity, position: Int) {
        holder as BuyAccountViewHolder
        holder.binding.root.setOnClickListener {
            onItemClick(this, item, it)
        }
        holder.binding.iconView.visibility = View.GONE
        holder.binding.arrowView.visibility = View.GONE
        when {
            // An exact "android" shows only the icon and an exact "ios" only the arrow. Any value
            // with a comma shows both. Both views are hidden first, so a recycled holder does not
            // keep a view set by an earlier item.
            item.platform == "android" -> holder.binding.iconView.visibility = View.VISIBLE
            item.platform == "ios" -> holder.binding.arrowView.visibility = View.VISIBLE
            item.platform.contains(",") -> {
                holder.binding.iconView.visibility = View.VISIBLE
                holder.binding.arrowView.visibility = View.VISIBLE
            }
        }
        // Sold-out rows relabel the time as the deal time and copy finishTime into reviewedTime.
        // This changes the item itself before setButtonState receives it.
        if (item.status == "sell_out") {
            holder.binding.contentView.text = "成交时间："
            item.reviewedTime = item.finishTime
            holder.binding.setButtonState(item)
        } else {
            holder.binding.contentView.text = "上架时间："
            holder.binding.setButtonState(item)
        }
        // The amount is formatted with two decimals, so 12.5 becomes "12.50" inside the string
        // resource.
        holder.binding.titleView.text = App.getFormattedString(R.string.item_buy_account_real_pay_amount, DecimalFormat("0.00").format(item.realPayAmount))
        holder.binding.titleView.paint.run {
            // Assigning flags replaces every other paint flag with strike-through, so
            // anti-aliasing has to be turned back on afterwards.
            flags = Paint.STRIKE_THRU_TEXT_FLAG
            isAntiAlias = true
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflation throws unless the parent's context is an Activity.
        val binding: ItemSelectBinding = DataBindingUtil.inflate((parent.context as Activity).layoutInflater, R.layout.item_buy_account, parent, false)
        return BuyAccountViewHolder(binding)
    }

    class BuyAccountViewHolder(val binding: ItemSelectBinding) : RecyclerView.ViewHolder(binding.root)
}
