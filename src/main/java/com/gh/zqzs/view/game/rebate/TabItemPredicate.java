/*
 * Shared predicate that is true only for RebateType items; syncTabWithScroll filters the adapter
 * items with it to count positions among categories alone. A null item makes it throw.
 */
package com.gh.zqzs.view.game.rebate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import rebate.RebateType;

final class TabItemPredicate extends Lambda<Boolean> implements Function1<Object, Boolean> {
    public static final TabItemPredicate INSTANCE = new TabItemPredicate();

    TabItemPredicate() {
        super(1);
    }

    @Override
    public final Boolean invoke(Object object) {
        Intrinsics.checkNotNullParameter((Object) object, (String) "it");
        return object instanceof RebateType;
    }

}
