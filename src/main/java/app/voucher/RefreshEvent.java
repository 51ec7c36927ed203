/*
 * Bus event; VoucherViewModel reloads its list whenever one is received.
 */
package app.voucher;

public enum RefreshEvent {
    Refresh
}
