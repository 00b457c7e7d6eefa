/*
 * Builds log tags with a fixed prefix and checks whether each level is loggable for that tag. The
 * format methods call String.format only when the check passes, and tagOf shortens the tag on
 * older platforms.
 */
package app.log;

import android.os.Build;
import android.util.Log;

public final class RuntimeLog {
    private static final String TAG_PREFIX = "TRuntime.";
    /**
     * Log.isLoggable throws IllegalArgumentException for tags longer than 23 characters before API
     * 26.
     */
    private static final int MAX_TAG_LENGTH = 23;

    private RuntimeLog() {
    }

    private static String truncateTag(final String prefix, final String tag) {
        final String result = prefix + tag;
        // For example, "TRuntime." (9 characters) plus "ConnectionManager" (17) makes 26
        // characters, which is cut to "TRuntime.ConnectionMana".
        return result.length() > MAX_TAG_LENGTH ? result.substring(0, MAX_TAG_LENGTH) : result;
    }

    public static void debug(final String tag, final String msg) {
        Log.isLoggable(tagOf(tag), Log.DEBUG);
    }

    public static void debugFormat(final String tag, final String fmt, final Object arg) {
        if (Log.isLoggable(tagOf(tag), Log.DEBUG)) { String.format(fmt, arg); }
    }

    public static void debugFormat2(final String tag, final String fmt, final Object arg1, final Object arg2) {
        if (Log.isLoggable(tagOf(tag), Log.DEBUG)) { String.format(fmt, arg1, arg2); }
    }

    public static void debugFormatArgs(final String tag, final String fmt, final Object... args) {
        if (Log.isLoggable(tagOf(tag), Log.DEBUG)) { String.format(fmt, args); }
    }

    public static void error(final String tag, final String msg, final Throwable t) {
        Log.isLoggable(tagOf(tag), Log.ERROR);
    }

    private static String tagOf(final String tag) {
        // Truncation applies only below API 26; newer versions get the full prefixed tag.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return truncateTag(TAG_PREFIX, tag);
        }
        return TAG_PREFIX + tag;
    }

    public static void infoFormat(final String tag, final String fmt, final Object arg) {
        if (Log.isLoggable(tagOf(tag), Log.INFO)) { String.format(fmt, arg); }
    }

    public static void warnFormat(final String tag, final String fmt, final Object arg) {
        if (Log.isLoggable(tagOf(tag), Log.WARN)) { String.format(fmt, arg); }
    }
}
