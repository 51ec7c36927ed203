/*
 * Passes a boolean result unchanged to the wrapped callback.
 */
package app.sell;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Callback for sending SMS code
 */
final class SendCodeCallbackHandler extends Lambda implements Function1 {

    final Function1<? super Boolean, Unit> callback;

    public final void invokeCallback(boolean success) {
        callback.invoke(success);
    }

    SendCodeCallbackHandler(Function1<? super Boolean, Unit> callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a non-null Boolean; unboxing null throws NullPointerException
        // before the callback runs.
        invokeCallback(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
