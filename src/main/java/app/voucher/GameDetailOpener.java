/*
 * Single-argument Kotlin function object: invoking it with a clicked View opens the game detail
 * screen for the stored game id, using the stored fragment's context and page track. invoke casts
 * the argument and returns Unit.
 */
package app.voucher;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util2.AppIntents;

final class GameDetailOpener extends Lambda implements Function1 {
    final VoucherFragment fragment;
    final String gameId;

    GameDetailOpener(VoucherFragment fragment, String gameId) {
        super(1);
        this.fragment = fragment;
        this.gameId = gameId;
    }

    public final void openGame(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        AppIntents.startGameDetail(this.fragment.getContext(), this.gameId, this.fragment.getPageTrack());
    }

    @Override
    public Object invoke(Object obj) {
        openGame((View) obj);
        return Unit.INSTANCE;
    }
}
