/*
 * Adapts the upload response to an ImageUploader.UploadListener. Errors go through the base
 * class's showError and then to onError; a successful result hands its URL to onSuccess.
 */
package app.util2;

import org.json.JSONException;

import app.network2.ErrorHandlingCallback;

import app.model.NetworkError;
import app.model.UploadResult;

/**
 * title: 上传回调
 */
public final class UploadCallback extends ErrorHandlingCallback<UploadResult> {
    //  上传监听
    final ImageUploader.UploadListener listener;

    UploadCallback(ImageUploader.UploadListener listener) {
        this.listener = listener;
    }

    @Override
    public void showError(NetworkError error) throws JSONException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
        // super runs first, so the listener hears of the error only after the base class has
        // handled it.
        super.showError(error);

        //  错误
        this.listener.onError(error);
    }

    @Override
    public void handleData(UploadResult data) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        //  成功
        this.listener.onSuccess(data.getUrl());
    }
}
