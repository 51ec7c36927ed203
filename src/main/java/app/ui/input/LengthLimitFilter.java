/*
 * InputFilter that caps the text at maxLength characters, cutting longer inserts to fit, and calls
 * onExceedLimit with the limit when it rejects or cuts input.
 */
package app.ui.input;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LengthLimitFilter implements InputFilter {
    private final int maxLength;
    private final Function1<Integer, Unit> onExceedLimit;

    public LengthLimitFilter(int maxLength, Function1<? super Integer, Unit> onExceedLimit) {
        Intrinsics.checkNotNullParameter(onExceedLimit, "onExceedLimit");
        this.maxLength = maxLength;
        this.onExceedLimit = (Function1<Integer, Unit>) onExceedLimit;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
            int dend) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Room left after the replaced range is removed. Example: maxLength 10, dest of 8
        // characters, replacing 3..5: 10 - (8 - 2) = 4.
        int length = this.maxLength - (dest.length() - (dend - dstart));
        // No room left: reports the limit and drops the whole insert.
        if (length <= 0) {
            this.onExceedLimit.invoke(Integer.valueOf(this.maxLength));
            return "";
        } else if (length >= end - start) {
            // null keeps the insert as typed, spans included.
            return null;
        } else {
            int e = start + length;
            // Drops a high surrogate that would end the kept part, so a surrogate pair is never
            // split; if nothing remains, the insert is dropped without calling the callback.
            if (Character.isHighSurrogate(source.charAt(e - 1)) && (e = e - 1) == start) {
                return "";
            }
            if (e < end) {
                this.onExceedLimit.invoke(Integer.valueOf(this.maxLength));
            }
            return source.subSequence(start, e);
        }
    }
}
