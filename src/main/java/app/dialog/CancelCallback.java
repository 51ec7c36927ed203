/*
 * Wraps an optional cancel action as a non-null Function0; calling it runs the wrapped action only
 * when one was given, and always returns Unit.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CancelCallback extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        invokeCallback();
        return Unit.INSTANCE;
    }

    public final void invokeCallback() {
        Function0<Unit> callback = action;
        if (callback != null) {
            callback.invoke();
        }

    }

    final Function0<Unit> action;

    CancelCallback(Function0<Unit> action) {
        super(0);
        this.action = action;
    }
}
