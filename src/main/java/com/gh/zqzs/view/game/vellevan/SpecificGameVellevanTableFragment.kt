/*
 * Lists one game's server-opening entries and shows that game's server note in the list's error
 * text. The game id, a time value and the game name come from the arguments. The view model loads
 * the list and, through loadNote on tapRefresh, the note. scrollToCurrentServer uses the adapter's
 * selectedPosition to scroll that entry near the middle of the screen.
 */
package com.gh.zqzs.view.game.vellevan

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.base2.BaseListFragment
import app.base2.BaseListViewModel
import app.base2.FooterAdapter
import com.gh.zqzs.common.annotation.Route
import app.vellevan.GameNoteViewModel
import app.vellevan.VellevanAdapter2
import app.model.VelleVan
import app.util2.DensityUtils

@Route(container = "toolbar_container", path = "intent_game_server_time")
class SpecificGameVellevanTableFragment : BaseListFragment<VelleVan, VelleVan>() {

    lateinit var viewModel: GameNoteViewModel
    private lateinit var adapter: VellevanAdapter2

    override fun createViewModel(): BaseListViewModel<VelleVan, VelleVan> {
        viewModel = ViewModelProvider(this)[GameNoteViewModel::class.java]
        // requireArguments throws if the fragment was created without arguments.
        viewModel.setGameId(requireArguments().getString("key_id"))
        return viewModel
    }

    override fun createListAdapter(): FooterAdapter<VelleVan> {
        // getLong returns 0 when "key_data" is missing. The value is passed to the adapter.
        val time: Long = requireArguments().getLong("key_data")
        adapter = VellevanAdapter2(layoutInflater, time, this, viewModel)
        return adapter
    }

    override fun tapRefresh() {
        super.tapRefresh()
        // A tap-refresh reloads the note as well as the list.
        viewModel.loadNote(requireArguments().getString("key_id"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("近期开服")

        viewModel.noteResult.observe(viewLifecycleOwner) { note ->
            if (note?.note == "") {
                errorTv.text = "动态开服，以游戏内实际开服时间为准"
            } else {
                errorTv.text = note?.note
            }
        }

        val gameName = arguments?.getString("game_name") ?: ""
        setSubtitle(gameName)
    }

    fun scrollToCurrentServer() {
        // Half of the screen height minus 70dp sets the offset. For example, a 1920px screen with
        // 70dp = 210px gives (1920 − 210) / 2 = 855px from the top, which places the selected
        // entry near the vertical middle.
        val margin = (DensityUtils.getScreenHeight(context) - DensityUtils.dp2px(70f)) / 2
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        linearLayoutManager.scrollToPositionWithOffset(adapter.selectedPosition, margin)
    }

    /**
     * The hosts have no subtitle line (HostFragment lacks setSubtitle): the game's name goes
     * after the page title instead; an empty name leaves the title as it is.
     */
    private fun setSubtitle(subtitle: String) {
        if (subtitle.isNotEmpty()) setTitle("$title - $subtitle")
    }
}
