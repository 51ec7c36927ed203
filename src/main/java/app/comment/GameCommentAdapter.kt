/*
 * Drives a RecyclerView whose rows are either a score header with hottest/newest sort toggles or a
 * single comment, with a footer hint and click handled through FooterAdapter's callback.
 * getItemType picks the row kind from which field of a CommentListItem is set,
 * createItemViewHolder inflates the matching binding, and bindItem hands every row to
 * bindCommentItem. For comment rows, bindCommentItem sets badges and expansion state, then calls
 * CommentViewHolder.bind for time, replies, row click and the like button. Two pieces of state
 * persist across binds: expandStates remembers which rows were expanded, and
 * scrollToPositionPending is set by a sort tap and consumed by the next submitItems.
 * CommentSpanFormatter separately builds the styled nickname, reply and content text for a
 * TextView.
 */
package app.comment

import app.comment.BadgeIconsKt.setExperienceIcon
import app.comment.BadgeIconsKt.setScoreIcon
import app.comment.BadgeIconsKt.setWealthDrawable
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.base2.FooterAdapter
import app.binding.ItemCommentBinding
import app.binding.SimpleRelativeBinding
import app.html.HtmlTextStyle
import app.html.SpannableBuilder
import app.html.TextBinder
import app.model.Comment
import app.network2.ErrorHandlingCallback
import network2.RetrofitClient
import okhttp3.ResponseBody
import schedulers.RxSchedulers
import io.reactivex.android.schedulers.AndroidSchedulers as UiSchedulers
import user.UserManager
import app.util2.AppIntents
import app.util2.ClipboardUtils
import app.util2.DensityUtils
import app.util2.DialogHelper
import app.util2.EventTracker
import app.util2.TimeFormatter
import app.util2.ToastUtils
import app.util2.getColorCompat
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.data.PageTrack

/**
 * Adapter for the game comment list.
 *
 * Supports two item types:
 * - Score header via [ScoreViewHolder]
 * - Comment items via [CommentViewHolder]
 */
