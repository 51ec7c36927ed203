/*
 * Holds one shared no-argument Kotlin function that shows a short toast with the
 * gift_package_not_started string; not_started gift rows pass it to runIfLoggedIn.
 */
package app.dorsania;

import app.util2.CommonExtensionsKt;
import app.util2.ToastUtils;

import com.beieryouxi.zqyxh.mcff4.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NotStartedToastAction extends Lambda implements Function0 {
    public static final NotStartedToastAction INSTANCE = new NotStartedToastAction();

    @Override
    public Object invoke() {
        showNotStartedToast();
        // invoke must return an Object, and Unit.INSTANCE is the Kotlin value for a function with
        // no result.
        return Unit.INSTANCE;
    }

    public final void showNotStartedToast() {
        ToastUtils.showShort(CommonExtensionsKt.getAppString(R.string.gift_package_not_started));
    }

    NotStartedToastAction() {
        super(0);
    }
}
