/*
 * Builds the tips content in code: a vertical LinearLayout with the message first and one inflated
 * row per game. It shows the content through CommonDialog with only a positive button, whose
 * handler dismisses the dialog. show returns the dialog already shown, and Companion.show only
 * forwards to the static method.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beieryouxi.zqyxh.mcff4.R;

import java.util.List;

import app.dialog.CommonDialog;
import app.model.GameIcon;
import app.util2.ImageLoader;
import kotlin.Unit;

/**
 * The recycle tips: a message and the games it names (their icons and names), shown once by the
 * account-trade home on its sell tab and by the recycle screen.
 */
public final class RecoverTipsDialog {
    public static final Companion Companion = new Companion();

    private RecoverTipsDialog() {
    }

    public static Dialog show(Activity activity, List<GameIcon> games, int messageRes) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(activity);
        message.setText(messageRes);
        content.addView(message);
        for (GameIcon game : games) {
            // Each row is inflated with content as its parent but not attached, so it gets the
            // parent's layout params. It is added only after its icon and name are set.
            View row = inflater.inflate(R.layout.item_account_recover_tips_game, content, false);
            // The icon is loaded through loadImageIfNotEmpty. The name below prefers the show name
            // and falls back to the plain name when the show name is null or empty.
            ImageLoader.loadImageIfNotEmpty(activity, game.getIcon(), (ImageView) row.findViewById(R.id.iv_game_icon));
            ((TextView) row.findViewById(R.id.tv_game_name)).setText(game.getShowName() != null && !game.getShowName().isEmpty() ? game.getShowName() : game.getName());
            content.addView(row);
        }
        Dialog dialog = new CommonDialog()
                .setTitle("温馨提示")
                .setCustomView(content)
                .hideNegativeButton()
                .setPositiveButton(R.string.dialog_buy_account_hint_i_know, commonDialog -> {
                    commonDialog.dismissDialog();
                    return Unit.INSTANCE;
                })
                .createDialog(activity);
        dialog.show();
        return dialog;
    }

    public static final class Companion {
        private Companion() {
        }

        public final Dialog show(Activity activity, List<GameIcon> games, int messageRes) {
            return RecoverTipsDialog.show(activity, games, messageRes);
        }
    }
}
