/*
 * Shared no-op Function0 that DatePickerDialog's negative-button bridge substitutes when no action
 * is given; invoking it only returns Unit.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public Object invoke() {
        this.doNothing();
        return Unit.INSTANCE;
    }

    public final void doNothing() {
    }

    NoOpAction() {
        super(0);
    }
}
