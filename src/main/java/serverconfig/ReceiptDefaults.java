/*
 * The receipt server asked first: the URL in the system property receipt.server, or none when it
 * is not set.
 */
package serverconfig;

import android.util.Pair;

import cloud.zentetro.common.server.ServerClient;

public final class ReceiptDefaults {
    public static Pair<String, Integer> defaultServer = ServerClient.parseServer(System.getProperty("receipt.server"));

    private ReceiptDefaults() {
    }
}
