package account;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.VerifyEditView;

import org.junit.Test;
import org.junit.runner.RunWith;

import start.AppRunner;
import start.AppTestRunner;
import user.UserManager;

/**
 * Sign-up by SMS code (a new phone signs in with the code the stub prints). Runs when named
 * (`mvn -q test -Dtest=CodeSignUp`): inside the whole suite the code's second step is not sent yet
 * (open, see /work/team/readme/account2.md); alone it passes.
 */
@RunWith(AppTestRunner.class)
public class CodeSignUp extends LoginJobsTest {
    @Test
    public void codeLoginRegistersANewPhone() {
        String phone = "13912345678";
        Activity login = openLogin("CODE");
        ((EditText) login.findViewById(R.id.input)).setText(phone);
        ((CheckBox) login.findViewById(R.id.privacy_check)).setChecked(true);
        tap(login.findViewById(R.id.post_button));
        AppRunner.await(() -> AppRunner.server().smsCode(phone) != null && find(login.getWindow().getDecorView(), VerifyEditView.class) != null);

        String code = AppRunner.server().smsCode(phone);
        SystemClock.sleep(1100); // reading the SMS: the code boxes share the 1 s double-tap guard
        ViewGroup boxes = (ViewGroup) ((ViewGroup) find(login.getWindow().getDecorView(), VerifyEditView.class)).getChildAt(0);
        boxes = (ViewGroup) boxes.getChildAt(0);
        for (int i = 0; i < code.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        AppRunner.await(() -> UserManager.INSTANCE.isLoggedIn());
        assertEquals(phone, UserManager.INSTANCE.getUser().getMobile());
        assertEquals("u" + phone, UserManager.INSTANCE.getUser().getUsername());
    }
}
