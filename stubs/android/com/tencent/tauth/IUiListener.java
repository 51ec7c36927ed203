// Stand-in of the QQ open SDK's result listener (com.tencent.tauth); the SDK is not served by any registry.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
