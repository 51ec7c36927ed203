/*
 * Shows one comment and its replies as a paged list and lets the user post a reply from the input
 * bar at the bottom. The view model loads the data by the "comment_id" argument. Its detailData
 * sets the main comment, which is the default reply target. A send click builds a Comment from the
 * target and the input text, then hands it to the view model. The button stays disabled and a
 * waiting dialog stays up until replyResult comes back. That result restores the button, clears
 * the input and refreshes the list.
 */
package com.gh.zqzs.view.game.gamedetail.comment

import user.UserManager
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseListFragment
import app.base2.BaseListViewModel
import app.base2.FooterAdapter
import com.beieryouxi.zqyxh.mcff4.R
import com.gh.zqzs.common.annotation.Route
import app.comment.CommentDetailAdapter
import app.comment.CommentDetailItem
import app.comment.CommentListViewModel
import app.base.SpacingItemDecoration
import app.binding.FragmentCommentDetailBinding
import app.model.Comment
import app.util2.AppIntents
import app.util2.DensityUtils
import app.util2.DialogHelper
import app.util2.MacUtils
import app.util2.PackageUtils
import app.util2.ToastUtils

@Route(container = "toolbar_container", path = "intent_comment_detail")
class CommentDetailFragment : BaseListFragment<Comment, CommentDetailItem>() {

    private lateinit var viewModel: CommentListViewModel
    lateinit var comment: Comment
    /**
     * This is the comment the next reply goes to. It starts as the main comment from detailData,
     * replyTo changes it, and a successful send resets it to the main comment.
     */
    lateinit var repliedUserComment: Comment
    /**
     * Set from the detail comment's status, or "show" when that status is null.
     */
    private var replyType = ""
    /**
     * A new Comment is built on each valid send click, and sendReply passes it to the view model.
     */
    private lateinit var reply: Comment

    private lateinit var inputMethodManager: InputMethodManager
    private var waitingDialog: Dialog? = null

    lateinit var binding: FragmentCommentDetailBinding

    /**
     * Stores the sort order on the view model before refreshing, so the reload uses the new order.
     */
    fun reloadData(descending: Boolean) {
        viewModel.descending = descending
        refreshList()
    }

    override fun createLayoutView(container: ViewGroup): View {
        binding = FragmentCommentDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createViewModel(): BaseListViewModel<Comment, CommentDetailItem> {
        viewModel = ViewModelProvider(this).get(CommentListViewModel::class.java)
        // If the argument is missing, sourceId becomes an empty string.
        viewModel.sourceId = arguments?.getString("comment_id") ?: ""
        return viewModel
    }

    override fun createListAdapter(): FooterAdapter<CommentDetailItem> {
        val track = pageTrack
        return CommentDetailAdapter(this, viewModel, track)
    }

    fun getCommentRecyclerView(): RecyclerView {
        return recyclerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("评论详情")
        inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        recyclerView.addItemDecoration(
            SpacingItemDecoration(false, false, true, 0, DensityUtils.dip2px(context, 1f), 0, 0)
        )

        viewModel.detailData.observe(viewLifecycleOwner) {
            // The !! throws if the view model posts null detail data.
            comment = it!!
            replyType = it.status ?: "show"
            repliedUserComment = it
            binding.etReplyInput.hint = "回复：@${comment.nickname}"
        }

        // The pair holds a success flag and a result code. The send button is re-enabled on every
        // result, success or failure.
        viewModel.replyResult.observe(viewLifecycleOwner) {
            dismissWaitingDialog()
            binding.tvSend.isClickable = true
            binding.tvSend.background = ContextCompat.getDrawable(requireContext(), R.drawable.selector_blue_theme_fillet)
            if (it.first) {
                // Sets the target back to the main comment, so a later reply goes to the top-level
                // comment again.
                repliedUserComment = comment
                binding.etReplyInput.apply {
                    inputMethodManager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
                    text.clear()
                    clearFocus()
                    hint = "回复：@${repliedUserComment.nickname}"
                }
                ToastUtils.show(context?.resources?.getString(R.string.reply_success_tip))
                activity?.setResult(Activity.RESULT_OK)
                refreshList()
            } else if (it.second == 4000065) {
                ToastUtils.showLong(getString(R.string.ban_comment_hint))
            }
        }

        binding.tvSend.setOnClickListener {
            if (UserManager.isLoggedIn()) {
                if (isContentValid()) {
                    // Disables the button so repeated taps cannot send duplicates while a request
                    // is pending.
                    it.isClickable = false
                    it.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_solid_gray_oval_style)
                    reply = Comment()
                    // If the target has no commentId, it is the top-level comment and its id is
                    // used as the reply id. Otherwise the target is a reply inside a thread. For
                    // example, a reply with id "r9" under comment "c1" gives id "c1" and replyId
                    // "r9".
                    if (repliedUserComment.commentId.isNullOrEmpty()) {
                        reply.id = repliedUserComment.id
                    } else {
                        reply.id = repliedUserComment.commentId
                        reply.replyId = repliedUserComment.id
                    }
                    reply.gameId = repliedUserComment.gameId
                    reply.content = binding.etReplyInput.text.toString()
                    reply.version = PackageUtils.getVersionName(context)
                    // Connectivity is checked here and again in sendReply. If offline, the button
                    // is restored at once because no replyResult will arrive.
                    if (MacUtils.isNetworkAvailable(context)) {
                        sendReply()
                    } else {
                        it.isClickable = true
                        it.background = ContextCompat.getDrawable(requireContext(), R.drawable.selector_blue_theme_fillet)
                        ToastUtils.show(resources.getString(R.string.hint_bad_internet_connection))
                    }
                }
            } else {
                ToastUtils.show(getString(R.string.need_login))
                AppIntents.startLoginActivity(context)
            }
        }

        // While the keyboard is active, a touch on the list moves focus away from the input and
        // hides the keyboard. It returns true, so that touch is consumed and does not reach the
        // list. Otherwise it returns false and the touch passes through as usual.
        binding.recyclerView.setOnTouchListener { _, _ ->
            return@setOnTouchListener if (inputMethodManager.isActive(binding.etReplyInput)) {
                binding.recyclerView.requestFocus()
                inputMethodManager.hideSoftInputFromWindow(binding.etReplyInput.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                true
            } else {
                false
            }
        }
    }

    /**
     * Switches the reply target to the given comment, shows its nickname as the hint, and opens
     * the keyboard on the input.
     */
    fun replyTo(replyComment: Comment) {
        repliedUserComment = replyComment
        binding.etReplyInput.apply {
            hint = "回复：@${repliedUserComment.nickname}"
            requestFocus()
            inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    fun dismissWaitingDialog() {
        waitingDialog?.apply {
            if (isShowing)
                dismiss()
        }
    }

    private fun isContentValid(): Boolean {
        // Input made only of whitespace counts as empty, so it is rejected before any request.
        if (binding.etReplyInput.text.toString().trim().isEmpty()) {
            ToastUtils.show("内容不能为空")
            return false
        }
        return true
    }

    private fun sendReply() {
        if (MacUtils.isNetworkAvailable(context)) {
            // The dialog is stored in the field, so the replyResult observer can close it through
            // dismissWaitingDialog.
            waitingDialog = DialogHelper.showWaitingDialog(requireContext())
            viewModel.sendReply(reply)
        } else {
            ToastUtils.show(resources.getString(R.string.hint_bad_internet_connection))
        }
    }
}
