/*
 * Wires the two gender options inside the gender dialog once its view is created. Each click
 * records an event, writes "male" or "female" into the shared reference, and marks only the tapped
 * option as selected. The submit action built alongside reads that same reference, so it sees null
 * until one option has been tapped.
 */
package com.gh.zqzs.view.me.personalcenter;

import android.view.View;

import com.beieryouxi.zqyxh.mcff4.R;

import app.binding.DialogCommonBinding;
import app.util2.EventTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/*
  性别选择
 */
final class PersonalCenterFragment$GenderPickerInit extends Lambda<Unit> implements Function1<DialogCommonBinding, Unit> {
    final Ref.ObjectRef<String> genderRef;

    PersonalCenterFragment$GenderPickerInit(Ref.ObjectRef<String> genderRef) {
        super(1);
        this.genderRef = genderRef;
    }

    /**
     * Looks up both option views from the dialog root and hands both to each listener, so either
     * click can update the selected state of the pair.
     */
    public final void bindGenderViews(DialogCommonBinding binding) {
        View male = binding.getRoot().findViewById(R.id.male);
        View female = binding.getRoot().findViewById(R.id.female);
        male.setOnClickListener(it -> onMaleClick(genderRef, male, female, it));
        female.setOnClickListener((v) -> onFemaleClick(genderRef, male, female, v));
    }

    @Override
    public Unit invoke(DialogCommonBinding it) {
        bindGenderViews(it);
        return Unit.INSTANCE;
    }


    /**
     * The last tap wins. Tapping male then female leaves "female" in the reference, with only the
     * female view selected.
     */
    private static void onMaleClick(Ref.ObjectRef<String> gender, View male, View female, View it) {
        EventTracker.track("personal_center_click",
                "性别",
                "性别_男");
        gender.element = "male";
        male.setSelected(true);
        female.setSelected(false);
    }

    private static void onFemaleClick(Ref.ObjectRef<String> gender, View male, View female, View itx) {
        EventTracker.track("personal_center_click",
                "性别",
                "性别_女");
        gender.element = "female";
        male.setSelected(false);
        female.setSelected(true);
    }
}
