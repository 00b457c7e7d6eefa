/*
 * The app's remote configuration: the ad and subscription (VAD) config is read, as JSON, from the
 * remote config service under this app's id; null when the service has none.
 */
package remote;

import android.content.Context;

import com.free.iab.vip.vad.VadConfig;
import com.google.gson.Gson;

import app.config.BuildConfig;
import app.remote.RemoteConfigSource;
import remoteconfig.LocalRemoteConfig;

public class RemoteConfigManager {
    public static final String KEY_VAD_CONFIG = "vad_config";
    private static RemoteConfigManager instance;

    private final Context context;
    private final RemoteConfigSource source = new LocalRemoteConfig();

    private RemoteConfigManager(Context context) {
        this.context = context;
    }

    public static synchronized RemoteConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new RemoteConfigManager(context.getApplicationContext());
        }
        return instance;
    }

    public VadConfig getVadConfig() {
        String json = source.fetchString(context, BuildConfig.APP_ID, KEY_VAD_CONFIG);
        return json == null ? null : new Gson().fromJson(json, VadConfig.class);
    }
}
