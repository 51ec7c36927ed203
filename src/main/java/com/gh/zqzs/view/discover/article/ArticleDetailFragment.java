/*
 * Shows an article page as a game-style detail screen. The article id doubles as the game id for
 * the view model's detail request, and a successful result binds the header, sets up the download
 * button and loads the article's web page. Any failure sets needReload, and later Wi-Fi status
 * events reload the detail once the network is back. The web view hides the loading state when
 * progress reaches 100, and links with a non-web scheme open in external apps.
 */
package com.gh.zqzs.view.discover.article;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.download.DownloadButtonController;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.annotation.Route;
import com.gh.zqzs.common.js.WebJsBridge;
import com.gh.zqzs.data.PageTrack;
import com.google.android.material.appbar.AppBarLayout;

import kotlin.text.StringsKt;

import bus.RxBus;
import rxbus.RxBusEvent;

import app.util2.AppIntents;
import app.util2.MacUtils;

import app.model.AppInfo;
import app.model.Game;

import app.binding.GameDetailBinding3;

import app.download.action.AppStatusObserver;

import app.game.GameDetailViewModel;

import tracking.TrackingBase;

import io.reactivex.disposables.Disposable;

import app.base2.ApiError;

@Route(container = "router_container", path = "intent_article_detail")
public final class ArticleDetailFragment extends TrackingBase implements View.OnClickListener {

    private GameDetailViewModel viewModel;
    private GameDetailBinding3 binding;
    /**
     * Never null after onCreate; a missing argument becomes an empty string, which is still sent
     * as the game id.
     */
    private String articleId;
    /**
     * The RxBus Wi-Fi subscription, disposed in onDestroy rather than with the view.
     */
    private Disposable disposable;
    /**
     * Set when the detail or web load fails, and checked by the Wi-Fi handler to decide whether to
     * request the detail again.
     */
    private boolean needReload;

