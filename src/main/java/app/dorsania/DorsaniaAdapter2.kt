/*
 * Binds one row per Dorsania record inside a FooterAdapter, which supplies items through
 * onBindItemViewHolder and creates rows through createItemViewHolder. Each row shows the record
 * through data binding, plus an optional usage-limit label and a button that opens a dialog for
 * the record's code.
 */
package app.dorsania

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.base2.FooterAdapter
import app.binding.ItemDorsaniaBinding2
import app.util2.DialogHelper
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.data.Dorsania
import com.gh.zqzs.data.PageTrack

class DorsaniaAdapter2(private val pageTrack: PageTrack) : FooterAdapter<Dorsania>() {

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: Dorsania, position: Int) {
        if (holder is DorsaniaViewHolder) {
            val binding = holder.binding
            binding.item = item
            binding.executePendingBindings()
            // The label text is always formatted, but the next statement hides the label when
            // usageLimit is empty.
            binding.tvRelationSubAccount.text = binding.tvRelationSubAccount.context.getString(R.string.item_my_dorsania_label_usage_limit, item.usageLimit)
            binding.tvRelationSubAccount.visibility =
                if (item.usageLimit.isNotEmpty()) View.VISIBLE else View.GONE
            binding.btnAction.setOnClickListener {
                // Passes an empty package name when the record has no game or the game has no apk.
                // The adapter's pageTrack is forwarded unchanged.
                DialogHelper.showDorsaniaDialog(
                    binding.root.context,
                    item.code,
                    item.content,
                    item.name,
                    item.game?.apk?.packageName ?: "",
                    item.gameId,
                    pageTrack
                )
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemDorsaniaBinding2 = DataBindingUtil.inflate(
            (parent.context as Activity).layoutInflater,
            R.layout.item_my_dorsania,
            parent,
            false
        )
        return DorsaniaViewHolder(binding)
    }

    class DorsaniaViewHolder(var binding: ItemDorsaniaBinding2) : RecyclerView.ViewHolder(binding.root)
}
