/*
 * Shared stateless no-op that MessageDialog substitutes as the default negative-button action;
 * invoking it only returns Unit.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultNegativeAction extends Lambda implements Function0 {
    public static final DefaultNegativeAction INSTANCE = new DefaultNegativeAction();

    @Override
    public Object invoke() {
        this.doNothing();
        return Unit.INSTANCE;
    }

    public final void doNothing() {
    }

    DefaultNegativeAction() {
        super(0);
    }
}
