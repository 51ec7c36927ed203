/*
 * Drives the app's sign-in screens end to end under Robolectric against the stub server that
 * AppRunner answers from, then checks UserManager's session. The flows covered are password, SMS
 * code, saved-account history, one-click fallback, forgotten and changed passwords, account recall
 * and game deep links. setUp points ApiClient at the stub, marks the launch as not the first,
 * signs out and builds the plain host activity `from`, from which each route is opened. Most tests
 * follow one pattern: open a route, fill views by id, tap through the double-tap guard that
 * forgetLastClick resets, then wait with AppRunner.await or settle for the app's asynchronous
 * calls. welfareLikeSignIn and signInByCode give tests a saved account or a signed-in session to
 * start from.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;

import org.junit.After;
import org.junit.Before;
import login.code.LoginCodeConfirmFragment;
import login.code.LoginCodeFragment;
import app.account.password.FindPasswordStepThreeFragment;
import app.account.password.FindPasswordStepTwoFragment;
import app.account.password.SetPasswordFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import start.AppRunner;
import start.AppTestRunner;
import app.network2.ApiClient;
import user.UserManager;

/** The login jobs from the app's router against the stub's users: password login, logout. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // AccountJobsTest's sandbox: the app loads its native libraries once
public class LoginJobsTest {
    /**
     * Host activity rebuilt in each setUp. Routes are started from it, started intents are read
     * back from it, and the signed-out login window in the 401 test is looked up in it.
     */
    Activity from;

    /** Other parts' tests that share this sandbox start signed out. */
    private boolean firstLaunch;

    /**
     * Runs after every test, so a test that fails midway still leaves the shared sandbox signed
     * out and with its first-launch flag as it found it.
     */
    @After
    public void signOut() {
        // Settling before logout lets work still pending finish against the session it began with,
        // instead of landing after the session is cleared.
        AppRunner.settle();
        UserManager.INSTANCE.logout();
        // Restores the value setUp read before forcing the flag to false.
        App.Companion.setFirstLaunch(firstLaunch);
    }

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Must come before any tap in the test, or a tap from the previous test less than the
        // guard's window ago would swallow this test's first tap.
        forgetLastClick();
        // A returning user: past the first launch's privacy dialog, so every profile row shows.
        // The sandbox (and ApiClient's base URLs) may come from a plain Robolectric test run before
        // the stub was up: point the services at the stub that this sandbox's StubServer answers.
        AppRunner.server();
        // Rebuilds the service objects after AppRunner.server() has started the stub, so the sdk
        // and app services used below and by the screens talk to it.
        ApiClient.instance.initServices();
        // Saved so signOut can put the flag back for tests outside this class.
        firstLaunch = App.Companion.getFirstLaunch();
        App.Companion.setFirstLaunch(false);
        // Settling before logout keeps a call started earlier from finishing after the logout and
        // touching the new test's state.
        AppRunner.settle(); // calls still under way end with the session they started with
        UserManager.INSTANCE.logout();
        // setup() carries the bare activity through create, start and resume, so it can start
        // other activities.
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Opens the login route with `login_type` choosing its first page. A null type leaves the
     * extra out, and the app chooses the page itself; with a saved account that is the history
     * page the saved-account tests rely on.
     */
    Activity openLogin(String type) {
        Bundle args = new Bundle();
        if (type != null) args.putString("login_type", type);
        return AppRunner.open(from, "login", args);
    }

    /**
     * Fills the password page and ticks the privacy box so no consent dialog interrupts, then taps
     * submit. It does not wait, so callers await or settle for the outcome themselves.
     */
    private Activity loginWithPassword(String username, String password) {
        Activity login = openLogin("PASSWORD");
        ((EditText) login.findViewById(R.id.username_input)).setText(username);
        ((EditText) login.findViewById(R.id.password_input)).setText(password);
        ((CheckBox) login.findViewById(R.id.privacy_check)).setChecked(true);
        tap(login.findViewById(R.id.post_button));
        return login;
    }

    /** The app's double-tap guard keeps the time of an earlier test's last tap, which may be under a second ago. */
    static void forgetLastClick() throws ReflectiveOperationException {
        // The field is static, so setLong takes null as its target. Zero puts the last tap far in
        // the past, and the next tap passes the guard.
        java.lang.reflect.Field last = app.util2.FastClickChecker.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    /**
     * Depth-first search that checks a view before its children and returns the first match in
     * that order, which can be the view itself. It returns null when nothing in the tree matches.
     */
    static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A user's tap: the first guarded one of the test (setUp forgot the last tap's time). */
    static void tap(View view) {
        // performClick runs the click listener at once on this thread. The guard lets it through
        // only if no guarded tap happened within the window, which is why tests with several taps
        // call forgetLastClick between them.
        view.performClick();
    }

    @Test
    public void passwordLoginShowsTheAccountAndLogoutEndsIt() {
        Activity login = loginWithPassword("player01", "secret123");
        // Waits for both conditions because the session can be saved before the login screen
        // finishes; checking only one could race the other.
        AppRunner.await(() -> UserManager.INSTANCE.isLoggedIn() && login.isFinishing());

        // The nickname is the one the stub returns for player01.
        assertEquals("星际旅人", UserManager.INSTANCE.getUser().getNickname());

        Activity center = AppRunner.open(from, "personal_center", null);
        // AppRunner.texts gathers the screen's visible texts. The logout label appears only when
        // the personal center sees a signed-in user.
        assertTrue(AppRunner.texts(center).contains("退出登录"));

        center.findViewById(R.id.logout_btn).performClick();
        AppRunner.settle();
        View ok = AccountJobsTest.dialog().findViewById(R.id.tv_common_positive);
        // 48 dp converted to pixels and rounded: at density 2.0 that is 96 px, and at 1.5 it is 72
        // px.
        assertEquals(Math.round(48 * ok.getResources().getDisplayMetrics().density), ok.getHeight()); // one button row, not the screen's height
        ok.performClick();
        // The confirm button ends the session asynchronously, so the check waits rather than
        // asserting at once.
        AppRunner.await(() -> !UserManager.INSTANCE.isLoggedIn());
    }

    @Test
    public void wrongPasswordKeepsTheUserLoggedOut() {
        Activity login = loginWithPassword("player01", "wrong-pass");
        // Two settles give the refused request's answer, and any work that answer posts, a chance
        // to run before the checks.
        AppRunner.settle();
        AppRunner.settle();
        assertFalse(UserManager.INSTANCE.isLoggedIn());
        // A refused password leaves the login screen open for another try.
        assertFalse(login.isFinishing());
    }
    @Test
    public void aLoginOnlyRouteOpensLoginFirstThenTheScreen() {
        // Opened while signed out: the route's proxy does not show the messages screen but first
        // starts the login screen.
        Activity proxy = AppRunner.open(from, "message", new Bundle());
        android.content.Intent toLogin = AppRunner.awaitStarted(proxy);
        assertEquals("intent_login", toLogin.getStringExtra("intent_type"));
        // The login screen may open on a page without a username box, such as the code or history
        // page; the switch brings up the password page first.
        Activity login = AppRunner.start(toLogin);
        if (login.findViewById(R.id.username_input) == null) {
            login.findViewById(R.id.switch_login_password).performClick();
            AppRunner.settle();
        }
        ((EditText) login.findViewById(R.id.username_input)).setText("player01");
        ((EditText) login.findViewById(R.id.password_input)).setText("secret123");
        ((CheckBox) login.findViewById(R.id.privacy_check)).setChecked(true);
        tap(login.findViewById(R.id.post_button));
        AppRunner.await(() -> login.isFinishing());
        // Hands the proxy the login screen's OK result, as Android would when that screen
        // finishes. The proxy then starts the screen it first asked for.
        org.robolectric.Shadows.shadowOf(proxy).receiveResult(toLogin, Activity.RESULT_OK, null);
        assertEquals("intent_message", AppRunner.awaitStarted(proxy).getStringExtra("intent_type"));
    }

    @Test
    public void aLoginOnlyCallWhileSignedOutShowsTheLoginWindow() {
        try {
            // blockingGet rethrows the request's failure as a RuntimeException. The app's own
            // handling of the 401 still runs and raises the login window checked below.
            ApiClient.instance.getAppService().getUserInfo().blockingGet();
        } catch (RuntimeException expected) {
            // 401: the app asks for a login
        }
        AppRunner.await(() -> from.findViewById(R.id.login_window_container) != null);
        // The window's content text must be the app's "login needed" message, not some other
        // prompt.
        assertEquals("该操作需要登录", ((android.widget.TextView) from.findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void aSavedAccountSignsInFromTheHistoryPage() {
        // Signing in through the API saves player01 to the account store. The logout below ends
        // the session but keeps the saved account, so the null-type login opens on the history
        // page.
        welfareLikeSignIn();
        AppRunner.settle();
        UserManager.INSTANCE.logout();
        Activity login = openLogin(null);
        // The first argument prints the screen's texts when the saved nickname is missing.
        assertTrue(AppRunner.texts(login).toString(), AppRunner.texts(login).contains("星际旅人"));
        ((CheckBox) login.findViewById(R.id.privacy_check)).setChecked(true);
        // On the history page the post button signs in with the saved account's token, with no
        // password typed.
        tap(login.findViewById(R.id.post_button));
        AppRunner.await(() -> UserManager.INSTANCE.isLoggedIn());
        assertEquals("player01", UserManager.INSTANCE.getUser().getUsername());
    }

    @Test
    public void aSavedAccountIsDeletedFromTheAccountList() {
        welfareLikeSignIn();
        AppRunner.settle();
        UserManager.INSTANCE.logout();
        Activity login = openLogin(null);
        // Checks the precondition: the account to be deleted is saved.
        assertNotNull(app.util2.AccountStore2.findAccount("player01"));
        login.findViewById(R.id.account_container).performClick();
        // The popup shown by the click is read back from the application shadow, which keeps the
        // latest popup window.
        android.widget.PopupWindow list = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppRunner.settle();
        ViewGroup rows = list.getContentView().findViewById(R.id.account_list);
        rows.getChildAt(0).findViewById(R.id.icon_view).performClick(); // the newest saved account first
        AccountJobsTest.dialog().findViewById(R.id.dialog_positive).performClick();
        // After the dialog's positive button, the store no longer finds the account.
        assertEquals(null, app.util2.AccountStore2.findAccount("player01"));
    }

    @Test
    public void aSavedAccountWhoseSessionTheServerEndedAsksForItsPassword() {
        welfareLikeSignIn();
        AppRunner.settle(); // the sign-in's own calls end before its session does
        // Ends the session on the server while the client still holds its token, so the token
        // saved with the account no longer works.
        ApiClient.instance.getSdkService().logout().blockingGet(); // signed out elsewhere: the saved token is dead
        UserManager.INSTANCE.logout();
        Activity login = openLogin(null);
        ((CheckBox) login.findViewById(R.id.privacy_check)).setChecked(true);
        tap(login.findViewById(R.id.post_button));
        String byPassword = login.getString(R.string.login_history_button_content_password);
        // Instead of signing in, the history page changes the post button's label to the
        // ask-for-password text. The wait compares against that string resource.
        AppRunner.await(() -> byPassword.contentEquals(((android.widget.TextView) login.findViewById(R.id.post_button)).getText()));
        assertFalse(UserManager.INSTANCE.isLoggedIn());
    }

    @Test
    public void oneClickLoginUnavailableFallsBackToTheCodePage() {
        Activity login = openLogin("PASSWORD");
        // The fast-login switch is hidden, which shows one-click login is not offered in the
        // sandbox.
        assertEquals(View.GONE, login.findViewById(R.id.switch_login_fast).getVisibility());
        // Asking the switcher for the FAST page anyway must land on the code page instead.
        app.account.verify.LoginSwitcher.instance.navigateToLoginPage(login, app.account.verify.LoginPageType.FAST);
        AppRunner.await(() -> AccountJobsTest.shows(login, LoginCodeFragment.class));
    }

    @Test
    public void aSavedAccountWithoutItsTokenAfterAOneClickLoginOpensTheCodePageWhileOneClickIsStillUnknown() {
        java.util.Map<String, String> body = new java.util.HashMap<>();
        body.put("username", "player01");
        body.put("password", "secret123");
        // Saves a real session as a PHONE login made on the FAST page, so the saved account
        // remembers one click as its last way in.
        UserManager.INSTANCE.saveLogin(ApiClient.instance.getSdkService().login(app.util2.CommonExtensionsKt.mapToRequestBody(body)).blockingGet(),
                app.account.verify.LoginMethodType.PHONE, app.account.verify.LoginPageType.FAST, null); // last signed in by one click
        AppRunner.settle();
        UserManager.INSTANCE.logout();
        app.util2.AccountStore2.clearAccountToken("player01"); // its session ended: the saved account keeps no token
        // The one-click state the login screen reads to decide whether the carrier SDK has
        // answered.
        androidx.lifecycle.MutableLiveData<Boolean> oneClick = app.login2.OneClickLogin.INSTANCE.getLoginLoading();
        AppRunner.settle(); // the app's own check of the SDK has answered
        // Saved so the finally block can restore the app's own answer for later tests.
        Boolean known = oneClick.getValue();
        oneClick.setValue(null); // the carrier SDK has not answered yet
        try {
            Activity login = openLogin(null);
            // With no token and one click still undecided, the login screen opens directly on the
            // code page.
            assertTrue(AccountJobsTest.shows(login, LoginCodeFragment.class));
        } finally {
            oneClick.setValue(known);
        }
    }

    @Test
    public void anUntickedPrivacyBoxAsksForConsentThenLogsIn() {
        Activity login = openLogin("PASSWORD");
        ((EditText) login.findViewById(R.id.username_input)).setText("player01");
        ((EditText) login.findViewById(R.id.password_input)).setText("secret123");
        ((CheckBox) login.findViewById(R.id.privacy_check)).setChecked(false);
        tap(login.findViewById(R.id.post_button));
        AppRunner.settle();
        assertFalse(UserManager.INSTANCE.isLoggedIn());
        // Both the reject and accept labels must be on screen, showing the consent dialog is up
        // and no login was sent.
        assertTrue(AppRunner.texts(login).toString(), AppRunner.texts(login).containsAll(java.util.Arrays.asList(
                login.getString(R.string.privacy_dialog_reject), login.getString(R.string.privacy_dialog_accept))));
        AccountJobsTest.dialog().findViewById(R.id.btn_agree).performClick();
        // Agreeing in the dialog carries on with the login the tap asked for.
        AppRunner.await(() -> UserManager.INSTANCE.isLoggedIn());
    }

    @Test
    public void codeLoginSendsTheCodeAndAsksForIt() {
        String phone = "13800000001";
        // The stub's last code for this phone before the request, which may be null. A different
        // value later shows a new code was sent.
        String before = AppRunner.server().smsCode(phone);
        Activity login = openLogin("CODE");
        ((EditText) login.findViewById(R.id.input)).setText(phone);
        ((CheckBox) login.findViewById(R.id.privacy_check)).setChecked(true);
        tap(login.findViewById(R.id.post_button));
        AppRunner.await(() -> AccountJobsTest.shows(login, LoginCodeConfirmFragment.class));
        assertNotEquals(before, AppRunner.server().smsCode(phone));
    }

    @Test
    public void forgotPasswordResetsItByTheSmsCodeAndSignsInWithTheNewOne() throws Exception {
        String phone = "13500000004";
        // signUpByCode makes the account and returns its login; the tests need only the account to
        // exist.
        AccountJobsTest.signUpByCode(phone); // an account of its own: its password changes
        String before = AppRunner.server().smsCode(phone);
        Activity page = AppRunner.open(from, "find_password", new Bundle());
        ((EditText) page.findViewById(R.id.et_input)).setText(phone);
        tap(page.findViewById(R.id.ctv_password));
        // Waits for both the second step and a new code, since the page can change before the stub
        // has issued the code.
        AppRunner.await(() -> AccountJobsTest.shows(page, FindPasswordStepTwoFragment.class)
                && !java.util.Objects.equals(before, AppRunner.server().smsCode(phone)));
        // Each step's tap follows the last within the guard's window, so the guard is reset before
        // every one.
        forgetLastClick();
        typeCode(AccountJobsTest.in(page, FindPasswordStepTwoFragment.class, R.id.input), AppRunner.server().smsCode(phone));
        AppRunner.await(() -> AccountJobsTest.shows(page, FindPasswordStepThreeFragment.class));
        forgetLastClick();
        ((EditText) AccountJobsTest.in(page, FindPasswordStepThreeFragment.class, R.id.input)).setText("found-pass1");
        tap(AccountJobsTest.in(page, FindPasswordStepThreeFragment.class, R.id.post_button));
        AppRunner.await(() -> AccountJobsTest.shows(page, SetPasswordFragment.class));
        forgetLastClick();
        ((EditText) AccountJobsTest.in(page, SetPasswordFragment.class, R.id.input)).setText("found-pass1");
        tap(AccountJobsTest.in(page, SetPasswordFragment.class, R.id.post_button));
        // A finished reset signs the user in with the new password and closes the page.
        AppRunner.await(() -> UserManager.INSTANCE.isLoggedIn() && page.isFinishing());
        assertEquals(phone, UserManager.INSTANCE.getUser().getMobile());
    }

    /** Types a code into the app's six code boxes. */
    static void typeCode(com.gh.zqzs.common.widget.VerifyEditView view, String code) {
        // The code boxes sit two levels down: the first child of the view's first child holds one
        // EditText per digit. Character i goes into box i, so a code with more characters than
        // boxes runs past the last child.
        ViewGroup boxes = (ViewGroup) ((ViewGroup) view.getChildAt(0)).getChildAt(0);
        for (int i = 0; i < code.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
    }

    @Test
    public void changePasswordChecksTheCurrentOneThenAsksForTheNew() {
        welfareLikeSignIn();
        Bundle args = new Bundle();
        // false selects verifying by the current password rather than by a code to the bound
        // phone.
        args.putBoolean("key_switch", false);
        Activity first = AppRunner.open(from, "modify_password_first", args);
        ((EditText) first.findViewById(R.id.password_input1)).setText("secret123");
        // A correct current password makes the first step start the second one, which carries the
        // intent type checked below.
        tap(first.findViewById(R.id.title_view));
        assertEquals("intent_modify_password_second", AppRunner.awaitStarted(first).getStringExtra("intent_type"));
    }

    @Test
    public void changePasswordSavesTheNewOne() {
        welfareLikeSignIn();
        Bundle args = new Bundle();
        args.putBoolean("key_switch", false);
        // The current password the first step passes on, which the second step sends with the new
        // one.
        args.putString("key_data", "secret123");
        Activity second = AppRunner.open(from, "modify_password_second", args);
        ((EditText) second.findViewById(R.id.et_new_password)).setText("secret123");
        ((EditText) second.findViewById(R.id.et_again_password)).setText("secret123");
        tap(second.findViewById(R.id.btn_reset));
        // Waits for the success toast's exact text.
        AppRunner.await(() -> "密码重置成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // Saving the new password keeps the user signed in.
        assertTrue(UserManager.INSTANCE.isLoggedIn());
    }

    @Test
    public void aRefusedNewPasswordStaysRefusedWhenThePhoneTurns() throws ClassNotFoundException {
        welfareLikeSignIn();
        Bundle args = new Bundle();
        args.putBoolean("key_switch", false);
        args.putString("key_data", "not-the-current"); // the current password changed meanwhile
        // Opened through openTurnable so the controller can recreate the screen below.
        org.robolectric.android.controller.ActivityController<? extends Activity> second = openTurnable("modify_password_second", args);
        ((EditText) second.get().findViewById(R.id.et_new_password)).setText("secret456");
        ((EditText) second.get().findViewById(R.id.et_again_password)).setText("secret456");
        tap(second.get().findViewById(R.id.btn_reset));
        // The server refuses because the password handed over is not the current one; the test
        // waits for the refusal toast.
        AppRunner.await(() -> "密码错误".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        second.recreate(); // the turned screen is handed the refusal again
        AppRunner.settle();
        // After recreation the reset button is still on screen: the repeated refusal neither
        // closes the screen nor moves on.
        assertTrue(second.get().findViewById(R.id.btn_reset).isShown());
    }

    @Test
    public void theCodePageSurvivesTurningThePhone() throws ClassNotFoundException {
        Bundle args = new Bundle();
        args.putString("login_type", "CODE");
        // The controller is kept so the screen can be recreated after the code page appears.
        org.robolectric.android.controller.ActivityController<? extends Activity> login = openTurnable("login", args);
        ((EditText) login.get().findViewById(R.id.input)).setText("13800000001");
        ((CheckBox) login.get().findViewById(R.id.privacy_check)).setChecked(true);
        tap(login.get().findViewById(R.id.post_button));
        AppRunner.await(() -> AccountJobsTest.shows(login.get(), LoginCodeConfirmFragment.class));
        login.recreate();
        AppRunner.settle();
        // The recreated activity, read again through get(), must still show the code-confirm page
        // rather than the first page.
        assertTrue(AccountJobsTest.shows(login.get(), LoginCodeConfirmFragment.class));
    }

    /** Opens a screen as openLogin does, held so that it can be turned as a phone turns. */
    org.robolectric.android.controller.ActivityController<? extends Activity> openTurnable(String route, Bundle args) throws ClassNotFoundException {
        // Starts the route the way the app does, so the intent carries the app's own extras, then
        // reads that intent back from the host.
        app.util2.CommonExtensionsKt.startIntentActivity(from, "intent_" + route, args);
        android.content.Intent intent = AppRunner.awaitStarted(from);
        org.robolectric.android.controller.ActivityController<? extends Activity> screen =
                Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        AppRunner.settle();
        return screen;
    }

    /** Change password, verified by a code sent to the account's phone: types the code (the stub's when null) into the four boxes. */
    private Activity changePasswordByCode(String phone, String code) throws Exception {
        // Signs up a new phone account and saves its session as a PHONE login, so the
        // change-password page can verify by code.
        UserManager.INSTANCE.saveLogin(AccountJobsTest.signUpByCode(phone), app.account.verify.LoginMethodType.PHONE, null, null);
        Bundle args = new Bundle();
        // true selects verifying by a code sent to the bound phone.
        args.putBoolean("key_switch", true);
        Activity first = AppRunner.open(from, "modify_password_first", args);
        String before = AppRunner.server().smsCode(phone);
        ((EditText) first.findViewById(R.id.password_input1)).setText(phone);
        tap(first.findViewById(R.id.title_view));
        // A new stub code for the phone shows the request was sent.
        AppRunner.await(() -> !java.util.Objects.equals(before, AppRunner.server().smsCode(phone)));
        AppRunner.settle(); // the answer's service token reaches the view model
        // A null code takes the stub's real one; a given code is typed as is.
        String typed = code == null ? AppRunner.server().smsCode(phone) : code;
        // Four boxes take the first four characters of the code. For "0999", the boxes get '0',
        // '9', '9' and '9'. A code shorter than four characters throws.
        int[] boxes = {R.id.password_input2, R.id.password_input3, R.id.password_input4, R.id.password_input5};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) first.findViewById(boxes[i])).setText(typed.substring(i, i + 1));
        }
        return first;
    }

    @Test
    public void changePasswordByACodeToTheBoundPhoneSavesTheNewOne() throws Exception {
        // Filling the boxes with the right code makes the first step start the second, whose
        // intent is built and started here.
        Activity first = changePasswordByCode("13500000008", null);
        Activity second = AppRunner.start(AppRunner.awaitStarted(first));
        ((EditText) second.findViewById(R.id.et_new_password)).setText("sms-pass1");
        ((EditText) second.findViewById(R.id.et_again_password)).setText("sms-pass1");
        // The earlier tap on the first step was within the guard's window.
        forgetLastClick();
        tap(second.findViewById(R.id.btn_reset));
        AppRunner.await(() -> "密码重置成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("13500000008", UserManager.INSTANCE.getUser().getMobile()); // signed in again with the new password
    }

    @Test
    public void aWrongCodeForChangingThePasswordOffersForgotPassword() throws Exception {
        // A four-character code lets the four boxes fill completely.
        Activity first = changePasswordByCode("13500000009", "0999"); // the stub's codes start at 1000
        // Instead of moving on, the page reveals its forgot-password view.
        AppRunner.await(() -> first.findViewById(R.id.forget_password_view).getVisibility() == View.VISIBLE);
        assertFalse(first.isFinishing());
    }

    @Test
    public void aGameAsksForAnAuthCodeThroughADeepLink() {
        welfareLikeSignIn();
        // The game's request to sign in: with a signed-in session the flow ends by returning an
        // auth code.
        android.content.Intent link = new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("zqzs://login?auth_login=true&game_id=g1&client_key=k1"));
        // Resolving the view intent through the manifest finds the activity that handles the
        // scheme. Setting its class makes the intent explicit so AppRunner.start can build it.
        android.content.pm.ResolveInfo info = from.getPackageManager().resolveActivity(link, 0);
        link.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Activity proxy = AppRunner.start(link);
        // The proxy starts the login screen, which answers the game with OK and a code extra, then
        // finishes.
        Activity login = AppRunner.start(AppRunner.awaitStarted(proxy));
        AppRunner.await(() -> login.isFinishing());
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(login).getResultCode());
        assertNotNull(org.robolectric.Shadows.shadowOf(login).getResultIntent().getStringExtra("code"));
        // meanwhile it showed the waiting dialog: a spinning mark over its words
        android.app.Dialog waiting = null;
        // Among all dialogs shown during the test, the last one with a loading icon is the one
        // checked.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(R.id.loading_icon) != null) waiting = d;
        assertNotNull(waiting.findViewById(R.id.loading_icon).getBackground());
        // find returns the first TextView in the decor view's tree, which must hold the processing
        // text.
        assertEquals("正在处理...", ((android.widget.TextView) find(waiting.getWindow().getDecorView(), android.widget.TextView.class)).getText().toString());
    }

    @Test
    public void aDeepLinkWhileSignedOutRenewsTheSavedAccountOnTheMainThread() {
        welfareLikeSignIn();
        AppRunner.settle();
        UserManager.INSTANCE.logout();
        // A one-element array, so the subscriber lambda can record a value the test reads after.
        Thread[] signedIn = new Thread[1];
        // Records the thread each LoginEvent reaches the subscriber on, from the app's event bus.
        io.reactivex.disposables.Disposable signIns = bus.RxBus.instance.toObservable(app.event.AnalyticsEvents.LoginEvent.class)
                .subscribe(event -> signedIn[0] = Thread.currentThread());
        android.content.Intent link = new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("zqzs://login?auth_login=true&game_id=g1&client_key=k1")).putExtra("user_name", "player01");
        android.content.pm.ResolveInfo info = from.getPackageManager().resolveActivity(link, 0);
        link.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Activity proxy = AppRunner.start(link);
        // The proxy still goes on to start the login screen, while the saved account signs in on
        // its own.
        assertEquals("intent_login", AppRunner.awaitStarted(proxy).getStringExtra("intent_type"));
        // Disposed before the asserts, so later tests' sign-ins no longer write to this test's
        // array.
        signIns.dispose();
        assertTrue(UserManager.INSTANCE.isLoggedIn());
        // The sign-in's event came on the main looper's thread.
        assertEquals(android.os.Looper.getMainLooper().getThread(), signedIn[0]);
    }

    /** Signs in on the CODE page with the code the stub sent to the phone. */
    private Activity signInByCode(String phone) throws ReflectiveOperationException {
        String before = AppRunner.server().smsCode(phone);
        Activity login = openLogin("CODE");
        ((EditText) login.findViewById(R.id.input)).setText(phone);
        ((CheckBox) login.findViewById(R.id.privacy_check)).setChecked(true);
        tap(login.findViewById(R.id.post_button));
        // Both must hold before typing: a new code exists and the code page with its boxes is
        // shown.
        AppRunner.await(() -> !java.util.Objects.equals(before, AppRunner.server().smsCode(phone))
                && find(login.getWindow().getDecorView(), com.gh.zqzs.common.widget.VerifyEditView.class) != null);
        AppRunner.settle(); // the code page takes its token
        forgetLastClick(); // the code boxes share the 1 s double-tap guard
        // Returns once the code is typed, without waiting for the sign-in, so callers decide what
        // to wait for.
        typeCode((com.gh.zqzs.common.widget.VerifyEditView) find(login.getWindow().getDecorView(), com.gh.zqzs.common.widget.VerifyEditView.class), AppRunner.server().smsCode(phone));
        return login;
    }

    @Test
    public void theSmsCodeSignsInANewPhone() throws ReflectiveOperationException {
        String phone = "13912345678";
        signInByCode(phone);
        AppRunner.await(() -> UserManager.INSTANCE.isLoggedIn());
        assertEquals(phone, UserManager.INSTANCE.getUser().getMobile());
    }

    @Test
    public void anAccountWaitingForDeletionIsRecalledAtSignIn() throws Exception {
        String phone = "13500000010";
        UserManager.INSTANCE.saveLogin(AccountJobsTest.signUpByCode(phone), app.account.verify.LoginMethodType.PHONE, null, null);
        AppRunner.settle();
        // deleted through the app's SdkApi: confirmed by a code to its phone
        app.network2.SdkApi sdk = ApiClient.instance.getSdkService();
        java.util.Map<String, String> body = new java.util.HashMap<>();
        body.put("action", "send_code");
        // The first request asks for the code. Its JSON answer gives the service_token that the
        // second request must carry.
        body.put("service_token", new org.json.JSONObject(sdk.checkDeleteMobile(app.util2.CommonExtensionsKt.mapToRequestBody(body)).blockingGet().string()).getString("service_token"));
        // The same map is reused: the action is replaced and the code added, while the token
        // stays.
        body.put("action", "verify_code");
        body.put("code", AppRunner.server().smsCode(phone));
        sdk.checkDeleteMobile(app.util2.CommonExtensionsKt.mapToRequestBody(body)).blockingGet();
        // Deleting the account puts it in the waiting-for-deletion state that the sign-in below
        // runs into.
        sdk.deleteUser().blockingGet();
        UserManager.INSTANCE.logout();
        Activity login = signInByCode(phone); // the stub answers 4000488 with the delete date and a recall token
        String recall = from.getString(R.string.dialog_recall_delete_user_btn_recall);
        // The sign-in does not finish; a dialog offering recall appears, and its recall label is
        // looked for among the screen's texts.
        AppRunner.await(() -> AppRunner.texts(login).contains(recall));
        assertFalse(UserManager.INSTANCE.isLoggedIn());
        // Recalling the account completes the sign-in that was held back.
        AccountJobsTest.dialog().findViewById(R.id.tv_common_positive).performClick();
        AppRunner.await(() -> UserManager.INSTANCE.isLoggedIn());
        assertEquals(phone, UserManager.INSTANCE.getUser().getMobile());
    }

    @Test
    public void anUnknownPhoneIsSentToSignUpByCode() {
        Activity login = loginWithPassword("13955550000", "secret123");
        // A phone number the stub does not know, given as a username, is sent on to the code page
        // to sign up.
        android.content.Intent next = AppRunner.awaitStarted(login);
        assertEquals("intent_login", next.getStringExtra("intent_type"));
        assertEquals("CODE", next.getStringExtra("login_type"));
        // The phone typed as username is carried to the code page.
        assertEquals("13955550000", next.getStringExtra("phone"));
        assertFalse(UserManager.INSTANCE.isLoggedIn());
    }

    @Test
    public void aWrongSmsCodeClearsTheBoxes() throws ReflectiveOperationException {
        String phone = "13800000001";
        Activity login = openLogin("CODE");
        ((EditText) login.findViewById(R.id.input)).setText(phone);
        ((CheckBox) login.findViewById(R.id.privacy_check)).setChecked(true);
        tap(login.findViewById(R.id.post_button));
        AppRunner.await(() -> find(login.getWindow().getDecorView(), com.gh.zqzs.common.widget.VerifyEditView.class) != null);
        AppRunner.settle();
        // Picks a code different from the stub's: "111111" when the stub's is "000000", and
        // "000000" otherwise.
        String wrong = AppRunner.server().smsCode(phone).equals("000000") ? "111111" : "000000";
        forgetLastClick();
        com.gh.zqzs.common.widget.VerifyEditView code = (com.gh.zqzs.common.widget.VerifyEditView) find(login.getWindow().getDecorView(), com.gh.zqzs.common.widget.VerifyEditView.class);
        typeCode(code, wrong);
        // A rejected code empties the boxes; the wait ends when the view's input reads as empty.
        AppRunner.await(() -> com.gh.zqzs.common.widget.VerifyEditView.getInputCodeOf(code).isEmpty());
        assertFalse(UserManager.INSTANCE.isLoggedIn());
    }

    /**
     * Signs player01 in through the SDK API directly, with no screen or tap. It saves the session
     * as a USERNAME login, which also stores the account for the history-page tests. blockingGet
     * rethrows any failure, so a refused login fails the calling test at once.
     */
    void welfareLikeSignIn() {
        java.util.Map<String, String> body = new java.util.HashMap<>();
        body.put("username", "player01");
        body.put("password", "secret123");
        app.model.Login login = ApiClient.instance.getSdkService().login(app.util2.CommonExtensionsKt.mapToRequestBody(body)).blockingGet();
        UserManager.INSTANCE.saveLogin(login, app.account.verify.LoginMethodType.USERNAME, null, null);
    }
}
