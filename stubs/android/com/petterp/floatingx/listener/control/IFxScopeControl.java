// Stand-in for the floating-view library FloatingX, which no registry serves: controls a floating view attached to a host of type T.
package com.petterp.floatingx.listener.control;

import android.view.View;

/**
 * Only these four members here; FloatingX's control interface declares more.
 */
public interface IFxScopeControl<T> {
    void show();

    void cancel();

    boolean isShow();

    View getView();
}
