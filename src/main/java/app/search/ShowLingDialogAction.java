/*
 * Function0 passed to SubAccountDialog as its action: invoking it opens the game's page through
 * AppIntents.navigateToGame, with the view model's gameId read at invoke time and the PageTrack
 * captured from lingVoucher.
 */
package app.search;

import android.content.Context;

import com.gh.zqzs.data.PageTrack;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.util2.AppIntents;

final class ShowLingDialogAction extends Lambda implements Function0 {
    final Context context;
    final GameVoucherViewModel viewModel;
    final PageTrack pageTrack;

    @Override
    public Object invoke() {
        navigate();
        return Unit.INSTANCE;
    }

    public final void navigate() {
        AppIntents.navigateToGame(context, viewModel.getGameId(), pageTrack);
    }

    ShowLingDialogAction(Context context, GameVoucherViewModel viewModel, PageTrack pageTrack) {
        // Arity 0 matches Function0.
        super(0);
        this.context = context;
        this.viewModel = viewModel;
        this.pageTrack = pageTrack;
    }
}
