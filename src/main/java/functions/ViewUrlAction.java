package functions;

import kotlin.jvm.functions.Function2;

/**
 * What a tapped link runs: the view and the link's URL (a Kotlin (V, U) -> R).
 */
public interface ViewUrlAction<V, U, R> extends Function2<V, U, R> {
}
