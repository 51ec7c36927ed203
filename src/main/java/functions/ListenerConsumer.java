package functions;

import kotlin.jvm.functions.Function1;

/**
 * A listener taking one value (a Kotlin (P) -> R) under the name its callers give it.
 */
public interface ListenerConsumer<P, R> extends Function1<P, R> {
}
