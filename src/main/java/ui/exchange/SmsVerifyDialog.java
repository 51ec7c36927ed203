/*
 * Wraps a verification-code dialog for the point conversion: show sets its title, checks each
 * entered code and asks the server to send an SMS when requested. Codes of exactly four characters
 * are forwarded to the caller's onVerifyCode; any other length only shows an error toast. The
 * inner dialog is created once in the constructor and reused by show and cancelRequests.
 */
package ui.exchange;

import android.content.Context;

import app.dialog.VerifyCodeDialog;
import app.error.ErrorHelper;
import app.network2.RetrofitHelper;
import app.util2.CommonExtensionsKt;
import app.util2.ToastUtils;

import kotlin.jvm.functions.Function1;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;
import com.gh.zqzs.common.util.RxJavaExtensionsKt;

import kotlin.Unit;

public final class SmsVerifyDialog {

    private final Function1<String, Unit> onVerifyCode;

    private final VerifyCodeDialog repository;

    public SmsVerifyDialog(Function1<? super String, Unit> checkVerifyCode) {
        // The cast only narrows the accepted-type wildcard; a function taking any supertype of
        // String also takes String.
        this.onVerifyCode = (Function1<String, Unit>) checkVerifyCode;

        repository = VerifyCodeDialog.Companion.create();
    }

    public void cancelRequests() {
        repository.dismiss();
    }

    public void show(Context context) {
        repository
                .setTitle(R.string.dialog_exchange_change_game_point_send_sms_title)
                .setOnCheckVerifyCode(new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String code) {
                        // For example, "123" or "12345" are rejected here and never reach the
                        // caller.
                        if (code.length() != 4) {
                            showCodeError();
                        } else {
                            onVerifyCode.invoke(code);
                        }

                        return Unit.INSTANCE;
                    }
                })
                .setOnSendSms(new Function1<Function1<? super Boolean, Unit>, Unit>() {
                    @Override
                    public Unit invoke(Function1<? super Boolean, Unit> callback) {

                        // The SMS request runs on the io scheduler; the send callback gets true on
                        // success, or false after the error is logged, and the Disposable is
                        // handed to disposeOnDestroy along with the dialog.
                        io.reactivex.disposables.Disposable disposable = RetrofitHelper.INSTANCE
                                .getAppService()
                                .sendSms()
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .subscribe(unused -> callback.invoke(true), throwable -> {
                                    ErrorHelper.logError(throwable);

                                    callback.invoke(false);
                                });

                        RxJavaExtensionsKt.disposeOnDestroy(disposable, repository);

                        return Unit.INSTANCE;
                    }
                })
                .show(context);
    }

    public void showCodeError() {
        String toastMessage = CommonExtensionsKt.getString2(App.Companion, R.string.dialog_exchange_change_game_point_send_sms_label_verify_code_error);
        ToastUtils.showToast(toastMessage);
    }
}
