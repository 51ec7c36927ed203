/*
 * Wires the bind-mobile dialog's views once CommonDialog has inflated them. It binds the custom
 * layout and hands the phone field and verify layout to the owning BindMobileDialog. It then caps
 * and filters phone input and attaches the SMS handler. It also holds the regex filter that
 * PhoneTextWatcher uses to strip characters from typed text.
 */
package app.dialog2;

import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

import app.binding.DialogCommonBinding;
import app.binding.PhoneVerifyBinding;
import app.util2.CommonExtensionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;
import com.gh.zqzs.common.widget.dialog.view.VerifyLayout;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;

final class BindMobileDialog_BindMobileViewBinder_Bootstrap extends kotlin.jvm.internal.Lambda implements Function1 {
    final BindMobileDialog owner;

    BindMobileDialog_BindMobileViewBinder_Bootstrap(BindMobileDialog owner) {
        super(1);
        this.owner = owner;
    }

    /**
     * Public entry point used by PhoneTextWatcher; type selects the pattern as described on
     * removeDisallowedChars.
     */
    public static final String filterInput(String input, int type) {
        return removeDisallowedChars(input, type);
    }

    // type 0 keeps lowercase letters, digits and CJK characters, type 1 keeps digits, type 2 drops CJK characters
    private static final String removeDisallowedChars(String input, int type) {
        // Any type other than 0, 1 or 2 leaves matcher null, and the checkNotNull below then
        // throws instead of returning the input. A new Pattern is compiled on every call.
        Matcher matcher;
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    matcher = null;
                } else {
                    matcher = Pattern.compile("[\u4e00-\u9fa5]").matcher(input);
                }
            } else {
                matcher = Pattern.compile("[^0-9]").matcher(input);
            }
        } else {
            matcher = Pattern.compile("[^a-z0-9\u4e00-\u9fa5]").matcher(input);
        }
        Intrinsics.checkNotNull(matcher);
        // Every match is deleted. For example, type 1 on "138-0013 8000" gives "13800138000", and
        // type 0 on "Ab1" gives "b1".
        String result = matcher.replaceAll("");
        Intrinsics.checkNotNullExpressionValue(result, "m!!.replaceAll(\"\")");
        return result;
    }

    @Override
    public Object invoke(Object o) {
        onViewCreated((DialogCommonBinding) o);
        return Unit.INSTANCE;
    }

    public final void onViewCreated(DialogCommonBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        // The custom layout is expected to be child 0 of flCommonContainer, since that is the view
        // bound as PhoneVerifyBinding.
        PhoneVerifyBinding verifyBinding = PhoneVerifyBinding.bind(binding.flCommonContainer.getChildAt(0));
        Intrinsics.checkNotNullExpressionValue(verifyBinding, "bind(binding.flCommonContainer.getChildAt(0))");
        BindMobileDialog.setPhoneInput(owner, verifyBinding.phoneInput);
        EditText phoneEt = BindMobileDialog.getPhoneInput(owner);
        if (phoneEt != null) {
            // setFilters replaces any filters already on the field and caps input at 11
            // characters. The watcher added next removes anything that is not a digit.
            phoneEt.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(11)});
        }
        TextView phoneView = BindMobileDialog.getPhoneInput(owner);
        if (phoneView != null) {
            phoneView.addTextChangedListener(new PhoneTextWatcher(owner));
        }
        BindMobileDialog.setVerifyLayout(owner, verifyBinding.verifyLayout);
        VerifyLayout layout = BindMobileDialog.getVerifyLayout(owner);
        if (layout != null) {
            // The verify layout calls SendSmsHandler when the user asks for a code.
            layout.setOnSendSms(new SendSmsHandler(owner));
        }
        EditText phoneEt2 = BindMobileDialog.getPhoneInput(owner);
        if (phoneEt2 != null) {
            phoneEt2.setHint(CommonExtensionsKt.getString2(App.Companion, R.string.dialog_bind_mobile_hint_input_phone));
        }
    }
}
