/*
 * The two outcomes a PolicyHandler's decide method can return.
 */
package app.policy;

public enum Verdict {
    ACCEPT,
    DENY
}
