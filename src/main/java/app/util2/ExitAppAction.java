/*
 * Negative action of the privacy dialog. It reports the exit click, waits 200 ms, then ends the
 * process with System.exit(0) on the Android main thread. It holds no state, so the single shared
 * INSTANCE serves every use.
 */
package app.util2;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.stat.EventReporter;

final class ExitAppAction extends Lambda<Unit> implements Function0<Unit> {
    public static final ExitAppAction INSTANCE = new ExitAppAction();

    ExitAppAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        exitApp();
        return Unit.INSTANCE;
    }

    public final void exitApp() {
        EventReporter.INSTANCE.report("privacy_policy_pop_ups", "click", "退出应用");
        io.reactivex.Single.timer(200L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(delay -> exitProcess(delay));
    }

    private static final void exitProcess(Long delay) {
        System.exit(0);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }
}
