/*
 * Drives the app's signed-in pages inside Robolectric against the stub server reached through
 * AppRunner, checking what each page shows and what it sends. setUp resets state, rebuilds the API
 * services and signs in as player01 before each test. signOut settles pending work, logs out and
 * restores the first-launch flag after it. Tests that need another account call signIn, or save a
 * fresh phone account from signUpByCode. Pages are opened from the plain Activity held in from,
 * and the helpers shows, in, dialog and tap find fragments, dialogs and views on whatever screen
 * results.
 */
package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.App;
import com.gh.zqzs.view.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.account.verify.LoginMethodType;
import app.model.Login;
import app.network2.ApiClient;
import app.util2.CommonExtensionsKt;
import start.AppRunner;
import start.AppTestRunner;
import user.UserManager;

/** The signed-in account jobs: account & security, real name, deleting, settings, about, feedback, messages, recharges, the me tab. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest {
    /**
     * A bare Activity used only as the starting point for AppRunner.open; signIn builds a new one
     * each time it runs.
     */
    Activity from;

    /** Other parts' tests that share this sandbox start signed out. */
    private boolean firstLaunch;

    /**
     * Settling first lets calls still under way finish before the session they depend on is
     * dropped.
     */
    @After
    public void signOut() {
        AppRunner.settle();
        UserManager.INSTANCE.logout();
        // Puts back the value setUp recorded, so later tests in the sandbox see the flag as it
        // was.
        App.Companion.setFirstLaunch(firstLaunch);
    }

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Clears the click state LoginJobsTest keeps, so one test's last click does not carry into
        // the next.
        LoginJobsTest.forgetLastClick();
        AppRunner.server();
        // The services are rebuilt after the stub is reached, and before the sign-in below uses
        // them.
        ApiClient.instance.initServices();
        firstLaunch = App.Companion.getFirstLaunch();
        // The flag is turned off for the test, and signOut restores the recorded value afterwards.
        App.Companion.setFirstLaunch(false);
        signIn("player01", "secret123");
    }

    /** Signs in through the app's own SdkApi and UserManager, as the login pages end. */
    void signIn(String username, String password) {
        AppRunner.settle(); // calls still under way end with the session they started with
        UserManager.INSTANCE.logout();
        Map<String, String> body = new HashMap<>();
        body.put("username", username);
        body.put("password", password);
        // blockingGet waits for the stub's answer, so the Login is ready before it is saved; a
        // failed call throws here instead.
        Login login = ApiClient.instance.getSdkService().login(CommonExtensionsKt.mapToRequestBody(body)).blockingGet();
        // Saved as a username sign-in, the same way the login pages finish.
        UserManager.INSTANCE.saveLogin(login, LoginMethodType.USERNAME, null, null);
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * A null args becomes an empty Bundle; settling after the start lets the page finish loading
     * before the caller looks at it.
     */
    Activity open(String route, Bundle args) {
        Activity screen = AppRunner.open(from, route, args == null ? new Bundle() : args);
        AppRunner.settle();
        return screen;
    }

    /**
     * False for a screen that is not a FragmentActivity, or when no added fragment of the type is
     * found at any depth.
     */
    static boolean shows(Activity screen, Class<?> type) {
        return screen instanceof FragmentActivity && holds(((FragmentActivity) screen).getSupportFragmentManager(), type) != null;
    }

    /** A view of the shown page of this type (the steps of a flow stack pages with the same ids). */
    static <T extends android.view.View> T in(Activity screen, Class<?> page, int id) {
        // Throws if the page is not present, since requireView is called on whatever holds
        // returns.
        return holds(((FragmentActivity) screen).getSupportFragmentManager(), page).requireView().findViewById(id);
    }

    /**
     * Searches depth-first: each fragment is checked before its own child fragments, and the first
     * added match is returned, or null if there is none.
     */
    private static Fragment holds(FragmentManager manager, Class<?> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.isAdded()) return f;
            Fragment inner = holds(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Signs up a phone of its own by its SMS code, through the app's SdkApi (such an account has no password yet); not kept. */
    static Login signUpByCode(String phone) throws org.json.JSONException, IOException {
        AppRunner.settle(); // calls still under way end with the session they started with
        UserManager.INSTANCE.logout();
        // The same map is reused for step two, which sends the mobile again together with the code
        // and the service token.
        Map<String, String> body = new HashMap<>();
        body.put("mobile", phone);
        // Step one answers with JSON whose service_token must be sent back with the code in step
        // two.
        String token = new org.json.JSONObject(ApiClient.instance.getSdkService()
                .loginWithMobileCodeStep1("YOUR_APP_ID", CommonExtensionsKt.mapToRequestBody(body)).blockingGet().string()).getString("service_token");
        // The code is read from the stub's record of the SMS it sent to this phone.
        body.put("code", AppRunner.server().smsCode(phone));
        body.put("service_token", token);
        return ApiClient.instance.getSdkService().loginWithMobileCodeStep2("YOUR_APP_ID", CommonExtensionsKt.mapToRequestBody(body)).blockingGet();
    }

    /** The newest dialog still showing (an earlier test's may be the latest made). */
    static Dialog dialog() {
        // Walks the list from the end, so the newest dialog that is still showing wins over older
        // ones that are closed.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) return shown.get(i);
        }
        // With nothing showing, falls back to the latest dialog made, which may be closed.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void personalCenterSavesANewQq() {
        Activity center = open("personal_center", null);
        assertTrue(AppRunner.texts(center).toString(), AppRunner.texts(center).containsAll(java.util.Arrays.asList("男", "1995-05-20")));
        // Aims at a six-digit number that changes from run to run: with a non-negative nanoTime, a
        // remainder of 234567 gives 334567, so the range is 100000 to 999999.
        String qq = String.valueOf(100000 + System.nanoTime() % 900000);
        // The nickname dialog is opened and cancelled first; the cancel label checked is 取消.
        center.findViewById(R.id.nick_name_item).performClick();
        AppRunner.settle();
        assertEquals("取消", ((android.widget.TextView) dialog().findViewById(R.id.tv_common_negative)).getText().toString());
        dialog().findViewById(R.id.tv_common_negative).performClick();
        center.findViewById(R.id.qq_item).performClick();
        AppRunner.settle();
        assertEquals("取消", ((android.widget.TextView) dialog().findViewById(R.id.tv_common_negative)).getText().toString());
        ((EditText) LoginJobsTest.find(dialog().getWindow().getDecorView(), EditText.class)).setText(qq);
        // The QQ number is typed into the dialog's only EditText before it is confirmed.
        dialog().findViewById(R.id.tv_common_positive).performClick();
        // Passes once the saved number appears anywhere in the page's texts.
        AppRunner.await(() -> AppRunner.texts(center).contains(qq));
    }

    @Test
    public void personalCenterSetsTheGenderAndOffersTheAlbumForTheAvatar() throws Exception {
        // A fresh phone account, so the gender starts unset and the change is visible.
        UserManager.INSTANCE.saveLogin(signUpByCode("13500000011"), LoginMethodType.PHONE, null, null);
        Activity center = open("personal_center", null);
        center.findViewById(R.id.user_gender_item).performClick();
        AppRunner.settle();
        dialog().findViewById(R.id.female).performClick();
        assertEquals("确定", ((android.widget.TextView) dialog().findViewById(R.id.tv_common_positive)).getText().toString());
        dialog().findViewById(R.id.tv_common_positive).performClick();
        // Waits until the page shows 女 after the female choice is confirmed.
        AppRunner.await(() -> AppRunner.texts(center).contains("女"));
        // Kept so the avatar's dialog can be told apart from this one.
        Dialog gender = dialog();
        center.findViewById(R.id.user_icon_item).performClick();
        AppRunner.settle();
        // The avatar item must open a different dialog that is showing.
        assertTrue(dialog() != gender && dialog().isShowing());
    }

    @Test
    public void theBirthdayDialogShowsItsWheelsSideBySideOverItsButtons() {
        Activity center = open("personal_center", null);
        center.findViewById(R.id.birthday_item).performClick();
        AppRunner.settle();
        // The three wheels of the birthday dialog.
        android.view.View year = dialog().findViewById(R.id.year), month = dialog().findViewById(R.id.month), day = dialog().findViewById(R.id.day);
        // Same top, and left-to-right order with no overlap: year, then month, then day.
        assertTrue(year.getTop() == day.getTop() && year.getRight() <= month.getLeft() && month.getRight() <= day.getLeft());
        // A positive button with non-zero height shows that the buttons were laid out below the
        // wheels.
        assertTrue(dialog().findViewById(R.id.tv_common_positive).getHeight() > 0);
        dialog().findViewById(R.id.tv_common_negative).performClick();
    }

    @Test
    public void aPhoneIsBoundWithTheCodeSentToIt() {
        // player02 has no phone, so the dialog opens straight at binding.
        signIn("player02", "hello2024");
        String phone = "13700000002";
        Activity center = open("personal_center", null);
        center.findViewById(R.id.phone_number_item).performClick();
        AppRunner.settle();
        Dialog bind = dialog();
        ((EditText) bind.findViewById(R.id.et_phone)).setText(phone);
        confirmByCode(bind, phone);
        // The bound number is shown masked, keeping its first three and last four digits:
        // 13700000002 reads 137****0002.
        AppRunner.await(() -> AppRunner.texts(center).contains("137****0002"));
    }

    @Test
    public void aBoundPhoneIsChangedOnceTheOldOneIsVerified() throws Exception {
        // The account is signed up with old, so the dialog first asks to verify old before next
        // can be bound.
        String old = "13500000006", next = "13500000007";
        UserManager.INSTANCE.saveLogin(signUpByCode(old), LoginMethodType.PHONE, null, null);
        Activity center = open("personal_center", null);
        center.findViewById(R.id.phone_number_item).performClick();
        AppRunner.settle();
        Dialog verify = dialog();
        confirmByCode(verify, old);
        // The binding dialog is a new dialog that replaces the verify one once the old phone is
        // verified.
        AppRunner.await(() -> dialog() != verify && dialog().isShowing());
        Dialog bind = dialog();
        ((EditText) bind.findViewById(R.id.et_phone)).setText(next);
        confirmByCode(bind, next);
        // The page shows the new number masked as 135****0007.
        AppRunner.await(() -> AppRunner.texts(center).contains("135****0007"));
    }

    /** Asks the phone dialog for a code, types the one the stub sent and confirms. */
    private static void confirmByCode(Dialog dialog, String phone) {
        // The stub's last code before sending, so a newly sent code can be detected as a change.
        String before = AppRunner.server().smsCode(phone);
        com.gh.zqzs.common.widget.dialog.view.VerifyLayout code = dialog.findViewById(R.id.verify_layout);
        // Asks the stub to send a code to this phone.
        code.getBtnSendSms().performClick();
        // Waits until the stub's latest code for the phone differs from the one recorded before
        // the click.
        AppRunner.await(() -> !java.util.Objects.equals(before, AppRunner.server().smsCode(phone)));
        AppRunner.settle(); // the answer's service token reaches the view model
        // Types the newest code and confirms the dialog.
        code.getEditText().setText(AppRunner.server().smsCode(phone));
        dialog.findViewById(R.id.tv_common_positive).performClick();
    }

    @Test
    public void aPhoneAccountSetsItsFirstPassword() throws org.json.JSONException, IOException {
        // Accounts made through signUpByCode have no password, so the password item offers to set
        // the first one.
        Login login = signUpByCode("13600000003");
        UserManager.INSTANCE.saveLogin(login, LoginMethodType.PHONE, null, null);

        Activity center = open("personal_center", null);
        center.findViewById(R.id.password_item).performClick();
        AppRunner.settle();
        List<EditText> inputs = new java.util.ArrayList<>();
        // Collects the dialog's EditTexts in layout order: the first is the new password and the
        // second is its repeat.
        collect(dialog().getWindow().getDecorView(), inputs);
        assertEquals("取消", ((android.widget.TextView) dialog().findViewById(R.id.tv_common_negative)).getText().toString());
        inputs.get(0).setText("first-pass1");
        inputs.get(1).setText("first-pass1");
        // Confirms with both fields equal.
        dialog().findViewById(R.id.tv_common_positive).performClick();
        AppRunner.settle();
        // Success is proven by signing in with the username and the new password.
        Map<String, String> body = new HashMap<>();
        body.put("username", login.getUser().getUsername());
        body.put("password", "first-pass1");
        // Retries until the stub accepts the new password; each attempt made before it is saved
        // throws and counts as false.
        AppRunner.await(() -> {
            try {
                return ApiClient.instance.getSdkService().login(CommonExtensionsKt.mapToRequestBody(body)).blockingGet() != null;
            } catch (RuntimeException stillNone) {
                return false;
            }
        });
    }

    /**
     * Pre-order walk, so the fields are collected in the order the layout holds them.
     */
    private static void collect(android.view.View view, List<EditText> out) {
        if (view instanceof EditText) out.add((EditText) view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void inviteShowsTheInvitesAndAsksForWeChat() {
        Activity invite = open("share", null);
        // Waits for the stub's invite figure of 100 to show.
        AppRunner.await(() -> AppRunner.texts(invite).contains("100"));
        invite.findViewById(R.id.tv_invite).performClick();
        // The share sheet is the latest PopupWindow the application shows.
        android.widget.PopupWindow sheet = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        sheet.getContentView().findViewById(R.id.tv_wechat).performClick();
        // Choosing WeChat ends in this toast because the sandbox has no WeChat installed.
        assertEquals("请先安装最新版微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsClearsTheCache() throws IOException {
        // A 4096-byte file in the cache dir, so there is something for the page to clear.
        try (FileOutputStream out = new FileOutputStream(new File(from.getCacheDir(), "cached.bin"))) {
            out.write(new byte[4096]);
        }
        Activity settings = open("setting", null);
        // Before clearing, the item must not already show 已清完.
        assertFalse(AppRunner.texts(settings).contains("已清完"));
        settings.findViewById(R.id.item_clear_cache).performClick();
        AppRunner.settle();
        dialog().findViewById(R.id.tv_common_positive).performClick();
        AppRunner.settle();
        // After the dialog is confirmed, the item reads 已清完.
        assertTrue(AppRunner.texts(settings).contains("已清完"));
    }

    @Test
    public void settingsOpenTheAgreementAndThePrivacyPolicy() {
        Activity settings = open("setting", null);
        settings.findViewById(R.id.item_protocol).performClick();
        // awaitStarted returns the Intent that the click sent, and start launches it as a page.
        Activity agreement = AppRunner.start(AppRunner.awaitStarted(settings));
        // Each page loads its text from the app's assets into the WebView.
        assertEquals("file:android_asset/sq_agreement.html", org.robolectric.Shadows.shadowOf((android.webkit.WebView) agreement.findViewById(R.id.webview)).getLastLoadedUrl());
        settings.findViewById(R.id.item_secret).performClick();
        Activity privacy = AppRunner.start(AppRunner.awaitStarted(settings));
        assertEquals("file:android_asset/sq_privacy.html", org.robolectric.Shadows.shadowOf((android.webkit.WebView) privacy.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void aboutShowsTheServerQqGroup() {
        List<String> texts = AppRunner.texts(open("about", null));
        // The QQ group number comes from the stub and is looked for in the joined page texts.
        assertTrue(texts.toString(), texts.toString().contains("123456789"));
    }

    @Test
    public void feedbackCategoryOpensTheFormThatSendsIt() {
        Activity chooser = open("main_feed_back", null);
        // The app-fault category opens the form in an Activity of its own.
        chooser.findViewById(R.id.item_app_fault).performClick();
        Activity form = AppRunner.start(AppRunner.awaitStarted(chooser));
        ((EditText) form.findViewById(R.id.et_input)).setText("下载到一半就停了");
        form.findViewById(R.id.bt_submit).performClick();
        // Passes once the submit's success toast appears.
        AppRunner.await(() -> "提交成功，感谢反馈".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void alphaPageShowsTheChannel() {
        // The page shows the channel the test build carries, default.
        assertTrue(AppRunner.texts(open("alpha", null)).toString().contains("default"));
    }

    @Test
    public void messageCentreListsRepliesAndNotifications() {
        Activity centre = open("message", null);
        // Waits for the first reply from the stub's messages for player01.
        AppRunner.await(() -> AppRunner.texts(centre).contains("同意，前期资源不够用。"));
        // the like of a day and an hour ago reads 昨天 if that was China's day before, else China's date
        String liked = AppRunner.chinaTime("yyyy-MM-dd", ApiClient.instance.getAppService().getMessages(1, 20).blockingGet().get(1).getCreatedTime() * 1000L);
        List<String> texts = AppRunner.texts(centre);
        // The expected label is the text right after 赞了你的评价; yesterday is now minus 86400000 ms,
        // one day.
        assertEquals(texts.toString(), liked.equals(AppRunner.chinaTime("yyyy-MM-dd", System.currentTimeMillis() - 86400000L)) ? "昨天" : liked, texts.get(texts.indexOf("赞了你的评价") + 1));
        // 消息 stands alone in the middle of its tab; 通知 has the red dot of its unread notification beside it
        com.google.android.material.tabs.TabLayout tabs = centre.findViewById(R.id.tabLayout);
        // The custom view of the first tab, 消息, whose red dot must be gone.
        android.view.View messages = tabs.getTabAt(0).getCustomView();
        assertEquals(android.view.View.GONE, messages.findViewById(R.id.tv_red_dot).getVisibility());
        // The same view is passed twice as the block to centre, since the tab's label stands
        // alone.
        game.GameDetailTest.assertCentred(tabs.getTabAt(0).view, messages.findViewById(R.id.tv_tab), messages.findViewById(R.id.tv_tab));
        android.view.View notices = tabs.getTabAt(1).getCustomView();
        // The notices tab's red dot shows once the unread notification has loaded.
        AppRunner.await(() -> notices.findViewById(R.id.tv_red_dot).isShown());
        game.GameDetailTest.assertBeside(notices.findViewById(R.id.tv_tab), notices.findViewById(R.id.tv_red_dot));
        tabs.getTabAt(1).select();
        AppRunner.await(() -> AppRunner.texts(centre).contains("你关注的游戏已上线"));
        // Draws a frame before the tap below looks for the row's button.
        draw(centre);
        tap(centre.getWindow().getDecorView(), "查看详情 >"); // the newest: the reserved game is out
        // The tap must start the game detail page for the reserved game, g4.
        android.content.Intent game = AppRunner.awaitStarted(centre);
        assertEquals("intent_game_detail", game.getStringExtra("intent_type"));
        assertEquals("g4", game.getStringExtra("game_id"));
    }

    @Test
    public void messageCentreWithoutMessagesSaysSo() {
        signIn("player02", "hello2024"); // the stub has messages for player01 only
        Activity centre = open("message", null);
        // in() finds the error text inside MessageFragment, which shows the empty state for this
        // account.
        android.widget.TextView empty = in(centre, message.MessageFragment.class, R.id.tv_error);
        AppRunner.await(empty::isShown);
        assertEquals(centre.getString(R.string.no_receive_message), empty.getText().toString());
    }

    /** Draws the screen as a phone does each frame. */
    static void draw(Activity screen) {
        // Bitmap.createBitmap throws for a width or height of zero, so the screen must already be
        // laid out.
        android.view.View root = screen.getWindow().getDecorView();
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
    }

    /** Taps the first tappable view that shows this text (the innermost of those nested in it). */
    static void tap(android.view.View root, String text) {
        // getTouchables lists the views that take touches. A later match replaces the current
        // target only when it lies inside it, so the innermost match wins.
        android.view.View target = null;
        for (android.view.View v : root.getTouchables()) {
            // Example: a touchable row whose text is this, holding a touchable button with the
            // same text, ends on the button.
            if (shows(v, text) && (target == null || target instanceof android.view.ViewGroup && isAncestor((android.view.ViewGroup) target, v))) target = v;
        }
        // Fails the test when no touchable view shows the text at all.
        if (target == null) throw new AssertionError("no " + text);
        target.performClick();
    }

    private static boolean isAncestor(android.view.ViewGroup group, android.view.View view) {
        // Walks up the parent chain to the window root.
        for (android.view.ViewParent p = view.getParent(); p != null; p = p.getParent()) {
            if (p == group) return true;
        }
        return false;
    }

    private static boolean shows(android.view.View view, String text) {
        // contentEquals needs the whole text to match exactly, not just part of it.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return true;
        // A group counts when any view nested in it, at any depth, shows the text.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }



    @Test
    public void rechargeHistoryListsTheOrders() {
        Activity history = open("recharge_history", null);
        // Waits for the order of 星海远征 from the stub.
        AppRunner.await(() -> AppRunner.texts(history).toString().contains("星海远征"));
        // The game icon is found by the tag string the layout gives it.
        android.widget.ImageView icon = history.getWindow().getDecorView().findViewWithTag(history.getString(R.string.game_icon_tag));
        AppRunner.await(() -> icon.getDrawable() != null);  // the order's game icon
        history.findViewById(R.id.menu_icon).performClick(); // the month filter: this month a year ago
        AppRunner.settle();
        // Steps the filter's year back by one.
        dialog().findViewById(R.id.iv_year_sub).performClick();
        // Calendar.MONTH counts from 0, so adding 1 gives the label: a MONTH of 4 taps 5月.
        tap(dialog().getWindow().getDecorView(), (java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1) + "月");
        // That month holds no order, so the game name disappears from the list.
        AppRunner.await(() -> !AppRunner.texts(history).toString().contains("星海远征"));
    }

    @Test
    public void realNameVerificationBindsTheId() {
        // player02 has no real name yet.
        signIn("player02", "hello2024");
        Activity page = open("bind_id_card", null);
        ((EditText) page.findViewById(R.id.real_name_et)).setText("张小明");
        ((EditText) page.findViewById(R.id.id_card_et)).setText("11010519491231002X");
        // The id given is valid, ending in X.
        page.findViewById(R.id.submit_btn).performClick();
        String done = page.getString(R.string.id_card_authentication_succeeded);
        // Waits for the success text to show on the page.
        AppRunner.await(() -> AppRunner.texts(page).contains(done));
        AppRunner.await(() -> "female".equals(UserManager.INSTANCE.getUser().getGender())); // the renewed session's user
        Activity center = open("personal_center", null); // the id's gender and birthday
        // The birthday shown equals the digits 19491231 in the id just bound.
        assertTrue(AppRunner.texts(center).toString(), AppRunner.texts(center).containsAll(java.util.Arrays.asList("女", "1949-12-31")));
    }

    @Test
    public void aWrongIdCardFailsVerification() {
        Activity page = open("bind_id_card", null);
        ((EditText) page.findViewById(R.id.real_name_et)).setText("张小明");
        ((EditText) page.findViewById(R.id.id_card_et)).setText("110105194912310021");
        // The same id with its last character changed from X to 1 must fail.
        page.findViewById(R.id.submit_btn).performClick();
        String failed = page.getString(R.string.id_card_authentication_fail);
        // Waits for the failure text to show.
        AppRunner.await(() -> AppRunner.texts(page).contains(failed));
    }

    @Test
    public void deletingAnAccountConfirmsByTheSmsCodeAndSignsOut() throws Exception {
        // A fresh phone of its own, so the SMS code for it can be read back from the stub.
        String phone = "13500000005";
        // an account of its own: no order or sale holds it, and it goes
        UserManager.INSTANCE.saveLogin(signUpByCode(phone), LoginMethodType.PHONE, null, null);
        Activity page = open("delete_user", null);
        ((android.widget.CheckBox) page.findViewById(R.id.privacy_check)).setChecked(true);
        // Once consent is given, the next step asks for a code sent to the phone.
        page.findViewById(R.id.positive_btn).performClick();
        // Waits for the code page to be shown.
        AppRunner.await(() -> shows(page, account.security.VerifyCodeFragment.class));
        // Recorded so that the new code sent by the button can be detected.
        String before = AppRunner.server().smsCode(phone);
        in(page, account.security.VerifyCodeFragment.class, R.id.code_button).performClick();
        // Waits until the stub has sent a different code to this phone.
        AppRunner.await(() -> !java.util.Objects.equals(before, AppRunner.server().smsCode(phone)));
        AppRunner.settle(); // the answer's service token reaches the view model
        // The click state is cleared again before the code is typed.
        LoginJobsTest.forgetLastClick();
        // Types the code into the code page's input.
        LoginJobsTest.typeCode(in(page, account.security.VerifyCodeFragment.class, R.id.input), AppRunner.server().smsCode(phone));
        // The success page follows a correct code.
        AppRunner.await(() -> shows(page, account.security.DeleteUserSuccessFragment.class));
        in(page, account.security.DeleteUserSuccessFragment.class, R.id.positive_btn).performClick();
        AppRunner.settle();
        // Confirms the final dialog, which ends the session.
        dialog().findViewById(R.id.tv_common_positive).performClick();
        // Passes once the user is logged out and the page is finishing.
        AppRunner.await(() -> !UserManager.INSTANCE.isLoggedIn() && page.isFinishing());
    }

    @Test
    public void anAccountWithoutAPhoneConfirmsItsDeletionByPassword() {
        signIn("player03", "leaving99"); // the stub's account kept for this: no phone, no order, no sale
        Activity page = open("delete_user", null);
        ((android.widget.CheckBox) page.findViewById(R.id.privacy_check)).setChecked(true);
        // With no phone on the account, the confirmation step asks for the password instead of a
        // code.
        page.findViewById(R.id.positive_btn).performClick();
        AppRunner.await(() -> shows(page, account.security.PasswordFragment.class));
        // the password page covers the first step, its 下一步 has a button's look
        android.view.View next = in(page, account.security.PasswordFragment.class, R.id.post_button);
        // Both the button and the view two levels above it have backgrounds.
        assertTrue(next.getBackground() != null && ((android.view.View) next.getParent().getParent()).getBackground() != null);
        ((EditText) in(page, account.security.PasswordFragment.class, R.id.input)).setText("leaving99");
        // Sending the right password leads to the success page.
        in(page, account.security.PasswordFragment.class, R.id.post_button).performClick();
        AppRunner.await(() -> shows(page, account.security.DeleteUserSuccessFragment.class));
    }

    @Test
    public void theSpringActivityPageShowsTheAwardRecords() {
        Bundle args = new Bundle();
        // The page is opened with this activity's address as its url argument.
        args.putString("url", "https://static.portal.example/web/activity/springCharge");
        Activity page = open("browser", args);
        // The menu text opens the award-record popup.
        page.findViewById(R.id.menu_text).performClick();
        // The award text is 50 followed by the points word.
        String award = "50" + page.getString(R.string.fragment_me_integral);
        AppRunner.await(() -> AppRunner.texts(page).contains(award));
        // the popup's title and its 关闭, a word wide
        assertTrue(AppRunner.texts(page).containsAll(java.util.Arrays.asList(page.getString(R.string.fragment_activity_awrad_record_award_record), page.getString(R.string.shut_down))));
        // 关闭 has a width, so it was laid out.
        assertTrue(page.findViewById(R.id.action_view).getWidth() > 0);
    }

    @Test
    public void meTabShowsTheUserAndSignInTakesTheEmulatorBranch() {
        MainActivity main = AppRunner.launch();
        // Opens the me tab, whose header shows the stub user's name 星际旅人.
        main.findViewById(R.id.container_me).performClick();
        AppRunner.await(() -> AppRunner.texts(main).contains("星际旅人"));
        android.view.ViewGroup tiles = main.findViewById(R.id.icons_layout);
        // The me tab's tile grid holds eight tiles.
        assertEquals(8, tiles.getChildCount());
        // Each of these header and grid views has a non-zero size, so it was laid out.
        for (int id : new int[]{R.id.container_user_info, R.id.tv_username, R.id.container_sign_up, R.id.ll_container_score, R.id.icons_layout}) {
            assertTrue(main.findViewById(id).getHeight() > 0 && main.findViewById(id).getWidth() > 0);
        }
        // Each tile also has a non-zero height.
        for (int i = 0; i < tiles.getChildCount(); i++) assertTrue(tiles.getChildAt(i).getHeight() > 0);
        tap(main.getWindow().getDecorView(), main.getString(R.string.fragment_me_hall_of_fame));
        String hof = AppRunner.awaitStarted(main).getStringExtra("url");
        // The hall-of-fame url ends in its path, and the check that it contains no web/web rules
        // out a doubled segment.
        assertTrue(hof, hof.endsWith("/web/entrance/hof") && !hof.contains("web/web"));
        tap(main.getWindow().getDecorView(), main.getString(R.string.fragment_me_voucher)); // my vouchers
        assertEquals("intent_my_voucher", AppRunner.awaitStarted(main).getStringExtra("intent_type"));
        tap(main.getWindow().getDecorView(), "金币"); // the coin page
        // The coin tile opens the browser at the payCoin entrance.
        assertTrue(AppRunner.awaitStarted(main).getStringExtra("url").endsWith("/web/entrance/payCoin"));
        // Robolectric is an emulator to the app (no dialer, no baseband): sign-in takes that branch
        main.findViewById(R.id.container_sign_up).performClick();
        AppRunner.settle();
        assertEquals(main.getString(R.string.fragment_me_toast_sign_not_support_emulator), ShadowToast.getTextOfLatestToast());
        main.finish(); // one MainActivity a sandbox at a time: other parts launch their own
        AppRunner.settle();
    }

    @Test
    public void scoreMissionsListTheStubsAndAClaimTakesTheEmulatorBranch() {
        MainActivity main = AppRunner.launch();
        // Opened from the launched MainActivity, so the emulator flag recorded at launch applies.
        Activity missions = AppRunner.open(main, "score_mission", new Bundle());
        AppRunner.await(() -> AppRunner.texts(missions).contains("绑定手机"));
        // the 每日签到 row gives today's and tomorrow's scores as the sign dialog does (today-sign-up)
        app.sign.SignAwardResult sign = CommonExtensionsKt.getApiService().getTodaySignUp().blockingGet().toSignUpResult();
        // The row's text is built from both scores, for example +5积分 明日+10积分 for today 5 and
        // tomorrow 10.
        assertEquals("+" + sign.getTodayAward().getScore() + "积分 明日+" + sign.getTomorrowAward().getScore() + "积分",
                AppRunner.texts(missions).stream().filter(t -> t.contains("明日")).findFirst().orElse(null));
        String attain = missions.getString(R.string.score_mission_target_attain);
        // How many rows show the attain label before the claim.
        int waiting = java.util.Collections.frequency(AppRunner.texts(missions), attain);
        for (android.view.View v : missions.findViewById(R.id.recyclerview).getTouchables()) {
            // Clicks the first status button that shows the attain label, then stops.
            if (v.getId() == R.id.status_button && attain.contentEquals(((android.widget.TextView) v).getText())) {
                v.performClick();
                break;
            }
        }
        AppRunner.settle();
        // launch() recorded that Robolectric is an emulator: the claim is reported, not sent
        assertEquals(main.getString(R.string.score_mission_virtual_app_hint), ShadowToast.getTextOfLatestToast());
        // The count is unchanged because the claim was not sent.
        assertEquals(waiting, java.util.Collections.frequency(AppRunner.texts(missions), attain));
        // The missions page is closed before MainActivity.
        missions.finish();
        main.finish(); // one MainActivity a sandbox at a time: other parts launch their own
        AppRunner.settle();
    }
}
