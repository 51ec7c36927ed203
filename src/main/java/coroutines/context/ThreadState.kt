/*
 * Keeps n saved states in a fixed array with one cursor, i, shared by writes and reads. Appending
 * more than n values, or reading past the last one before clear, throws
 * ArrayIndexOutOfBoundsException.
 */
package coroutines.context

import kotlin.coroutines.CoroutineContext

/**
 * The saved states of two or more thread context elements of [context], in fold order: updating
 * appends one per element, restoring starts again with [clear] and reads them back one by one through
 * [countOrElement].
 */
internal class ThreadState(val context: CoroutineContext, n: Int) {
    private val values = arrayOfNulls<Any>(n)
    private var i = 0

    fun append(value: Any?) {
        values[i++] = value
    }

    /** The next saved state. */
    val countOrElement: Any?
        get() = values[i++]

    fun clear() {
        i = 0
    }
}
