package build;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import com.beieryouxi.zqyxh.mcff4.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import start.AppTestRunner;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class BootstrapTest {
    @Test
    public void readsLinkedResources() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("游戏中心", app.getString(R.string.app_name));
    }
}
