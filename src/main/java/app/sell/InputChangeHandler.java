/*
 * Copies every change of the verification input into the shared codeRef cell, which
 * ConfirmSubmitAction reads later. Each call replaces the previous text rather than appending to
 * it.
 */
package app.sell;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Handles input change in verification code
 */
final class InputChangeHandler extends Lambda implements Function1 {
    final Ref.ObjectRef<String> codeRef;

    public final void onInputChanged(String text) {
        // A null text is rejected before the cell is touched.
        Intrinsics.checkNotNullParameter(text, "text");
        codeRef.element = text;
    }

    InputChangeHandler(Ref.ObjectRef<String> objectRef) {
        super(1);
        this.codeRef = objectRef;
    }

    @Override
    public Object invoke(Object obj) {
        onInputChanged((String) obj);
        return Unit.INSTANCE;
    }
}
