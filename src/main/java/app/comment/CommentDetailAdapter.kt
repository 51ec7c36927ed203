/*
 * Drives the list on a comment detail screen. The list holds a header comment, optional game rows
 * and reply rows, followed by a footer. getItemType picks a view type for each CommentDetailItem,
 * createItemViewHolder inflates the matching layout, and onBindItemViewHolder fills the views and
 * attaches click handlers. The handlers live in the companion object or inside
 * CommentViewHolder.bind, and they call back into the fragment (replyTo, reloadData,
 * getCommentRecyclerView) or the like API. The fragment and view model are shared by every row:
 * the view model's descending flag decides which sort label is highlighted, and a successful like
 * changes both the views and the bound model's isLike and like fields.
 */
package app.comment

import app.comment.BadgeIconsKt.setExperienceIcon
import app.comment.BadgeIconsKt.setScoreIcon
import app.comment.BadgeIconsKt.setWealthDrawable
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.base2.FooterAdapter
import app.binding.GameDetailHeaderBinding2 as GameDetailHeaderBinding
import app.binding.GameInfoBinding2 as GameInfoBinding
import app.home.GameTagHolder
import app.html.HtmlTextStyle
import app.html.SpannableBuilder
import app.html.bind
import app.model.Comment
import app.network2.ApiClient
import app.network2.ErrorHandlingCallback
import user.UserManager
import app.util2.AppIntents
import app.util2.ClipboardUtils
import app.util2.DialogHelper
import app.util2.TimeFormatter
import app.util2.ToastUtils
import app.util2.dpToPx
import app.util2.getColorCompat
import app.util2.runIfLoggedIn
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.data.PageTrack
import com.gh.zqzs.view.game.gamedetail.comment.CommentDetailFragment
import okhttp3.ResponseBody

/**
 * Adapter over CommentDetailItem rows. It also serves as its own footer callback and as a
 * long-press listener that copies a comment.
 */
