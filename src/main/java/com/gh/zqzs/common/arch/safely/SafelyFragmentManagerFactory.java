package com.gh.zqzs.common.arch.safely;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Stateless singleton. Each call to invoke() returns a new manager, so no two fragments share a queue.
 */
final class SafelyFragmentManagerFactory extends Lambda<SafelyTransactionManager> implements Function0<SafelyTransactionManager> {

    public static final SafelyFragmentManagerFactory INSTANCE = new SafelyFragmentManagerFactory();

    SafelyFragmentManagerFactory() {
        super(0);
    }

    @Override
    public final SafelyTransactionManager invoke() {
        return new SafelyTransactionManager();
    }
}
