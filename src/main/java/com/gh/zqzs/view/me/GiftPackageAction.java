/*
 * Singleton zero-argument Kotlin function object; invoke calls execute then returns Unit, serving
 * as a click action for an IconsLayout icon.
 */
package com.gh.zqzs.view.me;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class GiftPackageAction extends Lambda implements Function0 {

    public static final GiftPackageAction INSTANCE = new GiftPackageAction();

    GiftPackageAction() {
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
