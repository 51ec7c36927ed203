/*
 * Singleton zero-argument Kotlin function object; invoke calls execute and returns Unit, letting
 * IconsLayout fire it when its icon is clicked.
 */
package com.gh.zqzs.view.me;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class FeedbackAction extends Lambda implements Function0 {

    public static final FeedbackAction INSTANCE = new FeedbackAction();

    FeedbackAction() {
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
