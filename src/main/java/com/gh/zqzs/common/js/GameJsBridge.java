/*
 * Gives a web page's JavaScript game actions: download, pause, install, launch, status listening
 * and opening H5 game pages. Each action takes a game JSON object and parses it into a Game first;
 * if parsing fails, a toast is shown and the call ends. A download asks for permission, then
 * starts, then may fetch install guides once per bridge when the device cannot install unknown
 * apps. The first matching guide is shown over the activity's decor view. The fetch is disposed
 * with the activity when the activity is a LifecycleOwner.
 */
package com.gh.zqzs.common.js;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import app.gamedetail.InstallGuide;

import com.gh.zqzs.App;
import com.gh.zqzs.common.util.RxJavaExtensionsKt;
import com.gh.zqzs.data.Apk;
import com.gh.zqzs.data.PageTrack;

import app.download2.ApkInstaller;
import app.download2.ApkOpener;
import app.download2.DownloadManager;

import app.download.ui.InstallGuideManager;

import java.util.List;

import app.network2.ApiClient;

import app.util2.AppIntents;
import app.util2.DensityUtils;
import app.util2.JsonUtils;
import app.util2.PackageUtils;
import app.util2.PermissionChecker;
import app.util2.ToastUtils;

import app.model.AppInfo;
import app.model.Game;

import app.download.action.AppStatusObserver;

import user.UserManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

public class GameJsBridge extends PayJsBridge {

    private final Fragment fragment;
    /**
     * Set on the first guide request and never cleared, so observeGameList fetches guides at most
     * once per bridge instance.
     */
    private boolean loadingStarted;

    public GameJsBridge(Fragment fragment) {
        // requireActivity throws if the fragment is not attached, so the bridge must be built
        // after attachment.
        super(fragment.requireActivity());
        this.fragment = fragment;
    }

    /**
     * The download starts whatever the permission result is; the grant flag is passed on rather
     * than stopping the download, and the guide check follows.
     */
    private static void downloadGame2(GameJsBridge bridge, Game gameEntity) {
        PermissionChecker.INSTANCE.requestPermission(bridge.activity, new PermissionChecker.Callback() {
            @Override
            public void onResult(boolean granted) {
                DownloadManager.INSTANCE.downloadGame(gameEntity, new PageTrack("Web页面"), granted);
                bridge.observeGameList();
            }
        });
    }

    private static void showFloatView(GameJsBridge bridge, List list) {
        Window window;
        InstallGuideManager installGuideManager = InstallGuideManager.INSTANCE;
        InstallGuide findInstallGuideBean = installGuideManager.findInstallGuideBean(list);
        if (findInstallGuideBean != null) {
            Activity activity = bridge.activity;
            // The activity or its window may be missing, and then there is nowhere to overlay the
            // guide, so nothing is shown.
            View decorView = (activity == null || (window = activity.getWindow()) == null) ? null : window.getDecorView();
            ViewGroup viewGroup = decorView instanceof ViewGroup ? (ViewGroup) decorView : null;
            if (viewGroup != null) {
                // 引导视图的偏移量：60dp
                installGuideManager.showInstallGuide(viewGroup, findInstallGuideBean, () -> DensityUtils.dp2px(60.0f));
            }
        }
    }

    /**
     * gameJson must be non-null, because its toString text is what gets parsed. Any Gson exception
     * is logged and treated as null, so callers only need a null check.
     */
    private Game parseGameEntity(Object gameJson) {
        String json = gameJson.toString();
        Game downloadGameEntity = null;
        try {
            downloadGameEntity = JsonUtils.INSTANCE.getGson().fromJson(json, new GameEntityTypeToken().getType());
        } catch (Exception e) {
            e.printStackTrace();
            downloadGameEntity = null;
        }
        if (downloadGameEntity == null) {
            ToastUtils.show("下载数据解析失败");
        }
        return downloadGameEntity;
    }

    @JavascriptInterface
    public final void download(Object gameJson) {
        final Game parseGameEntity = parseGameEntity(gameJson);
        if (parseGameEntity == null) {
            return;
        }
        // Parsing happens on the calling thread, so bad input is rejected before any work is
        // queued on the app lifecycle executor.
        App.Companion.getInstance().getLifecycleHelper().getExecutor().execute(() -> {
            downloadGame2(GameJsBridge.this, parseGameEntity);
        });
    }

