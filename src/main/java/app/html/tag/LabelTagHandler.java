/*
 * Turns text enclosed by a Label tag into a clickable link span. The id that follows the tag name
 * and the enclosed text are passed, together with the shared SpannableBuilder, into a
 * ClickableLinkSpan set over that range. matches accepts any tag that starts with Label in any
 * letter case.
 */
package app.html.tag;

import android.text.Editable;
import android.text.Spanned;

import app.html.SpannableBuilder;
import app.span.ClickableLinkSpan;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

/**
 * html中Label标签的处理
 */
public final class LabelTagHandler implements HtmlTagHandler {

    public static final Companion Companion = new Companion(null);

    private final SpannableBuilder htmlBuilder;

    public LabelTagHandler(SpannableBuilder htmlBuilder) {
        Intrinsics.checkNotNullParameter(htmlBuilder, "htmlBuilder");
        this.htmlBuilder = htmlBuilder;
    }

    @Override
    public void applySpan(String tag, int start, int end, Editable output) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(output, "output");

        // Index 6 skips "Label" plus one separator character, so a tag like "Label 42" gives "42".
        // Tags shorter than 6 characters give an empty id.
        String labelId = StringsKt.trim(tag.substring(Math.min(6, tag.length()))).toString();
        // A blank id leaves the text without a span.
        if (!StringsKt.isBlank(labelId)) {
            // The enclosed text is turned into a String before the span is set, so the span holds
            // that text as it stood when the tag closed.
            String text = output.subSequence(start, end).toString();
            ClickableLinkSpan span2 = new ClickableLinkSpan(htmlBuilder, labelId, text);
            output.setSpan(span2, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @Override
    public boolean matches(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        return StringsKt.startsWith(tag, "Label", true);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