class CommentDetailAdapter(
        private var mFragment: CommentDetailFragment,
        private var mViewModel: CommentListViewModel,
        private val mPageTrack: PageTrack
) : FooterAdapter<CommentDetailItem>(), FooterAdapter.FooterCallback, View.OnLongClickListener {

    /**
     * Registers this adapter as the footerCallback it implements, so footer hint and footer clicks
     * go through getEndHint and onEndClick.
     */
    init {
        footerCallback = this
    }

    /**
     * Chooses the footer text by total row count. Exactly 2 rows gives the guide-to-comment hint,
     * 7 or more gives the back-to-top hint, and any other count (0, 1 or 3 to 6) gives the plain
     * end hint. For example, 5 rows fall to the else branch.
     */
    override fun getEndHint(): String {
        return when {
            items.size == 2 ->  {
                mFragment.requireContext().getString(R.string.guide_to_comment_hint)
            }

            items.size >= 7 -> {
                mFragment.requireContext().getString(R.string.reach_bottom_and_back_to_top_hint)
            }

            else -> {
                mFragment.requireContext().getString(R.string.footer_hint_reach_the_end)
            }
        }
    }

    /**
     * Runs for any footer click, whatever hint is shown, and jumps the fragment's comment list to
     * its first row.
     */
    override fun onEndClick() {
        mFragment.getCommentRecyclerView().scrollToPosition(0)
    }

    /**
     * Reads the tv_comment and tv_name children of the pressed view, copies the comment text and
     * toasts the name. If either child is absent, the exception is printed and swallowed. Returns
     * true either way, so the long press is always consumed.
     */
    override fun onLongClick(v: View): Boolean {
        try {
            val comment = v.findViewById<TextView>(R.id.tv_comment).text.toString()
            val name = v.findViewById<TextView>(R.id.tv_name).text.toString()
            ClipboardUtils.copy(comment)
            ToastUtils.show("已复制 $name 的评论")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * Order matters: a header wins even if comment or game is also set. A game row needs comment
     * to be null and game to be non-null. Every other combination becomes TYPE_FEEDBACK.
     */
    override fun getItemType(item: CommentDetailItem): Int {
        return when {
            item.header != null -> {
                TYPE_HEADER
            }

            item.comment == null && item.game != null -> {
                TYPE_GAME
            }

            else -> TYPE_FEEDBACK
        }
    }

    /**
     * Dispatches on the holder's class, which createItemViewHolder derived from getItemType, so
     * each branch can rely on the field that chose that type.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, item: CommentDetailItem, position: Int) {
        when {
            holder is HeaderViewHolder -> with(holder.binding) {
                game = item.header
                // Non-null here because only items with a header get TYPE_HEADER and thus a
                // HeaderViewHolder.
                val check = item.header!!
                tagThree.text = TimeFormatter.formatRelativeTime(check.createdTime)
                // Official comments show the official icon and hide both level icons and tagTwo.
                // Every branch sets visibility explicitly because recycled views keep the previous
                // row's state.
                if (check.isOfficial) {
                    iconThree.visibility = View.VISIBLE
                    ivExperienceLevel.visibility = View.GONE
                    ivWealthLevel.visibility = View.GONE
                    tagTwo.visibility = View.GONE
                } else {
                    iconThree.visibility = View.GONE
                    ivExperienceLevel.visibility = View.VISIBLE
                    setExperienceIcon(check.levelNum, ivExperienceLevel)

                    ivWealthLevel.visibility = View.VISIBLE
                    // A nonzero VIP level takes precedence over the wealth level. With vipLevelNum
                    // 0 and wealthLevelNum 5 the icon shows 5; with vipLevelNum 3 it shows 3.
                    setWealthDrawable(
                            if (check.vipLevelNum == 0) {
                                check.wealthLevelNum
                            } else {
                                check.vipLevelNum
                            },
                            ivWealthLevel
                    )
                    tagTwo.visibility = View.VISIBLE
                }
                // A missing excellent block draws the icon in its not-shown state with level 0.
                val excellentMsg = check.excellent
                if (excellentMsg != null) {
                    setScoreIcon(excellentMsg.isShow, excellentMsg.level, ivExcellentSymbol)
                    // The rules dialog is attached only while the symbol is shown and is cleared
                    // otherwise, so a recycled header doesn't keep a stale click.
                    if (excellentMsg.isShow) {
                        ivExcellentSymbol.setOnClickListener { v -> onExcellentSymbolClick(v) }
                    } else {
                        ivExcellentSymbol.setOnClickListener(null)
                    }
                } else {
                    setScoreIcon(false, 0, ivExcellentSymbol)
                }

                // Both level icons open their level pages only after the login check in the
                // companion handlers.
                ivExperienceLevel.setOnClickListener { v -> onExperienceLevelClick(this, v) }
                ivWealthLevel.setOnClickListener { v -> onWealthLevelClick(this, v) }

                // Highlights the active sort: descending colours tagOne blue and dateText grey,
                // and otherwise the reverse. These are the same colours the two sort click
                // handlers set before reloading.
                if (mViewModel.descending) {
                    dateText.setTextColor(ContextCompat.getColor(mFragment.requireContext(), R.color.colorTextSubtitle))
                    tagOne.setTextColor(ContextCompat.getColor(mFragment.requireContext(), R.color.colorBlueTheme))
                } else {
                    dateText.setTextColor(ContextCompat.getColor(mFragment.requireContext(), R.color.colorBlueTheme))
                    tagOne.setTextColor(ContextCompat.getColor(mFragment.requireContext(), R.color.colorTextSubtitle))
                }
                tagOne.setOnClickListener { v -> onDescendingSortClick(this, this@CommentDetailAdapter, v) }
                dateText.setOnClickListener { v -> onSortTimeClick(this, this@CommentDetailAdapter, v) }

                // Only an explicit true shows the container; a null header or a null showReply
                // hides it.
                tagContainer.visibility = if (game?.showReply == true) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // Both drawables are loaded on every bind, and checkNotNull throws
                // IllegalStateException if a resource can't be loaded. setBounds is required
                // because setCompoundDrawables draws with the drawable's own bounds, which are
                // empty until set.
                val likeSelectedDrawable = checkNotNull(ContextCompat.getDrawable(versionText.context, R.drawable.ic_like_selected))
                val likeNormalDrawable = checkNotNull(ContextCompat.getDrawable(versionText.context, R.drawable.ic_like_normal))
                if (game?.isLike == true) {
                    likeSelectedDrawable.setBounds(0, 0, likeSelectedDrawable.minimumWidth, likeSelectedDrawable.minimumHeight)
                    versionText.setCompoundDrawables(likeSelectedDrawable, null, null, null)
                    versionText.setTextColor(ContextCompat.getColor(mFragment.requireContext(), R.color.colorBlueTheme))
                } else {
                    likeNormalDrawable.setBounds(0, 0, likeNormalDrawable.minimumWidth, likeNormalDrawable.minimumHeight)
                    versionText.setCompoundDrawables(likeNormalDrawable, null, null, null)
                    versionText.setTextColor(ContextCompat.getColor(mFragment.requireContext(), R.color.colorTextSubtitleDesc))
                }
                // The like click does nothing when the header is already liked; a
                // successful request adds one to the shown count.
                versionText.setOnClickListener { v -> onHeaderLikeClick(this@CommentDetailAdapter, this, likeSelectedDrawable, v) }
                // Tapping the name starts a reply to the header comment, gated on login by
                // onHeaderReplyClick.
                nameText.setOnClickListener { v ->
                    onHeaderReplyClick(this@CommentDetailAdapter, this, v)
                }
            }

            holder is CommentViewHolder -> with(holder.binding) {
                info = item.comment
                // Non-null by the same reasoning as the header: a comment row reaches this holder
                // only when comment is set.
                val check = item.comment!!
                // Same official and level layout rules as the header, applied to this row's own
                // views.
                tvStatus.text = TimeFormatter.formatRelativeTime(check.createdTime)
                if (check.isOfficial) {
                    ivBadge2.visibility = View.VISIBLE
                    ivExperienceLevel.visibility = View.GONE
                    ivWealthLevel.visibility = View.GONE
                    tvTime.visibility = View.GONE
                } else {
                    ivBadge2.visibility = View.GONE
                    ivExperienceLevel.visibility = View.VISIBLE

                    setExperienceIcon(check.levelNum, ivExperienceLevel)
                    ivWealthLevel.visibility = View.VISIBLE
                    setWealthDrawable(
                            if (check.vipLevelNum == 0) {
                                check.wealthLevelNum
                            } else {
                                check.vipLevelNum
                            }, ivWealthLevel
                    )
                    tvTime.visibility = View.VISIBLE
                }
                // The quoted reply line appears only when both the reply name and the reply
                // content are non-empty. Otherwise it is hidden so a recycled row doesn't show an
                // old quote.
                val replyName = check.replyName
                if (!replyName.isNullOrEmpty() && !check.replyContent.isNullOrEmpty()) {
                    tvReplyComment.visibility = View.VISIBLE

                    // Builds the quote as a span. It starts with a fixed label and the bold black
                    // reply name, adds an official badge of 30x16 dp if needed, then a bold colon,
                    // then the content. Full-width spaces with a set font size act as fixed gaps:
                    // 2 dp between parts and 8 dp before the content.
                    val sb = SpannableBuilder.create()
                            .append("回复")
                            .append("　",
                                    HtmlTextStyle(fontSize = dpToPx(2f))
                            ).append(
                                    replyName ?: "",
                                    HtmlTextStyle(
                                            color = getColorCompat(R.color.colorBlack),
                                            bold = true
                                    )
                            )

                    if (check.isReplyOfficial) {
                        sb.append("　",
                                HtmlTextStyle(fontSize = dpToPx(2f))
                        )


                        sb.appendImage(
                                R.drawable.ic_official_identity,
                                dpToPx(30f),
                                dpToPx(16f)
                        )
                    }

                    sb.append("　",
                            HtmlTextStyle(fontSize = dpToPx(2f))
                    ).append(
                            ":",
                            HtmlTextStyle(
                                    color = getColorCompat(R.color.colorBlack),
                                    bold = true
                            )
                    ).append("　",
                            HtmlTextStyle(fontSize = dpToPx(8f))
                    ).append(check.replyContent ?: "")

                    tvReplyComment.bind(sb)
                } else {
                    tvReplyComment.visibility = View.GONE
                }

                // Must come after info is assigned above, because bind reads binding.info to
                // decide the like state and click targets.
                holder.bind(mViewModel, mFragment, mPageTrack)

            }

            holder is GameTagHolder -> {
                with(holder.binding) {
                    // Assigns the game first and then forces executePendingBindings, so the layout
                    // reflects this game before bindGame runs.
                    gameItem = item.game

                    root.setOnClickListener { v -> onGameItemClick(item, holder,this@CommentDetailAdapter, v) }
                    executePendingBindings()
                }
                // Non-null because TYPE_GAME requires game to be set. The download button gets its
                // own page-track label that includes the game name.
                val game = item.game!!
                holder.bindGame(
                        mFragment,
                        game,
                        mPageTrack.append("评论详情-游戏[${game.name}]-下载按钮")
                )
            }
        }
    }


    /**
     * Each layout is inflated with the parent's context cast to Activity, so a parent whose
     * context is not an Activity throws ClassCastException. Unknown view types fall back to the
     * comment layout.
     */
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> HeaderViewHolder(
                    DataBindingUtil.inflate(
                            (parent.context as Activity).layoutInflater,
                            R.layout.item_comment_detail_header, parent, false
                    )
            )

            TYPE_GAME -> {
                GameTagHolder(
                        DataBindingUtil.inflate(
                                (parent.context as Activity).layoutInflater,
                                R.layout.item_game, parent, false
                        )
                )
            }

            TYPE_FEEDBACK -> CommentViewHolder(
                    DataBindingUtil.inflate(
                            (parent.context as Activity).layoutInflater,
                            R.layout.item_comment_detail, parent, false
                    )
            )

            else -> CommentViewHolder(
                    DataBindingUtil.inflate(
                            (parent.context as Activity).layoutInflater,
                            R.layout.item_comment_detail, parent, false
                    )
            )
        }

    }

    /**
     * Holds the header row's binding so the adapter can set its model and views directly.
     */
    class HeaderViewHolder(val binding: GameDetailHeaderBinding) :
            RecyclerView.ViewHolder(binding.root)

    /**
     * Holds a reply row's binding and wires the row's own click and like behaviour in bind.
     */
    class CommentViewHolder(val binding: GameInfoBinding) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("CheckResult")
        fun bind(viewModel: CommentListViewModel, mFragment: CommentDetailFragment, pageTrack: PageTrack) {
            val item = binding.info

            fun onExperienceLevelClick(v: View) {
                runIfLoggedIn(binding.root.context, successLambda = {
                    AppIntents.openExperienceLevel(binding.root.context)
                })
            }

            fun onWealthLevelClick(v: View) {
                runIfLoggedIn(binding.root.context, successLambda = {
                    AppIntents.openWealthLevel(binding.root.context)
                })
            }

            binding.ivExperienceLevel.setOnClickListener { v -> onExperienceLevelClick(v) }
            binding.ivWealthLevel.setOnClickListener { v -> onWealthLevelClick(v) }

            // Logged-out users are sent to login. Otherwise the fragment starts a reply to this
            // row's comment, which must be non-null here.
            fun onReplyClick(getFragment: CommentDetailFragment, getItem: Comment?, v: View) {
                if (!UserManager.isLogin()) {
                    (AppIntents.openLogin(binding.tvName.context))
                } else {
                    getFragment.replyTo(getItem!!)
                }
            }


            binding.tvName.setOnClickListener { v -> onReplyClick(mFragment, item, v) }

            // Logged-out taps show a toast and open login, and taps on an already liked comment do
            // nothing. Otherwise the like request runs on the IO scheduler, and its result is
            // delivered on the main thread so views can be touched.
            fun onLikeClick(b: GameInfoBinding, d: Comment?, a: Drawable, v: View) {
                if (!UserManager.isLogin()) {
                    ToastUtils.show(mFragment.getString(R.string.need_login))
                    (AppIntents.openLogin(b.root.context))
                } else if (d?.isLike != true) {
                    val likeSelectedDrawable = a

                    // Needs a non-null comment with a non-null id, since both are forced with !!.
                    ApiClient.appService.likeComment(d?.id!!)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribeWith(object : ErrorHandlingCallback<ResponseBody>() {
                                // Only a successful response changes anything. The icon and colour
                                // switch to selected, the model is marked liked, and the count
                                // goes up by one (for example 4 becomes 5). A null count stays
                                // null.
                                override fun handleData(data: ResponseBody) {
                                    likeSelectedDrawable.setBounds(
                                            0, 0,
                                            likeSelectedDrawable.minimumWidth, likeSelectedDrawable.minimumHeight
                                    )
                                    b.tvLike.setCompoundDrawables(likeSelectedDrawable, null, null, null)
                                    b.tvLike.setTextColor(ContextCompat.getColor(mFragment.requireContext(), R.color.colorBlueTheme))
                                    d.isLike = true
                                    d.like = d.like?.plus(1)
                                    b.tvLike.text = d.like.toString()
                                }
                            })
                }
            }
            // Sets the initial like appearance from the bound comment. The selected drawable is
            // handed to onLikeClick so a success can reuse it without reloading.
            val likeSelectedDrawable = checkNotNull(ContextCompat.getDrawable(binding.tvLike.context, R.drawable.ic_like_selected))
            val likeNormalDrawable = checkNotNull(ContextCompat.getDrawable(binding.tvLike.context, R.drawable.ic_like_normal))
            if (item?.isLike == true) {
                likeSelectedDrawable.setBounds(
                        0, 0,
                        likeSelectedDrawable.minimumWidth, likeSelectedDrawable.minimumHeight
                )
                binding.tvLike.setCompoundDrawables(likeSelectedDrawable, null, null, null)
                binding.tvLike.setTextColor(ContextCompat.getColor(mFragment.requireContext(), R.color.colorBlueTheme))
            } else {
                likeNormalDrawable.setBounds(0, 0, likeNormalDrawable.minimumWidth, likeNormalDrawable.minimumHeight)
                binding.tvLike.setCompoundDrawables(likeNormalDrawable, null, null, null)
                binding.tvLike.setTextColor(ContextCompat.getColor(mFragment.requireContext(), R.color.colorTextSubtitleDesc))
            }
            binding.tvLike.setOnClickListener { v -> onLikeClick(binding, item, likeSelectedDrawable, v) }
        }
    }

    companion object {

        /**
         * Three distinct view-type ids returned by getItemType and matched in
         * createItemViewHolder.
         */
        private const val TYPE_GAME = 3

        private const val TYPE_HEADER = 1

        private const val TYPE_FEEDBACK = 2

        /**
         * A game whose status is "off" only shows a toast saying it has been taken down. Any other
         * game opens its detail page with a page track naming the game.
         */
        private fun onGameItemClick(item: CommentDetailItem, holder: RecyclerView.ViewHolder, adapter: CommentDetailAdapter, v: View) {
            if (item.game?.status == "off") {
                ToastUtils.show("该游戏已经下架")
            } else {
                val root = (holder as GameTagHolder).binding.root
                AppIntents.openGameDetail(
                        root.context,
                        item.game?.id,
                        adapter.mPageTrack.append("评论详情-游戏[${item.game?.name}]")
                )
            }
        }

        /**
         * Shows a dialog whose message is the excellent-comment rules string from resources.
         */
        private fun onExcellentSymbolClick(v: View) {
            DialogHelper.showAlertDialog(
                    v.context,
                    "优秀评论规则",
                    v.resources.getString(R.string.excellent_comment_tips),
                    "",
                    "知道了",
                    null,
                    null
            )
        }

        /**
         * Opens the level page only through runIfLoggedIn, using the header row's context.
         */
        private fun onExperienceLevelClick(binding: GameDetailHeaderBinding, v: View) {
            runIfLoggedIn(binding.root.context, successLambda = {
                AppIntents.openExperienceLevel(binding.root.context)
            })
        }

        private fun onWealthLevelClick(binding: GameDetailHeaderBinding, v: View) {
            runIfLoggedIn(binding.root.context, successLambda = {
                AppIntents.openWealthLevel(binding.root.context)
            })
        }

        /**
         * Recolours the two sort labels at once and asks the fragment to reload with true. After
         * the next bind, the colours follow mViewModel.descending again.
         */
        private fun onDescendingSortClick(binding: GameDetailHeaderBinding, adapter: CommentDetailAdapter, v: View) {
            binding.dateText.setTextColor(ContextCompat.getColor(adapter.mFragment.requireContext(), R.color.colorTextSubtitle))
            binding.tagOne.setTextColor(ContextCompat.getColor(adapter.mFragment.requireContext(), R.color.colorBlueTheme))
            adapter.mFragment.reloadData(true)
        }

        /**
         * Mirror of onDescendingSortClick: highlights the time label and reloads with false.
         */
        private fun onSortTimeClick(binding: GameDetailHeaderBinding, adapter: CommentDetailAdapter, v: View) {
            binding.dateText.setTextColor(ContextCompat.getColor(adapter.mFragment.requireContext(), R.color.colorBlueTheme))
            binding.tagOne.setTextColor(ContextCompat.getColor(adapter.mFragment.requireContext(), R.color.colorTextSubtitle))
            adapter.mFragment.reloadData(false)
        }

        /**
         * Same flow as the reply row's onLikeClick, but applied to the header's model and its
         * versionText view. A missing header or id throws at the !!.
         */
        private fun onHeaderLikeClick(adapter: CommentDetailAdapter,binding: GameDetailHeaderBinding, likeSelectedDrawable: Drawable, v: View) {
            if (!UserManager.isLogin()) {
                ToastUtils.show(adapter.mFragment.getString(R.string.need_login))
                AppIntents.openLogin(binding.root.context)
            } else if (binding.game?.isLike != true) {
                ApiClient.appService.likeComment(binding.game?.id!!)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeWith(object : ErrorHandlingCallback<ResponseBody>() {
                            override fun handleData(data: ResponseBody) {
                                likeSelectedDrawable.setBounds(
                                        0, 0,
                                        likeSelectedDrawable.minimumWidth, likeSelectedDrawable.minimumHeight
                                )
                                binding.versionText.setCompoundDrawables(likeSelectedDrawable, null, null, null)
                                binding.versionText.setTextColor(ContextCompat.getColor(adapter.mFragment.requireContext(), R.color.colorBlueTheme))
                                binding.game?.isLike = true
                                binding.game?.like = binding.game?.like?.plus(1)
                                binding.versionText.text = binding.game?.like.toString()
                            }
                        })
            }
        }

        /**
         * Logged-out users get a toast and the login page. Otherwise the fragment replies to the
         * header comment, which must be non-null.
         */
        private fun onHeaderReplyClick(adapter: CommentDetailAdapter, binding: GameDetailHeaderBinding, v: View) {
            if (!UserManager.isLogin()) {
                ToastUtils.show(adapter.mFragment.getString(R.string.need_login))
                AppIntents.openLogin(binding.root.context)
            } else {
                adapter.mFragment.replyTo(binding.game!!)
            }
        }
    }
}
