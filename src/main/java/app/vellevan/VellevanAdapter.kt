/*
 * Shows server-opening entries in a footer-paged list, with one of two row behaviours chosen by
 * the mType string given at construction. For "openSoon" the row's percent label becomes a
 * reminder toggle driven by item.subscribe. onRemindClick flips that toggle through subscribe or
 * unsubscribe requests and restyles the label on success. For any other type the row gets a
 * download button wired to the game's apk and update status. Tapping the row itself opens the game
 * detail page with a page track naming the game.
 */
package app.vellevan

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.base2.FooterAdapter
import app.binding.DownloadProgressBinding
import app.download.DownloadButtonController
import app.download.action.AppStatusObserver
import app.model.AppInfo
import app.model.Game
import app.model.VelleVan
import app.model.NetworkError
import app.network2.ApiClient
import app.network2.ErrorHandlingCallback
import user.UserManager
import app.util2.AppIntents
import app.util2.EventTracker
import app.util2.ToastUtils
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.data.PageTrack
import okhttp3.ResponseBody

class VellevanAdapter(private var mFragment: VellevanTableFragment, private var mListViewModel: VellevanListViewModel, private var mType: String, private var mPageTrack: PageTrack) : FooterAdapter<VelleVan>() {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<DownloadProgressBinding>(
                (parent.context as Activity).layoutInflater, R.layout.item_vellevan, parent, false)
        return VellevanViewHolder(binding)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: VelleVan, position: Int) {
        if (holder !is VellevanViewHolder) return
        holder.binding.setProgressState(item)
        holder.binding.root.setOnClickListener {
            onVellevanItemClick(holder.binding, item, this, it)
        }
        // mType is fixed per adapter, so every row in one list takes the same branch.
        if ("openSoon" == mType) {
            holder.binding.progressBar.visibility = View.GONE
            holder.binding.tvPercent.visibility = View.VISIBLE
            // "off" shows the filled 提醒 (remind) button; any other value, null included, shows the
            // outlined 取消 (cancel) one. The same two styles are repeated in onRemindClick's
            // callbacks and must be kept in step with these.
            if ("off" == item.subscribe) {
                holder.binding.tvPercent.text = "提醒"
                holder.binding.tvPercent.setTextColor(Color.WHITE)
                holder.binding.tvPercent.setBackgroundResource(R.drawable.bg_border_orange_solid_corner_style)
            } else {
                holder.binding.tvPercent.text = "取消"
                holder.binding.tvPercent.setTextColor(ContextCompat.getColor(holder.binding.root.context, R.color.orange))
                holder.binding.tvPercent.setBackgroundResource(R.drawable.bg_border_orange_corner_style)
            }
            holder.binding.tvPercent.setOnClickListener {
                // The item itself, updated in place, is what the request's answer changes.
                onRemindClick(item, this, holder.binding, position, it)
            }
        } else {
            // A missing apk yields an empty version and package name, and a missing updateStatus
            // an empty string, so none of these three reaches AppInfo as null.
            val appInfo = AppInfo(item.gameId,
                    if (item.game?.apk == null) "" else item.game.apk.version,
                    if (item.game?.apk == null) "" else item.game.apk.packageName,
                    item.game?.updateStatus ?: "")
            // The track label names the game: a game called "Foo" appends 开服表-游戏[Foo]-下载按钮, and a
            // null game prints null inside the brackets.
            val downloadButtonController =
                    DownloadButtonController(holder.binding.layoutActions,
                            Game.of(item.game?.name
                                    ?: "", item.gameId, item.game?.icon
                                    ?: "", item.game?.apk),
                            mPageTrack.append("开服表-游戏[${item.game?.name}]-下载按钮"))

            // A new controller and observer are built on every bind, and the adapter keeps no
            // reference to either.
            AppStatusObserver(mFragment, appInfo, downloadButtonController)
        }
    }

    class VellevanViewHolder(val binding: DownloadProgressBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private fun onVellevanItemClick(binding: DownloadProgressBinding, item: VelleVan, adapter: VellevanAdapter, view: View) {
            // The detail page gets the adapter's page track with the game name appended in
            // brackets.
            AppIntents.openGameDetail(binding.root.context, item.gameId, adapter.mPageTrack.append("开服表-游戏[${item.game?.name}]"))
        }

        // Turns the server opening reminder on or off and updates the button
        private fun onRemindClick(item: VelleVan, adapter: VellevanAdapter, binding: DownloadProgressBinding, position: Int, view: View) {
            // The tap is tracked before the login check, so it is counted even when no request is
            // sent.
            EventTracker.trackEvent("total_vellevan_click", "[提醒]按钮", item.game?.name)
            // Logged-out users get a toast and the login screen; item.subscribe and the button
            // stay as they were.
            if (!UserManager.isLoggedIn()) {
                ToastUtils.show(adapter.mFragment.getString(R.string.need_login))
                AppIntents.openLogin(binding.root.context)
            } else {
                // "off" sends a subscribe request; "on" or any other value sends an unsubscribe.
                // Both run on the io scheduler and deliver results to the main thread, where the
                // views are changed.
                if ("off" == item.subscribe) {
                    ApiClient.appService
                            .subscribeGamesServers(item.id)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribeWith(object : ErrorHandlingCallback<ResponseBody>() {

                                // On failure item.subscribe and the button are left unchanged, so
                                // the next tap retries the same request.
                                override fun showError(error: NetworkError) {
                                    super.showError(error)
                                    ToastUtils.show("提醒失败")
                                }

                                override fun handleData(data: ResponseBody) {
                                    ToastUtils.show("已添加提醒")
                                    // Updating the item as well as the views means a later rebind,
                                    // which reads item.subscribe, shows the same state.
                                    item.subscribe = "on"
                                    binding.tvPercent.text = "取消"
                                    binding.tvPercent.setTextColor(ContextCompat.getColor(binding.root.context, R.color.orange))
                                    binding.tvPercent.setBackgroundResource(R.drawable.bg_border_orange_corner_style)
                                }
                            })
                } else {
                    ApiClient.appService
                            .unsubscribeGamesServers(item.id)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribeWith(object : ErrorHandlingCallback<ResponseBody>() {
                                // As with subscribing, a failure leaves item.subscribe at its old
                                // value, so the next tap sends the unsubscribe again.
                                override fun showError(error: NetworkError) {
                                    super.showError(error)
                                    ToastUtils.show("取消失败")
                                }

                                override fun handleData(data: ResponseBody) {
                                    ToastUtils.show("已取消提醒")
                                    // Setting "off" here makes the next tap send addVellevanRemind
                                    // again.
                                    item.subscribe = "off"
                                    // The next tap then goes to subscribeGamesServers. These three
                                    // lines match the filled style set in onBindItemViewHolder.
                                    binding.tvPercent.text = "提醒"
                                    binding.tvPercent.setTextColor(Color.WHITE)
                                    binding.tvPercent.setBackgroundResource(R.drawable.bg_border_orange_solid_corner_style)
                                }
                            })
                }
            }
        }
    }
}
