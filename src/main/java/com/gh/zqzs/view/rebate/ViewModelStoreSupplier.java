/*
 * Supplies the ViewModelStore of whatever owner the wrapped producer returns, calling the producer
 * again on each invoke. The producer's result is cast to ViewModelStoreOwner, and a null store
 * fails the Kotlin null check instead of being returned.
 */
package com.gh.zqzs.view.rebate;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Function0 ownerSupplier;

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerSupplier.invoke()).getViewModelStore();
        Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public ViewModelStoreSupplier(Function0 ownerSupplier) {
        super(0);
        this.ownerSupplier = ownerSupplier;
    }
}
