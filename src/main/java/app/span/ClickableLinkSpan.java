/*
 * A text span that, when tapped, looks up a handler by id in the SpannableBuilder's click handlers
 * and calls it with the view and its stored text.
 */
package app.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.html.SpannableBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ClickableLinkSpan extends ClickableSpan {
    private final SpannableBuilder htmlBuilder;
    private final String clickableId;
    private final String text;

    public ClickableLinkSpan(SpannableBuilder htmlBuilder, String clickableId, String text) {
        super();
        Intrinsics.checkNotNullParameter(htmlBuilder, "htmlBuilder");
        Intrinsics.checkNotNullParameter(clickableId, "clickableId");
        Intrinsics.checkNotNullParameter(text, "text");
        this.htmlBuilder = htmlBuilder;
        this.clickableId = clickableId;
        this.text = text;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");

        // The handler is fetched on each click rather than stored in the span; an id with no
        // handler makes the click do nothing.
        Function2<View, String, Unit> onClick = htmlBuilder.getClickHandlers().get(clickableId);
        if (onClick != null) {
            onClick.invoke(widget, text);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Not calling super keeps ClickableSpan's default link colour and underline off.
        Intrinsics.checkNotNullParameter(ds, "ds");
    }
}
