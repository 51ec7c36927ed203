/*
 * Supplies the lazy initializer behind SafelyActivity's transactionManager field, so each activity
 * creates its manager on first use.
 */
package com.gh.zqzs.common.arch.safely;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Stateless singleton. Each call to invoke() returns a new, separate manager.
 */
final class SafelyActivityManagerFactory extends Lambda<SafelyTransactionManager> implements Function0<SafelyTransactionManager> {

    public static final SafelyActivityManagerFactory INSTANCE = new SafelyActivityManagerFactory();

    SafelyActivityManagerFactory() {
        super(0);
    }

    @Override
    public final SafelyTransactionManager invoke() {
        return new SafelyTransactionManager();
    }
}
