/*
 * Singleton zero-argument Kotlin function object; invoke runs execute and returns Unit, acting as
 * the click action for an IconsLayout tile.
 */
package com.gh.zqzs.view.me;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class InviteFriendsAction extends Lambda implements Function0 {

    public static final InviteFriendsAction INSTANCE = new InviteFriendsAction();

    InviteFriendsAction() {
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
