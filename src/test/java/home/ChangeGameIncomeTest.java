/*
 * Signs in through the SDK login call and opens the change-game income list. It redeems the 剑影江湖
 * record through its confirm dialog and waits for that row to read 已赎回. The After hook logs out
 * every time.
 */
package home;

import android.app.Activity;
import android.app.Dialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import app.account.verify.LoginMethodType;
import app.model.Login;
import app.network2.ApiClient;
import app.util2.CommonExtensionsKt;

import start.AppRunner;
import start.AppTestRunner;
import user.UserManager;

/** The change-game income page: redeeming an income record takes its sub-account back. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChangeGameIncomeTest {
    @After
    public void signOut() {
        UserManager.INSTANCE.logout();  // later classes start signed out
    }

    @Test
    public void redeemingAnIncomeRecordShowsItRedeemed() {
        Map<String, String> body = new HashMap<>();
        body.put("username", "player01");
        body.put("password", "secret123");
        // blockingGet makes the login a synchronous request, and the saved response lets the app
        // launch already signed in without the login screen.
        Login login = ApiClient.instance.getSdkService().login(CommonExtensionsKt.mapToRequestBody(body)).blockingGet();
        UserManager.INSTANCE.saveLogin(login, LoginMethodType.USERNAME, null, null);
        AppRunner.launch();
        Activity screen = Screens.open("change_game_value_list");
        Screens.awaitShown(screen, "剑影江湖");
        android.view.View root = screen.getWindow().getDecorView();  // drawn as a frame would (its tab indicator threw)
        // One draw of the whole window onto an off-screen bitmap the size of the decor view runs a
        // full draw pass before any row is tapped.
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        Screens.tapInRow(screen, "剑影江湖", "赎回");  // su4's exchange
        Dialog confirm = ShadowDialog.getLatestDialog();
        Screens.find(confirm.getWindow().getDecorView(), "确认赎回").performClick();
        AppRunner.settle();
        Screens.awaitInRow(screen, "剑影江湖", "已赎回");
    }
}
