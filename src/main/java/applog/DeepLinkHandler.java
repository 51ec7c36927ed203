/*
 * Receives deep-link callbacks, each carrying its URL in an immutable Link.
 */
package applog;

public interface DeepLinkHandler {

    final class Link {
        public final String url;

        public Link(String url) {
            this.url = url;
        }
    }


    void onLink(Link link);
}
