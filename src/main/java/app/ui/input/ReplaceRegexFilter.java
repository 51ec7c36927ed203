/*
 * InputFilter that runs each insert through a string function. It returns null to keep the insert
 * as typed when the function leaves the text unchanged, and returns the function's output
 * otherwise. The Pattern constructor supplies a PatternReplacer, so inserted text loses every
 * match of that pattern.
 */
package app.ui.input;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.regex.Pattern;

public final class ReplaceRegexFilter implements InputFilter {
    private final Function1<String, String> textFilter;

    public ReplaceRegexFilter(Function1<? super String, String> textFilter) {
        Intrinsics.checkNotNullParameter(textFilter, "textFilter");
        this.textFilter = (Function1<String, String>) textFilter;
    }

    public ReplaceRegexFilter(Pattern replaceRegex) {
        this(new PatternReplacer(replaceRegex));
        Intrinsics.checkNotNullParameter(replaceRegex, "replaceRegex");
    }

    @Override // android.text.InputFilter
    public CharSequence filter(CharSequence sequence, int start, int end, Spanned dest, int dstart, int dend) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // A null source gives null, so the insert is kept.
        String text = sequence != null ? sequence.toString() : null;
        if (text == null) {
            return null;
        }
        String filtered = this.textFilter.invoke(text);
        // Keeping the original by returning null saves its spans, which the plain String from
        // toString does not carry.
        if (Intrinsics.areEqual(filtered, text)) {
            return null;
        }
        return filtered;
    }
}
