/*
 * Filters the game name list by the search box text after every edit. It shows the clear button
 * only while that text has a non-whitespace character.
 */
package app.voucher2

import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import app.binding.GameNameSearchBinding
import listener.TextWatcherAdapter

class SearchTextWatcher(
    private val searchInput: EditText,
    private val binding: GameNameSearchBinding,
    private val clearButton: ImageView
) : TextWatcherAdapter() {

    override fun afterTextChanged(s: Editable?) {
        val key = searchInput.text.toString()
        // An empty or blank key is still passed to the search.
        binding.gameNameList.search(key)

        val content = searchInput.text
        if (!content.isBlank()) {
            clearButton.visibility = View.VISIBLE
        } else {
            clearButton.visibility = View.GONE
        }
    }
}
