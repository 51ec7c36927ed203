/*
 * Shows a single floating download widget over a fragment for the game in a SplashDownload,
 * tracked by one static handle shared across calls. If the game's package can already be launched,
 * show cancels any visible float and stops there. Otherwise, when no float is showing, it builds
 * one from float_splash_download, attaches and shows it, loads the game icon, and registers a
 * SplashDownloadListener with DownloadManager so the progress bar follows the download. Tapping
 * the icon opens SplashDownloadDialog. The listener reaches the handle through getCurrentDialog to
 * cancel the float once the game is installed.
 */
package app.floatview;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import app.dialog2.SplashDownloadDialog;
import app.model.AppInfo;
import app.model.SplashDownload;
import app.util2.ImageLoader;
import app.util2.PackageUtils;
import util.ResourceUtils;

import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.data.Apk;

import app.download2.DownloadManager;

import com.petterp.floatingx.listener.control.IFxScopeControl;

import floating.FloatingConfig;
import floating.FragmentFloatingBuilder;

public final class SplashDownloadHelper {
    /**
     * Because the handle is static, only one float is tracked at a time. A call made while it is
     * showing reuses it and registers no new listener.
     */
    private static IFxScopeControl<Fragment> currentDialog;
    public static final SplashDownloadHelper INSTANCE = new SplashDownloadHelper();

    private SplashDownloadHelper() {
    }

    public final void show(Fragment fragment, SplashDownload splashDownload) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(splashDownload, "splashDownload");

        // A game without an apk passes null as the package name.
        if (PackageUtils.canLaunchPackage(splashDownload.getGame().getApk() != null ? splashDownload.getGame().getApk().getPackageName() : null)) {
            if (currentDialog != null && currentDialog.isShow()) {
                currentDialog.cancel();
                return;
            }
            return;
        }

        // A float that exists but is hidden is replaced by a newly built one.
        if (currentDialog == null || !currentDialog.isShow()) {
            FloatingConfig.BaseBuilder builder = FragmentFloatingBuilder.Companion.newBuilder().setGravityValue(R.layout.float_splash_download);
            View view = fragment.getView();
            // For example, a view 1200px tall gives m = 600, so the first padding value is 600
            // minus 30dp in pixels. With no view yet, m is 0 and the value is minus 30dp.
            int m = view != null ? view.getHeight() / 2 : 0;
            // Places the float view around the vertical middle of the fragment
            SplashDownloadHelper.currentDialog = ((FragmentFloatingBuilder) ((FragmentFloatingBuilder.FragmentBuilder) builder.setPadding((float) m - ResourceUtils.dpToPx(30.0F), 0.0F, 0.0F, 0.0F)).build()).attachToFragment(fragment);
            IFxScopeControl<Fragment> dialog = SplashDownloadHelper.currentDialog;
            if (dialog != null) {
                dialog.show();
            }
            // The handle is read again after show, and the icon, click and listener are set up
            // only if a view exists.
            dialog = SplashDownloadHelper.currentDialog;
            if (dialog != null) {
                View itemView = dialog.getView();
                if (itemView != null) {
                    ProgressBar progress = (ProgressBar)itemView.findViewById(R.id.progress);
                    ImageLoader.loadImageHideIfEmpty(itemView.getContext(), splashDownload.getGame().getIcon(), (ImageView)itemView.findViewById(R.id.game_icon));
                    itemView.findViewById(R.id.game_icon).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            onGameIconClick(fragment, splashDownload, view);
                        }
                    });
                    SplashDownloadListener listener = new SplashDownloadListener(progress, splashDownload);
                    String gameId = splashDownload.getGame().getGameId();
                    String version = splashDownload.getGame().getVersion();
                    Apk gameApk = splashDownload.getGame().getApk();
                    // This throws if the game has no apk.
                    Intrinsics.checkNotNull(gameApk);
                    String packageName = gameApk.getPackageName();
                    String uniqueId = splashDownload.getGame().getUpdateStatus();
                    // The listener is registered under an AppInfo built from the game's id,
                    // version, package name and update status.
                    DownloadManager.INSTANCE.addAppListener(new AppInfo(gameId, version, packageName, uniqueId, null, false, null, 112, null), listener);
                }
            }
        }
    }

    private static final void onGameIconClick(Fragment fragment, SplashDownload splashDownload, View view) {
        Intrinsics.checkNotNullParameter(fragment, "$fragment");
        Intrinsics.checkNotNullParameter(splashDownload, "$splashDownload");
        SplashDownloadDialog.companion.show2(fragment, splashDownload, false);
    }

    /**
     * SplashDownloadListener uses this getter to cancel the float on install.
     */
    public final IFxScopeControl<Fragment> getCurrentDialog() {
        return currentDialog;
    }
}
