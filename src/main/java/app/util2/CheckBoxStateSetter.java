/*
 * Checkbox listener that stores each checked change in a shared BooleanRef, so the popup buttons
 * holding the same ref read the latest choice when they are clicked.
 */
package app.util2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class CheckBoxStateSetter extends Lambda<Unit> implements Function1<Boolean, Unit> {
    final Ref.BooleanRef checked;

    @Override
    public Unit invoke(Boolean value) {
        setChecked(value);
        return Unit.INSTANCE;
    }

    CheckBoxStateSetter(Ref.BooleanRef checked) {
        super(1);
        this.checked = checked;
    }

    public final void setChecked(boolean isChecked) {
        this.checked.element = isChecked;
    }
}
