/*
 * Each function forwards its receiver as the first argument of the matching RxJavaExtensionsKt
 * helper. The JvmName gives this file's Java class a different name, so it does not clash with the
 * class those helpers live in.
 */
@file:JvmName("RxJavaExtensionsKtx")

package com.gh.zqzs.common.util

import android.view.View
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.Disposable

// The helpers of RxJavaExtensionsKt as the extensions Kotlin callers use.

fun Disposable.disposeOnDestroy(owner: LifecycleOwner) = RxJavaExtensionsKt.disposeOnDestroy(this, owner)

fun Disposable.disposeOnDetach(view: View) = RxJavaExtensionsKt.disposeOnDetach(this, view)

fun Disposable.addToViewModel(viewModel: app.base2.BaseListViewModel<*, *>) = RxJavaExtensionsKt.addToViewModel(this, viewModel)

