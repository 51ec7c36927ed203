/*
 * Zero-argument function returning the fragment captured at construction, for code that expects a
 * fragment producer; it keeps a strong reference to that fragment.
 */
package com.gh.zqzs.view.game.changeGame.center;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment>  {

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }

    final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

}
