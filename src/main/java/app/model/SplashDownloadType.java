/*
 * Fieldless enum whose constants are declared in the order NONE, DIALOG, FLOAT.
 */
package app.model;

/**
 * How the start-up ad's game download is offered on the home screen: not at all, as a dialog, or
 * as a floating button.
 */
public enum SplashDownloadType {
    NONE,
    DIALOG,
    FLOAT
}
