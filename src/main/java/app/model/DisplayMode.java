/*
 * Declares three constants, NONE, FLOAT and DIALOG, with no fields or behavior.
 */
package app.model;

public enum DisplayMode {
    NONE,
    FLOAT,
    DIALOG;
}
