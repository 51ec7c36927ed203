/*
 * Shared no-op action that MessageDialog's text-based positive-button bridge substitutes when no
 * action is given; invoking it only returns Unit.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FallbackPositiveAction extends Lambda implements Function0 {
    public static final FallbackPositiveAction INSTANCE = new FallbackPositiveAction();

    @Override
    public Object invoke() {
        this.doNothing();
        return Unit.INSTANCE;
    }

    public final void doNothing() {
    }

    FallbackPositiveAction() {
        super(0);
    }
}
