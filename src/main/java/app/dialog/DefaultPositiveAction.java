/*
 * Shared no-op action that MessageDialog's resource-id positive-button bridge substitutes when the
 * action is omitted; invoking it just returns Unit.
 */
package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DefaultPositiveAction extends Lambda implements Function0 {
    public static final DefaultPositiveAction INSTANCE = new DefaultPositiveAction();

    @Override
    public Object invoke() {
        this.doNothing();
        return Unit.INSTANCE;
    }

    public final void doNothing() {
    }

    DefaultPositiveAction() {
        super(0);
    }
}
