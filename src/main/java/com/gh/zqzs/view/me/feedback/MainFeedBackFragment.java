/*
 * Shows a login-required feedback menu whose five rows each open the feedback screen with a
 * distinct type number, 0 through 4. createLayoutView inflates the binding and stores it;
 * onViewCreated then sets the title, hides the two game rows when the app flag says game feedback
 * is hidden, and wires the click handlers. Every later access goes through getBinding, so the
 * layout must be created before any visibility change or handler setup runs.
 */
package com.gh.zqzs.view.me.feedback;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.base.HostFragment;
import app.binding.FeedbackMainBinding;
import util.GameNavigator;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;
import com.gh.zqzs.common.annotation.Route;

import kotlin.jvm.internal.Intrinsics;

@Route(path = "intent_main_feed_back", container = "toolbar_container", needLogin = true)
public final class MainFeedBackFragment extends HostFragment {
    /**
     * Null until createLayoutView stores the inflated layout; getBinding throws while it is still
     * unset.
     */
    public FeedbackMainBinding binding;

    public final FeedbackMainBinding getBinding() {
        FeedbackMainBinding feedbackMainBinding = this.binding;
        if (feedbackMainBinding != null) {
            return feedbackMainBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(FeedbackMainBinding feedbackMainBinding) {
        Intrinsics.checkNotNullParameter(feedbackMainBinding, "<set-?>");
        this.binding = feedbackMainBinding;
    }

    @Override
    protected View createLayoutView(ViewGroup container) {
        FeedbackMainBinding inflate = FeedbackMainBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        setBinding(inflate);
        LinearLayout root = getBinding().getRootView();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.fragment_main_feedback_title));
        // The rows are set to GONE, so they take no space and receive no taps; their listeners are
        // still bound below but cannot fire while hidden.
        if (App.Companion.isGameFeedbackHidden()) {
            getBinding().itemGameProblem.setVisibility(8);
            getBinding().itemGameEmploy.setVisibility(8);
        }
        bindClickListeners();
    }

    /**
     * Each row maps to a fixed type: app fault 0, app advice 1, game problem 2, game employ 3,
     * other 4; changing a number changes the type passed to GameNavigator.openFeedback.
     */
    public final void bindClickListeners() {
        getBinding().itemAppFault.setOnClickListener(view -> openFeedbackType0(this, view));
        getBinding().itemAppAdvise.setOnClickListener(view -> openFeedbackType1(this, view));
        getBinding().itemGameProblem.setOnClickListener(view -> openFeedbackType2(this, view));
        getBinding().itemGameEmploy.setOnClickListener(view -> openFeedbackType3(this, view));
        getBinding().itemOtherFeedback.setOnClickListener(view -> openFeedbackType4(this, view));
    }

    /**
     * getContext() is read at click time, not when the listener is bound, and is passed on as is,
     * so it is null if the fragment has been detached by then.
     */
    private static final void openFeedbackType0(MainFeedBackFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        GameNavigator.openFeedback(this$0.getContext(), 0);
    }

    private static final void openFeedbackType1(MainFeedBackFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        GameNavigator.openFeedback(this$0.getContext(), 1);
    }

    private static final void openFeedbackType2(MainFeedBackFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        GameNavigator.openFeedback(this$0.getContext(), 2);
    }

    private static final void openFeedbackType3(MainFeedBackFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        GameNavigator.openFeedback(this$0.getContext(), 3);
    }

    private static final void openFeedbackType4(MainFeedBackFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        GameNavigator.openFeedback(this$0.getContext(), 4);
    }
}
