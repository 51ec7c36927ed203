/*
 * Holds one shared no-argument Kotlin function that shows a short toast with the
 * activity_already_finish string; the gift rows pass it to runIfLoggedIn.
 */
package app.dorsania;

import app.util2.CommonExtensionsKt;
import app.util2.ToastUtils;

import com.beieryouxi.zqyxh.mcff4.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AlreadyFinishedToastAction extends Lambda implements Function0 {
    public static final AlreadyFinishedToastAction INSTANCE = new AlreadyFinishedToastAction();

    @Override
    public Object invoke() {
        showAlreadyFinishedToast();
        // invoke must return an Object, and Unit.INSTANCE is the Kotlin value for a function with
        // no result.
        return Unit.INSTANCE;
    }

    public final void showAlreadyFinishedToast() {
        ToastUtils.showShort(CommonExtensionsKt.getAppString(R.string.activity_already_finish));
    }

    AlreadyFinishedToastAction() {
        super(0);
    }
}
