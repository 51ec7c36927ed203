/*
 * Stateless singleton function that builds a new ExchangeAdapter each time it is invoked; the
 * fragment hands INSTANCE to a lazy holder, so each fragment gets one adapter.
 */
package com.gh.zqzs.view.game.changeGame.center;

import app.welfare.ExchangeAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ExposureHelperFactory extends Lambda<ExchangeAdapter> implements Function0<ExchangeAdapter> {

    @Override
    public final ExchangeAdapter invoke() {
        return new ExchangeAdapter();
    }

    public static final ExposureHelperFactory INSTANCE;

    static {
        ExposureHelperFactory factory = new ExposureHelperFactory();
        INSTANCE = factory;
    }

    ExposureHelperFactory() {
        super(0);
    }
}
