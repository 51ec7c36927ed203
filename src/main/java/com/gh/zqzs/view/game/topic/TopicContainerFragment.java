/*
 * Hosts a topic page. onCreate reads the required topic_id argument, hands it to a
 * TopicSummaryViewModel and starts loading the topic detail, and onViewCreated observes the
 * result. When a Topic arrives, onTopicChanged hides the reload and error pieces, sets up the
 * toolbar, and swaps a child fragment chosen by the topic's show type into content_container. A
 * load error instead shows the error piece, and a click on it calls loadTopicDetail again. The
 * chosen show type is kept so back presses can leave the video player's screen mode, and
 * visibility hints are passed on to the child fragments.
 */
package com.gh.zqzs.view.game.topic;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import cn.jzvd.Jzvd;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.annotation.Route;
import com.gh.zqzs.common.view.ToolbarActivity;
import com.gh.zqzs.common.widget.ToolbarView;
import com.gh.zqzs.data.PageTrack;
import com.gh.zqzs.view.MainActivity;

import app.base.LoadingFragment;
import app.model.Topic;
import app.topic.TopicDetailFragment;
import app.topic.TopicSummaryViewModel;
import app.icon.wall.IconWallFragment;
import app.binding.TopicContainerBinding;
import app.util2.AppIntents;
import app.util2.EventTracker;
import app.base2.ApiError;
import app.base.BaseViewModel;
import tracking.TrackingBase;
import config.AppConfig;
import io.reactivex.disposables.Disposable;
import app.base.BackPressHandler;

import java.util.Collection;

