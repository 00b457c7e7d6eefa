/*
 * Hands the outcome of a receipt check to its callback, and reports a check that failed on every
 * server to the app's analytics.
 */
package cloud.zentetro.common.server;

import java.util.HashMap;
import java.util.Map;

import analytics.Analytics;
import app.analytics.events.EventNames;
import entity.ReceiptResponse;

public final class ReceiptResults {

    private ReceiptResults() {
    }

    public static void onSuccess(ServerCallback<ReceiptResponse> callback, ReceiptResponse entity) {
        callback.onSuccess(entity);
    }

    public static void onFailure(ServerCallback<ReceiptResponse> callback, int code) {
        callback.onFailure(code);
    }

    public static void onRetry(ServerCallback<ReceiptResponse> callback) {
        callback.onRetry();
    }

    public static void onNoServer(ServerCallback<ReceiptResponse> callback) {
        callback.onNoServer();
    }

    public static void reportFailure(String path, int code) {
        Map<String, Object> values = new HashMap<>();
        values.put("path", path);
        values.put("code", code);
        Analytics.logEvent(EventNames.apiEvent, values);
    }
}
