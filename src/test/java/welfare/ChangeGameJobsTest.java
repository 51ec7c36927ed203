/*
 * Robolectric tests of the change-game centre, point exchanges, gift exchanges and the points
 * ledger. Each test works from a main activity signed in by Jobs.signedIn before it runs, and
 * signs out afterwards. Screens are reached through routes with Jobs.screen, Jobs.open or
 * AppRunner.open, then driven by clicking texts and dialog buttons. Point balances are read from
 * the app's service before and after an action to check the exact change. Tests that change
 * server-side state, such as a nickname or a sub-account exchange, restore it in a finally block
 * because other tests read the same data.
 */
package welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static welfare.Jobs.assertShows;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.gh.zqzs.view.game.changeGame.exchange.dorsania.ExchangeChangeGameDorsaniaFragment;
import com.gh.zqzs.view.game.changeGame.record.GameInfo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.base2.ApiError;
import app.base2.LoadType;
import app.network2.ApiClient;
import app.util2.CommonExtensionsKt;
import app.util2.ViewUtils;
import dorsania.exchange.DorsaniaViewModel;
import outlay.RecordFragment;
import outlay.RecordViewModel;
import start.AppRunner;
import start.AppTestRunner;
import user.UserManager;

/** The change-game centre, points exchanges and their records, each opened by its route from the started app, signed in. */
@RunWith(AppTestRunner.class)
public class ChangeGameJobsTest {
    /**
     * Set afresh for each test by start(); every screen in a test is opened from it.
     */
    private Activity main;

    @Before
    public void start() {
        main = Jobs.signedIn();
    }

    @After
    public void signOut() {
        // later classes of the run start signed out
        UserManager.INSTANCE.logout();
    }

    @Test
    public void centreListsTheGamesToExchangeFor() {
        List<String> texts = Jobs.open(main, "change_game_center");
        assertShows(texts, "星海远征");
        assertShows(texts, "三国战棋");
    }

    @Test
    public void centreReloadsItsUserWhenShownAgain() throws Exception {
        // The centre is opened by its intent type. The started Intent is then captured and built
        // into an activity by hand, so the test holds a controller it can pause and resume.
        CommonExtensionsKt.startIntentActivity(main, "intent_change_game_center", null);
        android.content.Intent intent = AppRunner.awaitStarted(main);
        // The activity class comes from the Intent's component, and setup() drives it through
        // create, start and resume with that Intent.
        ActivityController<?> centre = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        Jobs.settle();
        android.widget.TextView name = centre.get().findViewById(com.beieryouxi.zqyxh.mcff4.R.id.tv_name);  // in the card the blur shows
        assertEquals("星际旅人", String.valueOf(name.getText()));
        // The nickname is changed on the server through the SDK service; blockingGet waits for the
        // reply before the screen is revisited.
        rename("星际归人");
        try {
            centre.pause().resume();  // another screen came over it and left
            Jobs.settle();
            // The same TextView found before the rename must now show the new name, so the resume
            // refreshed the card in place.
            assertEquals("星际归人", String.valueOf(name.getText()));
        } finally {
            // The nickname is put back even on failure, since other tests, such as the points
            // ledger's, expect 星际旅人.
            rename("星际旅人");
        }
    }

