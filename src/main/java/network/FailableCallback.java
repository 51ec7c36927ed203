/*
 * Adds a failure path to SuccessCallback, carrying neither an exception nor a body.
 */
package network;

/**
 * Receives the value of a successful gid-service answer, or a failure without details.
 */
public interface FailableCallback extends SuccessCallback {
    void onFailure();
}
