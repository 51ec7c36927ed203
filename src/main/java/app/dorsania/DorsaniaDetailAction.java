/*
 * Signal that DorsaniaDetailViewModel posts on RxBus to request a refresh.
 */
package app.dorsania;

public enum DorsaniaDetailAction {
   Refresh
}
