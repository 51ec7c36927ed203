/*
 * Positive-button callback of the gender dialog; it reads the value the picker wrote into the
 * shared reference. A null or blank value shows an invalid-gender toast and leaves the dialog
 * open. Any other value is sent as a GENDER profile update and the dialog closes. Example:
 * confirming without tapping an option finds null, so only the toast appears.
 */
package com.gh.zqzs.view.me.personalcenter;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;

import app.account.ProfileField;
import app.dialog.CommonDialog;
import app.util2.CommonExtensionsKt;
import app.util2.ToastUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

/*
  性别修改
 */
final class PersonalCenterFragment$GenderSubmitAction extends Lambda<Unit> implements Function1<CommonDialog, Unit> {
    final Ref.ObjectRef<String> genderRef;
    final PersonalCenterFragment fragment;

    PersonalCenterFragment$GenderSubmitAction(Ref.ObjectRef<String> genderRef, PersonalCenterFragment fragment) {
        super(1);
        this.genderRef = genderRef;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(CommonDialog it) {
        if (genderRef.element == null || StringsKt.isBlank(genderRef.element)) {
            ToastUtils.showToast(CommonExtensionsKt.getString(App.Companion, R.string.dialog_select_gender_toast_gender_invalid));
        } else {
            // The update is requested first, then the dialog is closed; both happen only on the
            // valid branch.
            PersonalCenterFragment.getViewModel(fragment).updateProfileField(
                    new Pair<>(ProfileField.GENDER, genderRef.element)
            );
            it.dismissDialog();
        }
        return Unit.INSTANCE;
    }
}
