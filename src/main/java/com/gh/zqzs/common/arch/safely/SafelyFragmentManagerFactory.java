package com.gh.zqzs.common.arch.safely;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Stateless singleton. Each call to a() returns a new manager, so no two fragments share a queue.
 */
final class SafelyFragmentManagerFactory extends Lambda implements Function0<SafelyTransactionManager> {

    public static final SafelyFragmentManagerFactory INSTANCE = new SafelyFragmentManagerFactory();

    SafelyFragmentManagerFactory() {
        super(0);
    }

    @Override
    public final SafelyTransactionManager a() {
        return new SafelyTransactionManager();
    }
}
