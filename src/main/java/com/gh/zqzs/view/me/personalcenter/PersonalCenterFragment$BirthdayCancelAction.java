/*
 * Records a click event when the birthday picker's cancel button is pressed. The one shared
 * instance serves as the picker's negative-button callback and does nothing else.
 */
package com.gh.zqzs.view.me.personalcenter;

import app.util2.EventTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/*
  生日修改取消
 */
final class PersonalCenterFragment$BirthdayCancelAction extends Lambda<Unit> implements Function0<Unit> {

    public static final PersonalCenterFragment$BirthdayCancelAction INSTANCE = new PersonalCenterFragment$BirthdayCancelAction();

    PersonalCenterFragment$BirthdayCancelAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        EventTracker.track("personal_center_click", "生日", "生日_取消");
        return Unit.INSTANCE;
    }
}
