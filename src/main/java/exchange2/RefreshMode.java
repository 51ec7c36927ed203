/*
 * Names refresh modes; Refresh is the only constant.
 */
package exchange2;

public enum RefreshMode {
    Refresh
}
