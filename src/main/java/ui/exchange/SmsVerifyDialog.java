package ui.exchange;

import android.content.Context;

import app.dialog.VerifyCodeDialog;
import app.error.ErrorLogger;
import app.network2.RetrofitHelper;
import app.util2.CommonExtensionsKt;
import app.util2.ToastUtils;

import bf.l_2;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;
import com.gh.zqzs.common.util.RxJavaExtensionsKt;

import re.t_2;

public final class SmsVerifyDialog {

    private final l_2<String, t_2> onVerifyCode;

    private final VerifyCodeDialog repository;

    public SmsVerifyDialog(l_2<? super String, t_2> checkVerifyCode) {
        this.onVerifyCode = (l_2<String, t_2>) checkVerifyCode;

        repository = VerifyCodeDialog.Companion.create();
    }

    /**
     * Closes the dialog, which also ends any send request tied to it.
     */
    public void cancelRequests() {
        repository.dismiss();
    }

    public void show(Context context) {
        repository
                .setTitle(R.string.dialog_exchange_change_game_point_send_sms_title)
                .setOnCheckVerifyCode(new l_2<String, t_2>() {
                    @Override
                    public t_2 d(String code) {
                        // Codes must be exactly 4 characters; any other length shows an error
                        // toast and is not passed to onVerifyCode.
                        if (code.length() != 4) {
                            showCodeError();
                        } else {
                            onVerifyCode.d(code);
                        }

                        return t_2.a;
                    }
                })
                .setOnSendSms(new l_2<l_2<? super Boolean, t_2>, t_2>() {
                    @Override
                    public t_2 d(l_2<? super Boolean, t_2> callback) {

                        // The send result is reported through callback, true on success and false
                        // after logging the error, so the dialog can react.
                        xd.b_2 disposable = RetrofitHelper.INSTANCE
                                .getAppService()
                                .sendSms()
                                .z(pe.a_2.b())
                                .x(unused -> callback.d(true), throwable -> {
                                    ErrorLogger.logError(throwable);

                                    callback.d(false);
                                });

                        // The request is tied to the dialog's lifetime so a late reply does not
                        // reach a destroyed dialog.
                        RxJavaExtensionsKt.disposeOnDestroy(disposable, repository);

                        return t_2.a;
                    }
                })
                .show(context);
    }

    public void showCodeError() {
        String toastMessage = CommonExtensionsKt.getString2(App.Companion, R.string.dialog_exchange_change_game_point_send_sms_label_verify_code_error);
        ToastUtils.showToast(toastMessage);
    }
}
