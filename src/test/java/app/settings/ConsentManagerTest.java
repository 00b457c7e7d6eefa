/*
 * Checks the singleton settings store through its getters and setters under Robolectric. The tests
 * cover defaults, values surviving into a newly built instance, the first-open expiry window,
 * one-shot and per-version flags, timing defaults and the GDPR requirement. Each test calls
 * AppTestSupport.forgetLastApplication() before ConsentManager.getInstance(). The persistence test
 * uses the same pair of calls mid-test to get a second instance that reads back the stored values.
 * The last test covers AppPrefs, whose two values are read and written through a Context.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.prefs.AppPrefs;
import testing.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConsentManagerTest {
    private ConsentManager settings;

    @Before
    public void setUp() {
        // As the persistence test relies on, this call followed by getInstance yields a settings
        // object built anew, so each test starts from its own instance.
        AppTestSupport.forgetLastApplication();
        settings = ConsentManager.getInstance();
    }

    @Test
    public void valuesAreKeptUnderTheirKeysAndRestartWithTheirDefaults() {
        // Defaults before any write: the language reads "en" and proxy-self reads on.
        assertEquals("en", settings.getLanguage());
        assertTrue(settings.isProxySelf());
        settings.incrementRatingCount();
        settings.incrementRatingCount();
        settings.incrementRatingCountShow();
        settings.setLanguage("de");
        settings.setProxySelf(false);
        settings.setReferrerUrl("https://ref");

        // A fresh settings object reads back what the file holds.
        AppTestSupport.forgetLastApplication();
        ConsentManager reread = ConsentManager.getInstance();
        // Two increments give 2, one show-increment gives 1, and the untouched close count stays
        // 0, so the three counters are stored apart and do not share a key.
        assertEquals(2, reread.getRatingCount());
        assertEquals(1, reread.getRatingCountShow());
        assertEquals(0, reread.getRatingCloseCount());
        assertEquals("de", reread.getLanguage());
        assertFalse(reread.isProxySelf());
        assertEquals("https://ref", reread.getReferrerUrl());
    }

    @Test
    public void firstOpenExpiresAtFortyEightHours() {
        // A fresh store with no first-open time set reads as not expired.
        assertFalse(settings.isFirstOpenExpired());
        // 48 hours is 48 * 60 * 60 * 1000 = 172,800,000 ms, computed as long because of the L
        // suffix. A time 60,000 ms short of that is still not expired. A time at least the full 48
        // hours ago is expired, so the bound counts as reached.
        settings.setFirstOpenTime(System.currentTimeMillis() - 48L * 60 * 60 * 1000 + 60_000);
        assertFalse(settings.isFirstOpenExpired());
        settings.setFirstOpenTime(System.currentTimeMillis() - 48L * 60 * 60 * 1000);
        assertTrue(settings.isFirstOpenExpired());
    }

    @Test
    public void flagsPerPromoteVersionAndFirstOpenConsumedOnce() {
        // The shown flag is kept per version number, so marking version 2 leaves version 3
        // unmarked.
        settings.markSetupPromoteShown(2);
        assertTrue(settings.isSetupPromoteShown(2));
        assertFalse(settings.isSetupPromoteShown(3));
        // consumeAppFirstOpen returns true once and false on the following call, so the flag is
        // cleared by reading it.
        assertTrue(settings.consumeAppFirstOpen());
        assertFalse(settings.consumeAppFirstOpen());
    }

    @Test
    public void timingsOfZeroOrLessReadAsDefaultsAndBothTimeoutsStandApart() {
        // The default delay is 500, and a stored -1 also reads back as 500. A positive 800 is
        // returned as stored.
        assertEquals(500, settings.getCoreHiRankDelay());
        settings.setCoreHiRankDelay(-1);
        assertEquals(500, settings.getCoreHiRankDelay());
        settings.setCoreHiRankDelay(800);
        assertEquals(800, settings.getCoreHiRankDelay());

        // A stored 0 for the connection timeout reads as its default 4000, while the secondary
        // timeout keeps its own 6000. Setting the primary to 3000 afterwards leaves the secondary
        // unchanged, which shows the two use separate keys.
        settings.setCoreHiConnTimeout(0);
        settings.setCoreHiConnTimeoutSecondary(6000);
        assertEquals(4000, settings.getCoreHiConnTimeout());
        assertEquals(6000, settings.getCoreHiConnTimeoutSecondary());
        settings.setCoreHiConnTimeout(3000);
        assertEquals(6000, settings.getCoreHiConnTimeoutSecondary());
    }

    @Test
    public void gdprIsRequiredWhileItsSettingsMayShow() {
        // isGdprRequired follows the settings-can-show flag: false by default, true once the flag
        // is set.
        assertFalse(settings.isGdprRequired());
        settings.setVpnGdprSettingsCanShow(true);
        assertTrue(settings.isGdprRequired());
    }

    @Test
    public void appPrefsKeepPrimaryAndSecondaryApart() {
        Context context = RuntimeEnvironment.getApplication();
        // Before any write the primary value reads null, not an empty string.
        assertNull(AppPrefs.getPrimaryValue(context));
        AppPrefs.setPrimaryValue(context, "first");
        AppPrefs.setSecondaryValue(context, "second");
        assertEquals("first", AppPrefs.getPrimaryValue(context));
        assertEquals("second", AppPrefs.getSecondaryValue(context));
    }
}
