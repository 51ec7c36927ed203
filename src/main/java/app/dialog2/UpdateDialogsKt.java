/*
 * Builds the app's upgrade dialogs on CommonDialog and shows them on the activity at the top of
 * ActivityStack. showUpdateDialog decides once, when it is called, whether the new APK is already
 * downloaded. That flag picks the positive label and which info lines are visible. It also decides
 * whether confirm installs the file or starts a download. The rule's "force" attribute turns
 * cancel into exiting the app. The need-check dialog sends the user to the upgrade screen, and the
 * $default methods fill omitted arguments from a bit mask.
 */
package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import app.activity.ActivityStack;
import app.binding.DialogCommonBinding;
import app.binding.UpdateInfoBinding;
import app.dialog.CommonDialog;
import app.download2.ApkInstaller;
import app.model.UpdateRule;
import app.update.UpdateInstaller;
import app.upgrade.ApkUpdater;
import app.util2.AppIntents;
import app.util2.CommonExtensionsKt;
import app.util2.DensityUtils;
import app.util2.ToastUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.gh.zqzs.App;

import kotlin.text.StringsKt;

import kotlin.Unit;

public final class UpdateDialogsKt {

    public static final UpdateDialogsKt INSTANCE = new UpdateDialogsKt();

    private UpdateDialogsKt() {
    }

