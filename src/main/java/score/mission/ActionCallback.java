/*
 * Wraps a no-argument Kotlin action as a Function0 that, when invoked, runs the action once and
 * returns Unit; it serves as a dialog's positive-button action.
 */
package score.mission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ActionCallback extends Lambda implements Function0 {
    final Function0<Unit> action;
    public Object invoke() {
        invokeCallback();
        return Unit.INSTANCE;
    }

    public final void invokeCallback() {
        action.invoke();
    }

    ActionCallback(Function0<Unit> action) {
        super(0);
        this.action = action;
    }

}
