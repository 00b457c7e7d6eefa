package cloud.zentetro.common.server;

import android.util.Pair;

/** URLs of the receipt server's calls; port 443 is reached over https, any other over http. */
public final class ReceiptRequests {

    private ReceiptRequests() {
    }

    public static String buildUrl(Pair<String, Integer> server, String path) {
        String scheme = server.second == 443 ? "https" : "http";
        return scheme + "://" + server.first + ":" + server.second + "/" + path;
    }
}
