/*
 * Shows a notice that a package code was copied, with a button to close it and one to open the
 * related game. The single method builds a CommonDialog with a custom layout and fills that
 * layout's three text views once it is created. The positive button closes the dialog and then
 * passes the package name, game id and page track to GameLaunchHelper.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import app.dialog.CommonDialog;
import app.util2.CommonExtensionsKt;
import app.util2.GameLaunchHelper;

import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;
import com.gh.zqzs.data.PageTrack;

import kotlin.Unit;

public final class DorsaniaCopyDialog {
    public static final DorsaniaCopyDialog instance = new DorsaniaCopyDialog();

    private DorsaniaCopyDialog() {
    }

    /**
     * Every parameter is checked for null at entry. The same context both builds the dialog and
     * later launches the game, so it must still be usable when the positive button is pressed.
     */
    public final void showDorsaniaCopyDialog(final Context context, final String code, final String content, final String dorsaniaName, final String gamePackageName, final String gameId, final PageTrack pageTrack) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(dorsaniaName, "dorsaniaName");
        Intrinsics.checkNotNullParameter(gamePackageName, "gamePackageName");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(pageTrack, "pageTrack");

        final Dialog dorsaniaCopyDialog = CommonDialog.setNegativeButtonWithDefaults(new CommonDialog()
                .setTitle(R.string.package_code_has_been_copied)
                .setCustomLayout(R.layout.dialog_dorsania_copy)
                .setOnViewCreatedListener(dialogCommonBinding -> {
                    // This runs after the custom layout is inflated, so the views are looked up
                    // from the binding's root rather than from the dialog.
                    final TextView tvCodeValue = dialogCommonBinding.getRoot().findViewById(R.id.tv_code_value);
                    tvCodeValue.setText(code);

                    final TextView tvDorsaniaName = dialogCommonBinding.getRoot().findViewById(R.id.tv_dorsania_name);
                    tvDorsaniaName.setText(dorsaniaName);

                    final TextView tvContent = dialogCommonBinding.getRoot().findViewById(R.id.tv_content);
                    // Unlike the code and name, content is not shown as is: it is inserted into a
                    // formatted string resource.
                    tvContent.setText(CommonExtensionsKt.getFormattedString(App.Companion, R.string.dialog_dorsania_copy_text_message, content));
                    return Unit.INSTANCE;
                }), R.string.dialog_common_confirm_btn_confirm, null, 2, null)
                .setPositiveButton(R.string.dialog_dorsania_receive_btn_goto_game, dialog -> {
                    // The dialog is dismissed before the launch, so it is already closing when the
                    // game starts from the same context.
                    dialog.dismissDialog();
                    GameLaunchHelper.launchGameWithDefaults(GameLaunchHelper.instance, context, gamePackageName, gameId, pageTrack, false, 16, null);
                    return Unit.INSTANCE;
                })
                .setCancelable(false, false)
                .createDialog(context);

        // Because of this null check, a null result from createDialog simply shows nothing instead
        // of failing.
        if (dorsaniaCopyDialog != null) dorsaniaCopyDialog.show();
    }
}
