/*
 * Launches the game described by a GameInfo when invoked, tagging the launch with the
 * RecordFragment's page track; RecordFragment passes it as the click action of the exchange
 * dialog.
 */
package outlay;

import android.content.Context;

import functions.RetryAction;

import kotlin.jvm.internal.Lambda;

import com.gh.zqzs.data.Apk;
import com.gh.zqzs.view.game.changeGame.record.GameInfo;

import app.util2.GameLaunchHelper;

import kotlin.Unit;

final class DorsaniaDetailAction extends Lambda implements RetryAction {
    @Override
    public Object invoke() {
        this.openDorsaniaDetail();
        return Unit.INSTANCE;
    }

    public final void openDorsaniaDetail() {
        final Apk apk = this.info.getApk();
        String str;
        // A missing apk or package name becomes an empty string, so launch is still called with
        // the game id.
        if (apk == null || (str = apk.getPackageName()) == null) {
            str = "";
        }
        GameLaunchHelper.INSTANCE.launch(this.context, str, this.info.getId(), RecordFragment.pageTrackOf(this.fragment), true);
    }

    DorsaniaDetailAction(GameInfo info, Context context, RecordFragment fragment) {
        super(0);
        this.info = info;
        this.context = context;
        this.fragment = fragment;
    }
    private final GameInfo info;
    private final Context context;
    private final RecordFragment fragment;
}
