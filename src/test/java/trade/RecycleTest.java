/*
 * Drives the recycling flow against the stub server from a freshly launched, signed-in app. The
 * recover screen starts the sub-account chooser for its result, and choose answers it. An
 * SMS-confirmed submit must then add exactly one recycle record. A record made through the API is
 * redeemed from the records list, and the records presenter is checked for stale click bindings.
 * choose and row are reused by SellAccountTest, which opens the same chooser from the sell tab.
 * Server state such as records persists across tests, so each check is made relative to what the
 * server held before.
 */
package trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.beieryouxi.zqyxh.mcff4.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.jalsaza.JalsaZaAdapter;
import app.jalsaza.JalsaZaItem;
import app.model.RecycleAccount;
import app.util2.CommonExtensionsKt;
import start.AppRunner;
import start.AppTestRunner;

/** Recycling a sub-account (chosen in the app's chooser, confirmed with an SMS code) and redeeming a recycled one. */
@RunWith(AppTestRunner.class)
public class RecycleTest {
    /**
     * The SMS code the stub keeps for this number is read back directly from AppRunner.server()
     * when a record is made through the API.
     */
    private static final String PHONE = "13800000001";  // player01's
    private Activity main;

    @Before
    public void start() {
        // Each test gets a new main activity, but the stub's records and sub-account states carry
        // over from earlier tests.
        main = TradeApp.startSignedIn();
    }

    /** Opens the chooser that the screen started for its result, picks the game's sub-account there and hands its answer back. */
    static void choose(Activity screen, String gameId) {
        // The caller must already have clicked whatever starts the chooser. The intent_type check
        // makes sure the awaited intent is the chooser and not some other screen.
        Intent chooserIntent = AppRunner.awaitStarted(screen);
        assertEquals("intent_select_mini_account", chooserIntent.getStringExtra("intent_type"));
        Activity chooser = AppRunner.start(chooserIntent);
        // The click must make the chooser finish with result code 1, which the next line asserts
        // before the answer is forwarded.
        row(chooser, item -> gameId.equals(item.getSubUser().getGameId())).performClick();
        assertEquals(1, shadowOf(chooser).getResultCode());
        // Robolectric does not hand results between activities itself. The chooser's result intent
        // is delivered to the screen against the intent that started the chooser, and settle then
        // lets the screen apply it.
        shadowOf(screen).receiveResult(chooserIntent, 1, shadowOf(chooser).getResultIntent());
        AppRunner.settle();
    }