    @Override
    protected View createLayoutView(ViewGroup container) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_article_detail, null, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(GameDetailViewModel.class);
        articleId = requireArguments().getString("article_id");
        if (articleId == null) {
            articleId = "";
        }
        viewModel.setGameId(articleId);
        // The detail request starts in onCreate, before the view exists; its LiveData results
        // reach the observers registered later in onViewCreated.
        viewModel.loadGameDetail();
    }

    @Override
    public void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ArticleDetailFragment fragment = ArticleDetailFragment.this;
        // Every ACTION_WIFI_STATUS event goes to onWifiConnected, which itself checks connectivity
        // and needReload before reloading.
        disposable = RxBus.instance.toObservable(RxBusEvent.Action.ACTION_WIFI_STATUS, RxBusEvent.class)
                .subscribe((rxBusEvent) -> onWifiConnected(fragment, rxBusEvent));

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.addJavascriptObject(new WebJsBridge(this), null);

        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // A web resource error only marks the page for reload; no error view is shown from
                // here.
                setNeedReload(ArticleDetailFragment.this, true);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    Uri uri = Uri.parse(url);
                    String scheme = uri.getScheme();

                    // Any scheme other than http or https, case-insensitive, is handed to the
                    // system as a VIEW intent in a new task. A URL with no scheme also takes this
                    // path.
                    if (!StringsKt.equals("https", scheme, true) && !StringsKt.equals("http", scheme, true)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(uri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        return true;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Loading is hidden only at full progress, so partial loads keep the spinner.
                if (newProgress == 100) {
                    refreshContent(ArticleDetailFragment.this);
                }
            }
        });

        viewModel.getGameNameLiveData().observe(getViewLifecycleOwner(),
                s -> onTitleChanged(fragment, s));

        viewModel.getGameLiveData().observe(getViewLifecycleOwner(),
                game -> onArticleLoaded(fragment, game));

        viewModel.getErrorLiveData().observe(getViewLifecycleOwner(),
                apiError -> onNetworkState(fragment, apiError));

        binding.tabContainer.setOnClickListener(this);
        binding.logoImage.setOnClickListener(this);
    }

    private static void onWifiConnected(ArticleDetailFragment fragment,
                                        RxBusEvent rxBusEvent) {
        final boolean isConnected = MacUtils.isNetworkConnected(fragment.getContext());
        if (!isConnected) {
            return;
        }
        // Both a live connection and an earlier failure are required, so Wi-Fi events after a good
        // load do nothing.
        if (fragment.needReload) {
            fragment.showLoading();
            fragment.viewModel.loadGameDetail();
        }
    }

    private static void onTitleChanged(ArticleDetailFragment fragment, String s) {
        fragment.resetTrackingPage(s);
        fragment.startManualTrackFragmentAppViewScreen(s);
    }

    private static void onArticleLoaded(ArticleDetailFragment fragment, Game game) {
        // A null result or no network shows the error view; its retry calls the view model again
        // without showing the loading state.
        if (game == null || !MacUtils.isNetworkConnected(fragment.getContext())) {
            fragment.needReload = true;

            fragment.showError(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    reloadData();
                    return Unit.INSTANCE;
                }

                public void reloadData() {
                    GameDetailViewModel viewModel = getViewModel(fragment);
                    viewModel.loadGameDetail();
                }
            });
            return;
        }

        fragment.binding.setViewModel(game);

        // When the status is "on", the bottom bar follows the app bar's collapse; with any other
        // status it is shown at once and stays visible.
        if (Intrinsics.areEqual(game.getStatus(), "on")) {
            fragment.binding.appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset)
                    -> onToolbarOffsetChanged(fragment, appBarLayout, verticalOffset));
        } else {
            fragment.binding.bottomLayout.setVisibility(View.VISIBLE);
        }

        // A missing APK gives empty version and package name values, so AppInfo always gets
        // non-null strings.
        AppInfo appInfo = new AppInfo(game.getId(),
                game.getApk() == null ? "" : game.getApk().getVersion(),
                game.getApk() == null ? "" : game.getApk().getPackageName(),
                game.getUpdateStatus(),
                null,
                false,
                null, 112, null);

        LinearLayout btnDownload = fragment.binding.footerLayout;
        PageTrack pageTrack = fragment.getPageTrack().append("文章详情");
        DownloadButtonController downloadButtonController = new DownloadButtonController(btnDownload, game, pageTrack, null, null, 24, null);
        AppStatusObserver appStatusObserver = new AppStatusObserver(fragment, appInfo, downloadButtonController);
        fragment.binding.webView.setVisibility(View.VISIBLE);
        // The web view stays hidden until the detail has loaded, then the article URL is built
        // from the same article id, passed through AppIntents.webUrl.
        fragment.binding.webView.loadUrl(AppIntents.webUrl("https://app-static.portal.example/web/entrance/article/" + fragment.articleId));
    }

    private static void onToolbarOffsetChanged(ArticleDetailFragment fragment, AppBarLayout appBarLayout,
                                               int verticalOffset) {
        // The bar appears once the app bar has scrolled at least the tab container's height; with
        // a 120px container, offset -130 shows it and -50 hides it.
        if (Math.abs(verticalOffset) >= fragment.binding.tabContainer.getHeight()) {
            fragment.binding.bottomLayout.setVisibility(View.VISIBLE);
            fragment.binding.bottomLayout.setOnClickListener(fragment);
        } else {
            fragment.binding.bottomLayout.setVisibility(View.GONE);
        }
    }

    private static void onNetworkState(ArticleDetailFragment fragment, ApiError apiError) {
        fragment.needReload = true;

        // Every error marks the page for reload, but only a no-internet error switches to the
        // no-internet view; other types leave the current view as it is.
        if (apiError.getErrorType() == ApiError.ErrorType.NO_INTERNET_CONNECTION) {
            fragment.showNoInternet();
        }
    }

    @Override
    public void onClick(View v) {
        // The two game container ids open the bound game's detail, with a null id if nothing is
        // bound yet, and the back icon defers to the activity's back handling.
        switch (v.getId()) {
            case R.id.toolbar_game_container:
            case R.id.game_container:
                Context context = requireContext();
                String id = null;
                Game game = binding.getViewModel();
                if (game != null) {
                    id = game.getId();
                }

                AppIntents.startGameDetail(context, id, getPageTrack().append(getString(R.string.article_detail)));
                break;
            case R.id.iv_back:
                ComponentActivity activity = getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
        }
    }

    /**
     * Static accessors used from the anonymous listeners and the retry callback to reach the
     * fragment's view model, loading state and reload flag.
     */
    public static final GameDetailViewModel getViewModel(ArticleDetailFragment fragment) {
        return fragment.viewModel;
    }

    public static final void refreshContent(ArticleDetailFragment fragment) {
        fragment.hideLoading();
    }

    public static final void setNeedReload(ArticleDetailFragment fragment, boolean needReload) {
        fragment.needReload = needReload;
    }

}
