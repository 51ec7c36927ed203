package com.gh.zqzs.common.arch.safely;

import bf.a_2;

import cf.l_2;

/**
 * Stateless singleton. Each call to a() returns a new, separate manager.
 */
final class SafelyActivityManagerFactory extends l_2 implements a_2<SafelyTransactionManager> {

    public static final SafelyActivityManagerFactory INSTANCE = new SafelyActivityManagerFactory();

    SafelyActivityManagerFactory() {
        super(0);
    }

    @Override
    public final SafelyTransactionManager a() {
        // A new instance each time, so no two owners share a queue.
        return new SafelyTransactionManager();
    }
}
