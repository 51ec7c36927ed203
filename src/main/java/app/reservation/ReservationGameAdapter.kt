/*
 * Binds the list of reserved games and adds a selection mode used to cancel reservations. In
 * normal mode, tapping a row's action opens the game detail page and sends a tracking event
 * through the fragment. In selection mode the download area is hidden and a check mark is shown,
 * and the same tap toggles the game in a shared selection list and reports the new count to the
 * fragment. Each bind creates a download button controller and an app status observer for the row,
 * both tied to the fragment.
 */
package app.reservation

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base2.FooterAdapter
import app.binding.ItemReservationBinding
import app.download.DownloadButtonController
import app.download.DownloadButtonState
import app.download.StatusViewUpdater
import app.download.action.AppStatusObserver
import app.model.AppInfo
import app.model.Game
import app.util2.AppIntents
import com.gh.zqzs.data.PageTrack

class ReservationGameAdapter(private val mFragment: CancelReservedFragment,
                             private val mViewModel: CancelReservedViewModel,
                             private val mPageTrack: PageTrack) : FooterAdapter<Game>() {

    private var isSelectionMode: Boolean = false
    /**
     * Contains, add and remove rely on Game's equals, so equal games count as one selection.
     */
    private val selectedItems: ArrayList<Game> = ArrayList()

    /**
     * Returns the backing list itself rather than a copy, so later toggles show through to the
     * caller.
     */
    fun getSelectedItems(): List<Game> {
        return selectedItems
    }

    /** The selection and its switch under the names the fragment calls. */
    fun getSelectedList(): MutableList<Game> = selectedItems

    fun setEditMode(editMode: Boolean) = setSelectionMode(editMode)

    /**
     * Leaving selection mode clears the selection and reports 0. Entering it keeps any prior
     * picks. Row visibility only changes when rows are rebound.
     */
    fun setSelectionMode(selectionMode: Boolean) {
        if (!selectionMode) {
            selectedItems.clear()
            mFragment.updateSelectedCount(0)
        }
        this.isSelectionMode = selectionMode
    }

    /**
     * In selection mode the tap toggles the item and refreshes only this row's check mark, without
     * a full rebind.
     */
    private fun onItemClick(item: Game, holder: RecyclerView.ViewHolder, currentPath: String, view: View) {
        if (isSelectionMode) {
            if (selectedItems.contains(item)) {
                selectedItems.remove(item)
            } else {
                selectedItems.add(item)
            }
            holder as ReservationViewHolder
            holder.binding.ivCheck.isSelected = selectedItems.contains(item)
            mFragment.updateSelectedCount(selectedItems.size)
        } else {
            AppIntents.openGameDetail(mFragment.context, item.id, mPageTrack.append(currentPath))
            mFragment.trackClick("area_name" to "游戏详情",
                    "game_id" to item.id,
                    "game_name" to item.name)
        }
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, item: Game, position: Int) {
        // The same path is used for the detail page track and, with a suffix added, for the
        // download button track.
        val currentPath = "我的游戏-已预约-游戏[${item.name}]"
        if (holder is ReservationViewHolder) {
            val binding = holder.binding
            // The download area and the check mark are swapped on each bind, depending on the
            // current mode.
            binding.containerDownload.visibility = if (isSelectionMode) View.GONE else View.VISIBLE
            binding.ivCheck.visibility = if (isSelectionMode) View.VISIBLE else View.GONE
            binding.ivCheck.isSelected = selectedItems.contains(item)
            binding.tvName.text = item.showName
            val versionSuffix = item.versionSuffix
            // The suffix view is hidden when the suffix is null or blank.
            binding.tvTitleVersionSuffix.visibility = if (versionSuffix == null || versionSuffix.isBlank()) View.GONE else View.VISIBLE
            binding.tvTitleVersionSuffix.text = item.versionSuffix
            binding.gameIcon.setCornerMark(item.cornerMark)
            binding.gameIcon.setIcon(item.icon, item.originalIcon)
            // Passes the first tag, or null when the list is null or empty.
            binding.gameIcon.setTag(item.peculiarityTags?.let { it.firstOrNull() })
            // A new controller is built on every bind. Its callback maps four button states to
            // tracking area names, and any other state sends no event.
            val downloadButtonController = DownloadButtonController(
                    binding.containerDownload,
                    item,
                    mPageTrack.append("${currentPath}-下载按钮"),
                    StatusViewUpdater(),
                    { state: DownloadButtonState ->
                        when (state) {
                            is DownloadButtonState.ProgressButtonDownloadState ->
                                mFragment.trackClick("area_name" to "启动按钮", "game_id" to item.id, "game_name" to item.name)
                            is DownloadButtonState.ProgressButtonIdleState ->
                                mFragment.trackClick("area_name" to "下载按钮", "game_id" to item.id, "game_name" to item.name)
                            is DownloadButtonState.TextButtonPausedState ->
                                mFragment.trackClick("area_name" to "马上玩按钮", "game_id" to item.id, "game_name" to item.name)
                            is DownloadButtonState.ProgressButtonPlayState ->
                                mFragment.trackClick("area_name" to "试玩按钮", "game_id" to item.id, "game_name" to item.name)
                        }
                    }
            )
            // When the game has no apk, the version and package name are passed as empty strings.
            AppStatusObserver(this.mFragment, AppInfo(item.id, item.apk?.version
                    ?: "", item.apk?.packageName ?: "", item.updateStatus), downloadButtonController)
            // The tap handler is on btnAction, not on the whole row.
            binding.btnAction.setOnClickListener { onItemClick(item, holder, currentPath, it) }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // As with the home strip, this throws if the parent's context is not an Activity.
        val inflater = (parent.context as Activity).layoutInflater
        val binding = ItemReservationBinding.inflate(inflater, parent, false)
        return ReservationViewHolder(binding)
    }
}
