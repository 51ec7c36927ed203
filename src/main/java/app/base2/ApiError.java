/*
 * An immutable load state, built directly or through Companion's success and noNetwork.
 * ListDataSource publishes these states. message and errorType are only set for ERROR; other
 * states get an empty message and a null type.
 */
package app.base2;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * State of a list or page load: its status and, for an error, the message and what kind it was.
 */
public final class ApiError {
    public static final Companion Companion = new Companion();
    private final Status status;
    private final String message;
    private final ErrorType errorType;

    public enum Status { INITIAL, LOADING, SUCCESS, REACH_THE_END, ERROR }

    public enum ErrorType { UNKNOWN, NO_INTERNET_CONNECTION, CONNECT_TIMEOUT }

    public ApiError(Status status, String message, ErrorType errorType) {
        this.status = status;
        this.message = message;
        this.errorType = errorType;
    }

    public ApiError(Status status) {
        // message defaults to an empty string and errorType to null.
        this(status, "", null);
    }

    /**
     * Bit 2 of mask leaves message empty, bit 4 leaves errorType unset.
     */
    public ApiError(Status status, String message, ErrorType errorType, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 with (ERROR, "x", UNKNOWN) gives an empty message and a null errorType.
        this(status, (mask & 2) != 0 ? "" : message, (mask & 4) != 0 ? null : errorType);
    }

    public final Status getStatus() {
        return status;
    }

    public final String getMessage() {
        return message;
    }

    public final ErrorType getErrorType() {
        return errorType;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ApiError success() {
            return new ApiError(Status.SUCCESS);
        }

        public final ApiError noNetwork() {
            return new ApiError(Status.ERROR, "", ErrorType.NO_INTERNET_CONNECTION);
        }

        public final ApiError getNoNetwork() {
            return noNetwork();
        }
    }
}
