/*
 * A zero-argument Kotlin callback that the exchange fragment gives to ExchangeSuccessDialog. When
 * invoked, it passes the game's package name and id to GameLaunchHelper, along with the fragment's
 * page track.
 */
package com.gh.zqzs.view.game.changeGame.exchange.dorsania;

import android.content.Context;

import com.gh.zqzs.data.Apk;
import com.gh.zqzs.view.game.changeGame.record.GameInfo;

import app.util2.GameLaunchHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Launches the game whose gift was shown in the success dialog.
final class DownloadAction2 extends Lambda implements Function0 {
    final GameInfo gameInfo;
    final Context context;
    final ExchangeChangeGameDorsaniaFragment fragment;

    DownloadAction2(GameInfo gameInfo, Context context, ExchangeChangeGameDorsaniaFragment fragment) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.gameInfo = gameInfo;
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        startDownload();
        // Kotlin's Function0 returns Object, so the Unit singleton stands in for a void result.
        return Unit.INSTANCE;
    }

    public final void startDownload() {
        Apk apk = gameInfo.getApk();
        // A missing Apk or package name falls back to an empty string, so launch gets a non-null
        // String.
        String packageName = apk == null ? null : apk.getPackageName();
        if (packageName == null) {
            packageName = "";
        }
        GameLaunchHelper.INSTANCE.launch(context, packageName, gameInfo.getId(), fragment.getPageTrack(), true);
    }
}
