// Stand-in for the floating-view library FloatingX, which no registry serves: the show and hide animation of a floating view.
package com.petterp.floatingx.assist;

public abstract class FxAnimation {
}
