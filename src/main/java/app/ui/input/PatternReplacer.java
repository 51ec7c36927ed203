/*
 * String function that deletes every match of the stored pattern and returns what is left; the
 * filter uses it through its Pattern constructor.
 */
package app.ui.input;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.regex.Pattern;

final class PatternReplacer extends Lambda<String> implements Function1<String, String> {
    final Pattern $replaceRegex;

    @Override
    public final String invoke(String source) {
        Intrinsics.checkNotNullParameter(source, "source");
        // Replacing with the empty string removes the matched text outright, so "a1b2" with
        // pattern \d becomes "ab".
        String replaceAll = this.$replaceRegex.matcher(source).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceRegex.matcher(source).replaceAll(\"\")");
        return replaceAll;
    }

    PatternReplacer(Pattern $replaceRegex) {
        super(1);
        this.$replaceRegex = $replaceRegex;
    }
}
