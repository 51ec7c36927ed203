/*
 * Result of a redeem request, with two subtypes: a single shared RecoverSuccess, and a
 * RecoverError that carries an int code with value equality.
 */
package app.recycle.account;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RecoverResult {

    private RecoverResult() {
    }

    /**
     * The marker argument is ignored; both subtypes pass null just to reach the private
     * constructor.
     */
    public RecoverResult(DefaultConstructorMarker marker) {
        this();
    }

    public static final class RecoverSuccess extends RecoverResult {
        /**
         * One shared instance, so a success can be checked by identity or by type.
         */
        public static final RecoverSuccess INSTANCE = new RecoverSuccess();

        private RecoverSuccess() {
            super(null);
        }
    }

    public static final class RecoverError extends RecoverResult {
        private final int errorCode;

        public RecoverError(int errorCode) {
            super(null);
            this.errorCode = errorCode;
        }

        public final int getErrorCode() {
            return this.errorCode;
        }

        /** getErrorCode, as the record screen reads it. */
        public final int getCode() {
            return this.errorCode;
        }

        /**
         * Errors compare by code only: RecoverError(5) equals any other RecoverError(5), and
         * hashCode returns the code to match.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RecoverError)) {
                return false;
            }
            return this.errorCode == ((RecoverError) obj).errorCode;
        }

        @Override
        public int hashCode() {
            return this.errorCode;
        }

        @Override
        public String toString() {
            // Yields, for example, "Failed(errorCode=5)".
            return "Failed(errorCode=" + this.errorCode + ')';
        }
    }
}
