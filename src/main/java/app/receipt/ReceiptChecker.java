/*
 * Sends a receipt check to a server with a fresh random nonce, and on failure walks a list of
 * retry URLs one at a time. checkReceipt starts with the default server and the retry list.
 * checkReceiptWithRetry makes one request, and onReceiptResult handles its reply by reporting
 * success or failure through ReceiptResults or by recursing with the next URL. A static inFlight
 * flag lets only one check run at a time across all callers.
 */
package app.receipt;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import cloud.zentetro.base.util.Logger;
import cloud.zentetro.base.util.RandomStrings;
import cloud.zentetro.common.server.ReceiptRequests;
import cloud.zentetro.common.server.ReceiptResults;
import cloud.zentetro.common.server.ServerCallback;
import cloud.zentetro.common.server.ServerClient;

import serverconfig.ReceiptDefaults;

import serverlist.ReceiptHeaders;

import entity.ReceiptResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReceiptChecker {
    /**
     * Set just before a request goes out, and cleared in the result handler or when no server is
     * available; volatile so other threads read the latest value.
     */
    public static volatile boolean inFlight;

    @NonNull
    private static String generateNonce() {
        // Sixteen random characters, made anew for each attempt, so every retry sends a different
        // nonce.
        return RandomStrings.generate(16);
    }

    private static String apiPath() {
        return "api/check";
    }

    private static void onReceiptResult(List<String> retryUrls,
                                        ServerCallback callback, Context context,
                                        Map<String, String> customParams,
                                        String nonce, boolean success, int code,
                                        ReceiptResponse entity, String response,
                                        String url) {
        // Cleared first so that the retry call below is not rejected by its own in-flight guard.
        inFlight = false;
        if (success && !TextUtils.isEmpty(response)) {
            // The response must echo the nonce sent with the request
            if (nonce.equals(entity.getNonce())) {
                ReceiptResults.onSuccess(callback, entity);
            } else {
                // Failure code 2 is reported when the echoed nonce differs.
                ReceiptResults.onFailure(callback, 2);
            }
        } else if (retryUrls != null && retryUrls.size() > 0) {
            Logger.e("do receipt check, request retry");
            ReceiptResults.onRetry(callback);
            // Takes the head URL and removes it from the passed list, so each recursion uses up
            // one entry; two retry URLs give at most three requests in all.
            String uri = retryUrls.get(0);
            retryUrls.remove(0);
            checkReceiptWithRetry(context, customParams, ServerClient.parseServer(uri), retryUrls, callback);
        } else {
            Logger.e("do receipt check, request fail");
            // Reached only when no URLs remain; the last request's code is both reported and
            // passed to the callback.
            ReceiptResults.reportFailure(apiPath(), code);
            ReceiptResults.onFailure(callback, code);
        }
    }

    private static void checkReceiptWithRetry(Context context, Map<String, String> customParams,
                                              Pair<String, Integer> info,
                                              List<String> retryUrls,
                                              ServerCallback callback) {
        if (inFlight) {
            // A check is already running
            ReceiptResults.onFailure(callback, -200);
            return;
        }
        if (info != null && !TextUtils.isEmpty(info.first)) {
            inFlight = true;
            // Copies the caller's map so the nonce is not added to customParams, which retries
            // reuse.
            Map<String, String> params = new HashMap<String, String>(customParams);
            String nonce = generateNonce();
            params.put("nonce", nonce);
            Logger.e("do receipt check v2");
            // The lambda captures this attempt's nonce and the retry list, so the handler can
            // check the echo and continue the chain.
            ServerClient.getInstance(context).request(ReceiptRequests.buildUrl(info, apiPath()),
                    (success, code, entity, response, url) -> onReceiptResult(retryUrls, callback, context,
                            customParams, nonce, success, code, entity, response, url), ReceiptResponse.class, params);
        } else {
            Logger.e("fail");
            inFlight = false;
            ReceiptResults.onNoServer(callback);
        }

    }

    public static void checkReceipt(Context context, Map<String, String> customParams, ServerCallback callback) {
        checkReceiptWithRetry(context, customParams, ReceiptDefaults.defaultServer, ReceiptHeaders.getRetryUrls(context),
                callback);
    }
}
