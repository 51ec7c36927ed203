/*
 * Lists the user's mini accounts for picking, in a sale mode or a recycle mode chosen by the
 * key_data argument. The mode decides which query the view model runs and what the adapter lets
 * the user pick. A search from the keyboard reloads the list for the typed name.
 */
package app.jalsaza

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import app.base2.BaseListFragment
import app.base2.BaseListViewModel
import app.base2.FooterAdapter
import app.binding.SelectJalsaZaBinding
import com.gh.zqzs.common.annotation.Route
import com.gh.zqzs.data.JalsaZa

/**
 * Picks one of the user's mini accounts (sub users) for a sale ("key_data" true), or for a
 * recycle; the name box filters them. A pickable one goes back to the caller as "sub_user"
 * (JalsaZaAdapter finishes the activity with it); the others explain with a toast why not.
 */
@Route(container = "toolbar_container", path = "intent_select_mini_account")
class SelectJalsaZaFragment : BaseListFragment<JalsaZa, JalsaZaItem>() {

    private lateinit var binding: SelectJalsaZaBinding
    private lateinit var viewModel: JalsaZaListViewModel
    // the sell screen asks with true, the recycle screen with false
    private val recycle by lazy { arguments?.getBoolean("key_data") == false }

    override fun createLayoutView(parent: ViewGroup): View {
        binding = SelectJalsaZaBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createViewModel(): BaseListViewModel<JalsaZa, JalsaZaItem> {
        viewModel = ViewModelProvider(this).get(JalsaZaListViewModel::class.java)
        // recycle is true whenever a bundle exists and key_data is false or absent, because
        // getBoolean returns false for a missing key. With no arguments at all, recycle is false
        // and the screen sells.
        viewModel.setUseAltQuery(recycle)
        return viewModel
    }

    override fun createListAdapter(): FooterAdapter<JalsaZaItem> =
        JalsaZaAdapter(requireActivity()).apply { sale = !recycle }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("选择小号")
        binding.searchInput.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.setKeyword(textView.text.toString().trim())
                // Old rows are cleared before the refresh so that accounts the new keyword may
                // exclude do not linger. Returning true consumes the search key.
                listAdapter.items.clear()
                listAdapter.notifyDataSetChanged()
                viewModel.refresh2()
                true
            } else {
                false
            }
        }
    }
}
