/*
 * Sells a sub-account from the trade home's sell tab. The chooser is answered through
 * RecycleTest.choose, the picker result carries three generated PNG files, and the SMS-confirmed
 * submit must produce a listing in review. A second test checks that a sub-account already
 * exchanged for points shows as unsellable in the chooser and is refused there. The data each test
 * needs is first put into the required state on the stub server, since earlier tests may have
 * changed it.
 */
package trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.beieryouxi.zqyxh.mcff4.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import app.model.MyTradeSellout;
import app.util2.CommonExtensionsKt;
import start.AppRunner;
import start.AppTestRunner;

/** Selling a sub-account from the trade home's sell tab: chosen sub-account, price, three screenshots, SMS code. */
@RunWith(AppTestRunner.class)
public class SellAccountTest {
    private Activity main;

    @Before
    public void start() {
        main = TradeApp.startSignedIn();
        // the screenshots are watermarked into the app's picture folder on external storage
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void sellingASubAccountWithThreeScreenshotsListsItForReview() throws IOException {
        Activity home = TradeApp.open(main, "account_trade");
        // Switches the home screen to its sell tab by clicking the tab's text.
        TradeApp.click(home, "卖号");
        home.findViewById(R.id.tv_go_bind).performClick();
        RecycleTest.choose(home, "g5");
        // The chosen sub-account's game name appearing shows the chooser's answer reached the
        // form.
        TradeApp.awaitShows(home, "三国战棋");
        ((EditText) home.findViewById(R.id.et_price)).setText("66");
        ((EditText) home.findViewById(R.id.server_area)).setText("群雄逐鹿");
        ((EditText) home.findViewById(R.id.et_title)).setText("三国战棋 主力号出售");
        home.findViewById(R.id.iv_add_screenshot).performClick();
        // The screenshot button starts an image picker, whose intent is used to deliver the result
        // below.
        Intent picker = AppRunner.awaitStarted(home);
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            File shot = File.createTempFile("shot" + i, ".png");
            // Real 60×90 PNG files are written with the desktop ImageIO, because the app reads
            // them from the paths for watermarking and upload.
            ImageIO.write(new BufferedImage(60, 90, BufferedImage.TYPE_INT_RGB), "png", shot);
            paths.add(shot.getPath());
        }
        // The picker's answer is the list of file paths under image_paths with RESULT_OK.
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("image_paths", paths));
        // submit answers "add at least 3 screenshots" until all three uploads have come back
        AppRunner.await(() -> {
            home.findViewById(R.id.tv_submit).performClick();
            AppRunner.settle();
            // The confirm dialog with its read-hint checkbox only appears once the form passes. A
            // rejection leaves a different latest dialog, so the loop clicks again.
            return ShadowDialog.getLatestDialog().findViewById(R.id.check_read_hint) != null;
        });
        Dialog hint = ShadowDialog.getLatestDialog();
        // The read hint must be ticked and the SMS code entered before the positive button
        // submits.
        hint.findViewById(R.id.check_read_hint).performClick();
        ((EditText) hint.findViewById(R.id.verify_edit_view)).setText(TradeApp.smsCode(hint.findViewById(R.id.tv_send_sms)));
        hint.findViewById(R.id.tv_common_positive).performClick();
        // The new listing is found in the review list by its title, because other listings may
        // exist.
        AppRunner.await(() -> TradeApp.all(TradeApp.api().getMyTradeSells("review", 1, 20)).stream().anyMatch(s -> s.getTitle().equals("三国战棋 主力号出售")));
        MyTradeSellout listing = TradeApp.all(TradeApp.api().getMyTradeSells("review", 1, 20)).stream().filter(s -> s.getTitle().equals("三国战棋 主力号出售")).findFirst().get();
        assertEquals(66, listing.getPrice());
        // After the sale is submitted, the home screen goes on to the my-trade screen.
        assertEquals("intent_my_trade", AppRunner.awaitStarted(home).getStringExtra("intent_type"));
    }

    @Test
    public void aSubAccountExchangedForPointsCannotBeChosenForSale() {
        // su4 (剑影江湖 小号2) exchanged for change-game points, as the data set has it (a test may have redeemed it)
        if (!TradeApp.api().getMySubAccounts("g8", "normal").blockingGet().isEmpty()) {
            // su4 is exchanged only when g8 still lists normal sub-accounts, using a fresh code
            // sent for player01's phone.
            TradeApp.api().sendSms().blockingGet();
            Map<String, String> body = new HashMap<>();
            body.put("ids", "su4");
            body.put("code", AppRunner.server().smsCode("13800000001"));
            TradeApp.api().exchangeChangeGameSubUser(CommonExtensionsKt.mapToRequestBody(body)).blockingGet();
        }
        Activity home = TradeApp.open(main, "account_trade");
        TradeApp.click(home, "卖号");
        home.findViewById(R.id.tv_go_bind).performClick();
        Activity chooser = AppRunner.start(AppRunner.awaitStarted(home));
        // The row is found by sub-user id rather than text, because the chooser may list several
        // sub-accounts for the game.
        View row = RecycleTest.row(chooser, item -> "su4".equals(item.getSubUser().getSubUserId()));
        assertEquals("不可出售", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        row.performClick();  // a normal one is chosen (the sale test's RecycleTest.choose); this one answers with a toast
        AppRunner.settle();
        assertEquals("该小号暂不支持出售", ShadowToast.getTextOfLatestToast());
        // Refusing the row leaves the chooser open with no result.
        assertFalse(chooser.isFinishing());
    }
}
