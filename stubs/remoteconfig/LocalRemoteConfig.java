/*
 * Stand-in for the remote config service, which is outside this program: it answers
 * RemoteConfigSource from values kept on this device, in a SharedPreferences file named
 * remote_config, one entry per app id and key ("<appId>/<key>"), as a run puts them there.
 */
package remoteconfig;

import android.content.Context;
import android.util.Base64;

import app.remote.RemoteConfigSource;

public class LocalRemoteConfig implements RemoteConfigSource {

    @Override
    public String fetchString(Context context, String appId, String key) {
        return context.getSharedPreferences("remote_config", Context.MODE_PRIVATE).getString(appId + "/" + key, null);
    }

    @Override
    public byte[] fetchBytes(Context context, String appId, String key) {
        String value = fetchString(context, appId, key);
        return value == null ? null : Base64.decode(value, Base64.DEFAULT);
    }
}
