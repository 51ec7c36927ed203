/*
 * Zero-argument callback given to ExchangeSuccessDialog. When invoked, it launches the record's
 * game through GameLaunchHelper, passing the context, the package name, the game id, the
 * fragment's page track and true, and then returns Unit.
 */
package com.gh.zqzs.view.game.changeGame.record.detail;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.gh.zqzs.data.Apk;
import com.gh.zqzs.view.game.changeGame.record.GameInfo;

import app.util2.GameLaunchHelper;

import kotlin.Unit;

final class GameDetailCallback extends Lambda implements Function0 {
    final ChangeGameRecordDetailFragment fragment;
    final Context context;
    final GameInfo info;

    @Override
    public Object invoke() {
        launchGame();
        return Unit.INSTANCE;
    }

    public final void launchGame() {
        Apk apk = this.info.getApk();
        String packageName;
        // A missing APK and a missing package name both become "", so the launch call never
        // receives a null package name.
        if (apk == null || (packageName = apk.getPackageName()) == null) {
            packageName = "";
        }
        GameLaunchHelper.INSTANCE.launch(this.context, packageName, this.info.getId(), this.fragment.getPageTrack(), true);
    }

    GameDetailCallback(GameInfo gameInfo, Context context, ChangeGameRecordDetailFragment fragment) {
        super(0);
        this.info = gameInfo;
        this.context = context;
        this.fragment = fragment;
    }
}
