// Stand-in for the floating-view library FloatingX, which no registry serves: where a floating view sits.
package com.petterp.floatingx.assist;

public enum FxGravity {
    DEFAULT, LEFT_OR_TOP, LEFT_OR_CENTER, LEFT_OR_BOTTOM, TOP_OR_CENTER, BOTTOM_OR_CENTER, RIGHT_OR_TOP,
    RIGHT_OR_CENTER, RIGHT_OR_BOTTOM;

    public boolean isDefault() {
        return this == DEFAULT;
    }
}
