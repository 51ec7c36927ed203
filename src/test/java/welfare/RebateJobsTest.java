/*
 * Robolectric tests that drive the rebate screens. Each test gets a signed-in launch activity from
 * Jobs.signedIn and opens a screen by its route name, followed by extras given as alternating key
 * and value strings. It then checks the texts the screen shows. Jobs.open returns those texts
 * directly, while Jobs.screen returns the activity so the test can click on it. A screen that a
 * click launches is picked up with AppRunner.awaitStarted and AppRunner.start, and Jobs.settle
 * runs before its texts are read.
 */
package welfare;

import static org.junit.Assert.assertTrue;
import static welfare.Jobs.assertShows;

import android.app.Activity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import app.network2.ApiClient;
import com.gh.zqzs.view.rebate.PostApplyRebate;
import start.AppRunner;
import start.AppTestRunner;
import user.UserManager;

/** Rebate activities, their detail, applications and recharge history, each opened by its route from the started app, signed in. */
@RunWith(AppTestRunner.class)
public class RebateJobsTest {
    private Activity main;

    @Before
    public void start() {
        // Reassigned before every test, so each route starts from the activity this call returns.
        main = Jobs.signedIn();
    }

    @After
    public void signOut() {
        // later classes of the run start signed out
        UserManager.INSTANCE.logout();
    }

    @Test
    public void rebateDetailShowsTheActivityAndItsApplyButton() {
        List<String> texts = Jobs.open(main, "game_rebate_detail", "rebate_id", "rb1", "game_id", "g5");
        assertShows(texts, "单日累充98元返利");
        assertShows(texts, "立即申请");
    }

    @Test
    public void rechargeHistoryListsTheSubAccountsOrders() {
        assertShows(Jobs.open(main, "game_rebate_recharge_history", "rebate_id", "rb1", "game_id", "g5", "sub_account_id", "su1"), "98.00");
    }

    @Test
    public void rechargeHistoryWithoutARebateClosesItsScreen() {
        // Without the rebate_id extra the test passes only if the activity is already finishing,
        // that is, it closed itself instead of showing a history.
        assertTrue(Jobs.screen(main, "game_rebate_recharge_history", "game_id", "g5", "sub_account_id", "su1").isFinishing());
    }

    @Test
    public void applyOnTheDetailOpensTheFormForTheActivity() {
        Activity detail = Jobs.screen(main, "game_rebate_detail", "rebate_id", "rb1", "game_id", "g5");
        Jobs.click(detail, "立即申请");
        Activity form = AppRunner.start(AppRunner.awaitStarted(detail));
        Jobs.settle();
        List<String> texts = AppRunner.texts(form);
        assertShows(texts, form.getString(com.beieryouxi.zqyxh.mcff4.R.string.fragment_rebate_apply_label_recharge_time));
        assertShows(texts, "单日累充98元返利");
        Jobs.click(form, form.getString(com.beieryouxi.zqyxh.mcff4.R.string.fragment_rebate_apply_btn_select));  // the server picker
        // The server picker is a PopupWindow, not a dialog, so it is taken as the latest popup
        // recorded by Robolectric's shadow of the application.
        android.view.View popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        android.view.View server = popup.findViewById(com.beieryouxi.zqyxh.mcff4.R.id.option_text);
        // A nonzero width and height shows the option was laid out, not just inflated, before it
        // is clicked.
        assertTrue("no option seen", server != null && server.getWidth() > 0 && server.getHeight() > 0);
        server.performClick();
        Jobs.settle();
        assertShows(AppRunner.texts(form), "群雄逐鹿");
        // the form filled in, 提交 first asks to confirm: the activity can be applied for once a day
        form.findViewById(com.beieryouxi.zqyxh.mcff4.R.id.tv_role_name_select).performClick();  // the role picker
        Jobs.settle();
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(com.beieryouxi.zqyxh.mcff4.R.id.option_text).performClick();
        ((android.widget.TextView) form.findViewById(com.beieryouxi.zqyxh.mcff4.R.id.et_contact_qq_value)).setText("10001");
        Jobs.click(form, form.getString(com.beieryouxi.zqyxh.mcff4.R.string.fragment_rebate_apply_btn_submit));
        android.view.View confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The test stops at this notice and never confirms, so it submits no application itself.
        assertTrue("no notice before submitting", Jobs.find(confirm, "该活动每天只能申请一次，确定提交申请吗？") != null);
    }

    @Test
    public void anApplicationIsListedAndOpensItsDetail() {
        try {
            // blockingGet makes the call synchronous, and its failure surfaces as a
            // RuntimeException, which is caught so the test goes on to the list.
            ApiClient.instance.getAppService().applyRebate(new PostApplyRebate("rb3", "g5", "su1", "群雄逐鹿", "小乔", "", "10001", "")).blockingGet();
        } catch (RuntimeException alreadyApplied) {
            // 4000401: an earlier run in this sandbox applied already; the list holds it either way
        }
        Activity list = Jobs.screen(main, "rebate_list");
        assertShows(AppRunner.texts(list), "单日累充30元返利");
        Jobs.click(list, "单日累充30元返利");
        Activity detail = AppRunner.start(AppRunner.awaitStarted(list));
        Jobs.settle();
        // The role name sent in the application above is what the opened application detail must
        // show.
        assertShows(AppRunner.texts(detail), "小乔");
    }
}
