/*
 * Lists the three states a request can be in.
 */
package app.data;

/**
 * Where a request stands, as a Resource carries it to the screen.
 */
public enum RequestStatus {
    SUCCESS,
    ERROR,
    LOADING,
}
