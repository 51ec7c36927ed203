/*
 * Adapts a possibly null confirm action into a non-null Function0: invoke runs the wrapped action
 * if present, otherwise does nothing, and returns Unit either way.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ConfirmCallback extends Lambda implements Function0 {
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

    ConfirmCallback(Function0<Unit> action) {
        super(0);
        this.action = action;
    }
}
