// Stand-in for the floating-view library FloatingX, which no registry serves: told when a floating view is dragged.
package com.petterp.floatingx.listener;

/**
 * Empty in this stub, while FloatingX's listener declares drag callbacks.
 */
public interface IFxScrollListener {
}
