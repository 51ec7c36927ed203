/*
 * Contract for rules that return a Verdict for a resource URL, plus a priority.
 */
package app.policy;

import org.json.JSONObject;

public interface PolicyHandler {
    Verdict decide(int authMode, String resUrl, JSONObject context);

    int getPriority();
}
