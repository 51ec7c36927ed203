/*
 * The file-name annotation makes Java see these two functions as static methods of a class named
 * Dimens, with the same rounding as DensityUtils.
 */
@file:JvmName("Dimens")

package app.util2

// dpToPx as plain functions: Kotlin callers write `dpToPx(16)` beside the Int/Float extensions of
// CommonExtensionsKt (which take the same JVM signatures, so they can't stand in that file).

fun dpToPx(dp: Int): Int = DensityUtils.dpToPx(dp.toFloat())

fun dpToPx(dp: Float): Int = DensityUtils.dpToPx(dp)
