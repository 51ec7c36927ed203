/*
 * An immutable holder that can only be built through the three factories. Each factory fixes the
 * status and leaves null the fields that don't apply to it: data only on success, error only on
 * error, and neither while loading. The public final fields and the getters return the same
 * values.
 */
package app.resource;

import app.data.RequestStatus;
import app.model.NetworkError;

/**
 * A request's state for a screen to observe: loading, its data on success, or the server's error.
 */
public final class Resource<T> {
    public final RequestStatus status;
    public final T data;
    public final NetworkError error;

    private Resource(RequestStatus status, T data, NetworkError error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }

    /**
     * data may itself be null, so check status rather than data to tell the states apart.
     */
    public static <T> Resource<T> success(T data) {
        return new Resource<>(RequestStatus.SUCCESS, data, null);
    }

    public static <T> Resource<T> error(NetworkError error) {
        return new Resource<>(RequestStatus.ERROR, null, error);
    }

    public static <T> Resource<T> loading() {
        return new Resource<>(RequestStatus.LOADING, null, null);
    }

    public RequestStatus getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public NetworkError getError() {
        return error;
    }
}
