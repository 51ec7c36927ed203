/*
 * Shows Recharge items with one row layout. Every row is a RechargeHolder whose binding receives
 * its item, and the layout's data binding fills the views.
 */
package app.recharge

import android.app.Activity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.base2.FooterAdapter
import app.binding.ItemBaseBinding
import app.model.Recharge
import com.beieryouxi.zqyxh.mcff4.R

class RechargeAdapter : FooterAdapter<Recharge>() {

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: Recharge, position: Int) {
        // The type check means holders of any other type are left untouched.
        if (holder is RechargeHolder) {
            holder.binding.item = item
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Assumes the parent's context is an Activity; any other context makes the cast throw.
        val inflater = (parent.context as Activity).layoutInflater
        val binding: ItemBaseBinding =
                DataBindingUtil.inflate(inflater, R.layout.item_recharge, parent, false)
        return RechargeHolder(binding)
    }

    class RechargeHolder(val binding: ItemBaseBinding) : RecyclerView.ViewHolder(binding.root)
}