    @JavascriptInterface
    public final void pause(Object gameJson) {
        Game parseGameEntity = parseGameEntity(gameJson);
        if (parseGameEntity == null) {
            return;
        }
        // Only the game id is used; other parsed fields are ignored.
        DownloadManager.pauseByGameId(parseGameEntity.getId());
    }

    @JavascriptInterface
    public final void install(Object gameJson) {
        Game parseGameEntity = parseGameEntity(gameJson);
        if (parseGameEntity == null) {
            return;
        }
        ApkInstaller.INSTANCE.installGameAsync(parseGameEntity);
    }

    @JavascriptInterface
    public final void launch(Object gameJson) {
        Game parseGameEntity = parseGameEntity(gameJson);
        if (parseGameEntity == null) {
            return;
        }
        ApkOpener.INSTANCE.installApk(parseGameEntity);
    }

    @JavascriptInterface
    public final void registerDownloadListener(Object gameJson, final JsCallback<String> handler) {
        Game parseGameEntity = parseGameEntity(gameJson);
        if (parseGameEntity == null) {
            return;
        }
        // Without apk data, no observer is created and the handler is never called back.
        Apk apk = parseGameEntity.getApk();
        if (apk == null) {
            ToastUtils.show("下载数据字段缺失: apk");
        } else {
            // The observer is created only for its side effects and no reference is kept; status
            // updates reach the JavaScript handler through DownloadProgressListener.
            new AppStatusObserver(this.fragment, new AppInfo(parseGameEntity.getId(), apk.getVersion(), apk.getPackageName(), parseGameEntity.getUpdateStatus(), null, false, null, 112, null), new DownloadProgressListener(handler));
        }
    }

    @JavascriptInterface
    public final void startH5GamePage(Object gameJson) {
        Game game = parseGameEntity(gameJson);
        if (game == null) {
            return;
        }
        // Only the "sdk" method gets query parameters added; any other method opens the raw H5
        // URL.
        if ("sdk".equals(game.getH5Method())) {
            // Example with id 7: "/play" becomes "/play?game_id=7", "/play?a=1" becomes
            // "/play?a=1&game_id=7", and a URL that already contains game_id is kept as it is.
            String h5Url = game.getH5Url().contains("?") ? game.getH5Url().contains("game_id") ? game.getH5Url() : game.getH5Url() + "&game_id=" + game.getId() : game.getH5Url() + "?game_id=" + game.getId();
            // The name and icon are appended without URL encoding.
            String pageUrl = h5Url + "&game_name=" + game.getName() + "&game_icon=" + game.getIcon();
            // Tokens are added only for a logged-in user and only when the URL starts with
            // AppIntents.WEB_BASE.
            if (UserManager.INSTANCE.isLogin() && pageUrl.startsWith(AppIntents.WEB_BASE)) {
                pageUrl = pageUrl + "&access_token=" + UserManager.INSTANCE.getAuth().getAccessToken().getValue() + "&refresh_token=" + UserManager.INSTANCE.getAuth().getRefreshToken().getValue();
            }
            // The orientation flag is true only for the exact string "horizontal".
            AppIntents.openWebPage(this.activity, pageUrl, "horizontal".equals(game.getOrientation()));
            return;
        }
        AppIntents.openWebPage(this.activity, game.getH5Url(), "horizontal".equals(game.getOrientation()));
    }

    protected final void observeGameList() {
        // Does nothing when unknown-app installs are already allowed or when a request has already
        // been made.
        if (PackageUtils.canInstallUnknownApps() || this.loadingStarted) {
            return;
        }
        // The flag is set before subscribing, so repeated downloads cannot start parallel
        // requests.
        this.loadingStarted = true;
        // The request runs on the io scheduler and the result is delivered on the main thread,
        // because showFloatView changes views.
        Disposable disposable = ApiClient.Companion.getAppService().getInstallGuideList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                list -> showFloatView(this, list),
                // 加载失败时不做处理
                throwable -> {
                });
        Activity activity = this.activity;
        // If the activity is not a LifecycleOwner, the subscription is not tied to any lifecycle.
        LifecycleOwner lifecycleOwner = activity instanceof LifecycleOwner ? (LifecycleOwner) activity : null;
        if (lifecycleOwner != null) {
            RxJavaExtensionsKt.disposeOnDestroy(disposable, lifecycleOwner);
        }
    }
}
