/*
 * Wraps one Fragment as a Kotlin no-argument function: invoke returns the fragment given to the
 * constructor, unchanged, on every call.
 */
package com.gh.zqzs.view.game.gamedetail.voucher;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
  final Fragment fragment;

  @Override
  public final Fragment invoke() {
    return fragment;
  }

  public FragmentProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
