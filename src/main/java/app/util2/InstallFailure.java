/*
 * Lists the two reasons a route can fail to resolve; no state or behaviour is attached to them.
 */
package app.util2;

/**
 * Why RouteManager could not build an intent for a route.
 */
public enum InstallFailure {
    NOT_FOUNT,
    PERMISSION_REJECT
}
