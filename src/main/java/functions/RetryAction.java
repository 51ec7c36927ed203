package functions;

import kotlin.jvm.functions.Function0;

/**
 * A deferred action without arguments (a Kotlin () -> R) under the name its callers give it.
 */
public interface RetryAction<R> extends Function0<R> {
}
