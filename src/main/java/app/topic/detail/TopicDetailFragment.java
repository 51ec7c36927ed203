/*
 * Shows a topic's game list with an optional header picture, a toolbar that changes look with
 * scroll depth, inline game videos and a download badge. createViewModel reads the topic id and
 * name from the arguments into a TopicViewModel. createListAdapter then builds the adapter from
 * that view model, so the view model must exist first. The adapter reports the position of the
 * video it starts through a listener into playingPosition. The scroll listener reads that
 * position, together with toolbarOffset and recyclerHeight set in onEmptyData, to pause the video
 * once it is half out of view; download changes arrive over RxBus and refresh the badge.
 */
package app.topic.detail;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseListFragment;
import app.base2.BaseListViewModel;
import app.base2.FooterAdapter;
import app.binding.TopicDetailBinding;
import app.download2.DownloadManager;
import app.model.Game;
import app.model.GameVideo;
import app.model.IconWallItemList;
import app.model.Topic;
import app.model.TopContent;
import app.util2.AppIntents;
import app.util2.CommonExtensionsKt;
import app.util2.DensityUtils;
import app.util2.SystemSettingsWatcher;

import cn.jzvd.Jzvd;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.util.RxJavaExtensionsKt;
import com.gh.zqzs.data.PageTrack;
import com.gh.zqzs.view.MainActivity;

import config.AppConfig;

