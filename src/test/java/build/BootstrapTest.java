package build;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import com.beieryouxi.zqyxh.mcff4.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BootstrapTest {
    @Test
    public void readsLinkedResources() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("Game Center", app.getString(R.string.app_name));
    }
}
