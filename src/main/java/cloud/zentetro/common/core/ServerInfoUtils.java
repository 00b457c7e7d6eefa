/*
 * The info of the server the VPN core last connected to, kept in the settings: its status and its
 * location, empty until a server has been stored.
 */
package cloud.zentetro.common.core;

import android.content.Context;

import com.kaziland.tahiti.bean.VPNServer;

import app.settings.PreferenceProxy;

public final class ServerInfoUtils {
    private static final String KEY_SERVER_STATUS = "key_server_status";
    private static final String KEY_SERVER_LOCATION = "key_server_location";

    private ServerInfoUtils() {
    }

    public static void save(Context context, VPNServer server) {
        PreferenceProxy settings = PreferenceProxy.getInstance(context);
        settings.putString(KEY_SERVER_STATUS, server.getStatus());
        settings.putString(KEY_SERVER_LOCATION, server.getLocation());
    }

    public static String getStatus(Context context) {
        return PreferenceProxy.getInstance(context).getString(KEY_SERVER_STATUS, "");
    }

    public static String getLocation(Context context) {
        return PreferenceProxy.getInstance(context).getString(KEY_SERVER_LOCATION, "");
    }
}
