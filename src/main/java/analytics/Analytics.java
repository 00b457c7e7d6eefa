/*
 * The app's analytics events. No analytics service is linked into this build, so each event is
 * written to the log with its values.
 */
package analytics;

import java.util.Map;

import cloud.zentetro.base.util.Logger;

public final class Analytics {

    private Analytics() {
    }

    public static void logEvent(String name, Map<String, Object> values) {
        Logger.log("event " + name + " " + values);
    }
}
