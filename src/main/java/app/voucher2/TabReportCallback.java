/*
 * Accepts the response to a tab-viewed report without using its body; on success only the non-null
 * check runs.
 */
package app.voucher2;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import app.network2.ErrorHandlingCallback;

public final class TabReportCallback extends ErrorHandlingCallback<ResponseBody> {
    TabReportCallback() {
    }

    @Override
    public void handleData(ResponseBody response) {
        Intrinsics.checkNotNullParameter(response, "data");
    }
}
