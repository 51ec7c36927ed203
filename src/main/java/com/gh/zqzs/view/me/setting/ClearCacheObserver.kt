/*
 * Handles the result of the fragment's download-directory clearing: on success it shows a toast
 * and sets the download size label to the cleared text, while errors are only printed.
 */
package com.gh.zqzs.view.me.setting

import app.util2.ToastUtils
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class ClearCacheObserver(private val fragment: SettingFragment) : SingleObserver<Boolean> {
    override fun onSubscribe(d: Disposable) {}

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }

    override fun onSuccess(b: Boolean) {
        ToastUtils.show("清理成功")
        fragment.binding.downloadSizeText.text = "已清完"
    }
}