class GameCommentAdapter(
    private var fragment: CommentFragment,
    private var viewModel: CommentViewModel,
    private val pageTrack: PageTrack
) : FooterAdapter<CommentListItem>(), FooterAdapter.FooterCallback, View.OnLongClickListener {

    /**
     * Used as a prefix appended to pageTrack when a comment row opens the detail page.
     */
    private val pageName = "游戏详情-评论Tab"

    /**
     * Keys are adapter position minus one. Values are only ever set to true, and a missing key
     * means collapsed.
     */
    private val expandStates = mutableMapOf<Int, Boolean>()

    /** Deferred scroll-to-top after order change (consumed in submitItems). */
    private var scrollToPositionPending = false

    init {
        // Registers this adapter so FooterAdapter asks it for the footer hint and for footer
        // clicks.
        setFooterCallback(this)
    }

    // ── FooterCallback ────────────────────────────────────────────────

    override fun getEndHint(): String {
        // Exactly one item shows the guide hint, seven or more show the back-to-top hint, and zero
        // or two to six fall to the plain end hint. For example, 5 items gives the reach-the-end
        // hint.
        return if (items.size == 1) {
            fragment.requireContext().getString(R.string.guide_to_comment_hint)
        } else if (items.size >= 7) {
            fragment.requireContext().getString(R.string.reach_bottom_and_back_to_top_hint)
        } else {
            fragment.requireContext().getString(R.string.footer_hint_reach_the_end)
        }
    }

    override fun onEndClick() {
        // The footer tap jumps straight to the top with no animation.
        fragment.recyclerView.scrollToPosition(0)
    }

    // ── FooterAdapter typed methods ───────────────────────────────────

    override fun getItemType(item: CommentListItem): Int {
        // Score wins when both fields are set. An item with neither set still maps to
        // TYPE_COMMENT, which createItemViewHolder's default branch inflates.
        return when {
            item.score != null -> TYPE_SCORE
            item.comment != null -> TYPE_COMMENT
            else -> TYPE_COMMENT
        }
    }

    /**
     * The adapter position is passed on unchanged, and the expand-state lookup depends on it.
     */
    override fun bindItem(holder: RecyclerView.ViewHolder, item: CommentListItem, position: Int) {
        bindCommentItem(holder, item, position)
    }

    // ── Internal bindItem ─────────────────────────────────────────────

    private fun bindCommentItem(
        holder: RecyclerView.ViewHolder,
        item: CommentListItem,
        position: Int
    ) {
        // Dispatches on the holder's class, not on the item, so the branch follows whatever
        // createItemViewHolder built.
        if (holder is ScoreViewHolder) {
            val binding = holder.binding
            val context = fragment.requireContext()

            // At bind time the highlight reflects the view model's current order. The listeners
            // below recolour immediately on tap, before any reloaded data arrives.
            if (viewModel.isNewestSorted()) {
                binding.tvHottest.setTextColor(
                    ContextCompat.getColor(context, R.color.colorTextSubtitle)
                )
                binding.tvNewest.setTextColor(
                    ContextCompat.getColor(context, R.color.colorBlueTheme)
                )
            } else {
                binding.tvHottest.setTextColor(
                    ContextCompat.getColor(context, R.color.colorBlueTheme)
                )
                binding.tvNewest.setTextColor(
                    ContextCompat.getColor(context, R.color.colorTextSubtitle)
                )
            }

            binding.tvNewest.setOnClickListener {
                // The flag is set before the order changes so that the next submitItems, carrying
                // the re-sorted list, scrolls to the top.
                scrollToPositionPending = true
                binding.tvHottest.setTextColor(ContextCompat.getColor(context, R.color.colorTextSubtitle))
                binding.tvNewest.setTextColor(ContextCompat.getColor(context, R.color.colorBlueTheme))
                fragment.setNewestOrder(true)
                EventTracker.trackEvent("game_detail_page_click", "评论页点击", "最新")
            }

            binding.tvHottest.setOnClickListener {
                scrollToPositionPending = true
                binding.tvHottest.setTextColor(ContextCompat.getColor(context, R.color.colorBlueTheme))
                binding.tvNewest.setTextColor(ContextCompat.getColor(context, R.color.colorTextSubtitle))
                fragment.setNewestOrder(false)
                EventTracker.trackEvent("game_detail_page_click", "评论页点击", "最热")
            }
        } else if (holder is CommentViewHolder) {
            val binding = holder.binding

            val expandTextView = binding.contentText
            // Adapter position 3 reads key 2. A null result, meaning never expanded, is treated as
            // collapsed.
            val isExpand = expandStates[position - 1]
            expandTextView.setStatusByPosition(isExpand ?: false)
            // The callback only records that the row was expanded. Nothing here writes false back.
            expandTextView.setExpandCallback { expandStates[position - 1] = true }

            // executePendingBindings applies the layout's bindings for this comment now, so they
            // are already in place when the manual view changes below run.
            binding.comment = item.comment
            binding.executePendingBindings()

            val comment = item.comment
            // Official comments hide the level badges and device model. Every other case shows
            // them, including a null comment.
            if (comment != null && comment.isOfficial) {
                binding.officialTag.visibility = View.VISIBLE
                binding.ivExperienceLevel.visibility = View.GONE
                binding.ivWealthLevel.visibility = View.GONE
                binding.tvDeviceModel.visibility = View.GONE
            } else {
                binding.officialTag.visibility = View.GONE
                binding.ivExperienceLevel.visibility = View.VISIBLE
                setExperienceIcon(comment?.levelNum, binding.ivExperienceLevel)

                // Without a VIP level the wealth level is shown instead
                val wealthLevelNum =
                    when {
                        // A VIP level of 0 falls back to the wealth level. For example, VIP 0 with
                        // wealth 5 gives 5, and VIP 3 gives 3. A null comment or null VIP level
                        // yields null.
                        comment?.vipLevelNum == 0 -> comment.wealthLevelNum
                        else -> comment?.vipLevelNum
                    }
                binding.ivWealthLevel.visibility = View.VISIBLE
                setWealthDrawable(wealthLevelNum, binding.ivWealthLevel)

                binding.tvDeviceModel.visibility = View.VISIBLE
                // The model text is empty when the comment has no meta or no model.
                binding.tvDeviceModel.text = comment?.meta?.model ?: ""
            }

            val expertInfo = comment?.excellent
            if (expertInfo != null) {
                // When the badge is visible, tapping it opens the rules dialog. Otherwise the
                // listener is cleared, so a recycled view does not keep the previous comment's
                // dialog.
                setScoreIcon(expertInfo.visible, expertInfo.level, binding.ivExcellentSymbol)
                if (expertInfo.visible) {
                    binding.ivExcellentSymbol.setOnClickListener {
                        DialogHelper.showAlertDialog(
                            it.context,
                            "优秀评论规则",
                            it.resources.getString(R.string.excellent_comment_tips),
                            "",
                            "知道了",
                            null,
                            null
                        )
                    }
                } else {
                    binding.ivExcellentSymbol.setOnClickListener(null)
                }
            } else {
                // With no excellent info, the badge is set as hidden with level 0.
                setScoreIcon(false, 0, binding.ivExcellentSymbol)
            }

            // Time, replies, row click and like handling are set only when a comment is actually
            // bound.
            binding.comment?.let { boundComment ->
                holder.bind(fragment, pageTrack, pageName, boundComment)
            }
        }
    }

    /**
     * Reads the comment text and nickname from child views by id. Any exception, such as a missing
     * view, is printed and swallowed. The method always returns true, consuming the long press.
     */
    override fun onLongClick(v: View): Boolean {
        // Extract the comment text and nickname from the view
        try {
            val commentText = v.findViewById<TextView>(R.id.tv_comment).text.toString()
            val nickname = v.findViewById<TextView>(R.id.tv_name).text.toString()
            ClipboardUtils.copy(commentText)
            ToastUtils.show("已复制 $nickname 的评论")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Gets its inflater from the parent's Activity. A parent context that is not an Activity
        // throws ClassCastException here.
        val activity = parent.context as Activity
        val inflater = activity.layoutInflater
        return when (viewType) {
            TYPE_SCORE -> {
                // attachToRoot is false because RecyclerView attaches the row itself.
                val binding = DataBindingUtil.inflate<SimpleRelativeBinding>(
                    inflater,
                    R.layout.item_score,
                    parent,
                    false
                )
                ScoreViewHolder(binding)
            }

            else -> {
                // Any viewType other than TYPE_SCORE gets the comment layout.
                val binding = DataBindingUtil.inflate<ItemCommentBinding>(
                    inflater,
                    R.layout.item_comment,
                    parent,
                    false
                )
                CommentViewHolder(binding)
            }
        }
    }

    override fun submitItems(list: List<CommentListItem>) {
        // The superclass stores the new list first, so the scroll below targets the re-sorted
        // rows.
        super.submitItems(list)
        if (scrollToPositionPending) {
            val recyclerView = fragment.recyclerView
            // The scroll runs 200 ms after submission. The flag is cleared immediately, so only
            // the first list delivered after a sort tap causes a scroll.
            recyclerView.postDelayed({ recyclerView.scrollToPosition(0) }, 200L)
            scrollToPositionPending = false
        }
    }

    // ── ViewHolders ───────────────────────────────────────────────────

    class ScoreViewHolder(val binding: SimpleRelativeBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Handles the per-comment views that depend on the Comment object and on login state.
     */
    class CommentViewHolder(val binding: ItemCommentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            fragment: CommentFragment,
            pageTrack: PageTrack,
            pageName: String,
            comment: Comment
        ) {
            // createdTime is rendered as relative text by TimeFormatter.
            binding.tvTime.text = TimeFormatter.formatRelativeTime(comment.createdTime)

            binding.ivExperienceLevel.setOnClickListener {
                AppIntents.openUserProfile(binding.getRoot().getContext())
            }

            binding.ivWealthLevel.setOnClickListener {
                AppIntents.openUserHomepage(binding.getRoot().getContext())
            }

            val replyCount = comment.replyCount ?: 0
            // A null count counts as 0, which hides the reply area. Counts of 1 or 2 show the area
            // without the more-replies view, and 3 or more show both.
            when (replyCount) {
                0 -> {
                    binding.replyContainer.visibility = View.GONE
                }

                else -> {
                    binding.replyContainer.visibility = View.VISIBLE
                    if (replyCount > 2) {
                        binding.moreReplies.visibility = View.VISIBLE
                    } else {
                        binding.moreReplies.visibility = View.GONE
                    }
                }
            }

            // Tapping the row opens the comment detail, extending pageTrack with the page name and
            // a body suffix.
            binding.root.setOnClickListener {
                AppIntents.openCommentDetail(
                    fragment,
                    comment.id,
                    pageTrack.append("$pageName-评论正文")
                )
            }

            // checkNotNull throws IllegalStateException if either drawable cannot be loaded. Both
            // drawables are fetched on every bind so the like callback can reuse the selected one.
            val drawableSelected = checkNotNull(
                ContextCompat.getDrawable(binding.tvLike.context, R.drawable.ic_like_selected)
            )
            val drawableNormal = checkNotNull(
                ContextCompat.getDrawable(binding.tvLike.context, R.drawable.ic_like_normal)
            )

            if (comment.isLike == true) {
                // setCompoundDrawables uses the drawable's existing bounds. Without setBounds the
                // icon would have empty bounds and would not be drawn at its size.
                drawableSelected.setBounds(
                    0,
                    0,
                    drawableSelected.minimumWidth,
                    drawableSelected.minimumHeight
                )
                binding.tvLike.setCompoundDrawables(drawableSelected, null, null, null)
                binding.tvLike.setTextColor(
                    ContextCompat.getColor(
                        binding.tvLike.context,
                        R.color.colorBlueTheme
                    )
                )
            } else {
                drawableNormal.setBounds(
                    0,
                    0,
                    drawableNormal.minimumWidth,
                    drawableNormal.minimumHeight
                )
                binding.tvLike.setCompoundDrawables(drawableNormal, null, null, null)
                binding.tvLike.setTextColor(
                    ContextCompat.getColor(
                        binding.tvLike.context,
                        R.color.colorTextSubtitleDesc
                    )
                )
            }

            binding.tvLike.setOnClickListener {
                EventTracker.trackEvent(
                    "game_detail_page_click",
                    "点赞",
                    comment.gameName
                )
                // A logged-out user gets a toast and the login screen. An already-liked comment
                // does nothing. Only an unliked comment sends a request.
                if (!UserManager.isLoggedIn()) {
                    ToastUtils.show(fragment.getString(R.string.need_login))
                    AppIntents.openLogin(binding.getRoot().getContext())
                } else if (comment.isLike != true) {
                    // comment.id!! throws if the id is null. The request runs on the io scheduler
                    // and the result is delivered on the main thread, where the view updates
                    // happen.
                    RetrofitClient.appService
                        .likeComment(comment.id!!)
                        .subscribeOn(RxSchedulers.io())
                        .observeOn(UiSchedulers.mainThread())
                        .subscribe(object :
                                ErrorHandlingCallback<ResponseBody>() {
                            // The UI and model are updated only after the server confirms the
                            // like. A comment already liked sends no request.
                            override fun handleData(responseBody: ResponseBody) {
                                drawableSelected.setBounds(
                                    0,
                                    0,
                                    drawableSelected.minimumWidth,
                                    drawableSelected.minimumHeight
                                )
                                binding.tvLike.setCompoundDrawables(
                                    drawableSelected,
                                    null,
                                    null,
                                    null
                                )
                                binding.tvLike.setTextColor(
                                    ContextCompat.getColor(
                                        binding.tvLike.context,
                                        R.color.colorBlueTheme
                                    )
                                )
                                comment.isLike = true
                                // The count is incremented only when it is non-null, so 4 becomes
                                // 5.
                                comment.like = comment.like?.plus(1)
                                binding.tvLike.text = comment.like.toString()
                            }
                        })
                }
            }
        }
    }

    // ── Companion ─────────────────────────────────────────────────────

    companion object {
        /**
         * These values are returned by getItemType and matched in createItemViewHolder.
         */
        const val TYPE_SCORE = 1
        const val TYPE_COMMENT = 2
    }

    /** Helper for formatting a comment's span text. */
    object CommentSpanFormatter {

        /**
         * JvmStatic exposes this as a static method to Java callers and binding expressions.
         */
        @JvmStatic
        fun formatCommentText(textView: TextView, comment: Comment?) {
            // A null comment leaves the TextView untouched.
            if (comment == null) return

            // Text appears in append order: nickname, optional official icon, optional reply
            // section, colon, then content.
            val builder = SpannableBuilder.create()

            // Nickname (bold, black)
            builder.append(
                comment.nickname ?: "",
                HtmlTextStyle(
                    color = getColorCompat(R.color.colorBlack),
                    bold = true
                )
            )

            // Official identity icon
            if (comment.isOfficial) {
                // The full-width space's fontSize sets its width, so it acts as a gap of a chosen
                // size: 2 dp here, 5 dp around the reply label and 8 dp after the colon.
                builder.append(
                    "　",
                    HtmlTextStyle(fontSize = DensityUtils.dpToPx(2f))
                )
                // The image is drawn at 30 by 16 dp. The replied user's icon below uses appendIcon
                // with no size given.
                builder.appendImage(
                    R.drawable.ic_official_identity,
                    DensityUtils.dpToPx(30f),
                    DensityUtils.dpToPx(16f)
                )
            }

            // Reply part
            val replyName = comment.replyName
            // The reply section is added only when replyName is non-null and non-empty.
            if (!replyName.isNullOrEmpty()) {
                builder.append(
                    "　",
                    HtmlTextStyle(fontSize = DensityUtils.dpToPx(5f))
                )
                builder.append(
                    "回复",
                    HtmlTextStyle(color = getColorCompat(R.color.color_919499))
                )
                builder.append(
                    "　",
                    HtmlTextStyle(fontSize = DensityUtils.dpToPx(5f))
                )
                builder.append(
                    comment.replyName ?: "",
                    HtmlTextStyle(
                        color = getColorCompat(R.color.colorBlack),
                        bold = true
                    )
                )
                // The official icon after the replied name appears only inside the reply section.
                if (comment.isReplyOfficial) {
                    builder.append(
                        "　",
                        HtmlTextStyle(fontSize = DensityUtils.dpToPx(2f))
                    )
                    builder.appendIcon(R.drawable.ic_official_identity)
                }
            }

            // Separator + content
            builder.append(
                "　",
                HtmlTextStyle(fontSize = DensityUtils.dpToPx(2f))
            )
            // The colon is always appended, even when content is null and renders as an empty
            // string.
            builder.append(
                ":",
                HtmlTextStyle(
                    color = getColorCompat(R.color.colorBlack),
                    bold = true
                )
            )
            builder.append(
                "　",
                HtmlTextStyle(fontSize = DensityUtils.dpToPx(8f))
            )
            builder.append(
                comment.content ?: "",
                HtmlTextStyle(color = getColorCompat(R.color.color_919499))
            )

            // TextBinder applies the built spans to the given TextView.
            TextBinder.bind(textView, builder)
        }
    }
}
