/*
 * Callback handed over from the page: in this code onData carries repeated download updates and
 * onResult single answers.
 */
package com.gh.zqzs.common.js;

/**
 *  JS与Java交互时候的接口
 */
public interface JsCallback<T> {

    void onData(T data);

    void onResult(T data);
}
