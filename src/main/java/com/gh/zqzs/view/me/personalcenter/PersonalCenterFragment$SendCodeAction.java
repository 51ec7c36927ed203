/*
 * Send-code callback for the phone-binding dialog. It records an event chosen by noPhone alone,
 * even in new-number mode, and rejects an empty phone with a toast. Otherwise it picks one of
 * three view-model send calls. The constructor takes noPhone before changingNumber, the reverse
 * order of the cancel and confirm actions.
 */
package com.gh.zqzs.view.me.personalcenter;

import app.account.AccountViewModel;
import app.util2.EventTracker;
import app.util2.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/*
  获取验证码
 */
final class PersonalCenterFragment$SendCodeAction extends Lambda<Unit> implements Function1<String, Unit> {
    final boolean noPhone;
    final boolean changingNumber;
    final PersonalCenterFragment fragment;

    PersonalCenterFragment$SendCodeAction(boolean noPhone, boolean changingNumber, PersonalCenterFragment fragment) {
        super(1);
        this.noPhone = noPhone;
        this.changingNumber = changingNumber;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(String phone) {

        if (noPhone) {
            EventTracker.track("personal_center_click", "绑定手机", "绑定手机_获取验证码");
        } else {
            EventTracker.track("personal_center_click", "绑定手机", "修改绑定_获取验证码");
        }

        // The empty-phone check comes after the event, so every tap is recorded even when no code
        // is requested.
        if (phone.length() == 0) {
            ToastUtils.showToast("请输入手机号以获取验证码");
        } else if (changingNumber) {
            // New-number mode passes the current service token along with the phone, forwarded
            // exactly as read from the view model.
            AccountViewModel viewModel = PersonalCenterFragment.getViewModel(fragment);
            viewModel.sendNewPhoneSmsCode(PersonalCenterFragment.getViewModel(fragment).getServiceToken(), phone);
        } else if (noPhone) {
            PersonalCenterFragment.getViewModel(fragment).sendChangePhoneSmsCode(phone);
        } else {
            PersonalCenterFragment.getViewModel(fragment).sendBindSmsCode(phone);
        }
        return Unit.INSTANCE;
    }
}
