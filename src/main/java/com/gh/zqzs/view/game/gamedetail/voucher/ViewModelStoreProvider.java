/*
 * Turns a no-argument producer of a ViewModelStoreOwner into one that yields its ViewModelStore;
 * each invoke calls the producer again and casts its result to the owner type.
 */
package com.gh.zqzs.view.game.gamedetail.voucher;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
  final Function0 ownerProducer;

  @Override
  public final ViewModelStore invoke() {
    return ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
  }

  public ViewModelStoreProvider(Function0 ownerProducer) {
    super(0);
    this.ownerProducer = ownerProducer;
  }
}
