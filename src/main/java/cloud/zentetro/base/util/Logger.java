/*
 * The app's log calls, all under one tag: log for debug lines, e for error lines and logError for
 * an error with its throwable.
 */
package cloud.zentetro.base.util;

import android.util.Log;

public class Logger {
    private static final String TAG = "Zentetro";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void logError(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }
}
