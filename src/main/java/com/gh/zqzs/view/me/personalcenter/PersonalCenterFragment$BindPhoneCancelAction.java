/*
 * Cancel callback for the phone-binding dialog. It reports which kind of cancel was pressed, bind
 * or rebind, using the two flags captured when the dialog was built, and does nothing else.
 */
package com.gh.zqzs.view.me.personalcenter;

import app.util2.EventTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/*
  绑定手机
 */
final class PersonalCenterFragment$BindPhoneCancelAction extends Lambda<Unit> implements Function0<Unit> {
    final boolean changingNumber;
    final boolean noPhone;

    PersonalCenterFragment$BindPhoneCancelAction(boolean changingNumber, boolean noPhone) {
        super(0);
        this.changingNumber = changingNumber;
        this.noPhone = noPhone;
    }

    @Override
    public Unit invoke() {

        // No event is recorded in new-number mode. Otherwise the label depends only on whether the
        // account had no phone.
        if (!changingNumber) {
            if (noPhone) {
                EventTracker.track("personal_center_click", "绑定手机", "绑定手机_取消");
            } else {
                EventTracker.track("personal_center_click", "绑定手机", "修改绑定_取消");
            }
        }

        return Unit.INSTANCE;
    }
}
