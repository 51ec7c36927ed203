/*
 * The four login screens, used to choose, label and hide the switch entries.
 */
package app.account.verify;

public enum LoginPageType {
    FAST,
    HISTORY,
    CODE,
    PASSWORD,
}
