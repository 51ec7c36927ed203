/*
 * View-now button action of the reservation dialog when it shows one game. It closes the dialog,
 * then opens the stored game's detail page with a page-track label built from the game name, the
 * same label the game-row click uses.
 */
package app.util2;

import android.content.Context;

import com.gh.zqzs.data.PageTrack;

import app.dialog.CommonDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.model.Game;

final class ViewNowAction extends Lambda<Unit> implements Function1<CommonDialog, Unit> {
    final Context context;
    final Game game;

    @Override
    public Unit invoke(CommonDialog commonDialog) {
        onViewNowClicked(commonDialog);
        return Unit.INSTANCE;
    }

    ViewNowAction(Context context, Game game) {
        super(1);
        this.context = context;
        this.game = game;
    }

    public final void onViewNowClicked(CommonDialog commonDialog) {
        commonDialog.dismiss();
        AppIntents.toGameDetail(this.context, this.game.getId(), new PageTrack("(首页预约游戏弹窗-游戏[" + this.game.getName() + "])"));
    }
}
