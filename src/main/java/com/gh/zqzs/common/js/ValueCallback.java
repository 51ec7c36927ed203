/*
 * Single-method callback that receives one value of type T.
 */
package com.gh.zqzs.common.js;

public interface ValueCallback<T> {

    void accept(T value);
}
