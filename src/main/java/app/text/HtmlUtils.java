/*
 * Static helpers turn an HTML string into a Spanned through the platform Html.fromHtml, with an
 * optional image getter and tag handler; both shorter entry points pass flags 0 to
 * fromHtmlWithHandlers. Each call first creates a TagSoup Parser and sets its schema property to
 * the one HTMLSchema held in SchemaHolder, shared by all calls.
 */
package app.text;

import android.text.Html;
import android.text.Spanned;

import org.ccil.cowan.tagsoup.HTMLSchema;
import org.ccil.cowan.tagsoup.Parser;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

/**
 *  使用 TagSoup（以 SAX 方式解析 HTML 的解析器）解析 HTML，并转换为 Spanned
 */
public final class HtmlUtils {

    public static final HtmlUtils INSTANCE = new HtmlUtils();

    private HtmlUtils() {

    }


    public static final Spanned fromHtml(String content) {
        return fromHtmlWithHandlers(content, 0, null, null);
    }

    public static final Spanned fromHtmlWithHandlers(final String source, final int flags, final Html.ImageGetter imageGetter, final Html.TagHandler tagHandler) {
        Parser tagsoupParser = new Parser();

        try {
            // Either SAX exception from setProperty is rethrown wrapped in a RuntimeException, so
            // callers handle no checked exceptions.
            tagsoupParser.setProperty(Parser.schemaProperty, HtmlUtils.SchemaHolder.INSTANCE.getSchema());
        } catch (SAXNotRecognizedException e) {
            throw new RuntimeException(e);
        } catch (SAXNotSupportedException e) {
            throw new RuntimeException(e);
        }

        return Html.fromHtml(source, flags, imageGetter, tagHandler);
    }

    public static final Spanned fromHtmlWithImageGetter(final String source, final Html.ImageGetter imageGetter, final Html.TagHandler tagHandler) {
        return fromHtmlWithHandlers(source, 0, imageGetter, tagHandler);
    }

    private static final class SchemaHolder {
        /**
         * Built once when SchemaHolder is first used and then reused, while each call still makes
         * its own Parser.
         */
        private static final HTMLSchema schema = new HTMLSchema();

        public static final HtmlUtils.SchemaHolder INSTANCE = new HtmlUtils.SchemaHolder();

        public final HTMLSchema getSchema() {
            return schema;
        }
    }
}
