package logging;

import android.util.Log;

/** Debug lines under the caller's own tag. */
public final class Log2 {

    private Log2() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
