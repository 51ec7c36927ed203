/*
 * HttpClient.request calls one of these per request, on an OkHttp thread.
 */
package network;

/**
 * Receives the body of a successful answer, or the exception of a failed request.
 */
public interface ResultCallback {
    void onSuccess(String result);

    void onFailure(Exception ex);
}