    /**
     * Returns the configured CommonDialog, not the built Dialog. Both callbacks are optional, and
     * each receives the downloaded flag. forceUpdate only goes to UpdateInstaller and is separate
     * from the rule's "force" attribute.
     */
    public static final CommonDialog showUpdateDialog(UpdateRule updateRule, Function1<? super Boolean, Unit> onConfirmCallback, Function1<? super Boolean, Unit> onCancelCallback, boolean forceUpdate) {
        Intrinsics.checkNotNullParameter(updateRule, "updateRule");

        // Checked once here and captured by the listeners below, so the dialog does not react to a
        // download that finishes while it is open.
        boolean isFileExists = ApkUpdater.INSTANCE.isApkDownloaded(updateRule.getNewApp());
        Activity activity = ActivityStack.getInstance().currentActivity();
        CommonDialog dialog = new CommonDialog();
        final class UpdateDialogsKt_showUpdateDialogSubstitute_3 extends kotlin.jvm.internal.Lambda implements Function1 {
            /**
             * Runs on the io executor and checks for the file again before installing. The install
             * title is the app name, a hyphen and the new version; for example, name "Name" with
             * version "1.2" gives "Name-1.2". If the file is missing, a toast reports a file error
             * instead.
             */
            private static void installDownloadedApk(UpdateRule rule) {
                Intrinsics.checkNotNullParameter(rule, "$updateRule");
                ApkUpdater manager = ApkUpdater.INSTANCE;
                if (manager.isApkDownloaded(rule.getNewApp())) {
                    ApkInstaller installer = ApkInstaller.INSTANCE;
                    String appId = rule.getNewApp().getId();
                    String title = CommonExtensionsKt.getString2(App.Companion, com.mobile.auth.R.string.app_name) + "-" + rule.getNewApp().getVersion();
                    String absolutePath = manager.getApkFile(rule.getNewApp()).getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "BgQuietlyDownloadManager\u2026Rule.newApp).absolutePath");
                    installer.install(appId, title, absolutePath);
                } else {
                    ToastUtils.showToast(CommonExtensionsKt.getString(com.beieryouxi.zqyxh.mcff4.R.string.dialog_upgrade_install_toast_apk_file_error));
                }
            }

            @Override
            public Object invoke(Object o) {
                onConfirm((CommonDialog) o);
                return Unit.INSTANCE;
            }

            public final void onConfirm(CommonDialog it) {
                Intrinsics.checkNotNullParameter(it, "dialog");
                // Three cases: a downloaded file is installed in the background, and a non-blank
                // URL starts the update from the current activity. A blank URL does nothing beyond
                // the callback and dismissal. In every case the confirm callback gets the flag and
                // the dialog is dismissed.
                if (isFileExists) {
                    App.Companion.getInstance().getExecutors().getIoExecutor().execute(() -> installDownloadedApk(updateRule));
                } else if (!StringsKt.isBlank(updateRule.getNewApp().getUrl())) {
                    UpdateInstaller updateInstaller = UpdateInstaller.INSTANCE;
                    Activity current = ActivityStack.getInstance().currentActivity();
                    Intrinsics.checkNotNullExpressionValue(current, "getInstance().currentActivity()");
                    updateInstaller.startUpdate(current, updateRule, forceUpdate);
                }
                Function1<? super Boolean, Unit> callback = onConfirmCallback;
                if (callback != null) {
                    callback.invoke(isFileExists);
                }
                it.dismissDialog();
            }

            UpdateDialogsKt_showUpdateDialogSubstitute_3() {
                super(1);
            }
        }
        final class UpdateDialogsKt_showUpdateDialogSubstitute_2 extends kotlin.jvm.internal.Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                onCancel((CommonDialog) o);
                return Unit.INSTANCE;
            }

            public final void onCancel(CommonDialog it) {
                Intrinsics.checkNotNullParameter(it, "dialog");
                // The attribute must equal "force" exactly. On a match, cancel exits the app;
                // otherwise the updater records the cancellation for the new app.
                if (Intrinsics.areEqual("force", updateRule.getForceAttribute())) {
                    App.Companion.getInstance().exit();
                } else {
                    ApkUpdater.INSTANCE.onUpdateCancelled(updateRule.getNewApp());
                }
                Function1<? super Boolean, Unit> callback = onCancelCallback;
                if (callback != null) {
                    callback.invoke(isFileExists);
                }
                it.dismissDialog();
            }

            UpdateDialogsKt_showUpdateDialogSubstitute_2() {
                super(1);
            }
        }
        final class UpdateDialogsKt_showUpdateDialogSubstitute_1 extends kotlin.jvm.internal.Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                onViewCreated((DialogCommonBinding) o);
                return Unit.INSTANCE;
            }

            public final void onViewCreated(DialogCommonBinding it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Binds the custom layout through CommonDialog's content view rather than through
                // the binding passed in.
                UpdateInfoBinding binding = UpdateInfoBinding.bind(dialog.getContentView());
                Intrinsics.checkNotNullExpressionValue(binding, "bind(commonDialog.getContentView())");
                binding.tvVersion.setText(activity.getString(com.beieryouxi.zqyxh.mcff4.R.string.dialog_upgrade_install_label_version,
                        updateRule.getNewApp().getVersion()));
                binding.tvSize.setText(activity.getString(com.beieryouxi.zqyxh.mcff4.R.string.dialog_upgrade_install_label_file_size,
                        updateRule.getNewApp().getFileSize()));
                View sizeView = binding.tvSize;
                Intrinsics.checkNotNullExpressionValue(sizeView, "binding.tvSize");
                // The size line shows only when a download is still needed, and the
                // already-downloaded tip shows only when it is not, so exactly one of the two is
                // visible.
                sizeView.setVisibility(!isFileExists ? View.VISIBLE : View.GONE);
                binding.tvUpdateContent.setText(updateRule.getIntroduction());
                View tipsView = binding.tvTipsHaveDownload;
                Intrinsics.checkNotNullExpressionValue(tipsView, "binding.tvTipsHaveDownload");
                tipsView.setVisibility(!isFileExists ? View.GONE : View.VISIBLE);
            }

            UpdateDialogsKt_showUpdateDialogSubstitute_1() {
                super(1);
            }
        }
        // With the "force" attribute, the negative button uses color_ff4455 and the exit label;
        // otherwise it uses color_919499 and the cancel label. The positive label is install when
        // the file exists and download otherwise. The top image height is 130dp converted to
        // pixels.
        CommonDialog configured = dialog.setTitle(com.beieryouxi.zqyxh.mcff4.R.string.dialog_upgrade_install_title)
                .setCustomLayout(com.beieryouxi.zqyxh.mcff4.R.layout.dialog_upgrade_install)
                .setTopImage(com.beieryouxi.zqyxh.mcff4.R.drawable.ic_upgrade_top_image, DensityUtils.dp2px(130.0f))
                .setOnViewCreatedListener(new UpdateDialogsKt_showUpdateDialogSubstitute_1())
                .setNegativeColor(CommonExtensionsKt.getColorCompat(
                        App.Companion,
                        Intrinsics.areEqual("force", updateRule.getForceAttribute())
                                ? com.beieryouxi.zqyxh.mcff4.R.color.color_ff4455
                                : com.beieryouxi.zqyxh.mcff4.R.color.color_919499
                ))
                .setNegativeButton(
                        Intrinsics.areEqual("force", updateRule.getForceAttribute())
                                ? com.beieryouxi.zqyxh.mcff4.R.string.dialog_upgrade_install_btn_exit
                                : com.beieryouxi.zqyxh.mcff4.R.string.dialog_upgrade_install_btn_cancel,
                        new UpdateDialogsKt_showUpdateDialogSubstitute_2())
                .setPositiveButton(
                        isFileExists
                                ? com.beieryouxi.zqyxh.mcff4.R.string.dialog_upgrade_install_btn_install
                                : com.beieryouxi.zqyxh.mcff4.R.string.dialog_upgrade_install_btn_download,
                        new UpdateDialogsKt_showUpdateDialogSubstitute_3());

        // The current activity must be non-null, or the check throws. createDialog may return
        // null; then nothing is shown, but the CommonDialog is still returned.
        Intrinsics.checkNotNullExpressionValue(activity, "currentActivity");
        Dialog builtDialog = configured.createDialog(activity);
        if (builtDialog != null) {
            builtDialog.show();
        }
        return dialog;
    }

    public static CommonDialog showUpdateDialog$default(UpdateRule updateRule, Function1 onConfirmCallback, Function1 onCancelCallback, boolean forceUpdate, int mask, Object marker) {
        // Bit 2 drops onConfirmCallback, bit 4 drops onCancelCallback and bit 8 sets forceUpdate
        // to false; bit 1, for updateRule, is ignored. For example, mask 14 gives null, null and
        // false.
        return showUpdateDialog(updateRule, (mask & 2) != 0 ? null : onConfirmCallback, (mask & 4) != 0 ? null : onCancelCallback, (mask & 8) != 0 ? false : forceUpdate);
    }

    /**
     * Shows a dialog that points the user to the upgrade screen. Cancel keeps CommonDialog's
     * default handling, because a null listener is passed with mask 2 to
     * setNegativeButton$default.
     */
    public static final CommonDialog showNeedCheckDialog(boolean noDim) {
        Activity activity = ActivityStack.getInstance().currentActivity();
        CommonDialog dialog = new CommonDialog();
        final class GotoUpgradeAction extends kotlin.jvm.internal.Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                onGotoUpgrade((CommonDialog) o);
                return Unit.INSTANCE;
            }

            public final void onGotoUpgrade(CommonDialog it) {
                Intrinsics.checkNotNullParameter(it, "dialog");
                // Opens the upgrade screen on the activity captured when the dialog was built,
                // passing true, and then dismisses.
                AppIntents.openUpgrade(activity, true);
                it.dismissDialog();
            }

            GotoUpgradeAction() {
                super(1);
            }
        }
        CommonDialog configured = CommonDialog.setNegativeButton$default(dialog.setTitle(com.beieryouxi.zqyxh.mcff4.R.string.dialog_upgrade_need_check_title_need_check)
                .setCustomLayout(com.beieryouxi.zqyxh.mcff4.R.layout.dialog_upgrade_need_check)
                .setTopImage(com.beieryouxi.zqyxh.mcff4.R.drawable.ic_upgrade_top_image, DensityUtils.dp2px(130.0f)),
                com.beieryouxi.zqyxh.mcff4.R.string.dialog_upgrade_need_check_btn_cancel, null, 2, null)
                .setPositiveButton(com.beieryouxi.zqyxh.mcff4.R.string.dialog_upgrade_need_check_btn_goto_upgrade, new GotoUpgradeAction());
        // Window flags change only when noDim is set and CommonDialog already has a window at this
        // point.
        if (noDim) {
            Window window = configured.getWindow();
            if (window != null) {
                // 2 == FLAG_DIM_BEHIND: keep the background undimmed
                window.clearFlags(2);
            }
        }
        Intrinsics.checkNotNullExpressionValue(activity, "currentActivity");
        Dialog builtDialog = configured.createDialog(activity);
        if (builtDialog != null) {
            builtDialog.show();
        }
        return dialog;
    }

    /** The "update in the upgrade screen" prompt (popup frequency to_setting_update) is the need-check dialog. */
    public static final CommonDialog showSettingUpdate(boolean noDim) {
        return showNeedCheckDialog(noDim);
    }

    public static CommonDialog showNeedCheckDialog$default(boolean noDim, int mask, Object marker) {
        // Mask bit 1 means noDim was omitted, which defaults it to false.
        return showNeedCheckDialog((mask & 1) != 0 ? false : noDim);
    }
}