    /**
     * Clicks the positive button of the dialog shown most recently, then settles so its result is
     * on screen before the caller checks it.
     */
    private static void tapPositive() {
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.beieryouxi.zqyxh.mcff4.R.id.tv_common_positive).performClick();
        Jobs.settle();
    }

    /** The view lies whole inside its window, where a person sees and taps it. */
    public static void assertWhole(View view) {
        // getGlobalVisibleRect gives the part of the view inside its window. A seen height equal
        // to the view's height means it is not cut off at the top or bottom; the width is not
        // compared.
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue(view + " " + seen, view.getHeight() > 0 && view.getGlobalVisibleRect(seen) && seen.height() == view.getHeight());
    }

    private static void rename(String nickname) {
        // The single nickname field is sent as a request body, and the call blocks until the
        // server answers.
        ApiClient.instance.getSdkService().updateUser(CommonExtensionsKt.mapToRequestBody(Collections.singletonMap("nickname", nickname))).blockingGet();
    }

    @Test
    public void exchangeRulesPageShowsTheStubsFullRule() {
        Activity rules = Jobs.screen(main, "change_game_point_exchange_rule");
        // The rules page is loaded as data with a base URL, not from a URL, so the shadow's
        // recorded data holds the HTML itself.
        String page = shadowOf(Jobs.webView(rules)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.startsWith("换游积分可兑换礼包和代金券。"));
    }

    @Test
    public void subAccountExchangeTakesTheSmsCodeAndAddsThePickedsPoints() {
        // The balance before the exchange, read from the server, so the check below does not
        // depend on what earlier tests spent or added.
        int before = ApiClient.instance.getAppService().getUserInfo().blockingGet().getChangeGamePoint();
        Activity screen = Jobs.screen(main, "exchange_change_game_point");
        assertShows(AppRunner.texts(screen), "末日求生");
        Jobs.click(screen, "小号1");  // picks the sub-account (su3, worth 10 points): the exchange bar shows
        View exchange = screen.findViewById(com.beieryouxi.zqyxh.mcff4.R.id.tv_exchange);
        // isShown is true only when the bar and all its ancestors are visible.
        assertTrue(exchange.isShown());
        exchange.performClick();
        Jobs.settle();
        assertShows(AppRunner.texts(screen), screen.getString(com.beieryouxi.zqyxh.mcff4.R.string.dialog_exchange_change_game_point_confirm_title));
        assertShows(AppRunner.texts(screen), "已选择1个小号，可兑换10换游点");  // the confirm dialog's summary
        try {
            Jobs.click(screen, "我已阅读并同意");
            tapPositive();  // 确认兑换: the SMS dialog opens and sends the code to player01's phone
            android.widget.EditText code = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.beieryouxi.zqyxh.mcff4.R.id.verify_edit_view);
            // The stub server hands back the code it sent to this phone number, which is typed
            // into the dialog's field.
            code.setText(AppRunner.server().smsCode("13800000001"));
            tapPositive();  // 确定
            // The balance must rise by exactly the picked sub-account's worth; for example, 40
            // before must read 50 after.
            assertEquals(before + 10, ApiClient.instance.getAppService().getUserInfo().blockingGet().getChangeGamePoint());
            assertShows(AppRunner.texts(screen), "兑换成功");
            android.app.Dialog result = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            // The result dialog's +10 text, its count line and its button must each lie whole
            // inside the dialog's window.
            assertWhole(Jobs.find(result.getWindow().getDecorView(), "+10"));
            assertWhole(Jobs.find(result.getWindow().getDecorView(), "共兑换小号：1个"));
            assertWhole(result.findViewById(com.beieryouxi.zqyxh.mcff4.R.id.tv_common_positive));  // 好的
            tapPositive();
            assertTrue(!result.isShowing());
        } finally {  // su3 back for the other tests
            org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
            ApiClient.instance.getAppService().applyChangeGameSubUserApply(CommonExtensionsKt.mapToRequestBody(Collections.singletonMap("ids", "su3"))).blockingGet();
        }
    }

    @Test
    public void v8VoucherExchangeSpendsThePoints() {
        int before = ApiClient.instance.getAppService().getUserInfo().blockingGet().getChangeGamePoint();
        Activity screen = Jobs.screen(main, "change_game_center_v8_exchange");
        assertShows(AppRunner.texts(screen), "50换游点");
        // 三国战棋50元券 costs 150, more than player01 holds: never exchanged, it reads 兑换; exchanging it is refused
        View row = Jobs.find(screen.getWindow().getDecorView(), "150换游点");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        // row is the list item holding the 150-point text, found by climbing the parents to the
        // RecyclerView's direct child. That makes this tv_exchange the button of the 150-point
        // voucher and not another row's.
        android.widget.TextView button = row.findViewById(com.beieryouxi.zqyxh.mcff4.R.id.tv_exchange);
        assertEquals(screen.getString(com.beieryouxi.zqyxh.mcff4.R.string.item_change_game_v8_exchange_voucher_btn_exchange), String.valueOf(button.getText()));
        button.performClick();
        Jobs.settle();
        Jobs.click(screen, "确认兑换");
        // The refusal appears as a dialog, which is dismissed before the affordable exchange is
        // tried.
        assertShows(AppRunner.texts(screen), "您的换游点不足");
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        Jobs.click(screen, "兑换");
        Jobs.click(screen, "确认兑换");
        // The successful exchange must take exactly 50 points, for example 120 before and 70
        // after.
        assertEquals(before - 50, ApiClient.instance.getAppService().getUserInfo().blockingGet().getChangeGamePoint());
    }

    @Test
    public void recordsListTheGamesExchangedAndOpenTheirDetail() {
        Activity records = Jobs.screen(main, "change_game_record");
        assertShows(AppRunner.texts(records), "末日求生");
        Jobs.click(records, "末日求生");
        // The detail screen is started from the Intent the record row produced, then settled
        // before its texts are read.
        Activity detail = AppRunner.start(AppRunner.awaitStarted(records));
        Jobs.settle();
        assertShows(AppRunner.texts(detail), "末日求生");
        // The header's icon is the view in cl_game tagged with the game_icon_tag string; the await
        // lets the image loader finish.
        android.widget.ImageView icon = detail.findViewById(com.beieryouxi.zqyxh.mcff4.R.id.cl_game).findViewWithTag(detail.getString(com.beieryouxi.zqyxh.mcff4.R.string.game_icon_tag));
        AppRunner.await(() -> icon.getDrawable() != null);  // the header's game icon
    }

    @Test
    public void aGameGiftExchangedForPointsShowsItsCode() {
        Bundle args = new Bundle();
        // The exchange screen needs its game as a parcelable argument, built here from JSON with
        // the game's id and name.
        args.putParcelable("game_info", new Gson().fromJson("{\"_id\": \"g1\", \"name\": \"星海远征\"}", GameInfo.class));
        int points = ApiClient.instance.getAppService().getUserInfo().blockingGet().getChangeGamePoint();
        Activity screen = AppRunner.open(main, "exchange_change_game_dorsania", args);
        Jobs.settle();
        assertShows(AppRunner.texts(screen), "星海兑换礼包");
        assertTrue(AppRunner.texts(screen).toString(), AppRunner.texts(screen).contains("价值30元"));  // its value, worded once
        assertShows(AppRunner.texts(screen), String.valueOf(points));  // the header's points
        // the list's server may answer a page short while more follow: the list doesn't end on it
        DorsaniaViewModel list = new ViewModelProvider(Jobs.fragment(screen, ExchangeChangeGameDorsaniaFragment.class)).get(DorsaniaViewModel.class);
        List<ApiError.Status> states = new ArrayList<>();
        // Every network state the list's data source reports is recorded by status, including the
        // current one observeForever delivers at once.
        list.getDataSource().getNetworkState().observeForever(state -> states.add(((ApiError) state).getStatus()));
        // The wait lasts until the last recorded status is no longer LOADING, so the refresh below
        // does not overlap the screen's first load.
        AppRunner.await(() -> states.get(states.size() - 1) != ApiError.Status.LOADING);  // no page on its way
        // Clearing the list first keeps only the statuses of the refresh started next.
        states.clear();
        list.getDataSource().load(LoadType.REFRESH);
        AppRunner.await(() -> states.stream().anyMatch(state -> state != ApiError.Status.LOADING));
        // The first settled status must be SUCCESS: [LOADING, SUCCESS] passes, while [LOADING,
        // ERROR] fails even if a later page succeeds.
        assertEquals(ApiError.Status.SUCCESS, states.stream().filter(state -> state != ApiError.Status.LOADING).findFirst().get());
        Jobs.click(screen, "30换游点兑换");
        Jobs.click(screen, "兑换");
        assertShows(AppRunner.texts(screen), "XH-EX-");
        // The header must show the balance less the pack's 30-point price.
        assertShows(AppRunner.texts(screen), String.valueOf(points - 30));
        Activity ledger = Jobs.screen(main, "change_game_value_list");  // its outlay tab lists the exchange
        // The ledger opens on another tab, so its outlay tab is clicked by its title before the
        // row is checked.
        Jobs.click(ledger, ledger.getString(com.beieryouxi.zqyxh.mcff4.R.string.fragment_change_game_value_list_tab_outlay));
        assertShows(AppRunner.texts(ledger), "兑换礼包");
        assertShows(AppRunner.texts(ledger), "-30");
    }

    @Test
    public void aChangedOutlayRowTakesTheLoadingAway() {
        Activity ledger = Jobs.screen(main, "change_game_value_list");
        RecordFragment outlay = Jobs.fragment(ledger, RecordFragment.class);
        // The loading view is shown first, so the check below proves the page update is what hides
        // it.
        ViewUtils.showLoading(outlay);
        // A new page value on the record model stands in for a changed outlay row arriving.
        new ViewModelProvider(outlay).get(RecordViewModel.class).getPageLiveData().setValue(0);
        // The loading view is kept as a tag under id_tag_include_loading on the window's root
        // view.
        View loading = (View) ledger.getWindow().getDecorView().getRootView().getTag(com.beieryouxi.zqyxh.mcff4.R.id.id_tag_include_loading);
        assertEquals(View.GONE, loading.getVisibility());
    }
}
