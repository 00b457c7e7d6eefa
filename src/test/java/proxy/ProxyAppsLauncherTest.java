/*
 * Checks under Robolectric that ticking the only app listed by ProxyAppsLauncher saves it to the
 * proxy-apps preference set, and that a newly built launcher shows that row checked again.
 */
package proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import app.settings.PreferenceProxy;
import res.R;
import testing.AppTestSupport;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProxyAppsLauncherTest {

    @Test
    public void chosenAppsAreKeptAndShownCheckedAgain() {
        // Clears static instances, PreferenceProxy's among them, that an earlier test may have
        // left behind.
        AppTestSupport.forgetLastApplication();
        ProxyAppsLauncher screen = Robolectric.buildActivity(ProxyAppsLauncher.class).setup().get();
        ListView list = screen.findViewById(R.id.proxy_apps_list);
        // The test depends on exactly one row, so position 0 below is that app.
        assertEquals(1, list.getCount());

        list.performItemClick(list.getChildAt(0), 0, 0);

        // The saved value must be a set holding just that one package name. The null default fails
        // the equality if nothing was saved.
        assertEquals(Collections.singleton("cloud.zentetro.base"),
                PreferenceProxy.getInstance(screen).getStringSet(ProxyAppsLauncher.KEY_PROXY_APPS, null));
        // A second activity built from scratch has to read the saved set, so a checked row 0 shows
        // the choice outlived the first screen.
        ListView again = Robolectric.buildActivity(ProxyAppsLauncher.class).setup().get()
                .findViewById(R.id.proxy_apps_list);
        assertTrue(again.isItemChecked(0));
    }
}
