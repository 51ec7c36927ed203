/*
 * Saves and restores per-thread state for the thread context elements of a coroutine context.
 * countThreadContext folds the context into 0, the single element, or a count. updateThreadContext
 * uses that result to update the elements and returns their old state. restoreThreadContext must
 * be given that returned value to undo the change.
 */
package coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// returned by updateThreadContext when the context holds no thread context elements
private val ZERO_MARKER = Symbol("ZERO")
// fold lambdas for merging context states
private val COUNT_FOLD: (Any?, CoroutineContext.Element) -> Any? = { count, element ->
    if (element is ThreadContextElement<*>) {
        // Worked fold: no elements leaves 0; the first element replaces 0 with itself; the next
        // one is not an Int, so it counts as 1 and becomes 2, then 3 and so on.
        val count = count as? Int ?: 1
        if (count != 0) count + 1 else element
    } else {
        count
    }
}
/**
 * Keeps the first element met in fold order and ignores later ones.
 */
private val ELEMENT_FINDER: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? =
    { element, context ->
    element ?: (context as? ThreadContextElement<*>)
}
private val RESTORE_FOLD: (ThreadState, CoroutineContext.Element) -> ThreadState = { state, context ->
    if (context is ThreadContextElement<*>) {
        @Suppress("UNCHECKED_CAST")
        (context as ThreadContextElement<Any?>).restoreThreadContext(state.context, state.countOrElement)
    }
    state
}
private val UPDATE_FOLD: (ThreadState, CoroutineContext.Element) -> ThreadState = { state, context ->
    if (context is ThreadContextElement<*>) {
        @Suppress("UNCHECKED_CAST")
        state.append((context as ThreadContextElement<Any?>).updateThreadContext(state.context))
    }
    state
}

internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === ZERO_MARKER) return
    if (oldState is ThreadState) {
        oldState.clear()
        context.fold(oldState, RESTORE_FOLD)
    } else {
        // a single element holds the state
        @Suppress("UNCHECKED_CAST")
        (context.fold(null, ELEMENT_FINDER) as ThreadContextElement<Any?>).restoreThreadContext(context, oldState)
    }
}

@PublishedApi
internal fun countThreadContext(context: CoroutineContext): Any {
    return context.fold(0, COUNT_FOLD)!!
}

internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState is a precomputed count result, which saves a second fold; an Int here is
    // at least 2 because a lone element is returned as itself.
    return when (val state = oldState ?: countThreadContext(context)) {
        0 -> ZERO_MARKER
        is Int -> context.fold(ThreadState(context, state), UPDATE_FOLD)
        else -> {
            @Suppress("UNCHECKED_CAST")
            (state as ThreadContextElement<Any?>).updateThreadContext(context)
        }
    }
}
