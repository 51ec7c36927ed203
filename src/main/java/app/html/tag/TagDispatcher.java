/*
 * Acts as the Html.TagHandler for custom tags, sending each tag to the first registered
 * HtmlTagHandler whose matches returns true, checked in the order the handlers were added. Opening
 * tags record the current output length. Closing tags take back the matching start and pass the
 * start-to-end range to the handler's applySpan. Tags that no handler matches are ignored and
 * leave the start stack untouched.
 */
package app.html.tag;

import android.text.Editable;
import android.text.Html;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.xml.sax.XMLReader;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 将标签分发给第一个匹配的HtmlTagHandler。
 */
public final class TagDispatcher implements Html.TagHandler {

    /**
     * The handler list is created empty on first use through HandlersFactory.
     */
    private final Lazy handlers = LazyKt.lazy(HandlersFactory.INSTANCE);

    private int startIndex = 0;
    private int endIndex = 0;
    private final List<Integer> openStarts = new ArrayList<>();

    private final List<HtmlTagHandler> getHandlers() {
        return (List<HtmlTagHandler>) handlers.getValue();
    }


    public final TagDispatcher addTagHandler(HtmlTagHandler htmlTag) {
        Intrinsics.checkNotNullParameter(htmlTag, "htmlTag");
        // Returning this lets registrations be chained.
        this.getHandlers().add(htmlTag);
        return this;
    }


    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(xmlReader, "xmlReader");
        Iterator<HtmlTagHandler> iterator = this.getHandlers().iterator();

        HtmlTagHandler handler;
        do {
            if (!iterator.hasNext()) {
                handler = null;
                break;
            }
            handler = iterator.next();
        } while (!handler.matches(tag));

        if (handler == null) {
            return;
        }
        // Start indices are kept on a stack, so each closing tag uses the position of the
        // opening tag it matches, even when matching tags are nested.
        if (opening) {
            startIndex = output.length();
            openStarts.add(startIndex);
        } else {
            // For example, with output "xy", an opening tag pushes 2. After "abc" is appended, the
            // closing tag sees length 5, pops 2 and applies the span from 2 to 5.
            endIndex = output.length();
            if (!openStarts.isEmpty()) {
                startIndex = openStarts.remove(openStarts.size() - 1);
            }
            handler.applySpan(tag, startIndex, endIndex, output);
        }
    }

    static final class HandlersFactory extends Lambda<List<HtmlTagHandler>> implements Function0<List<HtmlTagHandler>> {
        public static final HandlersFactory INSTANCE = new HandlersFactory();

        @Override
        public final List<HtmlTagHandler> invoke() {
            return new ArrayList<>();
        }

        HandlersFactory() {
            super(0);
        }
    }
}
