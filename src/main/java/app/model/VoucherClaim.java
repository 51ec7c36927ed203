package app.model;

/**
 * Answer to claiming a voucher for a sub account; its callers read nothing from it but its arrival.
 */
public final class VoucherClaim {
}
