/*
 * Which kind of credential a login used, passed along with each login result.
 */
package app.account.verify;

public enum LoginMethodType {
    PHONE,
    USERNAME,
    TOKEN,
}
