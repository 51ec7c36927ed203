/*
 * Singleton zero-argument Kotlin function object; invoke delegates to execute and returns Unit,
 * serving as an icon's click action in IconsLayout.
 */
package com.gh.zqzs.view.me;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class SaveMoneyCardAction extends Lambda implements Function0 {

    public static final SaveMoneyCardAction INSTANCE = new SaveMoneyCardAction();

    SaveMoneyCardAction() {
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
