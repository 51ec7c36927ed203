/*
 * Singleton zero-argument Kotlin function object; invoke delegates to execute and returns Unit,
 * used as an icon's click action by IconsLayout.
 */
package com.gh.zqzs.view.me;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class HallOfFameAction extends Lambda implements Function0 {

    public static final HallOfFameAction INSTANCE = new HallOfFameAction();

    HallOfFameAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {

    }
}
