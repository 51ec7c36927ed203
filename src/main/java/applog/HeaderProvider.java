/*
 * Builds a header map for a given Level.
 */
package applog;

import java.util.HashMap;

public interface HeaderProvider {
    HashMap<String, String> buildHeaders(Level level);
}
