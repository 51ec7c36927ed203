/*
 * Binds a user's comments into a paged list with a footer, where each row shows the comment, its
 * relative time, level badges, a linked game and a like button. onBindItemViewHolder fills the
 * binding from the Comment and then hands off to CommentViewHolder.bindComment. bindComment reads
 * the item back from the binding and wires clicks for the level pages, the comment detail, the
 * game and liking. Expanded-text state is kept in the adapter rather than the holder, so it
 * survives view recycling. A like is sent to the server and, on success, updates the Comment and
 * the row in place.
 */
package app.community

import android.app.Activity
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import user.UserManager
import app.base2.FooterAdapter
import app.binding.BaseGameItemBinding
import app.comment.BadgeIconsKt.setExperienceIcon
import app.comment.BadgeIconsKt.setWealthDrawable
import app.model.Comment
import app.network2.ApiClient
import app.network2.ErrorHandlingCallback
import app.util2.EventTracker
import app.util2.AppIntents as GameNavigator
import app.util2.TimeFormatter
import app.util2.ToastUtils
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.data.PageTrack
import okhttp3.ResponseBody

class UserCommentAdapter(private val viewModel: SocialListViewModel, private val fragment: SocialListFragment, private val pageTrack: PageTrack) : FooterAdapter<Comment>() {

    /**
     * Expanded state per row, keyed by adapter position minus one. A row that was never expanded
     * has no entry and reads as collapsed. An entry, once set, stays true for that position even
     * if a different comment later occupies it.
     */
    private val expandedStates = LinkedHashMap<Int, Boolean>()

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: Comment, position: Int) {
        if (holder is CommentViewHolder) {
            val expand = holder.binding.tvContent
            expand.setStatusByPosition(expandedStates[position - 1] ?: false)
            // The callback only ever records true, so collapsing is not remembered. Reads and
            // writes use the same position-minus-one key, so the two stay aligned.
            expand.setExpandCallback { expandedStates[position - 1] = true }
            holder.binding.also {
                // The item is set on the binding first because bindComment reads it back from
                // binding.item rather than taking it as a parameter.
                it.item = item
                it.tvTime.text = TimeFormatter.formatRelativeTime(item.createdTime)
                // Flushes pending data-binding expressions now, so the row shows the new comment
                // immediately, before the icons and listeners are set.
                it.executePendingBindings()
                // A nonzero VIP level takes precedence for the wealth badge: vipLevelNum 3 with
                // wealthLevelNum 5 shows 3, while vipLevelNum 0 with wealthLevelNum 5 shows 5.
                val wealthLevelNum = if (item.vipLevelNum == 0) item.wealthLevelNum else item.vipLevelNum
                val expLevelNum = item.levelNum
                setExperienceIcon(expLevelNum, it.ivExperienceLevel)
                setWealthDrawable(wealthLevelNum, it.ivWealthLevel)
            }
            holder.bindComment(viewModel, fragment, item.game?.status, pageTrack)
        }

    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The parent's context is cast to Activity to get its inflater, so the list must sit in an
        // Activity context or the cast throws.
        val binding = DataBindingUtil.inflate<BaseGameItemBinding>((parent.context as Activity).layoutInflater, R.layout.item_personal_homepage_comment, parent, false)
        return CommentViewHolder(binding)
    }

    class CommentViewHolder(val binding: BaseGameItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Every listener is reinstalled on each bind, so a recycled holder's clicks act on the
         * comment it currently shows, captured here as item.
         */
        fun bindComment(viewModel: SocialListViewModel, fragment: SocialListFragment, gameStatus: String?, pageTrack: PageTrack) {
            val item = binding.item
            val context = binding.root.context

            binding.ivExperienceLevel.setOnClickListener { GameNavigator.openExperienceLevel(context) }
            binding.ivWealthLevel.setOnClickListener { GameNavigator.openWealthLevel(context) }
            binding.root.setOnClickListener { GameNavigator.openCommentDetail(fragment, item?.id, pageTrack.append("个人主页-评论Tab-评论正文")) }
            binding.layoutGame.setOnClickListener {
                // When the game status is off, a toast replaces navigation. Any other status,
                // including null, opens the game with a tracking label that names it.
                if (gameStatus == "off") {
                    ToastUtils.show("该游戏已经下架")
                } else {
                    GameNavigator.openGame(context, item?.gameId, pageTrack.append("个人主页-评论Tab-游戏[${item?.gameName}]-下载按钮"))
                }
            }
            // Both drawables are loaded up front so the success callback below can switch to the
            // liked icon without loading it again.
            val likedDrawable = ContextCompat.getDrawable(context, R.drawable.ic_like_selected)
            val unlikedDrawable = ContextCompat.getDrawable(context, R.drawable.ic_like_normal)
            // Comparing with true treats a null item or a null isLike as not liked.
            if (true == item?.isLike) {
                // setCompoundDrawables draws nothing for a drawable without bounds, so each icon
                // is first sized to its minimum width and height.
                likedDrawable?.setBounds(0, 0, likedDrawable.minimumWidth, likedDrawable.minimumHeight)
                binding.tvLike.setCompoundDrawables(likedDrawable, null, null, null)
                binding.tvLike.setTextColor(ContextCompat.getColor(context, cn.jzvd.R.color.colorBlueTheme))
            } else {
                unlikedDrawable?.setBounds(0, 0, unlikedDrawable.minimumWidth, unlikedDrawable.minimumHeight)
                binding.tvLike.setCompoundDrawables(unlikedDrawable, null, null, null)
                binding.tvLike.setTextColor(ContextCompat.getColor(context, R.color.colorTextSubtitleDesc))
            }

            binding.tvLike.setOnClickListener {
                // The click is tracked before the login check, so it is recorded whether or not a
                // request follows.
                EventTracker.track("game_detail_page_click", "点赞", item?.gameName)
                if (!UserManager.isLoggedIn()) {
                    ToastUtils.show(fragment.getString(R.string.need_login))
                    GameNavigator.openLogin(context)
                } else if (item?.isLike != true) {
                    // The !! throws if the item or its id is null. The request runs on the IO
                    // scheduler, and its result is handled on the main thread, where the view is
                    // touched.
                    ApiClient.appService.likeComment(item?.id!!).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(object : ErrorHandlingCallback<ResponseBody>() {
                        override fun handleData(data: ResponseBody) {
                            likedDrawable?.setBounds(0, 0, likedDrawable.minimumWidth, likedDrawable.minimumHeight)
                            binding.tvLike.setCompoundDrawables(likedDrawable, null, null, null)
                            binding.tvLike.setTextColor(ContextCompat.getColor(binding.tvLike.context, cn.jzvd.R.color.colorBlueTheme))
                            // Updates only the local model and view on success; there is no unlike
                            // path here, and a comment already liked sends no request.
                            item.isLike = true
                            // A null like count stays null; otherwise a count of 7 becomes 8, and
                            // the label shows 8.
                            item.like = item.like?.plus(1)
                            binding.tvLike.text = item.like.toString()
                        }
                    })
                }
            }
        }
    }
}
