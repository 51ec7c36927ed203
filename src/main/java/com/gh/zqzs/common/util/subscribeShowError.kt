package com.gh.zqzs.common.util

import io.reactivex.Single
import io.reactivex.disposables.Disposable

/** Kotlin callers' form of RxJavaExtensionsKt.subscribeShowError: errors are shown as a toast. */
fun <T> Single<T>.subscribeShowError(onSuccess: (T) -> Unit): Disposable =
    RxJavaExtensionsKt.subscribeShowError(this, onSuccess)
