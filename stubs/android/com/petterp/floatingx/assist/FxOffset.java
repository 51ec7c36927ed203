// Stand-in for the floating-view library FloatingX, which no registry serves: an offset setting of a floating view.
package com.petterp.floatingx.assist;

public final class FxOffset {
}
