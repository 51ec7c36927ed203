// Stand-in for the floating-view library FloatingX, which no registry serves: the kinds of host a floating view is attached to.
package com.petterp.floatingx.util;

public enum FxScopeEnum {
    APP_SCOPE("app"), ACTIVITY_SCOPE("activity"), FRAGMENT_SCOPE("fragment"), VIEW_GROUP_SCOPE("view");

    private final String tag;

    FxScopeEnum(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
