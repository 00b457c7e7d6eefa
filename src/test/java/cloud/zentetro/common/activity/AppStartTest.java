/*
 * Starts the app under Robolectric on a 360 x 640 dp hdpi screen and walks the launcher's side
 * menu through one open and close. The front overlay's visibility tracks the menu's state: GONE
 * before opening, VISIBLE while open, GONE again after a click on it. After closing, the root
 * content's translationX is back at 0. Native graphics mode lets the screenshot contain real
 * pixels.
 */
package cloud.zentetro.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import cloud.zentetro.common.app.CommonApplication;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import res.R;
import testing.AppTestSupport;

/**
 * The app's start under Robolectric: the Application, the launcher, its menu opened and a picture
 * of the screen in target/screens/launcher-menu.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class AppStartTest {

    @Before
    public void setUp() {
        AppTestSupport.forgetLastApplication();
    }

    @Test
    public void launcherStartsOpensItsMenuAndClosesItOnTheOverlay() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CommonApplication);
        // The Application names MainActivity as its launch activity, and launching it below gives
        // the activity under test.
        assertEquals(MainActivity.class, CommonApplication.getInstance().getLaunchActivityClass());
        MainActivity activity = AppTestSupport.launch().get();
        View front = activity.findViewById(R.id.slide_menu_view_front);
        assertEquals(View.GONE, front.getVisibility());

        AppTestSupport.openMenu(activity);

        assertEquals("Zentetro VPN", ((TextView) activity.findViewById(R.id.menu_left_app_name)).getText().toString());
        // The header shows the app name and a build-type and version label, both read from the
        // menu views after opening.
        assertEquals("RELEASE 1.0.0", ((TextView) activity.findViewById(R.id.menu_left_version_tv)).getText().toString());
        assertEquals(8, AppTestSupport.menuItems(activity).size());
        assertEquals(View.VISIBLE, front.getVisibility());
        // A non-empty file shows the rendered screen was actually written.
        File picture = AppTestSupport.writePicture(activity, "launcher-menu.png");
        assertTrue(picture.length() > 0);

        front.performClick();
        AppTestSupport.idle();
        assertEquals(View.GONE, front.getVisibility());
        // An exact 0 translation shows the content slid fully back, not just part way.
        assertEquals(0f, activity.getRootContentView().getTranslationX(), 0f);
    }
}
