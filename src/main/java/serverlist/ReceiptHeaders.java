/*
 * The receipt servers tried, in order, after the default one fails: the comma-separated URLs in
 * the system property receipt.retry.urls. Each call gives a new list that the check may use up.
 */
package serverlist;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class ReceiptHeaders {

    private ReceiptHeaders() {
    }

    public static List<String> getRetryUrls(Context context) {
        List<String> urls = new ArrayList<>();
        for (String url : System.getProperty("receipt.retry.urls", "").split(",")) {
            if (!TextUtils.isEmpty(url.trim())) {
                urls.add(url.trim());
            }
        }
        return urls;
    }
}
