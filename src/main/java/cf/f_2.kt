/*
 * Copies a Collection's elements into an array as Collection.toArray does: a returns a new Object
 * array, and b fills the caller's array when it is long enough or else a new one of its component
 * type. Both size the array from collection.size but follow the iterator, growing the array by
 * about half when more elements arrive and trimming or null-marking it when fewer do.
 */
@file:JvmName("f_2")

package cf

import java.util.Arrays

/**
 * Shared zero-length result that a returns for an empty collection, so nothing is allocated then.
 */
private val a = arrayOfNulls<Any>(0)

fun a(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size != 0) {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var result = arrayOfNulls<Any>(size)
            var i = 0
            while (true) {
                result[i++] = iterator.next()
                if (i >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // the collection grew while iterating: enlarge by about half
                    var newSize = (i * 3 + 1) ushr 1
                    // If the product wrapped past Int range so newSize isn't above i, the size is
                    // capped at 2147483645, or OutOfMemoryError is thrown once i already reached
                    // it; normally e.g. i = 4 gives 13 ushr 1 = 6.
                    if (newSize <= i) {
                        if (i >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // Fewer elements arrived than size reported, so the array is trimmed to the i
                    // actually written.
                    return Arrays.copyOf(result, i)
                }
            }
        }
    }
    return a
}

fun b(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    if (array == null) {
        throw NullPointerException()
    }
    val size = collection.size
    if (size == 0) {
        // mark the end of the elements
        if (array.size > 0) {
            array[0] = null
        }
    } else {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            // The caller's array is reused only when it can hold all collection.size elements.
            var result: Array<Any?> = if (size <= array.size) {
                array
            } else {
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            }
            var i = 0
            while (true) {
                result[i++] = iterator.next()
                if (i >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // the collection grew while iterating: enlarge by about half
                    var newSize = (i * 3 + 1) ushr 1
                    if (newSize <= i) {
                        if (i >= 2147483645) {
                            throw OutOfMemoryError()
                        }
                        newSize = 2147483645
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    if (result === array) {
                        // mark the end of the elements in the caller's array
                        array[i] = null
                        return array
                    }
                    return Arrays.copyOf(result, i)
                }
            }
        }
        // Reached when size was nonzero but the iterator yielded nothing, handled like an empty
        // collection.
        if (array.size > 0) {
            array[0] = null
        }
    }
    return array
}
