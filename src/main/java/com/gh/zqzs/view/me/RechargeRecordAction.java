/*
 * Singleton zero-argument Kotlin function object whose invoke runs execute and returns Unit, used
 * as an IconsLayout icon's click action.
 */
package com.gh.zqzs.view.me;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class RechargeRecordAction extends Lambda implements Function0 {

    public static final RechargeRecordAction INSTANCE = new RechargeRecordAction();

    RechargeRecordAction() {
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