    /** The picker's first sub-account row that the test accepts, scrolled into view. */
    static View row(Activity chooser, java.util.function.Predicate<JalsaZaItem> test) {
        RecyclerView list = chooser.findViewById(R.id.recyclerview);
        List<JalsaZaItem> items = ((JalsaZaAdapter) list.getAdapter()).getItems();
        int i = 0;
        while (items.get(i).getSubUser() == null || !test.test(items.get(i))) i++;
        // Scrolling and then settling lays the row out; findViewHolderForAdapterPosition only
        // answers for positions that are laid out.
        list.scrollToPosition(i);
        AppRunner.settle();
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** A recycling-tab card's icon, title and subtitle: each drawn, none over another. */
    private static void apart(Activity main, int... ids) {
        Rect[] boxes = new Rect[ids.length];
        for (int i = 0; i < ids.length; i++) {
            View view = main.findViewById(ids[i]);
            // getLeft, getTop, getRight and getBottom are relative to each view's parent, so the
            // boxes are compared in parent coordinates.
            boxes[i] = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            assertFalse(boxes[i].isEmpty());
            // Each new box is checked against every earlier one. With three ids this covers the
            // pairs (1,0), (2,0) and (2,1).
            for (int j = 0; j < i; j++) assertFalse(Rect.intersects(boxes[i], boxes[j]));
        }
    }

    @Test
    public void recyclingAChosenSubAccountWithTheSmsCodeMakesARecycleRecord() {
        // Counted first because records from other tests stay on the server. The test expects
        // exactly one more after submitting.
        int before = TradeApp.all(TradeApp.api().getRecycleAccounts(1, 50)).size();
        main.findViewById(R.id.checkable_container_recycling_transaction).performClick();
        AppRunner.settle();
        apart(main, R.id.iv_change_game, R.id.tv_change_game_title, R.id.tv_change_game_sub_title);
        apart(main, R.id.iv_sub_account_recycle, R.id.tv_sub_account_recycle_title, R.id.tv_sub_account_recycle_sub_title);
        apart(main, R.id.iv_sub_account_trade, R.id.tv_sub_account_trade_title, R.id.tv_sub_account_trade_sub_title);
        // The recycle card starts the recover screen, which AppRunner.start then creates from the
        // awaited intent.
        main.findViewById(R.id.cl_sub_account_recycle).performClick();
        Activity recover = AppRunner.start(AppRunner.awaitStarted(main));
        recover.findViewById(R.id.tv_select_account).performClick();
        choose(recover, "g7");
        // The chosen sub-account's game name appearing shows that the chooser's answer was
        // applied.
        TradeApp.awaitShows(recover, "末日求生");
        recover.findViewById(R.id.tv_submit).performClick();
        AppRunner.settle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((EditText) confirm.findViewById(R.id.verify_edit_view)).setText(TradeApp.smsCode(confirm.findViewById(R.id.tv_send_sms)));
        confirm.findViewById(R.id.tv_common_positive).performClick();
        // Polls the server until the new record exists, because the submit answers asynchronously.
        AppRunner.await(() -> TradeApp.all(TradeApp.api().getRecycleAccounts(1, 50)).size() == before + 1);
        // Index 0 is taken as the record just made, which relies on the list returning the newest
        // record first.
        assertEquals("末日求生", TradeApp.all(TradeApp.api().getRecycleAccounts(1, 50)).get(0).getGameName());
        // A successful recycle makes the recover screen go on to the record list.
        assertEquals("intent_recover_record", AppRunner.awaitStarted(recover).getStringExtra("intent_type"));
    }

    @Test
    public void redeemingARecycleRecordAfterTheFeeQuoteGivesTheSubAccountBack() {
        // A code must be sent first so the stub has one stored for PHONE to check on creation.
        TradeApp.api().sendRecycleAccountCode().blockingGet();
        Map<String, String> body = new HashMap<>();
        body.put("sub_user_id", "su2");
        body.put("code", AppRunner.server().smsCode(PHONE));
        TradeApp.api().createRecycleAccount(CommonExtensionsKt.mapToRequestBody(body)).blockingGet();
        // The record is created through the API, bypassing the UI. The newest record, at index 0,
        // is the one the list row is looked up by.
        RecycleAccount record = TradeApp.all(TradeApp.api().getRecycleAccounts(1, 50)).get(0);
        Activity records = TradeApp.open(main, "recover_record");
        app.recycle.account.RecoverRecordPresenter.RecordViewHolder row = (app.recycle.account.RecoverRecordPresenter.RecordViewHolder) TradeApp.row(records, record.getSubUserName());
        // Tapping the price shows the fee quote dialog. Its positive button confirms the redeem.
        row.getBinding().priceView.performClick();
        AppRunner.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_common_positive).performClick();
        // The redeem answers asynchronously, so the record's status is polled by id until it reads
        // redeem.
        AppRunner.await(() -> "redeem".equals(TradeApp.all(TradeApp.api().getRecycleAccounts(1, 50)).stream()
                .filter(r -> r.getId().equals(record.getId())).findFirst().get().getStatus()));
    }

    @Test
    public void aRowReboundToARedeemedRecordNoLongerRedeemsTheEarlierOne() {
        List<RecycleAccount> clicked = new ArrayList<>();
        // The presenter is built directly with a listener that only records which record a click
        // delivered.
        app.recycle.account.RecoverRecordPresenter records = new app.recycle.account.RecoverRecordPresenter(main, (record, position) -> clicked.add(record));
        // A single holder is bound twice, as RecyclerView does when it reuses a row for another
        // record.
        app.recycle.account.RecoverRecordPresenter.RecordViewHolder row = (app.recycle.account.RecoverRecordPresenter.RecordViewHolder) records.createItemViewHolder(new FrameLayout(main), 0);
        RecycleAccount redeemable = new RecycleAccount();
        redeemable.setStatus("can_redeem");
        records.onBindItemViewHolder(row, redeemable, 0);
        RecycleAccount redeemed = new RecycleAccount();
        redeemed.setStatus("redeem");
        records.onBindItemViewHolder(row, redeemed, 0);  // the row recycled for a redeemed record
        // After rebinding, a click must not reach the listener with the earlier redeemable record.
        // A redeemed record delivers nothing, so the list stays empty.
        row.getBinding().priceView.performClick();
        assertTrue(clicked.isEmpty());
    }
}
