/*
 * Callback that takes a PopUp and routes its right-button action through RouteDispatcher for the
 * activity and fragment captured at construction. invoke adapts the untyped Function1 call by
 * casting its argument to PopUp and returning Unit.
 */
package com.gh.zqzs.view.game.changeGame.center;

import androidx.fragment.app.FragmentActivity;

import app.model.PopUp;

import app.util2.RouteDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class PopUpHandler extends Lambda implements Function1 {

    @Override
    public Object invoke(Object popUp) {
        this.showPopUp((PopUp) popUp);
        return Unit.INSTANCE;
    }

    public final void showPopUp(@NotNull PopUp popUp) {
        Intrinsics.checkNotNullParameter(popUp, "popUp");
        RouteDispatcher dispatcher = RouteDispatcher.INSTANCE;
        FragmentActivity act = this.activity;
        Intrinsics.checkNotNullExpressionValue(act, "act");
        // The right-button href and popup name are each passed twice, and the fragment's page
        // track is extended with a fixed suffix for this route.
        RouteDispatcher.route(act, popUp.getRightButtonType(), popUp.getRightButtonHref(), popUp.getName(), popUp.getShowType(),
                popUp.getRightButtonHref(), popUp.getName(),
                ChangeGameCenterFragment.getPageTrackOf(this.fragment).append("-页面弹窗"), null, null);
    }

    final FragmentActivity activity;
    final ChangeGameCenterFragment fragment;

    PopUpHandler(FragmentActivity activity, ChangeGameCenterFragment fragment) {
        super(1);
        this.activity = activity;
        this.fragment = fragment;
    }

}
