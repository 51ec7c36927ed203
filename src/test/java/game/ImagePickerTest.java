package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.GridView;

import android.view.View;
import android.widget.TextView;

import com.beieryouxi.zqyxh.mcff4.R;
import com.gh.zqzs.common.widget.multiImagePicker.ui.ImagePickerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;

import start.AppRunner;
import user.UserManager;

/** The image picker (job 28), as the sell tab's add-screenshot starts it (the user homepage, its other caller, is not in the build). */
@RunWith(start.AppTestRunner.class)
public class ImagePickerTest {

    @After
    public void signOut() {
        UserManager.INSTANCE.logout();
    }

    /** The device's media store: one picture, the file the test wrote. */
    public static final class OnePicture extends ContentProvider {
        /**
         * Static because Robolectric.setupContentProvider creates the provider instance itself.
         * The test has no other way to hand it the path before a query arrives.
         */
        static String path;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The columns come from the caller's projection. MatrixCursor.addRow throws when the
            // value count differs, so the row assumes the picker asks for five columns in this
            // order.
            MatrixCursor cursor = new MatrixCursor(projection);
            // The size is the real file's length, so it is non-zero only because the test wrote a
            // PNG there first.
            cursor.addRow(new Object[]{path, "cover.png", new File(path).length(), 1L, 1L});
            return cursor;
        }
        /**
         * Every uri is reported as a PNG. The writing methods do nothing, because the picker only
         * reads.
         */
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void theSellTabsAddScreenshotPicksADevicePictureForTheListing() throws Exception {
        Activity main = AppRunner.launch();
        CommentTest.signIn();
        File picture = new File(main.getCacheDir(), "shot.png");
        // A real 40 by 20 PNG gives a decodable file of non-zero size at the path the provider
        // returns.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        OnePicture.path = picture.getAbsolutePath();
        // Registering under MediaStore.AUTHORITY sends the picker's media queries to OnePicture.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, Robolectric.setupContentProvider(OnePicture.class));

        Activity trade = AppRunner.open(main, "intent_account_trade", new Bundle());
        AppRunner.settle();
        View sellTab = GameDetailTest.find(trade.getWindow().getDecorView(), v -> v instanceof TextView && "卖号".contentEquals(((TextView) v).getText()));
        while (!sellTab.isClickable()) sellTab = (View) sellTab.getParent();
        sellTab.performClick();
        AppRunner.settle();
        trade.findViewById(R.id.iv_add_screenshot).performClick();

        // The add-screenshot tap only queues the picker's intent. The class check confirms it
        // targets ImagePickerActivity before start runs it.
        Intent pick = AppRunner.awaitStarted(trade);
        assertEquals(ImagePickerActivity.class.getName(), pick.getComponent().getClassName());
        Activity picker = AppRunner.start(pick);
        GridView grid = (GridView) GameDetailTest.find(picker.getWindow().getDecorView(), v -> v instanceof GridView);
        // One item in the grid confirms that the picker shows exactly the provider's single row.
        assertEquals(1, grid.getAdapter().getCount());
        // getView builds a new item view for position 0, and the test clicks that view rather than
        // a child of the laid-out grid.
        grid.getAdapter().getView(0, null, grid).performClick();
        GameDetailTest.find(picker.getWindow().getDecorView(), v -> v instanceof TextView && "确定".contentEquals(((TextView) v).getText())).performClick();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The paths come back as a string list under "image_paths", holding just the written
        // file's absolute path.
        assertEquals(java.util.Collections.singletonList(picture.getAbsolutePath()), shadowOf(picker).getResultIntent().getStringArrayListExtra("image_paths"));
    }
}
