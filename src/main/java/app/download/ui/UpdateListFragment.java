/*
 * Shows the list of games held by GameUpdateViewModel as a page with a RecyclerView, swapping in
 * an empty-state prompt when the list is empty. onCreate builds the view model and adapter, then
 * onViewCreated wires the list view and subscribes three observers to the view model's live data.
 * The observers re-sort and rebind the list, hand a flag to the parent DownloadFragment, and show
 * an install guide over the activity's decor view. saveUpdateList writes the view model's updating
 * packages as JSON and then calls DownloadManager.checkUpdates, at most once per fragment
 * instance. The install guide is given Dp12Supplier.
 */
package app.download.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gamedetail.InstallGuide;

import app.util2.AppIntents;
import app.util2.ContextUtils;
import app.util2.DensityUtils;
import app.util2.SpHelper;

import app.base.LoadingFragment;
import app.base.SpacingItemDecoration;

import app.binding.FragmentDownloadManagerBinding;

import app.model.Game;

import app.download2.DownloadManager;

import com.gh.zqzs.data.Apk;
import com.gh.zqzs.view.download.DownloadFragment;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

// 处于"更新"页面内容
public final class UpdateListFragment extends LoadingFragment {

    public static final Companion Companion = new Companion(null);
    /**
     * Set by createLayoutView; getBinding throws if it is read before that, so view access only
     * works once the layout is created.
     */
    public FragmentDownloadManagerBinding binding;
    private GameUpdateViewModel viewModel;
    private UpdateListAdapter adapter;
    /**
     * Guards saveUpdateList; nothing in this class sets it back to false, so the write and update
     * check happen at most once for this instance.
     */
    private boolean updateSaved;

