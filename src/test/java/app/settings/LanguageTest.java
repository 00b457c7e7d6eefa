/*
 * Drives the main activity's language choice end to end under Robolectric. It covers picking an
 * entry from the chooser opened by a menu item, changing the saved language while the activity is
 * stopped, and passing an empty code to LocaleHelper. Each test checks the language saved in
 * ConsentManager. Where the activity is recreated, it also checks that the new instance uses the
 * new locale.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import cloud.zentetro.common.activity.MainActivity;
import res.R;
import testing.AppTestSupport;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @Before
    public void setUp() {
        AppTestSupport.forgetLastApplication();
    }

    @After
    public void tearDown() {
        // Puts the JVM-wide default locale back to US after each test, so a language chosen here
        // does not carry into later tests.
        Locale.setDefault(Locale.US);
    }

    @Test
    public void choosingArabicFromTheMenuSavesItAndRecreatesRightToLeft() {
        ActivityController<MainActivity> controller = AppTestSupport.launch();
        MainActivity before = controller.get();
        AppTestSupport.openMenu(before);
        // The menu item at index 2 opens the language chooser. The list entry clicked at position
        // 3 is the one saved as "ar", as the assertion below shows.
        AppTestSupport.tap(AppTestSupport.menuItems(before).get(2));
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        chooser.getListView().performItemClick(null, 3, 3);
        AppTestSupport.idle();

        assertEquals("ar", ConsentManager.getInstance().getLanguage());
        MainActivity after = controller.get();
        // assertNotSame proves the controller now holds a new activity instance, so the language
        // change recreated the activity rather than updating it in place.
        assertNotSame(before, after);
        assertEquals("ar", after.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(View.LAYOUT_DIRECTION_RTL, after.getWindow().getDecorView().getLayoutDirection());
        AppTestSupport.openMenu(after);
        // Under right-to-left layout the item arrow is mirrored by a rotationY of 180 degrees; the
        // 0f delta demands an exact match.
        assertEquals(180f, AppTestSupport.menuItems(after).get(0).findViewById(R.id.more_item_arrow)
                .getRotationY(), 0f);
    }

    @Test
    public void languageChangedWhileAwayRecreatesOnReturn() {
        ActivityController<MainActivity> controller = AppTestSupport.launch();
        MainActivity before = controller.get();
        // The language is changed while the activity is stopped; only the restart, start and
        // resume sequence gives it the chance to notice and recreate.
        controller.pause().stop();
        ConsentManager.getInstance().setLanguage("de");
        controller.restart().start().resume();
        AppTestSupport.idle();

        assertNotSame(before, controller.get());
        assertEquals("de", controller.get().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void anEmptyChoiceFallsBackToEnglish() {
        MainActivity activity = AppTestSupport.launch().get();
        ConsentManager.getInstance().setLanguage("de");
        // An empty language code stores "en", replacing the "de" set just before.
        LocaleHelper.applyLanguage(activity, "");
        assertEquals("en", ConsentManager.getInstance().getLanguage());
    }
}
