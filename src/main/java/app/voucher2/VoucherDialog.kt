/*
 * Shows a dialog listing the games a voucher can be used for, with a search box to filter them and
 * a single button that closes it. The init block configures the dialog once. Each time the custom
 * view is created, its content is bound: typing, the clear button and the keyboard search key are
 * wired to the list. The list is then loaded for this voucher.
 */
package app.voucher2

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.binding.GameNameSearchBinding
import com.beieryouxi.zqyxh.mcff4.R
import app.dialog.CommonDialog
import app.model.Voucher

/**
 * 代金券适用范围
 */
class VoucherDialog(private val voucher: Voucher) {

    private val dialog: CommonDialog = CommonDialog()

    init {
        dialog.setTitle(R.string.dialog_voucher_usable_range_title)
            .setCustomLayout(R.layout.dialog_voucher_usable_range)
            .setOnViewCreatedListener({ _ ->
                val dialogBinding = GameNameSearchBinding.bind(dialog.getContentView())
                dialogBinding.bindContent()
            })
            .hideNegativeButton()
            .setPositiveButton(R.string.dialog_voucher_usable_range_btn_i_know, {
                it.dismissDialog()
            })
    }

    fun show(context: Context) {
        dialog.setCancelable(false, false).createDialog(context)?.show()
    }

    private fun GameNameSearchBinding.bindContent() {
        fun onClearClicked(view: View) {
            etSearch.text.clear()
            gameNameList.search("")
        }

        fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
            // The search key only drops focus and hides the keyboard, since filtering already ran
            // while typing. Returning true marks the action as handled.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                etSearch.clearFocus()
                val imm = root.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(etSearch.windowToken, 0)
                return true
            }
            return false
        }

        etSearch.addTextChangedListener(
            SearchTextWatcher(searchInput = etSearch, binding = this, clearButton = ivClearInput)
        )
        ivClearInput.setOnClickListener(::onClearClicked)
        etSearch.setOnEditorActionListener(::onEditorAction)

        // voucherId is used when set and id otherwise. It must be assigned before refresh loads
        // the list.
        gameNameList.voucherId = voucher.voucherId ?: voucher.id
        gameNameList.refresh()
    }
}