import bus.RxBus;
import rxbus.RxBusEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class TopicDetailFragment extends BaseListFragment<Game, IconWallItemList> {
    /**
     * Created in createViewModel; every other read throws an uninitialized-property exception
     * while it is still null.
     */
    private TopicViewModel viewModel;

    /**
     * Built in createListAdapter; onDestroy and the scroll listener throw if it was never built.
     */
    private TopicDetailAdapter adapter;

    /**
     * Adapter position of the item whose video is playing, or -1 for none; written by the
     * adapter's listener and reset to -1 when the scroll listener pauses that video.
     */
    private int playingPosition = -1;

    public TopicDetailBinding binding;

    /**
     * Time in milliseconds of the last title tap that did not scroll; it starts at 0, so the first
     * tap only records a time.
     */
    private long lastClickTime;

    /**
     * Filled from the topic_id argument, empty when the argument is missing, and handed on to the
     * view model.
     */
    private String topicId = "";

    private String topicName = "";

    /**
     * Pixel boundary used as the bottom of the toolbar for the downward pause check: status bar
     * height plus 55 dp. Stays 0 until onEmptyData runs.
     */
    private int toolbarOffset;

    /**
     * List height in pixels captured in onEmptyData and used as the lower boundary for the upward
     * pause check; 0 until then.
     */
    private int recyclerHeight;

    /**
     * Throws instead of returning null when read before createLayoutView has stored the binding.
     */
    public final TopicDetailBinding getBinding() {
        TopicDetailBinding topicDetailBinding = this.binding;
        if (topicDetailBinding != null) {
            return topicDetailBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final String getTopicName() {
        return topicName;
    }

    public final void setBinding(TopicDetailBinding topicDetailBinding) {
        Intrinsics.checkNotNullParameter(topicDetailBinding, "<set-?>");
        binding = topicDetailBinding;
    }

    public final void setTopicName(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        topicName = str;
    }

    /**
     * Inflates the binding and stores it, so every later getBinding call depends on this having
     * run first.
     */
    @Override
    protected View createLayoutView(ViewGroup parent) {
        TopicDetailBinding topicDetailBinding = TopicDetailBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(topicDetailBinding, "inflate(layoutInflater)");
        setBinding(topicDetailBinding);
        RelativeLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Requires createViewModel to have run. The adapter gets the view model and the page track,
     * and its position listener writes into playingPosition.
     */
    @Override
    public FooterAdapter<IconWallItemList> createListAdapter() {
        TopicViewModel topicViewModel = this.viewModel;
        TopicDetailAdapter topicDetailAdapter = null;
        if (topicViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            topicViewModel = null;
        }
        PageTrack pageTrack = getPageTrack();
        // Remembers the position of the item whose video the adapter started
        final class PositionListener extends Lambda implements Function1 {
            /**
             * Arity 1: the adapter calls invoke with the position boxed as a Number.
             */
            PositionListener() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                setPosition(((Number) obj).intValue());
                return Unit.INSTANCE;
            }

            public final void setPosition(int position) {
                playingPosition = position;
            }
        }
        adapter = new TopicDetailAdapter(this, topicViewModel, pageTrack);
        adapter.setListener(new PositionListener());
        TopicDetailAdapter topicDetailAdapter2 = adapter;
        if (topicDetailAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
        } else {
            topicDetailAdapter = topicDetailAdapter2;
        }
        return topicDetailAdapter;
    }

    /**
     * Defaults each missing argument to an empty string, then obtains the TopicViewModel scoped to
     * this fragment and passes it the id and name.
     */
    @Override
    public BaseListViewModel<Game, IconWallItemList> createViewModel() {
        String string = requireArguments().getString("topic_id");
        if (string == null) {
            string = "";
        }
        topicId = string;
        String string2 = requireArguments().getString("topic_name");
        topicName = string2 != null ? string2 : "";
        ViewModel model = new ViewModelProvider(this).get(TopicViewModel.class);
        Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(this).…deoViewModel::class.java)");
        TopicViewModel topicViewModel = (TopicViewModel) model;
        viewModel = topicViewModel;
        topicViewModel.setTopicName(topicName);
        topicViewModel.setTopicId(topicId);
        return viewModel;
    }

    /**
     * On API 21 and above, a non-blank header picture turns the status bar transparent and sets
     * the decor view flags; on every call it then records the two measurements the scroll
     * listener's pause checks rely on.
     */
    @Override
    public void onEmptyData() {
        Topic topic;
        TopContent top;
        String picture;
        View decorView = null;
        if (Build.VERSION.SDK_INT >= 21) {
            TopicViewModel topicViewModel = viewModel;
            if (topicViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                topicViewModel = null;
            }
            topic = topicViewModel.getTopic();
            // A missing topic or a missing top section leaves picture null, which skips the status
            // bar change.
            if (topic != null && (top = topic.getTop()) != null) {
                picture = top.getPicture();
            } else {
                picture = null;
            }
            // A header picture is shown: let it reach under a transparent status bar
            if (picture != null && !StringsKt.isBlank(picture)) {
                Activity activity = getActivity();
                Window window;
                if (activity != null) {
                    window = activity.getWindow();
                } else {
                    window = null;
                }
                if (window != null) {
                    // Colour 0 is fully transparent, so the header picture shows through the
                    // status bar.
                    window.setStatusBarColor(0);
                }
                if (window != null) {
                    decorView = window.getDecorView();
                }
                if (decorView != null) {
                    decorView.setSystemUiVisibility(1280);
                }
            }
        }
        // Example: with a 72 px status bar and 55 dp equal to 165 px at density 3, the offset is
        // 237 px.
        toolbarOffset = DensityUtils.getStatusBarHeight(getResources()) + CommonExtensionsKt.dpToPx(55);
        // getHeight is 0 if the list has not been laid out yet.
        recyclerHeight = getRecyclerView().getHeight();
    }

    /**
     * Stops the adapter's player and releases every Jzvd video before the base teardown; throws if
     * the adapter was never built.
     */
    @Override
    public void onDestroy() {
        TopicDetailAdapter topicDetailAdapter = adapter;
        if (topicDetailAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            topicDetailAdapter = null;
        }
        SystemSettingsWatcher player = topicDetailAdapter.getPlayer();
        if (player != null) {
            player.stop();
        }
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the current Jzvd video with the fragment; onResume makes the matching resume
        // call.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    /**
     * The toolbar, its buttons and the badge are only wired when the host is not MainActivity. The
     * scroll listener is added for every host, though its toolbar part also skips MainActivity.
     */
    @Override
    public void onViewCreated(final View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        if (!(requireActivity() instanceof MainActivity)) {
            getBinding().toolbar.setVisibility(View.VISIBLE);
            bindListeners();
        }
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                TopicDetailAdapter topicDetailAdapter;
                TopicDetailAdapter topicDetailAdapter3;
                Topic topic;
                TopContent top;
                GameVideo video;
                GameVideo video2;
                RecyclerView.LayoutManager layoutManager;
                View viewFindViewByPosition;
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrolled(recyclerView, dx, dy);
                TopicViewModel topicViewModel = viewModel;
                RecyclerView.Adapter adapter2 = null;
                if (topicViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    topicViewModel = null;
                }
                topic = topicViewModel.getTopic();
                String picture2 = null;
                if (topic != null && (top = topic.getTop()) != null) {
                    picture2 = top.getPicture();
                }
                // The toolbar switch needs a header picture and a host other than MainActivity; it
                // reapplies the chosen state on each event rather than tracking the last one.
                if (picture2 != null && !StringsKt.isBlank(picture2) && !(requireActivity() instanceof MainActivity)) {
                    // The pixel offset is converted to dp, so the threshold is independent of
                    // density. At 200 dp or more the toolbar and status bar turn opaque white
                    // (ARGB -1) with the title and dark icons; below that they return to
                    // transparent with white icons.
                    if (DensityUtils.pxToDp(getRecyclerView().computeVerticalScrollOffset()) >= 200) {
                        getBinding().titleText.setText(getTopicName());
                        getBinding().titleLayout.setVisibility(View.VISIBLE);
                        getBinding().toolbar.setBackgroundColor(-1);
                        if (Build.VERSION.SDK_INT >= 21) {
                            Activity activity = getActivity();
                            Intrinsics.checkNotNull(activity);
                            activity.getWindow().setStatusBarColor(-1);
                            Activity activity2 = getActivity();
                            Intrinsics.checkNotNull(activity2);
                            activity2.getWindow().getDecorView().setSystemUiVisibility(9216);
                        }
                        updateToolbarIcons(false);
                    } else {
                        getBinding().titleText.setText("");
                        getBinding().titleLayout.setVisibility(View.GONE);
                        getBinding().toolbar.setBackgroundColor(0);
                        if (Build.VERSION.SDK_INT >= 21) {
                            Activity activity3 = getActivity();
                            Intrinsics.checkNotNull(activity3);
                            activity3.getWindow().setStatusBarColor(0);
                            Activity activity4 = getActivity();
                            Intrinsics.checkNotNull(activity4);
                            activity4.getWindow().getDecorView().setSystemUiVisibility(1280);
                        }
                        updateToolbarIcons(true);
                    }
                }
                TopicViewModel topicViewModel2 = viewModel;
                if (topicViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    topicViewModel2 = null;
                }
                Topic topic2 = topicViewModel2.getTopic();
                // Only topics whose show type is game_video are checked, and only while a playing
                // position is known. If that item has scrolled off, findViewByPosition returns
                // null, nothing changes and playingPosition is kept.
                if (Intrinsics.areEqual(topic2 != null ? topic2.getShowType() : null, "game_video") && playingPosition >= 0) {
                    Jzvd jzvd = null;
                    if ((layoutManager = recyclerView.getLayoutManager()) != null && (viewFindViewByPosition = layoutManager.findViewByPosition(playingPosition)) != null) {
                        jzvd = (Jzvd) viewFindViewByPosition.findViewById(R.id.video_view);
                    }
                    if (jzvd != null) {
                        // Screen coordinates of the video view; location[1] is its top edge.
                        int[] location = new int[2];
                        jzvd.getLocationOnScreen(location);
                        int videoTop = location[1];
                        int videoBottom = location[1] + jzvd.getHeight();
                        // Pause the video once more than half of it has scrolled out of view
                        if (dy > 0) {
                            // Scrolling down moves the video up, so it is paused only when the
                            // part above toolbarOffset exceeds half its height. With toolbarOffset
                            // 237 and height 400, a top of 40 leaves 197 and it keeps playing,
                            // while a top of 30 leaves 207 and it pauses.
                            if (toolbarOffset <= videoTop || toolbarOffset - videoTop <= jzvd.getHeight() / 2) {
                                return;
                            }
                            topicDetailAdapter = adapter;
                            if (topicDetailAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                                topicDetailAdapter = null;
                            }
                            // Marks the game's video model paused and rebinds only that item, so
                            // the adapter can redraw it from the paused model. Resetting
                            // playingPosition to -1 stops further checks until the adapter reports
                            // a new video.
                            Game game = topicDetailAdapter.getItems().get(playingPosition).getGame();
                            if (game != null && (video2 = game.getVideo()) != null) {
                                video2.setPaused(true);
                            }
                            RecyclerView.Adapter adapter4 = adapter;
                            if (adapter4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            } else {
                                adapter2 = adapter4;
                            }
                            adapter2.notifyItemChanged(playingPosition);
                            playingPosition = -1;
                            return;
                        }
                        // Reached for dy of 0 or less: the video is paused when the part below
                        // recyclerHeight exceeds half its height. With recyclerHeight 1800 and
                        // height 400, a bottom of 1990 leaves 190 and it keeps playing, while a
                        // bottom of 2010 leaves 210 and it pauses.
                        if (recyclerHeight >= videoBottom || videoBottom - recyclerHeight <= jzvd.getHeight() / 2) {
                            return;
                        }
                        topicDetailAdapter3 = adapter;
                        if (topicDetailAdapter3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                            topicDetailAdapter3 = null;
                        }
                        Game game2 = topicDetailAdapter3.getItems().get(playingPosition).getGame();
                        if (game2 != null && (video = game2.getVideo()) != null) {
                            video.setPaused(true);
                        }
                        RecyclerView.Adapter adapter3 = adapter;
                        if (adapter3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        } else {
                            adapter2 = adapter3;
                        }
                        adapter2.notifyItemChanged(playingPosition);
                        playingPosition = -1;
                    }
                }
            }
        });
    }

    /**
     * Called only outside MainActivity. Wires the three toolbar buttons and the title, subscribes
     * to download-size events, and shows the current badge state once, since events only report
     * later changes.
     */
    private final void bindListeners() {
        getBinding().searchButton.setOnClickListener(view -> onSearchClicked(this, view));
        getBinding().downloadButton.setOnClickListener(view -> onDownloadClicked(this, view));
        getBinding().backButton.setOnClickListener(view -> onBackClicked(this, view));
        TopicViewModel topicViewModel = viewModel;
        if (topicViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            topicViewModel = null;
        }
        // The subscription is disposed with the view, so its lifetime follows the view rather
        // than the view model.
        RxJavaExtensionsKt.disposeOnDestroy(RxBus.INSTANCE.observe(RxBusEvent.Type.ACTION_UPDATE_DOWNLOAD_SIZE, RxBusEvent.class).subscribe(event -> onDownloadSizeChanged(this, event)), getViewLifecycleOwner());
        getBinding().titleText.setOnClickListener(view -> onTitleClicked(this, view));
        updateBadge();
    }

    private static final void onSearchClicked(TopicDetailFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Passes the configured search URL and extends the page track with this screen's toolbar
        // label.
        AppIntents.openSearch(fragment.requireContext(), false, AppConfig.INSTANCE.getSearchUrl(), fragment.getPageTrack().append("图标墙-工具栏"));
    }

    private static final void onDownloadClicked(TopicDetailFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Opens tab 1 only when the download list is empty but an update is available, which is
        // the same state in which updateBadge shows the dot; otherwise tab 0.
        int tab = DownloadManager.getEntityCount() == 0 && DownloadManager.hasUpdatable ? 1 : 0;
        AppIntents.openDownloadCenter(fragment.requireContext(), tab, fragment.getPageTrack().append("图标墙-工具栏"));
    }

    private static final void onBackClicked(TopicDetailFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ComponentActivity activity = fragment.getActivity();
        // Does nothing once the fragment is detached and getActivity returns null.
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /**
     * Each download-size event makes the badge re-read the counts from DownloadManager; the
     * event's own content is not used.
     */
    private static final void onDownloadSizeChanged(TopicDetailFragment fragment, RxBusEvent rxBusEvent) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.updateBadge();
    }

    // A second tap on the title within 300 ms scrolls the list back to the top
    private static final void onTitleClicked(TopicDetailFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The recorded time is not replaced after a scroll, so further taps within 300 ms of it
        // keep scrolling. Taps at 1000, 1200 and 1250 ms record, scroll and scroll; a tap at 1400
        // ms is 400 ms later, so it records a new time instead.
        if (System.currentTimeMillis() - fragment.lastClickTime <= 300L) {
            fragment.getRecyclerView().scrollToPosition(0);
        } else {
            fragment.lastClickTime = System.currentTimeMillis();
        }
    }

    /**
     * Three states: a positive entity count shows the number badge, zero with an updatable
     * download shows only the dot, and zero without one hides both.
     */
    private final void updateBadge() {
        if (DownloadManager.getEntityCount() == 0) {
            if (DownloadManager.hasUpdatable) {
                getBinding().countBadge.setVisibility(View.GONE);
                getBinding().updateDot.setVisibility(View.VISIBLE);
                return;
            } else {
                getBinding().updateDot.setVisibility(View.GONE);
                getBinding().countBadge.setVisibility(View.GONE);
                return;
            }
        }
        getBinding().updateDot.setVisibility(View.GONE);
        TextView textView = getBinding().countBadge;
        textView.setVisibility(View.VISIBLE);
        textView.setText(String.valueOf(DownloadManager.getEntityCount()));
    }

    /**
     * light is true while the toolbar is transparent over the header picture, which gives white
     * icons; false gives the dark set for the white toolbar.
     */
    private final void updateToolbarIcons(boolean light) {
        if (light) {
            getBinding().backButton.setImageResource(R.drawable.ic_back_light_white);
            getBinding().searchButton.setImageResource(R.drawable.ic_search_big_white);
            getBinding().downloadIcon.setImageResource(R.drawable.ic_download_white);
        } else {
            getBinding().backButton.setImageResource(R.drawable.ic_back);
            getBinding().searchButton.setImageResource(R.drawable.ic_search_big);
            getBinding().downloadIcon.setImageResource(R.drawable.ic_download);
        }
    }
}
