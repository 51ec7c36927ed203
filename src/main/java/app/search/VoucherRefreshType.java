/*
 * Enum whose only constant is Refresh.
 */
package app.search;

public enum VoucherRefreshType {
    Refresh
}
