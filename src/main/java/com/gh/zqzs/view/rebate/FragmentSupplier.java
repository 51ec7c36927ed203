/*
 * Wraps one fragment as a zero-argument Kotlin function, so it can be passed where a producer is
 * expected; each invoke returns that same fragment.
 */
package com.gh.zqzs.view.rebate;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentSupplier extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment fragment;

    @Override
    public final Fragment invoke() {
        return fragment;
    }

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
