/*
 * Downloads a newer APK of this app and installs it, showing progress in a dialog the user cannot
 * dismiss by back or outside touch. showUpdateDialog builds the dialog, requests the download
 * under the rule's upgrade key, and registers a listener under that same key. The listener fills
 * the progress and speed views and, once the download finishes, finds the file on an IO thread and
 * passes it to the installer. Dismissing the dialog removes the listener again.
 */
package app.update;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.dialog.CommonDialog;
import app.download.DownloadStateListener;
import app.download.DownloadStatus;
import app.download2.ApkInstaller;
import app.download2.DownloadManager;
import app.util2.FileUtils;
import app.model.AppInfo;
import app.model.NewApp;
import app.model.UpdateRule;
import app.upgrade.ApkUpdater;
import app.util2.CommonExtensionsKt;
import app.util2.ToastUtils;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;
import com.gh.zqzs.common.download.DownloadEntity;
import com.gh.zqzs.common.download.modern.ApkDownloadAction;
import com.gh.zqzs.common.widget.ProgressView;

import java.util.Objects;

import kotlin.Unit;

public final class UpdateInstaller {

    /**
     * Single shared instance; the private constructor leaves INSTANCE as the only way in.
     */
    public static final UpdateInstaller INSTANCE = new UpdateInstaller();

    private UpdateInstaller() {}

    public final void showUpdateDialog(Context context, UpdateRule updateRule, boolean clearDim) {
        CommonDialog dialog = new CommonDialog();
        // Holders for the views, filled once the dialog layout is created
        ProgressView[] pvProgress = new ProgressView[1];
        TextView[] tvSpeed = new TextView[1];
        TextView[] tvProgress = new TextView[1];
        dialog.setTitle(R.string.dialog_download_updating)
            .setCustomLayout(R.layout.dialog_download)
            .setOnViewCreatedListener(view -> {
                pvProgress[0] = view.getRoot().findViewById(R.id.pv_progress);
                tvSpeed[0] = view.getRoot().findViewById(R.id.tv_speed);
                tvProgress[0] = view.getRoot().findViewById(R.id.tv_progress);
                return Unit.INSTANCE;
            })
            .hideNegativeButton()
            .setPositiveButton(R.string.dialog_download_cancel, it -> {
                // Cancel always stops the download for this upgrade key; a rule whose force
                // attribute is "force" then calls releaseResources instead of dismissing the
                // dialog.
                DownloadManager.INSTANCE.cancelByUniqueId(updateRule.getUpgradeKey(), false);
                if ("force".equals(updateRule.getForceAttribute())) {
                    App.Companion.getInstance().releaseResources();
                } else {
                    dialog.dismissDialog();
                }
                return Unit.INSTANCE;
            })
            .setCancelable(false, false);

        NewApp newApp = updateRule.getNewApp();

        // The upgrade key given here is the id that the completion lookup and both cancel calls
        // use; the display name is the app name, "-", then the new version.
        DownloadManager.downloadApk(ApkDownloadAction.factory.create(updateRule.getNewApp().getAppId(), updateRule.getUpgradeKey(), newApp.getUrl(),
                context.getResources().getString(com.mobile.auth.R.string.app_name) + "-" + newApp.getVersion(), null, null,
                App.Companion.getInstance().getPackageName(), newApp.getVersion(), context.getResources().getString(R.string.app_icon_url),
                null, null, null, false, false, false, false, null));

        if (clearDim) {
            Window window = dialog.getWindow();
            // getWindow may return null, in which case the dim flag is left as it is.
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }

        DownloadStateListener listener = new DownloadStateListener() {
            @Override
            public void onStatusChanged(DownloadStatus status) {
                if (status == DownloadStatus.DOWNLOADED) {
                    App.Companion.getInstance().getLifecycleHelper().getIoExecutor().execute(() -> {
                        // An empty path means no entity matched the upgrade key, and the task then
                        // returns with neither a toast nor an install.
                        String apkPath = "";
                        for (DownloadEntity entity : DownloadManager.INSTANCE.getEntities()) {
                            if (Objects.equals(entity.getId(), updateRule.getUpgradeKey())) {
                                apkPath = entity.getDirPath() + entity.getFileName();
                                break;
                            }
                        }
                        if (apkPath.isEmpty()) {
                            return;
                        }
                        // For example, dir "/d/" and file name "app-2" give "/d/app-2.apk".
                        String apkFilePath = apkPath + ".apk";
                        // A missing file shows an error toast and cancels the download entry
                        // rather than calling the installer.
                        if (FileUtils.isMissing(apkFilePath)) {
                            ToastUtils.show("解析包出错（可能被误删了），请重新下载");
                            DownloadManager.INSTANCE.cancelByUniqueId(updateRule.getUpgradeKey(), false);
                        } else {
                            ApkInstaller.INSTANCE.install(updateRule.getNewApp().getAppId(),
                                    CommonExtensionsKt.getString(App.Companion, com.mobile.auth.R.string.app_name) + "-" + updateRule.getNewApp().getVersion(),
                                    apkFilePath);
                            dialog.dismissDialog();
                        }
                    });
                }
            }

            @Override
            public void onProgressChanged(float progress) {
                ProgressView progressView = pvProgress[0];
                if (progressView != null) {
                    // progress is a percentage: 42.7 sets the progress view to 427 and the text to
                    // "42%", since the int cast truncates.
                    progressView.setProgress((int) (10 * progress));
                }
                TextView progressText = tvProgress[0];
                if (progressText != null) {
                    progressText.setText((int) progress + "%");
                }
            }

            @Override
            public void onSpeedChanged(float speed) {
                TextView speedText = tvSpeed[0];
                if (speedText != null) {
                    speedText.setText(speed + " K/s");
                }
            }

            @Override
            public void onLastModifiedChanged(long lastModified) {

            }

        };
        // The AppInfo carries the upgrade key, which is the same key the dismiss listener uses to
        // remove this listener.
        DownloadManager.INSTANCE.addAppListener(new AppInfo(updateRule.getNewApp().getAppId(), "", App.Companion.getInstance().getPackageName(), "off", DownloadStatus.UNKNOWN, false, updateRule.getUpgradeKey()), listener);
        dialog.setOnDismissListener(() -> {
            DownloadManager.INSTANCE.removeGameListener(updateRule.getUpgradeKey(), listener);
            return Unit.INSTANCE;
        });

        // If createDialog returns null nothing is shown, though the download was already requested
        // above.
        Dialog shownDialog = dialog.createDialog(context);
        if (shownDialog != null) {
            shownDialog.show();
        }
    }


    /**
     * Opens the update dialog with clearDim false, so the background stays dimmed.
     */
    public final void startUpdate(Context context, UpdateRule updateRule, boolean forceUpdate) {
        showUpdateDialog(context, updateRule, false);
    }
}
