// Stand-in for the floating-view library FloatingX, which no registry serves: the key of one attached floating view.
package com.petterp.floatingx.util;

public final class FxScopeInfo {
    public static final Companion Companion = new Companion();

    private final String key;

    private FxScopeInfo(String key) {
        this.key = key;
    }

    public static final class Companion {
        private Companion() {
        }

        public FxScopeInfo create(String key) {
            return new FxScopeInfo(key);
        }
    }
}