    @Override
    protected View createLayoutView(ViewGroup container) {
        // The created root is handed back to LoadingFragment as this page's layout.
        FragmentDownloadManagerBinding binding = FragmentDownloadManagerBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        setBinding(binding);
        FrameLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    public final FragmentDownloadManagerBinding getBinding() {
        FragmentDownloadManagerBinding fragmentDownloadManagerBinding = this.binding;
        if (fragmentDownloadManagerBinding != null) {
            return fragmentDownloadManagerBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    /**
     * Does nothing before onCreate has set the view model, or when no package is updating.
     */
    public final void saveUpdateList() {
        if (this.viewModel != null) {
            GameUpdateViewModel gameUpdateViewModel = this.viewModel;
            GameUpdateViewModel gameUpdateViewModel2 = null;
            if (gameUpdateViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                gameUpdateViewModel = null;
            }
            if (!gameUpdateViewModel.getUpdatingPackages().isEmpty() && !this.updateSaved) {
                this.updateSaved = true;
                Gson gson = new Gson();
                GameUpdateViewModel gameUpdateViewModel3 = this.viewModel;
                if (gameUpdateViewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                } else {
                    gameUpdateViewModel2 = gameUpdateViewModel3;
                }
                // The packages list is serialized with Gson and stored under the key
                // sp_key_update_list before checkUpdates runs.
                SpHelper.putString("sp_key_update_list", gson.toJson(gameUpdateViewModel2.getUpdatingPackages()));
                DownloadManager.INSTANCE.checkUpdates();
            }
        }
    }

    public final void setBinding(FragmentDownloadManagerBinding fragmentDownloadManagerBinding) {
        Intrinsics.checkNotNullParameter(fragmentDownloadManagerBinding, "<set-?>");
        this.binding = fragmentDownloadManagerBinding;
    }

    /**
     * Must be called before the fragment is created: onCreate reads the arguments with
     * requireArguments, which throws when none were set; returns this so it can be chained after
     * the constructor.
     */
    public final UpdateListFragment setGameId(String gameId) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Bundle bundle = new Bundle();
        bundle.putString("auto_update_id", gameId);
        setArguments(bundle);
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProvider scoped to this fragment returns the same GameUpdateViewModel across
        // configuration changes of the same fragment.
        ViewModel baseViewModel = new ViewModelProvider(this).get(GameUpdateViewModel.class);
        Intrinsics.checkNotNullExpressionValue(baseViewModel, "ViewModelProvider(this).…allViewModel::class.java)");
        GameUpdateViewModel gameUpdateViewModel = (GameUpdateViewModel) baseViewModel;
        this.viewModel = gameUpdateViewModel;
        GameUpdateViewModel gameUpdateViewModel2 = null;
        if (gameUpdateViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            gameUpdateViewModel = null;
        }
        gameUpdateViewModel.observeEvents();
        // May be null when the arguments lack the key; the value is passed to the adapter as is.
        String string = requireArguments().getString("auto_update_id");
        GameUpdateViewModel gameUpdateViewModel3 = this.viewModel;
        if (gameUpdateViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        } else {
            gameUpdateViewModel2 = gameUpdateViewModel3;
        }
        // The adapter receives the view model and this fragment, so it is created here, once per
        // fragment, before onViewCreated uses it.
        this.adapter = new UpdateListAdapter(gameUpdateViewModel2, this, string, getPageTrack());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh is turned off for this page; the list updates only through the observers
        // below.
        getBinding().listLayout.refreshLayout.setEnabled(false);
        RecyclerView recyclerView = getBinding().listLayout.recyclerView;
        UpdateListAdapter updateListAdapter = this.adapter;
        GameUpdateViewModel gameUpdateViewModel = null;
        if (updateListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            updateListAdapter = null;
        }
        recyclerView.setAdapter(updateListAdapter);
        getBinding().listLayout.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds an 8dp spacing, converted to pixels for the current context, through
        // SpacingItemDecoration.
        getBinding().listLayout.recyclerView.addItemDecoration(new SpacingItemDecoration(true, false, false, 0, DensityUtils.dip2px(getContext(), 8.0F), 0, 0, 110, (DefaultConstructorMarker) null));
        GameUpdateViewModel gameUpdateViewModel2 = this.viewModel;
        if (gameUpdateViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            gameUpdateViewModel2 = null;
        }
        // Observers use the view lifecycle owner so they detach when the view is destroyed and are
        // not doubled when the view is recreated.
        gameUpdateViewModel2.getHasUpdateLiveData().observe(getViewLifecycleOwner(), flag -> handleFlagChanged(this, flag));
        GameUpdateViewModel gameUpdateViewModel3 = this.viewModel;
        if (gameUpdateViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            gameUpdateViewModel3 = null;
        }
        gameUpdateViewModel3.getUpdateGamesLiveData().observe(getViewLifecycleOwner(), list -> onListChanged(this, list));
        GameUpdateViewModel gameUpdateViewModel4 = this.viewModel;
        if (gameUpdateViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        } else {
            gameUpdateViewModel = gameUpdateViewModel4;
        }
        gameUpdateViewModel.getConfigLiveData().observe(getViewLifecycleOwner(), installGuide -> showInstallGuide(this, installGuide));
    }

    /**
     * Only acts when the parent is a DownloadFragment; on page 1 it saves the update list,
     * otherwise it shows or hides the parent's red dot from the flag, which must then be non-null.
     */
    private static final void handleFlagChanged(UpdateListFragment updateListFragment, Boolean flag) {
        Intrinsics.checkNotNullParameter(updateListFragment, "this$0");
        Fragment parentFragment = updateListFragment.getParentFragment();
        if (parentFragment instanceof DownloadFragment) {
            DownloadFragment downloadFragment = (DownloadFragment) parentFragment;
            if (downloadFragment.getCurrentPage() == 1) {
                updateListFragment.saveUpdateList();
            } else {
                Intrinsics.checkNotNull(flag);
                downloadFragment.setInstalledRedDotVisible(flag);
            }
        }
    }

    /**
     * Null lists are ignored; an empty list shows the empty icon, a button that opens the home
     * page and a message, while a non-empty list hides them and clears the message.
     */
    private static final void onListChanged(UpdateListFragment updateListFragment, List list) {
        Intrinsics.checkNotNullParameter(updateListFragment, "this$0");
        if (list != null) {
            if (list.isEmpty()) {
                updateListFragment.getBinding().listLayout.emptyLayout.emptyIcon.setVisibility(View.VISIBLE);
                updateListFragment.getBinding().listLayout.emptyLayout.emptyButton.setVisibility(View.VISIBLE);
                updateListFragment.getBinding().listLayout.emptyLayout.emptyButton.setText("去首页逛逛");
                updateListFragment.getBinding().listLayout.emptyLayout.emptyButton.setOnClickListener(view -> onGoHomeClicked(updateListFragment, view));
                updateListFragment.getBinding().listLayout.emptyLayout.emptyText.setText("暂无已安装的游戏");
            } else {
                updateListFragment.getBinding().listLayout.emptyLayout.emptyIcon.setVisibility(View.GONE);
                updateListFragment.getBinding().listLayout.emptyLayout.emptyButton.setVisibility(View.GONE);
                updateListFragment.getBinding().listLayout.emptyLayout.emptyText.setText("");
            }
            UpdateListAdapter updateListAdapter = updateListFragment.adapter;
            GameUpdateViewModel gameUpdateViewModel = null;
            if (updateListAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                updateListAdapter = null;
            }
            GameUpdateViewModel gameUpdateViewModel2 = updateListFragment.viewModel;
            if (gameUpdateViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            } else {
                gameUpdateViewModel = gameUpdateViewModel2;
            }
            // When the view model asks for sorting, the list is sorted in place by compareApps
            // before the adapter takes it, then the whole list is redrawn.
            updateListAdapter.setItems(gameUpdateViewModel.shouldSortList() ? updateListFragment.sortList(list) : list);
            UpdateListAdapter updateListAdapter2 = updateListFragment.adapter;
            if (updateListAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                updateListAdapter2 = null;
            }
            updateListAdapter2.notifyDataSetChanged();
        }
    }

    private static final void onGoHomeClicked(UpdateListFragment updateListFragment, View view) {
        Intrinsics.checkNotNullParameter(updateListFragment, "this$0");
        // Opens the main page with the home tab selected.
        AppIntents.openMainPage(updateListFragment.getContext(), "home");
    }

    /**
     * Walks from the context to its activity, window and decor view; if any step is missing or the
     * decor view is not a ViewGroup, no guide is shown.
     */
    private static final void showInstallGuide(UpdateListFragment updateListFragment, InstallGuide installGuide) {
        Intrinsics.checkNotNullParameter(updateListFragment, "this$0");
        InstallGuideManager installGuideManager = InstallGuideManager.INSTANCE;
        Context context = updateListFragment.getContext();
        ViewGroup viewGroup = null;
        Activity activity;
        Window window;
        View decorView;
        if (context != null && (activity = ContextUtils.findActivity(context)) != null && (window = activity.getWindow()) != null) {
            decorView = window.getDecorView();
        } else {
            decorView = null;
        }
        if (decorView instanceof ViewGroup) {
            viewGroup = (ViewGroup) decorView;
        }
        if (viewGroup == null) {
            return;
        }
        Intrinsics.checkNotNullExpressionValue(installGuide, "installGuideBean");
        // Dp12Supplier is passed as a function, so the 12dp pixel value is computed when the
        // manager invokes it.
        installGuideManager.showInstallGuide(viewGroup, installGuide, Dp12Supplier.INSTANCE);
    }

    /**
     * Mutates and returns the same list object, so callers see the new order in the list they
     * passed.
     */
    private final List<Game> sortList(List<Game> list) {
        Collections.sort(list, (game, game2) -> compareApps(game, game2));
        return list;
    }

    // 已安装的排在后面，其余按创建时间从新到旧排列
    private static final int compareApps(Game game, Game game2) {
        // Installed games sort after all others; two installed games compare equal, and since
        // Collections.sort is stable they keep their incoming order.
        long j = 0;
        if (Intrinsics.areEqual(game.getInstallStatus(), "installed") || Intrinsics.areEqual(game2.getInstallStatus(), "installed")) {
            if (Intrinsics.areEqual(game.getInstallStatus(), "installed") && !Intrinsics.areEqual(game2.getInstallStatus(), "installed")) {
                return 1;
            }
            if (!Intrinsics.areEqual(game.getInstallStatus(), "installed") && Intrinsics.areEqual(game2.getInstallStatus(), "installed")) {
                return -1;
            }
            return 0;
        }
        // A missing apk counts as created time 0, so it sorts last among the uninstalled games.
        Apk apk = game2.getApk();
        long createdTime = apk == null ? 0 : apk.getCreatedTime();
        Apk apk2 = game.getApk();
        if (apk2 != null) {
            j = apk2.getCreatedTime();
        }
        // Arguments are swapped to sort newest first: with game created at 100 and game2 at 200,
        // compare(200, 100) returns 1, so game2 comes first.
        return Intrinsics.compare(createdTime, j);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
