/*
 * Confirm callback for the phone-binding dialog, called with the entered phone and code. Outside
 * new-number mode it records a click event. It then validates the inputs and picks one of three
 * view-model verify calls from the two captured flags. Results come back through the fragment's
 * code-result observer, not through this return value.
 */
package com.gh.zqzs.view.me.personalcenter;

import app.account.AccountViewModel;
import app.util2.EventTracker;
import app.util2.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/*
  绑定手机
 */
final class PersonalCenterFragment$BindPhoneConfirmAction extends Lambda<Unit> implements Function2<String, String, Unit> {
    final boolean changingNumber;
    final boolean noPhone;
    final PersonalCenterFragment fragment;

    PersonalCenterFragment$BindPhoneConfirmAction(boolean changingNumber, boolean noPhone, PersonalCenterFragment fragment) {
        super(2);
        this.changingNumber = changingNumber;
        this.noPhone = noPhone;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(String phone, String code) {

        if (!changingNumber) {
            if (noPhone) {
                EventTracker.track("personal_center_click", "绑定手机", "绑定手机_确定修改");
            } else {
                EventTracker.track("personal_center_click", "绑定手机", "修改绑定_下一步");
            }
        }

        // The service token is read at confirm time. A null token ends in a toast rather than a
        // request.
        AccountViewModel viewModel = PersonalCenterFragment.getViewModel(fragment);
        String serviceToken = viewModel.getServiceToken();

        // Checks run in the order phone, code, token, and only the first failure shows a toast.
        // Example: an empty phone with an empty code shows only the phone prompt.
        if (phone.length() == 0) {
            ToastUtils.showToast("请输入手机号");
        } else if (code.length() == 0) {
            ToastUtils.showToast("请输入验证码");
        } else if (serviceToken == null) {
            ToastUtils.showToast("请先获取正确的验证码");
        } else if (changingNumber) {
            viewModel.bindPhoneWithCode(serviceToken, code, phone);
        } else if (noPhone) {
            viewModel.verifyChangePhoneCode(serviceToken, code, phone);
        } else {
            viewModel.verifyBindSmsCode(serviceToken, code, phone);
        }
        return Unit.INSTANCE;
    }
}
