/*
 * Warning callback handed to the password length filter. Each time that filter calls it, it shows
 * the password-too-long warning toast. The Integer argument is ignored, and the one shared
 * instance serves both password fields.
 */
package com.gh.zqzs.view.me.personalcenter;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;

import app.util2.CommonExtensionsKt;
import app.util2.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/*
  设置密码密码太长
 */
final class PersonalCenterFragment$PasswordTooLongAction extends Lambda<Unit> implements Function1<Integer, Unit> {

    public static final PersonalCenterFragment$PasswordTooLongAction INSTANCE = new PersonalCenterFragment$PasswordTooLongAction();

    PersonalCenterFragment$PasswordTooLongAction() {
        super(1);
    }

    @Override
    public Unit invoke(Integer it) {
        ToastUtils.showWarningToast(CommonExtensionsKt.getString(App.Companion, R.string.dialog_edit_personal_info_toast_password_length_too_long));
        return Unit.INSTANCE;
    }
}
