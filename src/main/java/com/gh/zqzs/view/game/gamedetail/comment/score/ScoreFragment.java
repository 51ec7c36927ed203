/*
 * Lets the user write a text comment or an "amway" post for one game, submit it, and keep unsent
 * text as a per-game draft. onCreate reads the game details from the fragment arguments and gets a
 * fragment-scoped CommentViewModel. onViewCreated then wires the listeners, binds the icon,
 * observes the error and result LiveData, restores any saved draft and opens the keyboard.
 * Submitting disables the toolbar button and shows a waiting dialog; the result observer later
 * closes the dialog and either finishes or shows a success panel, or shows a message chosen by
 * error code. Back press saves non-empty text as a draft or clears the stored one.
 */
package com.gh.zqzs.view.game.gamedetail.comment.score;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.annotation.Route;
import com.gh.zqzs.common.database.AppDataBase;
import com.gh.zqzs.data.ScoreDraft;

import app.base.LoadingFragment;

import app.dao.ScoreDraftDao;

import comment.CommentViewModel;

import kotlin.text.StringsKt;

import app.util2.AppIntents;
import app.util2.BindingAdapters;
import app.util2.DialogHelper;
import app.util2.KeyboardHelper;
import app.util2.PackageUtils;
import app.util2.ToastUtils;

import app.model.Comment;

import app.binding.ScoreFragmentBinding;

import app.base.BackPressHandler;

import user.UserManager;

@Route(container = "router_container", path = "intent_score")
public final class ScoreFragment extends LoadingFragment implements BackPressHandler {

    public ScoreFragmentBinding binding;

    private Dialog waitingDialog;

    private CommentViewModel viewModel;

    /**
     * Draft store keyed by game id: read when the view is created, written on back press, and
     * cleared after a successful post or when leaving with an empty box.
     */
    private ScoreDraftDao draftDao = AppDataBase.Companion.getDatabase().getScoreDraftDao();

    private String gameId = "";

    private String gameName = "";

    private String commentStatus = "";

    private String gameIcon = ""; // 游戏图标

    private String originalIcon =""; //原始图标

    private String cornerMarks = ""; // 图标角标

    /**
     * Decides the request type ("amway" or "comment"), the input hint and which success path the
     * result observer takes.
     */
    private boolean publishAmway;

    private float commentScore;


    /**
     * A single request object reused for every submission; the submit click overwrites game id,
     * name, content, version and quick-comment flag before each post.
     */
    private Comment commentRequest = new Comment(null, null, null, null, null,
            null, null, null, null, null, null,
            null, null, 0, null, null, null, null,
            null, null, null, null, null, null,
            null, null, null, null, 0, 0, 0, 0,
            0, 0, null, null, null, 0, false,
            false, null, -1, 511, null);

    @Override
    protected View createLayoutView(ViewGroup container) {
        ScoreFragmentBinding inflate = ScoreFragmentBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        setBinding(inflate);
        FrameLayout rootView = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
        return rootView;
    }

