/*
 * Callback that accepts a successful ResponseBody and does nothing with it, leaving error handling
 * to the base callback.
 */
package app.gamedetail;

import app.network2.ErrorHandlingCallback;

import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;

// 辅助类：用于 ResponseBody 响应的空处理
public final class EmptyDataObserver extends ErrorHandlingCallback<ResponseBody> {
    EmptyDataObserver() {}

    @Override
    public void handleData(ResponseBody data) {
        // 忽略响应体
        Intrinsics.checkNotNullParameter(data, "data");
    }
}
