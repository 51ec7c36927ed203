/*
 * Pages amway-wall entries in a footer-capable list, where each card has expandable text, a like
 * counter, a game area and a comment area. Binding restores each position's expanded state from
 * likedMap and picks the selected or normal like icon and colour from isLike. It also hooks three
 * click targets: the like text posts a like, the container opens game detail and the card opens
 * the comment. A successful like updates the entity in place and restyles the counter without a
 * rebind. When a list is submitted while the view model's hasMore flag is set, the list scrolls to
 * the top after 200 ms.
 */
package ui.home

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.base2.FooterAdapter
import app.binding.ExpandableTextBinding
import app.model.AmwayWallEntity
import app.network2.ApiClient
import app.network2.ErrorHandlingCallback
import user.UserManager
import app.util2.AppIntents
import schedulers.RxSchedulers
import app.util2.ToastUtils
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.game.amwayWall.AmwayWallListFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import okhttp3.ResponseBody

class AmwayWallAdapter(viewModel: PagedGameListViewModel, fragment: AmwayWallListFragment, private val mPageTrack: PageTrack)
    : FooterAdapter<AmwayWallEntity>() {

    /**
     * The map is keyed by adapter position, not entry id. A position maps to true once its text
     * has been expanded, so the state stays with the position when the list content changes.
     */
    private val likedMap = mutableMapOf<Int, Boolean>()
    private val viewModel = viewModel
    private val fragment = fragment

    private fun onLikeClick(b: ExpandableTextBinding, item: AmwayWallEntity, drawable: Drawable, v: View) {
        // When the user is not logged in, the code shows a toast and opens login without sending
        // any request.
        if (!UserManager.isLoggedIn()) {
            ToastUtils.showToast(fragment.getString(R.string.need_login))
            AppIntents.openLogin(b.root.context)
        } else if (item.isLike != true) {
            // entryId must be non-null here; otherwise the !! throws before any request is made.
            ApiClient.appService.likeComment(item.entryId!!)
                .subscribeOn(RxSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : ErrorHandlingCallback<ResponseBody>() {
                    // This runs on the main thread and changes the bound entity itself, so a later
                    // rebind also shows the liked state. Example: likeCount 7 becomes 8 and the
                    // text shows "8".
                    override fun handleData(data: ResponseBody) {
                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        b.tvTitle.setCompoundDrawables(drawable, null, null, null)
                        b.tvTitle.setTextColor(ContextCompat.getColor(b.tvTitle.context, cn.jzvd.R.color.colorBlueTheme))
                        item.isLike = true
                        item.likeCount++
                        b.tvTitle.text = item.likeCount.toString()
                    }
                })
        }
    }

    private fun onDetailClick(holder: RecyclerView.ViewHolder, item: AmwayWallEntity, v: View) {
        val context = (holder as ViewHolder).binding.root.context
        AppIntents.openGameDetail(context, item.game?.id, mPageTrack.append("安利墙详情-游戏[${item.game?.name}]"))
    }

    private fun onCommentClick(holder: RecyclerView.ViewHolder, item: AmwayWallEntity, v: View) {
        val context = (holder as ViewHolder).binding.root.context
        AppIntents.openComment(context, item.entryId, mPageTrack.append("安利墙详情-游戏[${item.game?.name}]-评论正文"))
    }

    private fun scrollToTop(recyclerView: RecyclerView) {
        recyclerView.scrollToPosition(0)
    }

    /**
     * Two entries count as the same item only if both content and entry id match, so changed
     * content is treated as a different item.
     */
    override fun areItemsTheSame(oldItem: AmwayWallEntity, newItem: AmwayWallEntity): Boolean {
        return oldItem.content == newItem.content && oldItem.entryId == newItem.entryId
    }


    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: AmwayWallEntity, position: Int) {
        if (holder is ViewHolder) {
            val b = holder.binding
            b.item = item
            val tvContent = b.tvContent
            // The expand state is reset on every bind, defaulting to collapsed, because a recycled
            // view carries the previous position's state.
            tvContent.setStatusByPosition(likedMap[position] ?: false)
            tvContent.setExpandCallback {
                likedMap[position] = true
            }
            // Both icons are loaded on each bind, and checkNotNull throws if either cannot be
            // loaded. The selected icon is also handed to onLikeClick for styling after a
            // successful like.
            val drawable = checkNotNull(ContextCompat.getDrawable(b.tvTitle.context, R.drawable.ic_like_selected))
            val drawable2 = checkNotNull(ContextCompat.getDrawable(b.tvTitle.context, R.drawable.ic_like_normal))
            when (item.isLike) {
                true -> {
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    b.tvTitle.setCompoundDrawables(drawable, null, null, null)
                    b.tvTitle.setTextColor(ContextCompat.getColor(b.tvTitle.context, cn.jzvd.R.color.colorBlueTheme))
                }
                else -> {
                    drawable2.setBounds(0, 0, drawable2.minimumWidth, drawable2.minimumHeight)
                    b.tvTitle.setCompoundDrawables(drawable2, null, null, null)
                    b.tvTitle.setTextColor(ContextCompat.getColor(b.tvTitle.context, R.color.colorTextSubtitleDesc))
                }
            }
            b.tvTitle.setOnClickListener {
                onLikeClick(b, item, drawable, it)
            }

            b.container.setOnClickListener {
                onDetailClick(holder, item, it)
            }
            // The root listener handles taps on the card outside the like text and the container,
            // which have their own listeners.
            b.root.setOnClickListener {
                onCommentClick(holder, item, it)
            }
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ExpandableTextBinding>(
                (parent.context as Activity).layoutInflater, R.layout.item_for_amway_wall, parent, false)
        return ViewHolder(binding)
    }

    override fun submitList(list: List<AmwayWallEntity>) {
        super.submitList(list)
        // 需要时延迟滚动回列表顶部
        if (viewModel.hasMore) {
            val recyclerView = fragment.listView
            // The scroll is posted with a delay rather than run at once, so it comes after the
            // submitted list has had time to be applied.
            recyclerView.postDelayed({
                scrollToTop(recyclerView)
            }, 200L)
            viewModel.hasMore = false
        }
    }

    class ViewHolder(val binding: ExpandableTextBinding) : RecyclerView.ViewHolder(binding.root)
}
