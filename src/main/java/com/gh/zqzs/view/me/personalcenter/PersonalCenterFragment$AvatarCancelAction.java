/*
 * Records a click event when the avatar dialog's cancel button is pressed. The one shared instance
 * is passed as that dialog's negative-button callback and does nothing else.
 */
package com.gh.zqzs.view.me.personalcenter;

import app.util2.EventTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/*
  头像修改取消
 */
final class PersonalCenterFragment$AvatarCancelAction extends Lambda<Unit> implements Function0<Unit> {

    public static final PersonalCenterFragment$AvatarCancelAction INSTANCE = new PersonalCenterFragment$AvatarCancelAction();

    /**
     * The 0 given to Kotlin's Lambda base is the arity: this callback takes no arguments.
     */
    PersonalCenterFragment$AvatarCancelAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        EventTracker.track("personal_center_click", "头像", "头像_取消");
        return Unit.INSTANCE;
    }
}
