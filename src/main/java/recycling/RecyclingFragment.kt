package recycling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.RecyclingTransactionBinding
import util.GameNavigator

/**
 * The main screen's recycling and trade tab: entries to the change-game centre, recycling a
 * sub-account and trading sub-accounts.
 */
class RecyclingFragment : Fragment() {

    private lateinit var binding: RecyclingTransactionBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecyclingTransactionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.clChangeGame.setOnClickListener { GameNavigator.openChangeGameCenter(requireContext()) }
        binding.clSubAccountRecycle.setOnClickListener { GameNavigator.openRecoverAccount(requireContext()) }
        binding.clSubAccountTrade.setOnClickListener { GameNavigator.openAccountTrade(requireContext()) }
    }
}
