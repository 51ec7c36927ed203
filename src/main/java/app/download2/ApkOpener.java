/*
 * Launches a game's installed package through PackageUtils.launchPackage; installApk, launchGame
 * and open all do exactly this.
 */
package app.download2;

import kotlin.jvm.internal.Intrinsics;

import com.gh.zqzs.App;
import com.gh.zqzs.data.Apk;

import app.util2.PackageUtils;

import app.model.Game;

public final class ApkOpener {
    public static final ApkOpener instance = new ApkOpener();

    public static final ApkOpener INSTANCE = instance;

    private ApkOpener() {}

    public final void installApk(Game game) {
        Intrinsics.checkNotNullParameter(game, "game");
        Apk apk = game.getApk();
        // A game with no Apk data passes a null package name to launchPackage.
        PackageUtils.launchPackage(App.Companion.getInstance(), apk != null ? apk.getPackageName() : null);
    }

    public final void launchGame(Game game) {
        installApk(game);
    }

    public final void open(Game game) {
        installApk(game);
    }
}
