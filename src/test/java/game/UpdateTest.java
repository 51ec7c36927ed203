package game;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.beieryouxi.zqyxh.mcff4.R;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import start.AppRunner;

/** The app's update check from settings (job 25) and its update dialog (job 24). */
@RunWith(start.AppTestRunner.class)
public class UpdateTest {

    @Test
    public void checkUpdateShowsTheServersNewVersion() {
        Activity main = AppRunner.launch();
        Activity settings = AppRunner.open(main, "intent_setting", new Bundle());
        settings.findViewById(R.id.item_check_update).performClick();
        AppRunner.settle();
        List<String> texts = AppRunner.texts(settings);
        // the stub's setting-scope rule 9.9.9 and its introduction, in the update dialog
        assertTrue(texts.toString(), texts.contains("修复已知问题，提升稳定性。"));
    }
}
