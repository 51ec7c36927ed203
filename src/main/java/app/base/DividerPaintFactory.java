/*
 * Supplies the divider paint: its single shared instance makes a new, unconfigured Paint on each
 * invoke, taking no arguments.
 */
package app.base;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DividerPaintFactory extends Lambda<Paint> implements Function0<Paint> {
    public static final DividerPaintFactory  instance = new DividerPaintFactory();

    @Override
    public final Paint invoke() {
        return new Paint();
    }

    DividerPaintFactory() {
        super(0);
    }
}
