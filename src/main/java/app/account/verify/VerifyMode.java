/*
 * Two code delivery modes, MESSAGE and VOICE, with no behaviour here.
 */
package app.account.verify;

public enum VerifyMode {
    MESSAGE,
    VOICE,
}
