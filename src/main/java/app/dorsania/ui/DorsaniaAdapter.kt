/*
 * Shows a list of Dorsania items, inflating item_game_dorsania through data binding for each row
 * and opening the item's detail screen on tap. FooterAdapter drives the flow: createItemViewHolder
 * wraps a new binding in a DorsaniaHolder, onBindItemViewHolder pushes an item into that binding,
 * and the click handler later reads the item back from the same binding.
 */
package app.dorsania.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.base2.FooterAdapter
import app.binding.DorsaniaItemBinding2
import app.util2.AppIntents
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.data.Dorsania
import dorsania.DorsaniaListFragment

class DorsaniaAdapter(
    private val fragment: DorsaniaListFragment,
    private val viewModel: DorsaniaViewModel
) : FooterAdapter<Dorsania>() {

    /**
     * Rows count as the same item when their ids match, so an item whose other fields change keeps
     * its identity.
     */
    override fun areItemsTheSame(oldItem: Dorsania, newItem: Dorsania): Boolean {
        return oldItem.id == newItem.id
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The parent's context is cast to Activity, so the list must be hosted in an Activity or
        // this throws ClassCastException.
        val binding = DataBindingUtil.inflate<DorsaniaItemBinding2>(
            (parent.context as Activity).layoutInflater,
            R.layout.item_game_dorsania, parent, false
        )
        return DorsaniaHolder(binding)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: Dorsania, position: Int) {
        if (holder is DorsaniaHolder) {
            val binding = holder.binding
            binding.dorsania = item
            // Applies the new item right away rather than on the next frame, so a recycled row
            // does not briefly show the previous item.
            binding.executePendingBindings()
            binding.root.setOnClickListener { v -> openDorsania(binding, v) }
        }
    }

    class DorsaniaHolder(val binding: DorsaniaItemBinding2) :
        RecyclerView.ViewHolder(binding.root)

    companion object {

        private fun openDorsania(binding: DorsaniaItemBinding2, v: View) {
            val context = v.context
            // Reads the item from the binding at click time, so it follows whatever item the
            // holder was last bound to; a missing item passes null ids.
            val dorsania = binding.dorsania
            AppIntents.openDorsaniaDetail(context, dorsania?.gameId, dorsania?.id)
        }
    }

}