    /**
     * Needs the binding, so it is only called from onViewCreated.
     */
    public final void setListeners() {
        getBinding().btnComment.setOnClickListener(v -> {
            AppIntents.toWebPage(getContext(), "https://static.example/web/entrance/commentRule");
        });
        getBinding().ivBack.setOnClickListener(v -> {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        });
        // Signed-out users go to login instead; signed-in users must pass the content check before
        // anything is sent.
        getBinding().tvRightToolbar.setOnClickListener(v -> {
            if (UserManager.INSTANCE.isLoggedIn()) {
                if (isContentValid()) {
                    TextView textView = getBinding().tvRightToolbar;
                    // Blocks repeat taps while a post is pending; only the commentResult observer
                    // makes the button clickable again and restores the blue style.
                    textView.setClickable(false);
                    textView.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_solid_gray_5dp_style));
                    commentRequest.setGameId(gameId);
                    commentRequest.setGameName(gameName);
                    commentRequest.setContent(getBinding().etComment.getText().toString());
                    commentRequest.setVersion(PackageUtils.getVersionName(getContext()));
                    commentRequest.setQuickComment(Boolean.FALSE);
                    submitComment();
                }
            } else {
                AppIntents.toLogin(getContext());
            }
        });
    }

    /**
     * Trims before checking, so input of only spaces counts as empty and shows a toast.
     */
    private boolean isContentValid() {
        if (StringsKt.trim(getBinding().etComment.getText().toString()).toString().length() == 0) {
            ToastUtils.show("内容不能为空");
            return false;
        }
        return true;
    }

    private void submitComment() {
        if (publishAmway) {
            commentRequest.setType("amway");
        } else {
            commentRequest.setType("comment");
        }
        // Kept in a field so both observers can close it through dismissWaitingDialog.
        waitingDialog = DialogHelper.showWaitingDialog(requireContext());
        viewModel.postComment(commentRequest);
    }

    /**
     * Does nothing if no dialog was ever shown or it is already closed.
     */
    public final void dismissWaitingDialog() {
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }
    }

    /**
     * Throws if called before createLayoutView has assigned the binding.
     */
    public final ScoreFragmentBinding getBinding() {
        ScoreFragmentBinding scoreFragmentBinding = this.binding;
        if (scoreFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        return scoreFragmentBinding;
    }

    public final void setBinding(ScoreFragmentBinding scoreFragmentBinding) {
        Intrinsics.checkNotNullParameter(scoreFragmentBinding, "<set-?>");
        this.binding = scoreFragmentBinding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Game id, name and comment status are required; a missing value fails right here in
        // onCreate.
        gameId = arguments != null ? arguments.getString("game_id") : null;
        Intrinsics.checkNotNull(gameId);
        Bundle arguments2 = getArguments();
        gameName = arguments2 != null ? arguments2.getString("game_name") : null;
        Intrinsics.checkNotNull(gameName);
        Bundle arguments3 = getArguments();
        commentStatus = arguments3 != null ? arguments3.getString("comment_status") : null;
        Intrinsics.checkNotNull(commentStatus);
        Bundle arguments4 = getArguments();
        // Optional icon values fall back to empty strings so the image binders always receive
        // non-null text.
        gameIcon = arguments4 != null ? arguments4.getString("game_icon") : null;
        if (gameIcon == null) {
            gameIcon = "";
        }
        Bundle arguments5 = getArguments();
        originalIcon = arguments5 != null ? arguments5.getString("original_icon") : null;
        if (originalIcon == null) {
            originalIcon = "";
        }
        Bundle arguments6 = getArguments();
        cornerMarks = arguments6 != null ? arguments6.getString("corner_marks") : null;
        if (cornerMarks == null) {
            cornerMarks = "";
        }
        Bundle arguments7 = getArguments();
        // Both fall back to defaults when absent: false for the amway flag and 0 for the score.
        publishAmway = (arguments7 != null ? arguments7.getBoolean("publish_amway", false) : false);
        Bundle arguments8 = getArguments();
        commentScore = (arguments8 != null ? arguments8.getFloat("comment_score") : 0);
        viewModel = new ViewModelProvider(this).get(CommentViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        setListeners();
        BindingAdapters.bindImageWithFallback(getBinding().gameIcon, gameIcon, originalIcon, cornerMarks);
        BindingAdapters.bindImageOrHide(getBinding().cornerMarks, originalIcon, cornerMarks);
        if (publishAmway) {
            getBinding().etComment.setHint(getResources().getString(R.string.publish_amway_hint));
        }
        // Error path: closes the dialog and toasts the error's description.
        viewModel.getErrorLiveData().observe(getViewLifecycleOwner(), (error) -> {
            dismissWaitingDialog();
            ToastUtils.show(error != null ? error.getDesc() : null);
        });
        viewModel.getCommentResult().observe(getViewLifecycleOwner(), (listenerPair) -> {
            dismissWaitingDialog();
            TextView textView = getBinding().tvRightToolbar;
            textView.setClickable(true);
            textView.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.bg_border_blue_5dp_solid_style));
            // The first element is the success flag and the second is an error code, which is read
            // only on failure.
            if ((Boolean) listenerPair.getFirst()) {
                // Amway success shows an in-page success panel, and its button closes the
                // activity; an ordinary comment sets result -1, finishes and shows a success
                // toast.
                if (publishAmway) {
                    LinearLayout linearLayout = getBinding().successContainer;
                    linearLayout.setVisibility(View.VISIBLE);
                    linearLayout.setClickable(true);
                    getBinding().tvBackAmwayWall.setOnClickListener((v) -> {
                        FragmentActivity activity = getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    });
                } else {
                    FragmentActivity activity1 = getActivity();
                    if (activity1 != null) {
                        activity1.setResult(-1);
                    }
                    FragmentActivity activity2 = getActivity();
                    if (activity2 != null) {
                        activity2.finish();
                    }
                    ToastUtils.show(getString(R.string.comment_success_tip));
                }
                // The draft is removed only after a confirmed success, so a failed post keeps the
                // saved text.
                draftDao.deleteByGameId(gameId);
            } else {
                int code = ((Number) listenerPair.getSecond()).intValue();
                // Only codes 0, 4000065 and 4000234 produce a message; any other code just leaves
                // the button re-enabled.
                switch (code) {
                    case 0:
                        ToastUtils.show(getString(R.string.unknown_error));
                        break ;
                    case 4000065:
                        ToastUtils.showWarning(getString(R.string.ban_comment_hint));
                        break ;
                    case 4000234:
                        ToastUtils.showWarning(getString(R.string.comment_repeat));
                        break ;
                }
            }
        });
        // Loads the saved text for this game, if any, into the input box.
        ScoreDraft draft = draftDao.getByGameId(gameId);
        if (draft != null) {
            getBinding().etComment.setText(draft.getContent());
        }
        getBinding().etComment.requestFocus();
        FragmentActivity host = requireActivity();
        // Focus is requested first, then the keyboard is shown 200 ms later through the view's
        // queue.
        view.postDelayed(() -> {
            KeyboardHelper.companion.showSoftInput(host, getBinding().etComment);
        }, 200L);
    }

    @Override
    public boolean onBackPressed() {
        // Returns true to consume the back press when there is text: the draft is stored with the
        // current time, the view model is told, and the activity finishes only after the user
        // confirms the dialog. For example, "abc" is saved and the screen stays open until
        // confirm. With an empty box the stored draft is deleted and false lets normal back
        // handling continue.
        if (getBinding().etComment.getText().length() > 0) {
            draftDao.insert(new ScoreDraft(gameId, getBinding().etComment.getText().toString(), System.currentTimeMillis()));
            viewModel.updateDrafts(draftDao);
            DialogHelper.showAlertDialog(requireContext(), "提示", "评论内容已保存为草稿，下次回来即可继续撰写", "我知道了", "", new DialogHelper.ConfirmListener() {
                @Override
                public void onConfirm() {
                    FragmentActivity activity = ScoreFragment.this.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }, null);
            return true;
        }
        draftDao.deleteByGameId(gameId);
        return false;
    }
}
