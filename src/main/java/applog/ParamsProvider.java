/*
 * Supplies a string map of parameters on request.
 */
package applog;

import java.util.Map;

public interface ParamsProvider {
    Map<String, String> getParams();
}
