/*
 * mergeGid hands it the raw body, and FailableCallback adds onFailure to it.
 */
package network;

/**
 * Receives the body of a successful gid-service answer; failures are dropped.
 */
public interface SuccessCallback {
    void onSuccess(String result);
}
