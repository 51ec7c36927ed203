package com.gh.zqzs.common.arch.safely;

import bf.a_2;

import cf.l_2;

/**
 * Stateless singleton. Each call to a() returns a new manager, so no two fragments share a queue.
 */
final class SafelyFragmentManagerFactory extends l_2 implements a_2<SafelyTransactionManager> {

    public static final SafelyFragmentManagerFactory INSTANCE = new SafelyFragmentManagerFactory();

    SafelyFragmentManagerFactory() {
        super(0);
    }

    @Override
    public final SafelyTransactionManager a() {
        return new SafelyTransactionManager();
    }
}
