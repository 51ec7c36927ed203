/*
 * Key listener that accepts only the ASCII digits 0 to 9 and reports the number input class.
 */
package app.ui.input;

import android.text.method.NumberKeyListener;

import kotlin.jvm.internal.Intrinsics;

public final class DigitKeyListener extends NumberKeyListener {
    @Override
    // android.text.method.KeyListener
    public int getInputType() {
        // 2 is InputType.TYPE_CLASS_NUMBER, so a soft keyboard can show a numeric layout.
        return 2;
    }

    @Override
    protected char[] getAcceptedChars() {
        char[] chars = "0123456789".toCharArray();
        Intrinsics.checkNotNullExpressionValue(chars, "this as java.lang.String).toCharArray()");
        return chars;
    }
}
