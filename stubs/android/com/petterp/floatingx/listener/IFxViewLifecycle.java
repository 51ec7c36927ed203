// Stand-in for the floating-view library FloatingX, which no registry serves: told when a floating view is created or removed.
package com.petterp.floatingx.listener;

/**
 * Empty in this stub, while FloatingX's lifecycle listener declares view callbacks.
 */
public interface IFxViewLifecycle {
}