@Route(container = "router_container", path = "intent_topic_container")
public final class TopicContainerFragment extends TrackingBase
        implements View.OnClickListener, BackPressHandler {

    /**
     * Holds no members; it exists only as this static instance.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Show type of the last topic shown, with null stored as empty; only onBackPressed reads it,
     * to compare against game_video.
     */
    private String showType = "";
    /**
     * Subscription returned by bindDownloadBadges in setupToolbar; stays null when the toolbar is
     * hidden and is disposed in onDestroy.
     */
    private Disposable disposable;
    /**
     * Created in onCreate; onViewCreated, onClick and the observers all use it, so they depend on
     * onCreate having run first.
     */
    private TopicSummaryViewModel viewModel;
    /**
     * Last child fragment returned by findOrCreateFragment.
     */
    private Fragment targetFragment;
    /**
     * Set by createLayoutView; getBinding throws until then.
     */
    public TopicContainerBinding binding;

    @Override
    protected View createLayoutView(ViewGroup container) {
        // Inflates with the fragment's own inflater without attaching to container, stores the
        // binding for getBinding, and returns its root LinearLayout as the fragment view.
        TopicContainerBinding target = TopicContainerBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(target, "inflate(layoutInflater)");
        this.setBinding(target);
        LinearLayout root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return (View) root;
    }

    /**
     * Throws an uninitialized-property exception if called before createLayoutView has stored a
     * binding, so the return of null after it is never reached.
     */
    public final TopicContainerBinding getBinding() {
        TopicContainerBinding binding = this.binding;
        if (binding != null) {
            return binding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
    }

    public final void setBinding(TopicContainerBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    /**
     * Copies the three values the child pages read (topic_id, topic_name and sort_type) from the
     * loaded Topic into a fresh Bundle; absent values are stored as null.
     */
    private Bundle createArguments(Topic topic) {
        Bundle bundle = new Bundle();
        bundle.putString("topic_id", topic.getTopicId());
        bundle.putString("topic_name", topic.getTopicName());
        bundle.putString("sort_type", topic.getSortType());
        return bundle;
    }


    /**
     * Looks for a child fragment tagged with the class name, which is the tag showTopicContent
     * commits with, so reloading the same show type reuses that instance; otherwise it builds one
     * with the no-argument constructor. In both cases the given bundle replaces its arguments.
     */
    private Fragment findOrCreateFragment(Class<? extends LoadingFragment> cls, Bundle bundle) {
        try {
            Fragment fragment = getChildFragmentManager().findFragmentByTag(cls.getName());
            if (fragment == null) {
                Object instance = cls.newInstance();
                Intrinsics.checkNotNullExpressionValue(instance, "cls.newInstance()");
                fragment = (Fragment) instance;
            }

            // fragment is non-null at this point, so the two uninitialized checks below always
            // pass.
            this.targetFragment = fragment;
            Fragment target = this.targetFragment;
            if (target == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTargetFragment");
                target = null;
            }

            target.setArguments(bundle);
            target = this.targetFragment;
            if (target == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mTargetFragment");
                target = null;
            }

            return target;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Maps the show type to a page: icon_wall gives IconWallFragment, tab the app.topic2 detail
     * page, game and game_video the app.topic.detail page, and null or any other value the
     * app.topic detail page. For example, a topic with show type game_video stores game_video in
     * showType and replaces content_container with app.topic.detail.TopicDetailFragment, tagged by
     * its class name.
     */
    private void showTopicContent(Topic topic) {

        Fragment targetFragment;
        Class cls;
        String type = topic.getShowType();
        // Storing empty instead of null keeps showType non-null for the comparison in
        // onBackPressed.
        if (type == null) {
            type = "";
        }

        this.showType = type;
        String layoutType = topic.getShowType();
        if (layoutType != null) {
            switch (layoutType) {
                case "icon_wall":
                    cls = IconWallFragment.class;
                    break;
                case "tab":
                    cls = app.topic2.TopicDetailFragment.class;
                    break;
                case "game":
                case "game_video":
                    cls = app.topic.detail.TopicDetailFragment.class;
                    break;
                default:
                    cls = TopicDetailFragment.class;
                    break;
            }
        } else {
            cls = TopicDetailFragment.class;
        }
        targetFragment = findOrCreateFragment(cls, this.createArguments(topic));
        // The class-name tag lets findOrCreateFragment find this instance on the next load.
        getChildFragmentManager().beginTransaction().replace(R.id.content_container, targetFragment, cls.getName()).commit();
    }

    /**
     * Inside MainActivity the fragment's own toolbar container is hidden. Elsewhere, game and
     * game_video topics also hide it. Every other show type gets the topic name as title, the
     * search and download menu, a back arrow that forwards to the activity's back press, download
     * badges bound to the two red-dot views, and a manual screen view tracked under the topic
     * name.
     */
    private void setupToolbar(Topic topic) {
        TextView downloadRedDot;
        if (requireActivity() instanceof MainActivity) {
            this.getBinding().toolbarContainer.setVisibility(View.GONE);
        } else {
            View toolbarContainer = this.getContainerView().findViewById(R.id.toolbar_container);
            if (!Intrinsics.areEqual(topic.getShowType(), "game") && !Intrinsics.areEqual(topic.getShowType(), "game_video")) {

                toolbarContainer.setVisibility(View.VISIBLE);
                ToolbarView toolbarView = (ToolbarView) this.getContainerView().findViewById(R.id.toolbar);
                toolbarView.setTitle(topic.getTopicName());
                toolbarView.inflateMenu(R.layout.layout_menu_search_and_download);
                toolbarView.setOnMenuItemClickListener(this);
                toolbarView.setNavigationOnClickListener(view -> handleNavigationClick(this, view));
                downloadRedDot = (TextView) this.getContainerView().findViewById(R.id.download_red_dot);
                View downloadSmallRedDot = this.getContainerView().findViewById(R.id.download_small_red_dot);

                // Keeps the subscription so onDestroy can dispose it.
                this.disposable = ToolbarActivity.Companion.bindDownloadBadges(downloadRedDot, downloadSmallRedDot, true);

                this.startManualTrackFragmentAppViewScreen(topic.getTopicName());
            } else {
                toolbarContainer.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Consumes the press only for a game_video topic whose current Jzvd player has a screen value
     * of 1, returning that player to normal screen. Otherwise it returns false so the host handles
     * the press.
     */
    @Override
    public boolean onBackPressed() {
        if (Intrinsics.areEqual(this.showType, "game_video")) {
            Jzvd currentJzvd = Jzvd.CURRENT_JZVD;
            if (currentJzvd != null && currentJzvd.screen == 1) {
                currentJzvd.gotoNormalScreen();
                return true;
            }
        }

        return false;
    }

    /**
     * Builds a toolbar page track from the current page track plus the topic name; before any
     * topic has loaded, the name is appended as null. Download and search open their pages with
     * that track, and search also logs an event naming this page.
     */
    @Override
    public void onClick(View view) {
        Integer viewId;
        String topicName;
        PageTrack pageTrack = getPageTrack();
        StringBuilder builder = (new StringBuilder()).append("专题详情[");
        TopicSummaryViewModel currentViewModel = this.viewModel;
        if (currentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            currentViewModel = null;
        }

        Topic topic = (Topic) currentViewModel.getTopicDetail().getValue();
        if (topic != null) {
            topicName = topic.getTopicName();
        } else {
            topicName = null;
        }

        pageTrack = pageTrack.append(builder.append(topicName).append("]-工具栏").toString());
        if (view != null) {
            viewId = view.getId();
        } else {
            viewId = null;
        }

        // A null view or any other id does nothing beyond building the track.
        if (viewId != null) {
            if (viewId == R.id.menu_download) {
                AppIntents.startDownloadPage(this.requireContext(), pageTrack);
            } else if (viewId == R.id.menu_search) {
                AppIntents.startSearchPage(this.requireContext(), false, AppConfig.INSTANCE.getDefaultSearchKeyword(), pageTrack);
                EventTracker.logEvent("click_enter_search_page_event", "位置", "专题详情" + this.getString(R.string.page));
            } else if (viewId == R.id.load_error_container) {
                this.getBinding().pieceReload.container.setVisibility(View.VISIBLE);
                TopicSummaryViewModel reloadViewModel = this.viewModel;
                if (reloadViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    reloadViewModel = null;
                }

                reloadViewModel.loadTopicDetail();
            }
        }

    }

    /**
     * A missing arguments bundle or topic_id throws IllegalStateException, so callers must always
     * pass topic_id. The view model comes from a ViewModelProvider scoped to this fragment, and
     * loading starts here, on each onCreate, before any view exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = this.getArguments();
        String topicId = arguments != null ? arguments.getString("topic_id") : null;
        if (topicId == null) {
            throw new IllegalStateException("Required value was null.".toString());
        } else {
            ViewModel model = new ViewModelProvider(this).get(TopicSummaryViewModel.class);
            Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(this).…nerViewModel::class.java)");
            TopicSummaryViewModel viewModel = (TopicSummaryViewModel) model;
            this.viewModel = viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                viewModel = null;
            }

            viewModel.setTopicId(topicId);
            TopicSummaryViewModel currentViewModel = this.viewModel;
            if (currentViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                currentViewModel = null;
            }

            currentViewModel.loadTopicDetail();
            currentViewModel = this.viewModel;
            if (currentViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                currentViewModel = null;
            }

            // The error observer is bound to the fragment's own lifecycle. The topic detail
            // observer is bound to the view's lifecycle in onViewCreated, so each new view is set up.
            TopicSummaryViewModel baseViewModel = this.viewModel;
            if (baseViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                baseViewModel = null;
            }

            baseViewModel.getError().observe(this, error -> onLoadStatusChanged(this, error));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // disposable is null when setupToolbar never bound badges, hence the check.
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Clicks on the error piece are routed to onClick.
        this.getBinding().pieceLoadError.container.setOnClickListener((View.OnClickListener) this);
        // Observing with the view lifecycle owner drops this observer when the view is destroyed
        // and adds a new one for the next view; LiveData then delivers the last loaded topic
        // again, which rebuilds the toolbar and content.
        this.viewModel.getTopicDetail().observe(getViewLifecycleOwner(), topic -> onTopicChanged(this, topic));
    }

    /**
     * Forwards the hint to each child fragment once this fragment is added, so the page in
     * content_container gets the same hint as its container; before that, nothing is forwarded.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.isAdded()) {
            Collection<Fragment> fragments = this.getChildFragmentManager().getFragments();
            Intrinsics.checkNotNullExpressionValue(fragments, "childFragmentManager.fragments");
            if (!fragments.isEmpty()) {
                Iterable<Fragment> children = this.getChildFragmentManager().getFragments();
                Intrinsics.checkNotNullExpressionValue(children, "childFragmentManager.fragments");
                for (Fragment fragment : children) {
                    fragment.setUserVisibleHint(isVisibleToUser);
                }
            }
        }
    }

    /**
     * Hides both status pieces on every emission, including null, but only a non-null topic
     * rebuilds the toolbar and content, so a null leaves the previous page in place.
     */
    private static final void onTopicChanged(TopicContainerFragment fragment, Topic topic) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getBinding().pieceReload.container.setVisibility(View.GONE);
        fragment.getBinding().pieceLoadError.errorContainer.setVisibility(View.GONE);
        if (topic != null) {
            fragment.setupToolbar(topic);
            fragment.showTopicContent(topic);
        }

    }

    /**
     * Ignores the error's content: any emission hides the reload piece and shows the error piece.
     */
    private static final void onLoadStatusChanged(TopicContainerFragment fragment, ApiError state) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getBinding().pieceReload.container.setVisibility(View.GONE);
        fragment.getBinding().pieceLoadError.errorContainer.setVisibility(View.VISIBLE);
    }

    private static final void handleNavigationClick(TopicContainerFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The back arrow does nothing once the fragment is detached from its activity.
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }

    }

    // Rethrows the checked exceptions of newInstance() unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
