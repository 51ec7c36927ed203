/*
 * Returns a new SpannableBuilder from its companion factory on each invoke, and serves as the
 * shared initializer for the detail fragment's lazily created text helper.
 */
package com.gh.zqzs.view.rebate.apply_detail;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.html.SpannableBuilder;

final class DefaultTextHelperProvider extends Lambda<SpannableBuilder> implements Function0<SpannableBuilder> {
    public static final DefaultTextHelperProvider instance = new DefaultTextHelperProvider();

    @Override
    public final SpannableBuilder invoke() {
        SpannableBuilder.Companion factory = SpannableBuilder.Companion;
        return factory.create();
    }

    DefaultTextHelperProvider() {
        super(0);
    }
}
