/*
 * Tests RuntimeLog's format helpers. A message is formatted only when its tag, prefixed with
 * "TRuntime.", is loggable at the level of the call. The tests detect that the format ran by
 * passing a pattern that throws IllegalFormatException. The second test checks that the prefixed
 * tag is cut to 23 characters only below API 26.
 */
package app.log;

import android.os.Build;
import android.util.Log;

import java.util.IllegalFormatException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertThrows;

@RunWith(RobolectricTestRunner.class)
public class RuntimeLogTest {

    // "%d" with a string argument throws, which tells whether the format ran.
    private static final String BAD_FORMAT = "%d";

    @Test
    public void formatsOnlyWhenThePrefixedTagIsLoggable() {
        // DEBUG is not yet loggable for this tag, so neither call formats anything and neither
        // throws.
        RuntimeLog.debugFormat("Vpn", BAD_FORMAT, "x");
        RuntimeLog.debugFormat2("Vpn", BAD_FORMAT, "x", "y");
        ShadowLog.setLoggable("TRuntime.Vpn", Log.DEBUG);
        assertThrows(IllegalFormatException.class, () -> RuntimeLog.debugFormat("Vpn", BAD_FORMAT, "x"));
        assertThrows(IllegalFormatException.class, () -> RuntimeLog.debugFormatArgs("Vpn", BAD_FORMAT, "x"));
        // WARN and INFO pass Robolectric's default level.
        assertThrows(IllegalFormatException.class, () -> RuntimeLog.warnFormat("Other", BAD_FORMAT, "x"));
        assertThrows(IllegalFormatException.class, () -> RuntimeLog.infoFormat("Other", BAD_FORMAT, "x"));
    }

    @Test
    public void tagIsCutToTwentyThreeCharactersBelowApi26Only() {
        // "TRuntime." is 9 characters, plus the first 14 of "ConnectionManager", which makes 23.
        ShadowLog.setLoggable("TRuntime.ConnectionMana", Log.DEBUG);
        // At the runner's SDK the tag is not cut, so it does not match the loggable one and this
        // call must not throw.
        RuntimeLog.debugFormat("ConnectionManager", BAD_FORMAT, "x");
        int sdk = Build.VERSION.SDK_INT;
        // At SDK 25 the tag is cut to the loggable name, so the format runs and throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        try {
            assertThrows(IllegalFormatException.class,
                    () -> RuntimeLog.debugFormat("ConnectionManager", BAD_FORMAT, "x"));
        } finally {
            // Restoring SDK_INT in finally keeps the forced level out of later tests.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
