/*
 * Declares lookups of a remote string or byte value by context, app id and key; either lookup may
 * return null.
 */
package app.remote;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface RemoteConfigSource {

    @Nullable
    String fetchString(@NonNull Context context, @NonNull String appId, @NonNull String key);

    @Nullable
    byte[] fetchBytes(@NonNull Context context, @NonNull String appId, @NonNull String key);
}
